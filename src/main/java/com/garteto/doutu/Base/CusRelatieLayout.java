package com.garteto.doutu.Base;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * The overlay (id noscroll_layout) laid over a list while it loads; the fragments hide it.
 */
public class CusRelatieLayout extends RelativeLayout {

    public CusRelatieLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
