/*
 * Tests three SdFileHelper paths against Robolectric's content resolver and the real file system.
 * addToMediaStore must record one images insert per existing file, with a MIME type taken from the
 * suffix and an added time in seconds. saveImageFile2 must report a failed save through onFailure
 * alone. saveBitmap2 must write a PNG whose pixels match the bitmap.
 */
package com.garteto.doutu.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.provider.MediaStore;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;
import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class SdFileHelperTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void mediaStoreGetsTheMimeTypeOfTheFileSuffixAndNothingForAMissingFile() throws Exception {
        // The suffix match ignores case: "a.PNG" gives image/png. Both ".jpeg" and ".webp" are
        // expected to be recorded as image/jpeg.
        for (String name : new String[] {"a.PNG", "b.gif", "c.jpeg", "d.webp"}) {
            addToMediaStore(folder.newFile(name));
        }
        // e.png is never created, so no insert may be recorded for it. That is why the expected
        // list holds four types for five calls.
        addToMediaStore(new File(folder.getRoot(), "e.png"));

        ShadowContentResolver resolver = shadowOf(app.getContentResolver());
        assertEquals("[image/png, image/gif, image/jpeg, image/jpeg]", resolver.getInsertStatements().stream()
                .map(insert -> insert.getContentValues().getAsString(MediaStore.Images.Media.MIME_TYPE))
                .collect(Collectors.toList()).toString());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, resolver.getInsertStatements().get(0).getUri());
        // DATE_ADDED is in seconds, so it is compared with the current milliseconds divided by
        // 1000, allowing a minute of drift.
        long added = resolver.getInsertStatements().get(0).getContentValues().getAsLong(MediaStore.MediaColumns.DATE_ADDED);
        assertTrue(Math.abs(System.currentTimeMillis() / 1000 - added) < 60);
    }

    @Test
    public void aSaveThatFailsReportsOnlyTheFailure() throws Exception {
        List<String> results = new ArrayList<>();
        // outside every folder the app's FileProvider serves
        new SdFileHelper(app).saveImageFile2(app, folder.newFile("a.png"), new SdFileHelper.DownloadCallback() {
            @Override
            public void onSuccess(String imgUrl, String localUri, boolean isSave) {
                results.add("success");
            }

            @Override
            public void onFailure(String imgUrl, boolean isSave, Exception t) {
                results.add("failure");
            }
        });
        // Exactly one callback must fire, and it must be the failure; a success reported alongside
        // it would fail this check.
        assertEquals("[failure]", results.toString());
    }

    /**
     * Robolectric's MediaStore refuses the _data column, which a legacy-storage app (target 28)
     * may write; the resolver has recorded the insert before that.
     */
    private void addToMediaStore(File file) {
        try {
            SdFileHelper.addToMediaStore(app, file.getPath(), 0, 0, 0);
        } catch (IllegalArgumentException refusedData) {
        }
    }

    @Test
    public void savedBitmapIsAPngOfTheSamePixels() throws Exception {
        // A 2×1 ARGB bitmap: one red pixel, then one blue.
        Bitmap bitmap = Bitmap.createBitmap(new int[] {Color.RED, Color.BLUE}, 2, 1, Bitmap.Config.ARGB_8888);
        String path = SdFileHelper.saveBitmap2(app, bitmap);

        assertTrue(path.endsWith(".png"));
        byte[] png = Files.readAllBytes(Paths.get(path));
        // The first four bytes of every PNG file are 0x89 followed by "PNG".
        assertArrayEquals(new byte[] {(byte) 0x89, 'P', 'N', 'G'}, Arrays.copyOf(png, 4));
        BufferedImage saved = ImageIO.read(new ByteArrayInputStream(png));
        // ImageIO's getRGB returns opaque ARGB ints in the same packing as Android's Color
        // constants, so the two arrays compare directly.
        assertArrayEquals(new int[] {Color.RED, Color.BLUE}, saved.getRGB(0, 0, 2, 1, null, 0, 2));
    }
}
