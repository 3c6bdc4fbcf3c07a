/*
 * Click listener that closes the AlertDialog it was built with, dismissing it whenever the clicked
 * view is tapped.
 */
package com.cysano.adadapter.utils;

import android.support.v7.app.AlertDialog;
import android.view.View;

final class ActionDialog$3 implements View.OnClickListener
{
    final AlertDialog dialog;

    ActionDialog$3(final AlertDialog dialog) {
        this.dialog = dialog;
    }

    public void onClick(final View view) {
        this.dialog.dismiss();
    }
}
