/*
 * One entry point for Glide requests, passing the context straight to Glide.with.
 */
package com.garteto.doutu.Base;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

public class GlideHelper {

    public static RequestManager with(Context context) {
        return Glide.with(context);
    }
}
