/*
 * Glide request listener that reveals the image container only when the drawable actually loads.
 * On success it puts the drawable into the image view itself and makes the layout visible; on
 * failure it hides the layout, so an empty frame does not stay on screen.
 */
package com.cysano.adadapter.utils;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

final class ActionDialog$5 implements RequestListener<Drawable>
{
    final FrameLayout layout;
    final ImageView view;
    
    ActionDialog$5(final FrameLayout layout, final ImageView view) {
        this.layout = layout;
        this.view = view;
    }

    public boolean onResourceReady(final Drawable resource, final Object model, final Target<Drawable> target, final DataSource dataSource, final boolean isFirstResource) {
        // Shown here, so true keeps Glide from setting it on the target again.
        this.view.setImageDrawable(resource);
        this.layout.setVisibility(View.VISIBLE);
        return true;
    }

    public boolean onLoadFailed(final GlideException e, final Object model, final Target<Drawable> target, final boolean isFirstResource) {
        this.layout.setVisibility(View.GONE);
        // Returning false lets Glide continue its normal failure handling, such as showing an
        // error placeholder if the request sets one.
        return false;
    }
}
