/*
 * Stand-in for PictureSelector's selection model, with the obfuscated member names this app's
 * caller (GeneratorContextActivity) uses (the served builds are AndroidX and cannot run here).
 * The setters keep the caller's options; f(requestCode) opens the system's image picker (the
 * only mime type offered is the image one) for a result with that request code.
 */
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;

public final class PictureSelectionModel {

    private final Activity activity;
    /** The options as set, keyed by setter name and value type, e.g. "c:int". */
    private final Bundle options = new Bundle();

    PictureSelectionModel(Activity activity, int mimeType) {
        this.activity = activity;
        options.putInt("mimeType", mimeType);
    }

    public PictureSelectionModel a(int value) {
        options.putInt("a:int", value);
        return this;
    }

    public PictureSelectionModel b(int value) {
        options.putInt("b:int", value);
        return this;
    }

    public PictureSelectionModel c(int value) {
        options.putInt("c:int", value);
        return this;
    }

    public PictureSelectionModel d(int value) {
        options.putInt("d:int", value);
        return this;
    }

    public PictureSelectionModel e(int value) {
        options.putInt("e:int", value);
        return this;
    }

    public PictureSelectionModel a(boolean value) {
        options.putBoolean("a:boolean", value);
        return this;
    }

    public PictureSelectionModel b(boolean value) {
        options.putBoolean("b:boolean", value);
        return this;
    }

    public PictureSelectionModel c(boolean value) {
        options.putBoolean("c:boolean", value);
        return this;
    }

    public PictureSelectionModel d(boolean value) {
        options.putBoolean("d:boolean", value);
        return this;
    }

    public PictureSelectionModel e(boolean value) {
        options.putBoolean("e:boolean", value);
        return this;
    }

    public PictureSelectionModel f(boolean value) {
        options.putBoolean("f:boolean", value);
        return this;
    }

    public PictureSelectionModel a(String value) {
        options.putString("a:String", value);
        return this;
    }

    /** Opens the system's image picker; the pick comes back to onActivityResult with requestCode. */
    public void f(int requestCode) {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        activity.startActivityForResult(intent, requestCode);
    }
}
