/*
 * Stand-in for PictureSelector's LocalMedia, with the obfuscated member names this app's caller
 * (GeneratorContextActivity) uses (the served builds are AndroidX and cannot run here): one
 * picked picture, as a file path or, when it is not a file, its Uri string.
 */
package com.luck.picture.lib.entity;

public class LocalMedia {

    private final String path;

    public LocalMedia(String path) {
        this.path = path;
    }

    /** The file path, or the Uri string. */
    public String b() {
        return path;
    }

    /** The same path or Uri string, for Uri.parse. */
    public String c() {
        return path;
    }
}
