/*
 * Chooses storage folders by Android version, saves bitmaps as PNG files, registers images with
 * MediaStore, clears cache folders and fetches images either from a local cache or over HTTP.
 * Static methods take a Context on each call, while downloadImage2, downloadImageFromNet and
 * saveImageFile2 are instance methods. downloadImage2 is the download entry point: a cached copy
 * is saved at once, otherwise the network path runs on a worker thread. Download callbacks are
 * posted to the main looper, and MediaStore registration switches to a copy-through-Uri path from
 * Android 10 on.
 */
package com.garteto.doutu.util;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.provider.MediaStore.Images.Media;
import android.support.v4.content.FileProvider;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.util.UUID;

/**
 * SD卡文件辅助类
 * 功能：管理外部存储文件，包括图片保存、缓存清理、网络图片下载、媒体库更新等
 */
public class SdFileHelper {



    /**
     * Stored exactly as passed to the constructor; the download methods use it for folder lookup
     * and for the main looper that runs callbacks.
     */
    private Context appContext;

    public SdFileHelper(Context context) {
        appContext = context;
    }

    /**
     * Returns any positive value unchanged and replaces zero or negative values with the current
     * time in milliseconds, so 0 becomes now and 1500 stays 1500.
     */
    private static long currentIfZero(long value) {
        return value > 0 ? value : System.currentTimeMillis();
    }

