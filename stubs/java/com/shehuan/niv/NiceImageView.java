/*
 * Stand-in for NiceImageView's com.shehuan.niv.NiceImageView (no registry serves that library
 * here). This app's caller (GroupAdapter) uses it as a plain ImageView for group covers.
 */
package com.shehuan.niv;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class NiceImageView extends ImageView {

    public NiceImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
