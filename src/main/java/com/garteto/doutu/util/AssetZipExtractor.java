package com.garteto.doutu.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

/**
 * Extract assets/bodys_faces.zip to cache/extracted/ with fast version-based check.
 * Uses stored "app_version_code" in SharedPreferences to detect update.
 */
public class AssetZipExtractor {

    /** Ensure dir exists and return full path WITH trailing separator */
    public static String ensureCacheDir(Context context, String sub) {
        // The returned path always ends with a separator so callers can append a name directly;
        // for sub "zip" it is "<cache>/zip/". The result of mkdirs is not checked.
        String dir = context.getCacheDir().getAbsolutePath() + File.separator + sub + File.separator;
        if (dir != null) {
            File file = new File(dir);
            if (file != null && !file.exists()) {
                file.mkdirs();
            }
        }
        return dir;
    }

    /** Return file path (no trailing slash) */
    public static String getCacheFilePath(Context context, String sub, String fileName) {
        // Same layout as ensureCacheDir but with no trailing separator, and no directory is
        // created.
        return context.getCacheDir().getAbsolutePath() + File.separator + sub + File.separator + fileName;
    }

    /** Safely delete file/dir contents recursively, swallow exceptions */
    public static void deleteRecursively(File root) {
        try {
            if (root == null) return;
            // Only files are deleted: a child directory is emptied but kept, and the root
            // directory stays too.
            if (root.isDirectory()) {
                for (File child : root.listFiles()) {
                    if (child.isDirectory()) deleteRecursively(child); else child.delete();
                }
            } else {
                root.delete();
            }
        } catch (Exception ignore) {}
    }

    /** Close helper */
    private static void closeStreams(net.lingala.zip4j.io.ZipInputStream in, OutputStream out) throws IOException {
        // Either stream may be null and is then skipped; the output is closed before the input.
        if (out != null) out.close();
        if (in != null) in.close();
    }

    /** Update check based on versionCode */
    public static boolean isVersionUpdated(Context context) {
        // True until unzipResources has stored the current code, so the copy and the unzip of
        // one start both see an update. With nothing stored, lastCode is 0 and 10900 > 0 gives
        // true.
        try {
            SharedPreferences sp = context.getSharedPreferences("app_config", Context.MODE_PRIVATE);
            int lastCode = sp.getInt("app_version_code", 0);
            int currentCode = 10900;
            return currentCode > lastCode;
        } catch (Exception ignore) {}
        return false;
    }

    /** Check dir has at least 1 file */
    public static boolean isNonEmptyDir(String dirPath) {
        // Null, a missing path, a plain file or a listing that returns null all give false.
        if (dirPath != null) {
            File dir = new File(dirPath);
            if (dir != null && dir.exists() && dir.isDirectory()) {
                File[] files = dir.listFiles();
                return files != null && files.length > 0;
            }
        }
        return false;
    }

    /**
     * Copy bodys_faces.zip from assets to cache/zip if extracted folder is empty or version updated.
     * Returns false if copying failed.
     */
    public static boolean copyZipFromAssets(Context context) {
        boolean ok = true;
        InputStream is = null;
        FileOutputStream fos = null;
        try {
            Context appCtx = context.getApplicationContext();
            String extractedDir = ensureCacheDir(appCtx, "extracted");
            // The && short-circuits, so the version check, which also stores the code, runs only
            // when the directory check passes.
            if (isNonEmptyDir(extractedDir + "extracted") && !isVersionUpdated(context)) {
                return true; // already ready
            }

            String zipDir = ensureCacheDir(appCtx, "zip");
            File zipFile = new File(zipDir, "bodys_faces.zip");
            if (!zipFile.exists()) zipFile.createNewFile();
            is = appCtx.getAssets().open("bodys_faces.zip");
            // FileOutputStream truncates, so a zip left from an earlier run is overwritten, not
            // appended to.
            fos = new FileOutputStream(zipFile);
            byte[] buf = new byte[1024];
            int len;
            // read blocks until it has at least one byte or reaches the end (-1), so "> 0" stops
            // only at the end of the stream.
            while ((len = is.read(buf)) > 0) {
                fos.write(buf, 0, len);
            }
        } catch (Exception e) {
            // Any failure, a missing asset included, returns false and may leave a partial zip
            // behind.
            ok = false;
        } finally {
            // Each close has its own try so a failing close does not skip the other.
            if (is != null) try { is.close(); } catch (Exception ignore) {}
            if (fos != null) try { fos.close(); } catch (Exception ignore) {}
        }
        return ok;
    }

    /** Extract zip to cache/extracted/ */
    public static void unzipResources(Context context) {
        net.lingala.zip4j.io.ZipInputStream zin = null;
        FileOutputStream fos = null;
        try {
            Context appCtx = context.getApplicationContext();
            String extractedDir = ensureCacheDir(appCtx, "extracted");
            // extractedDir already ends with a separator; java.io.File collapses the doubled
            // separator.
            String extractedCheckFl = extractedDir + File.separator + "extracted";
            if (isNonEmptyDir(extractedCheckFl) && !isVersionUpdated(context)) {
                return; // nothing to do
            }

            // This must be the path copyZipFromAssets writes to, so the copy has to run first.
            String resZip = getCacheFilePath(appCtx, "zip", "bodys_faces.zip");
            net.lingala.zip4j.core.ZipFile zf = new net.lingala.zip4j.core.ZipFile(resZip);
            if (zf.isEncrypted()) {
                zf.setPassword("password"); // set password if ZIP is encrypted
            }
            @SuppressWarnings("unchecked")
            List<net.lingala.zip4j.model.FileHeader> list = zf.getFileHeaders();
            for (int i = 0; i < list.size(); i++) {
                net.lingala.zip4j.model.FileHeader fh = list.get(i);
                if (fh != null) {
                    String extractedFl = extractedDir + fh.getFileName();
                    Log.i("******","filename = "+fh.getFileName());
                    File file = new File(extractedFl);
                    if (!fh.isDirectory()) {
                        File parentDir = file.getParentFile();
                        // FileOutputStream fails when the parent directory is missing, so it is
                        // created first.
                        if (!parentDir.exists()) parentDir.mkdirs();
                        zin = zf.getInputStream(fh);
                        fos = new FileOutputStream(file);
                        byte[] buf = new byte[4096];
                        int n;
                        while ((n = zin.read(buf)) != -1) {
                            fos.write(buf, 0, n);
                        }
                        // Streams are closed per entry so each file handle is released before the
                        // next entry is opened.
                        closeStreams(zin, fos);
                        net.lingala.zip4j.unzip.UnzipUtil.applyFileAttributes(fh, file);
                        Log.e("ResourceUtil", "Done extracting: " + extractedFl);
                    } else {
                        file.mkdirs();
                    }
                } else {
                    Log.e("ResourceUtil", "fileheader is null. Shouldn't be here");
                }
            }
            // Cleanup: delete zip file
            deleteRecursively(new File(resZip));
            // persist current code, once this version's resources are out
            context.getSharedPreferences("app_config", Context.MODE_PRIVATE).edit().putInt("app_version_code", 10900).apply();
        } catch (Exception e) {
            // swallow
        } finally {
            try {
                closeStreams(zin, fos);
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
    }
}