    /**
     * Name and size are read from disk at call time; a missing file gives size 0. The time comes
     * in milliseconds; the date columns take seconds.
     */
    private static ContentValues buildMediaValues(String path, long timeMillis) {
        ContentValues values = new ContentValues();

        File file = new File(path);
        // Integer division truncates, so 5999 ms becomes 5 seconds.
        long time = currentIfZero(timeMillis) / 1000;
        values.put(MediaStore.MediaColumns.TITLE, file.getName());
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, file.getName());
        values.put(MediaStore.MediaColumns.DATE_MODIFIED, time);
        values.put(MediaStore.MediaColumns.DATE_ADDED, time);
        values.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
        values.put(MediaStore.MediaColumns.SIZE, file.length());
        return values;
    }

    /**
     * saveBitmap2 uses this as the file name, so each save gets a new file rather than overwriting
     * an earlier one.
     */
    public static String generateUuid() {
        return UUID.randomUUID().toString();
    }

    /**
     * 下载回调接口
     * 用于处理图片下载结果的回调
     */
    public interface DownloadCallback{

        /**
         * 成功回调
         * @param imgUrl - 图片网络地址
         * @param localUri - 下载后的本地保存地址
         * @param isSave - 是否保存到图库
         */
        void onSuccess(String imgUrl, String localUri, boolean isSave);

        /**
         * 失败回调
         * @param imgUrl - 图片网络地址
         * @param isSave - 是否保存到图库
         * @param t - 异常详细信息
         */
        void onFailure(String imgUrl, boolean isSave, Exception t);

    }

    /**
     * 获取当前App目录路径（返回String，方便拼接字符串）
     */
    public static String getAppDir(Context ctx) {
        // The checks run in order: Android 10+ uses the app's external pictures folder, older
        // versions use the external storage root when it is mounted or not removable, and anything
        // else uses internal files. Each result ends with a separator, so callers such as
        // downloadImage2 append a file name directly.
        String dir;
        try {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) { // Android 10+
                dir = ctx.getExternalFilesDir(android.os.Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/DoutuImages/";
            } else if (android.os.Environment.MEDIA_MOUNTED.equals(android.os.Environment.getExternalStorageState())
                    || !android.os.Environment.isExternalStorageRemovable()) {
                dir = Environment.getExternalStorageDirectory().getPath() + "/DoutuImages/";
            } else {
                dir = ctx.getFilesDir().getPath() + "/DoutuImages/";
            }
            Log.i("SDFileHelper", "getAppDir()=配置默认缓存路径：" + dir);
            File dirFile = new File(dir);
            if (!dirFile.exists()) {
                dirFile.mkdirs();
            }
        } catch (Exception e) {
            // The fallback creates no directory; on Q and above, where the app's pictures dir
            // was missing, it names internal files.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                dir = ctx.getFilesDir().getPath() + "/DoutuImages/";
            } else {
                dir = Environment.getExternalStorageDirectory().getPath() + "/DoutuImages/";
            }
        }
        return dir;
    }

    /**
     * 保存Bitmap图片（返回String）
     */
    public static String saveBitmap2(Context ctx, Bitmap bm) {
        String root;
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) { // Android 10+
            // Picks the root folder in the same order as getAppDir, with two differences: the
            // subfolder is "/dskqxt/pic/", and only the mounted state is checked before falling
            // back to internal storage.
            root = ctx.getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/dskqxt/pic/";
        } else if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            root = Environment.getExternalStorageDirectory().getPath() + "/dskqxt/pic/";
        } else {
            root = ctx.getApplicationContext().getFilesDir().getAbsolutePath() + "/dskqxt/pic/";
        }

        File saveFile = null;
        try {
            saveFile = new File(root + generateUuid() + ".png");
            Log.i("SDFileHelper", "saveBitmap()=制作页面存储图片的路径：" + saveFile);

            if (!saveFile.exists()) {
                // Parent folders are created first because createNewFile fails when the folder
                // does not exist yet.
                saveFile.getParentFile().mkdirs();
                saveFile.createNewFile();
            }
            try (FileOutputStream fos = new FileOutputStream(saveFile)) {
                // PNG is lossless, so the quality value of 100 has no effect on the output. The
                // method returns the absolute path on success and null when any IOException
                // occurs.
                bm.compress(Bitmap.CompressFormat.PNG, 100, fos);
                fos.flush();
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }

        return saveFile.getAbsolutePath();
    }

    private static String getMimeType(String filename) {
        // Only the suffix of the lower-cased name is checked, with no dot required: "a.PNG" gives
        // image/png, while "a.webp" or a name with no extension falls through to image/jpeg.
        filename = filename.toLowerCase();
        if (filename.endsWith("jpg") || filename.endsWith("jpeg")) {
            return "image/jpeg";
        }
        if (filename.endsWith("png")) {
            return "image/png";
        }
        if (filename.endsWith("gif")) {
            return "image/gif";
        }
        return "image/jpeg";
    }

    public static void addToMediaStore(Context ctx, String path, long dateTaken, int width, int height) {

        // If the file is missing, nothing is inserted and no error is reported.
        if (fileExists(path)) {
            // The time is resolved once here, so DATE_TAKEN holds milliseconds while
            // buildMediaValues, which gets a positive value and leaves it as is, stores the same
            // moment in seconds.
            long time = currentIfZero(dateTaken);

            ContentValues values = buildMediaValues(path, time);

            values.put(Media.DATE_TAKEN, time);
            values.put(Media.ORIENTATION, 0);
            // Width and height are written only when they are positive, so saveImageFile2's 0, 0
            // leaves both columns unset.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
                if (width > 0) {
                    values.put(Media.WIDTH, width);
                }
                if (height > 0) {
                    values.put(Media.HEIGHT, height);
                }
            }
            values.put(Media.MIME_TYPE, getMimeType(path));

            // From Android 10 MediaStore takes no file path (_data), and none in the app's own
            // storage, so there the picture is copied in through the Uri the insert returns.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                values.remove(MediaStore.MediaColumns.DATA);
                values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/DoutuImages");
                Uri uri = ctx.getApplicationContext().getContentResolver().insert(Media.EXTERNAL_CONTENT_URI, values);
                try (OutputStream out = ctx.getApplicationContext().getContentResolver().openOutputStream(uri)) {
                    Files.copy(new File(path).toPath(), out);
                } catch (IOException e) {
                    // Wrapping the IOException makes it unchecked, so it propagates to the caller;
                    // saveImageFile2 catches it and reports it through onFailure.
                    throw new IllegalStateException(e);
                }
                return;
            }
            // Below Android 10, the row keeps the DATA column, so the entry points at the existing
            // file and no bytes are copied.
            ctx.getApplicationContext().getContentResolver().insert(Media.EXTERNAL_CONTENT_URI, values);
        }

    }

    /**
     * 清除外部存储临时文件（返回void）
     */
    public static void clearTempDir() {
        // Runs only when external storage is mounted. Only the contents of Temp are removed; the
        // Temp folder itself stays, and deletion runs on the calling thread.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            String dir = Environment.getExternalStorageDirectory().getPath() + "/DoutuImages/Temp/";
            deleteFilesRecursively(new File(dir));
        }
    }

    /**
     * 清除外部存储缓存文件（返回void）
     */
    public static void clearCache(final Context ctx) {

        // Requires storage that is both mounted and not removable. If no cache folder can be
        // found, cachePath stays empty, the empty path does not exist, and nothing is deleted.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)
                && !Environment.isExternalStorageRemovable()) {

            if (ctx != null) {
                String cachePath = "";
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) { // Android 10+
                    cachePath = ctx.getExternalFilesDir(android.os.Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/Doutu/";
                } else {
                    if (ctx.getExternalCacheDir() != null) {
                        cachePath = ctx.getExternalCacheDir().getPath() + "/Doutu/";
                    } else if (ctx.getCacheDir() != null) {
                        cachePath = ctx.getCacheDir().getPath() + "/Doutu/";
                    }
                }
                Log.i("SDFileHelper", "clearCache()=清除缓存路径：" + cachePath);
                final File cache = new File(cachePath);
                if (cache.exists()) {
                    // Deletion runs on a new thread, so this method returns before the files are
                    // gone and reports no result.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            deleteFilesRecursively(cache);
                        }
                    }).start();
                }
            }
        }
    }

    /**
     * 递归删除文件和文件夹
     */
    @SuppressWarnings("ResultOfMethodCallIgnored")
    private static void deleteFilesRecursively(File filePath) {
        // listFiles gives null for a plain file or an unreadable folder, and then nothing happens.
        // Contents are removed before their folder, because a folder must be empty before it can
        // be deleted. The root passed in is never deleted itself.
        File[] files = filePath.listFiles();
        if (files != null)
            for (File childFile : files) {
                if (childFile.isDirectory()) {
                    deleteFilesRecursively(childFile);
                    try {
                        childFile.delete();
                    } catch (Exception e) {
                        //ignore
                    }
                } else if (childFile.exists()) {
                    // For a plain file, this recursive call returns at once because listFiles
                    // gives null, and the file is then deleted.
                    deleteFilesRecursively(childFile);
                    try {
                        childFile.delete();
                    } catch (Exception e) {
                        //ignore
                    }
                }
            }
    }

    /**
     * 从网络下载图片（返回void）
     *
     * @param url - 图片网络地址
     * @param fileName - 图片名字，带后缀哦~
     * @param callback - 下载回调接口
     */
    private void downloadImageFromNet(final String url, String fileName, final DownloadCallback callback) {

        // When external storage is not mounted, the method does nothing and the callback is never
        // called.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            String path;
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) { // Android 10+
                path = appContext.getExternalFilesDir(android.os.Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/Doutu/";
            } else {
                path = appContext.getExternalCacheDir().getPath() + "/Doutu/";
            }
            Log.i("SDFileHelper", "downloadImageFromNet()=网络下载图片路径：" + path);
            File fileDir = new File(path);
            if (!fileDir.exists()) {
                fileDir.mkdirs();
            }

            // The millisecond prefix keeps repeated names apart, so "a.gif" saved at 1234 ms
            // becomes "1234a.gif".
            final File localFile = new File(path, System.currentTimeMillis() + fileName);
            // The empty file exists before the download starts and is deleted if it fails.
            if (!localFile.exists()) {
                try {
                    localFile.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            new Thread(new Runnable() {
                @Override
                public void run() {
                    InputStream is = null;
                    FileOutputStream fos = null;
                    try {
                        URL urlLink = new URL(url);
                        HttpURLConnection connection = (HttpURLConnection) urlLink.openConnection();
                        connection.setRequestMethod("GET");
                        // Each timeout is 3000 ms; when one fires, the exception goes to the catch
                        // block and leads to onFailure.
                        connection.setReadTimeout(3000);
                        connection.setConnectTimeout(3000);
                        int code = connection.getResponseCode();
                        // Any code other than 200 fails like an error below.
                        if (code == 200) {
                            is = connection.getInputStream();
                            fos = new FileOutputStream(localFile);
                            byte[] buf = new byte[2048];
                            int len;
                            while ((len = is.read(buf)) != -1) {
                                fos.write(buf, 0, len);
                            }
                            if (callback != null) {
                                // Posting to the main looper means onSuccess runs on the UI
                                // thread, and only after every byte has been written. fos is still
                                // open at that point and is closed in the finally block.
                                Handler handler = new Handler(appContext.getMainLooper());
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        callback.onSuccess(url, localFile.getPath(), true);
                                    }
                                });
                            }
                        } else {
                            throw new IOException("HTTP " + code);
                        }
                        if (is != null) {
                            is.close();
                        }
                    } catch (final Exception ex) {
                        ex.printStackTrace();
                        // Removing the file prevents an empty or partly written image from staying
                        // in the Doutu folder.
                        localFile.delete();
                        if (callback != null) {
                            Handler handler = new Handler(appContext.getMainLooper());
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    callback.onFailure(url, true, ex);
                                }
                            });
                        }
                    } finally {
                        if (fos != null) {
                            try {
                                fos.close();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }).start();
        }
    }

    private static boolean fileExists(final String path) {
        return FileUtil.exists2(path);
    }
    /**
     * Returns silently if any argument is null. From Android M on, the scan broadcast carries a
     * FileProvider content Uri instead of a file Uri. Unlike the download path, the callback runs
     * on the calling thread.
     */
    public void saveImageFile2(final Context ctx, final File file, final DownloadCallback callback) {
        if(ctx==null || file==null || callback==null) {
            return;
        }
        try {
            Uri contentUri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                contentUri = FileProvider.getUriForFile(ctx, "com.coolapps.doutu.fileProvider", file);
            } else {
                contentUri = Uri.fromFile(file);
            }
            Log.i("SDFileHelper", "saveImageFile()=保存图片的路径："+file.getPath());
            // Passing 0 for the time makes addToMediaStore use the current time, although the
            // current time is already passed here.
            addToMediaStore(ctx, file.getPath(), System.currentTimeMillis(), 0, 0);
            ctx.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, contentUri));
            if(callback != null) {
                // onSuccess fires once the media work is done, with null url and path; an
                // exception before it gives onFailure alone.
                callback.onSuccess(null, null,true);
            }
        } catch (Exception e) {
            if(callback != null) {
                callback.onFailure(null, true, e);
            }
        }
    }

    /**
     * 保存图片到SD卡（返回void）
     *
     * @param imgUrl - 图片地址
     * @param fileName - 文件名，拼接在时间戳之后
     * @param callback - 下载回调接口
     */
    public void downloadImage2(final String imgUrl, String fileName, final DownloadCallback callback) {

        // When a cached file is found, it is copied into getAppDir under a timestamp-prefixed
        // name, and the callback runs on this thread without a null check, so callback must be
        // non-null on this branch. Otherwise the network path handles the null check and calls
        // back later on the main thread.
        File file = FileUtil.getCacheFile(appContext,imgUrl);
        if (file != null) {
            String saveUri = null;
            try {
                saveUri = getAppDir(appContext) + System.currentTimeMillis() + fileName;
                FileUtil.copyFile(file,saveUri);
                Log.i("SDFileHelper", "downloadImage()=Glide缓存图片备份："+saveUri);
                callback.onSuccess(imgUrl, saveUri, true);
            } catch (Exception e) {
                callback.onFailure(imgUrl, true, e);
            }
        } else {
            downloadImageFromNet(imgUrl, fileName, callback);
        }
    }
}
