/*
 * Stand-in for PictureSelector's PictureMimeType, with the obfuscated member name this app's
 * caller (GeneratorContextActivity) uses (the served builds are AndroidX and cannot run here).
 */
package com.luck.picture.lib.config;

public final class PictureMimeType {

    public static final int TYPE_IMAGE = 1;

    /** The image type. */
    public static int b() {
        return TYPE_IMAGE;
    }
}
