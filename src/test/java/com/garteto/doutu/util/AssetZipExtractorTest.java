/*
 * Tests AssetZipExtractor against the app's own bodys_faces.zip asset: copyZipFromAssets then
 * unzipResources must leave exactly the zip's files, byte for byte, under the cache's extracted
 * folder, and remove the copied zip. The second test checks that the version code stored in
 * app_config drives isVersionUpdated until unpacking is done.
 */
package com.garteto.doutu.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

@RunWith(RobolectricTestRunner.class)
public class AssetZipExtractorTest {

    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void unpacksEveryMaterialOfTheAssetZipIntoTheCache() throws Exception {
        File extracted = new File(app.getCacheDir(), "extracted");
        // Starts from an empty folder, so every file counted later comes from this run.
        FileUtil.deleteRecursive(extracted);

        assertTrue(AssetZipExtractor.copyZipFromAssets(app));
        AssetZipExtractor.unzipResources(app);

        int files = 0;
        try (ZipInputStream zip = new ZipInputStream(app.getAssets().open("bodys_faces.zip"))) {
            // The asset is read again directly so each entry can be compared by name with its
            // unpacked file; directory entries are skipped and only files are counted.
            for (ZipEntry entry; (entry = zip.getNextEntry()) != null; ) {
                if (!entry.isDirectory()) {
                    files++;
                    File unpacked = new File(extracted, entry.getName());
                    assertArrayEquals(entry.getName(), zip.readAllBytes(), Files.readAllBytes(unpacked.toPath()));
                }
            }
        }
        try (Stream<java.nio.file.Path> unpacked = Files.walk(extracted.toPath())) {
            // Counting regular files on disk against zip entries shows nothing extra was written,
            // not only that each entry was.
            assertEquals(files, unpacked.filter(Files::isRegularFile).count());
        }
        assertTrue(new File(extracted, "身体").isDirectory());
        assertTrue(new File(extracted, "脸部").isDirectory());
        // The copy placed under cache/zip must be gone once unpacking ends.
        assertFalse(new File(app.getCacheDir(), "zip/bodys_faces.zip").exists());
    }

    @Test
    public void anUpdateHoldsUntilItsResourcesAreUnpacked() {
        assertFalse(AssetZipExtractor.isVersionUpdated(app)); // the start unpacked this version
        // commit writes at once, so the changed stored code is in place before the next call reads
        // it.
        app.getSharedPreferences("app_config", Context.MODE_PRIVATE).edit().putInt("app_version_code", 10800).commit();
        assertTrue(AssetZipExtractor.copyZipFromAssets(app));
        // The check stays true after copying and turns false only after unzipResources.
        assertTrue(AssetZipExtractor.isVersionUpdated(app));
        AssetZipExtractor.unzipResources(app);
        assertFalse(AssetZipExtractor.isVersionUpdated(app));
    }
}
