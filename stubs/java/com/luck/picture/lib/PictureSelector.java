/*
 * Stand-in for PictureSelector's com.luck.picture.lib.PictureSelector, with the obfuscated member
 * names this app's caller (GeneratorContextActivity) uses. The served builds are AndroidX and
 * their activities crash beside appcompat-v7, so the system's image picker does the picking.
 */
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public final class PictureSelector {

    private final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    /** Starts a selection of the given mime type (PictureMimeType: images only). */
    public PictureSelectionModel a(int mimeType) {
        return new PictureSelectionModel(activity);
    }

    /** The picture a picker returned, as a one-item list; empty when there is none. */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = new ArrayList<>();
        Uri uri = data == null ? null : data.getData();
        if (uri != null) {
            String path = "file".equals(uri.getScheme()) ? uri.getPath() : uri.toString();
            result.add(new LocalMedia(path));
        }
        return result;
    }
}
