/*
 * Click listener that finishes the Activity it was given, closing that whole screen rather than
 * only a dialog.
 */
package com.cysano.adadapter.utils;

import android.app.Activity;
import android.view.View;

final class ActionDialog$4 implements View.OnClickListener
{
    final Activity activity;

    ActionDialog$4(final Activity activity) {
        this.activity = activity;
    }

    public void onClick(final View view) {
        this.activity.finish();
    }
}
