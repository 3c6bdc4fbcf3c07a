package com.cysano.adadapter.utils;

import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.f.f;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;

/**
 * Keeps the layout and image view given at construction. Both fields are final and set only once.
 */
final class ActionDialog$5 implements f<Integer, GlideDrawable>
{
    final FrameLayout layout;
    final ImageView view;
    
    ActionDialog$5(final FrameLayout layout, final ImageView view) {
        this.layout = layout;
        this.view = view;
    }
}
