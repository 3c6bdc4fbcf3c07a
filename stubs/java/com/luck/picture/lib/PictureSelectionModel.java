/*
 * Stand-in for PictureSelector's selection model, with the obfuscated member names this app's
 * caller (GeneratorContextActivity) uses (the served builds are AndroidX and cannot run here).
 * The system's picker has none of the library's options (counts, columns, crop, suffix, theme),
 * so their setters only continue the chain; f(requestCode) opens the system's image picker (the
 * only mime type offered is the image one) for a result with that request code.
 */
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;

public final class PictureSelectionModel {

    private final Activity activity;

    PictureSelectionModel(Activity activity) {
        this.activity = activity;
    }

    public PictureSelectionModel a(int value) {
        return this;
    }

    public PictureSelectionModel b(int value) {
        return this;
    }

    public PictureSelectionModel c(int value) {
        return this;
    }

    public PictureSelectionModel d(int value) {
        return this;
    }

    public PictureSelectionModel e(int value) {
        return this;
    }

    public PictureSelectionModel a(boolean value) {
        return this;
    }

    public PictureSelectionModel b(boolean value) {
        return this;
    }

    public PictureSelectionModel c(boolean value) {
        return this;
    }

    public PictureSelectionModel d(boolean value) {
        return this;
    }

    public PictureSelectionModel e(boolean value) {
        return this;
    }

    public PictureSelectionModel f(boolean value) {
        return this;
    }

    public PictureSelectionModel a(String value) {
        return this;
    }

    /** Opens the system's image picker; the pick comes back to onActivityResult with requestCode. */
    public void f(int requestCode) {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        activity.startActivityForResult(intent, requestCode);
    }
}
