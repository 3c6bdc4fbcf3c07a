/*
 * Exercises FileUtil on real files in a temporary folder: copying, the existence check, recursive
 * deletion, and finding the file Glide's disk cache holds for a URL. Glide is torn down before and
 * after each test, so every test starts its own Glide with that test's cache folder. The cache
 * test must finish a Glide download before it asks FileUtil for the cached file.
 */
package com.garteto.doutu.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.doutueis.standin.GroupSite;
import com.garteto.doutu.Wait;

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
import java.util.concurrent.Future;

@RunWith(RobolectricTestRunner.class)
public class FileUtilTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final Context app = RuntimeEnvironment.getApplication();

    /** Glide is one per sandbox and keeps the cache folder of the test that started it. */
    @Before
    @After
    public void forgetGlide() {
        Glide.tearDown();
    }

    @Test
    public void copiesAndDeletesFilesAndFolders() throws Exception {
        File source = folder.newFile("a.gif");
        // 3000 bytes: the first 1500 stay zero and the last 1500 are 7. A copy that dropped,
        // repeated or reordered a chunk would fail the byte-for-byte comparison.
        byte[] bytes = new byte[3000];
        Arrays.fill(bytes, 1500, 3000, (byte) 7);
        Files.write(source.toPath(), bytes);
        File tree = folder.newFolder("tree", "inner");
        File copy = new File(tree, "b.gif");

        FileUtil.copyFile(source, copy.getPath());
        assertArrayEquals(bytes, Files.readAllBytes(copy.toPath()));
        // Copying a source that does not exist must return without throwing and must create no
        // destination file.
        FileUtil.copyFile(new File(folder.getRoot(), "missing.gif"), new File(tree, "c.gif").getPath());
        assertFalse(FileUtil.exists2(new File(tree, "c.gif").getPath()));

        // Deletes "tree", the parent of "inner", which removes the nested folder and b.gif with
        // it. The source file beside "tree" must survive.
        FileUtil.deleteRecursive(tree.getParentFile());
        assertFalse(FileUtil.exists2(tree.getParent()));
        assertTrue(FileUtil.exists2(source.getPath()));
    }

    @Test
    public void findsTheImageGlideCachedForAUrl() throws Exception {
        byte[] image = {'G', 'I', 'F', '8', '9', 'a', 1, 2, 3};
        Files.write(folder.getRoot().toPath().resolve("a.gif"), image);
        GroupSite.start(folder.getRoot().toPath());
        String url = "http://wx4.sinaimg.cn/mw690/a.gif";

        // Submits a download and polls until it is done. get() then rethrows any failure, so a
        // failed download stops the test here.
        Future<File> download = Glide.with(app).download(url).submit();
        Wait.until(download::isDone);
        download.get();

        // getCacheFile must resolve the URL to the file Glide stored, whose bytes equal those
        // written as a.gif. A URL that was never downloaded gives null.
        assertArrayEquals(image, Files.readAllBytes(FileUtil.getCacheFile(app, url).toPath()));
        assertNull(FileUtil.getCacheFile(app, "http://wx4.sinaimg.cn/mw690/other.gif"));

        // Counts this process's open file descriptors before twenty lookups. Ending with five or
        // more extra descriptors would mean lookups leave files open.
        int open = new File("/proc/self/fd").list().length;
        for (int i = 0; i < 20; i++) {
            FileUtil.getCacheFile(app, url);
        }
        assertTrue(new File("/proc/self/fd").list().length < open + 5);
    }
}
