/*
 * Checks GifImageUtil's bundled JSON texts, its folder and file copy helpers, and its downImage
 * saving of group images, with every written file kept in a JUnit temporary folder. The download
 * test runs on Robolectric's application and waits on the main looper, because saving goes on
 * after downImage returns.
 */
package com.garteto.doutu.Models;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.bumptech.glide.Glide;
import com.doutueis.standin.GroupSite;
import com.garteto.doutu.Wait;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GifImageUtilTest {

    /**
     * Made fresh for each test and deleted after it, so files from one test never reach another.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** Glide is one per sandbox and keeps the cache folder of the test that started it. */
    @Before
    @After
    public void forgetGlide() {
        Glide.tearDown();
    }

    @Test
    public void bundledJsonDataParses() {
        // The anonymous TypeToken subclass carries the generic List<DoutuGroup> type to Gson,
        // which a plain class literal cannot do.
        List<DoutuGroup> groups = new Gson().fromJson(GifImageUtil.IMAGE_JSON, new TypeToken<List<DoutuGroup>>() {
        }.getType());
        assertEquals(114, groups.size());
        for (DoutuGroup group : groups) {
            // Each group needs a link matching the page pattern, a path under the fixed image
            // prefix, a non-empty name and a title that is not blank; the assertion message is the
            // offending value.
            assertTrue(group.getGroupLink(), group.getGroupLink().matches("http://www\\.bbsnet\\.com/.+\\.html"));
            assertTrue(group.getGroupPath(), group.getGroupPath().startsWith("http://wx4.sinaimg.cn/mw690/"));
            // The title is trimmed before the check but the name is not, so a name made only of
            // spaces still passes.
            assertFalse(group.getGroupName().isEmpty() || group.getGroupTitle().trim().isEmpty());
        }

        // DATA_JSON is read as a loose JSON tree rather than bound to a class; each of its 34 list
        // entries needs a positive out_id and an image_url starting with https.
        JsonObject data = JsonParser.parseString(GifImageUtil.DATA_JSON).getAsJsonObject();
        assertEquals(1, data.get("status").getAsInt());
        assertEquals(34, data.getAsJsonArray("list").size());
        for (JsonElement entry : data.getAsJsonArray("list")) {
            assertTrue(entry.getAsJsonObject().get("out_id").getAsInt() > 0);
            assertTrue(entry.getAsJsonObject().get("image_url").getAsString().startsWith("https://"));
        }
    }

    @Test
    public void makesAFolderAndCopiesAFileIntoIt() throws Exception {
        File source = folder.newFile("a.gif");
        byte[] bytes = new byte[3000];
        Arrays.fill(bytes, (byte) 7);
        Files.write(source.toPath(), bytes);

        // The path createDir returns is used both to check the folder exists and as the prefix of
        // the copy target.
        String dir = GifImageUtil.createDir(new File(folder.getRoot(), "out").getPath());
        assertTrue(new File(dir).isDirectory());
        GifImageUtil.copyFile(source.getPath(), dir + "/b.gif");
        assertArrayEquals(bytes, Files.readAllBytes(new File(dir, "b.gif").toPath()));
    }

    @Test
    public void downImageSavesEachGroupImageUnderItsNumber() throws Exception {
        // The first bytes of each body follow the GIF and JPEG signatures, and the bodies differ,
        // so each saved file can be matched to its source.
        byte[] gif = {'G', 'I', 'F', 1};
        byte[] jpg = {(byte) 0xFF, (byte) 0xD8, 2};
        File site = folder.newFolder("site");
        Files.write(new File(site, "a.gif").toPath(), gif);
        Files.write(new File(site, "b.jpg").toPath(), jpg);
        // GroupSite.start is handed the site folder holding the two files that the groups' paths
        // end in.
        GroupSite.start(site.toPath());
        File out = folder.newFolder("out");

        GifImageUtil.downImage(RuntimeEnvironment.getApplication(), Arrays.asList(
                new DoutuGroup("a", "a", "http://wx4.sinaimg.cn/mw690/a.gif", "http://www.bbsnet.com/a.html"),
                new DoutuGroup("b", "b", "http://wx4.sinaimg.cn/mw690/b.jpg", "http://www.bbsnet.com/b.html")),
                out.getPath());

        // Saving finishes off the main thread, so the test waits until 2.png holds all 3 bytes of
        // the JPEG body; files are numbered from 1 in list order, and the second group's file is
        // expected as 2.png with its bytes unchanged.
        Wait.until(() -> new File(out, "2.png").length() == 3);
        assertArrayEquals(gif, Files.readAllBytes(new File(out, "1.gif").toPath()));
        assertArrayEquals(jpg, Files.readAllBytes(new File(out, "2.png").toPath()));
    }
}
