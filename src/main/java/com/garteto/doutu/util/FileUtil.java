/*
 * File helpers: finding an image Glide already stored in its disk cache, deleting files and
 * directory trees, copying a file and checking a path. getCacheFile rebuilds the name Glide uses
 * for a URL by digesting a DataCacheKey of that URL with an empty signature. It then looks that
 * name up in the image_manager_disk_cache directory under the app cache.
 */
package com.garteto.doutu.util;

import android.content.Context;
import android.util.Log;

import com.bumptech.glide.disklrucache.DiskLruCache;
import com.bumptech.glide.load.engine.cache.SafeKeyGenerator;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.signature.EmptySignature;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileUtil {

    public static File getCacheFile(Context context, String url) {
        DataCacheKey key = new DataCacheKey(new GlideUrl(url), EmptySignature.obtain());
        String safeKey = new SafeKeyGenerator().getSafeKey(key);
        File mDiskCacheDir = new File(context.getCacheDir(), "image_manager_disk_cache");
        // Opens a new DiskLruCache on each call with version 1, one value per entry and a
        // 100,000,000-byte limit, and closes it again; the file sits at value index 0.
        try (DiskLruCache cache = DiskLruCache.open(mDiskCacheDir, 1, 1, 100000000)) {
            DiskLruCache.Value snapshot = cache.get(safeKey);
            // A null snapshot means there is no entry for this URL, and the method returns null,
            // as it also does when opening the cache fails.
            if(snapshot != null)
                return snapshot.getFile(0);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 删除某目录下文件或文件夹
     */
    public static void deleteRecursive(File fileOrDirectory) {

        // Depth first: children are deleted before their directory, since a directory must be
        // empty to be removed. A path that does not exist is left alone.
        if(fileOrDirectory.exists()) {

            if (fileOrDirectory.isFile()) {
                fileOrDirectory.delete();
            }else if (fileOrDirectory.isDirectory()) {
                File[] childFiles = fileOrDirectory.listFiles();
                for (int i = 0; i < childFiles.length; i++) {
                    deleteRecursive(childFiles[i]);
                }
            }
            // Removes the directory once its children are gone.
            fileOrDirectory.delete();
        }
    }

    public static void copyFile(File originalFile, String copiedPath) throws IOException {
        // A missing source returns quietly without creating copiedPath; otherwise an existing
        // target is overwritten. Errors while opening, reading or writing propagate, while close
        // failures are only logged.
        if(originalFile.exists()) {
            FileInputStream fis = null;
            FileOutputStream fos = null;
            try {
                fis = new FileInputStream(originalFile);
                fos = new FileOutputStream(copiedPath);
                // Copies in 1024-byte chunks until read returns -1.
                byte[] buf = new byte[1024];
                int len = 0;
                while ((len = fis.read(buf)) != -1) {
                    fos.write(buf, 0, len);
                }
            } finally {
                if(fis != null) {
                    try {
                        fis.close();
                    } catch (IOException e) {
                        Log.e("FileUtil", "",e);
                    }
                }
                if(fos != null) {
                    try {
                        fos.close();
                    } catch (IOException e) {
                        Log.e("FileUtil", "",e);
                    }
                }
            }
        }
    }

    /********************************************************************************
     * 删除某目录下文件或文件夹
     * @param filePath
     ********************************************************************************/
    public static void deletePath(String filePath){

        File file = new File(filePath);
        try {
            // Exceptions from the recursive delete are printed and swallowed, so callers get no
            // failure signal.
            deleteRecursive(file);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /********************************************************************************
     * 判断某目录下文件或文件夹是否存在
     * @param filePath
     ********************************************************************************/
    public static boolean exists2(String filePath){
        File file = new File(filePath);
        return file.exists();
    }
}
