/*
 * A GridLayoutManager that adds nothing; all four constructor arguments go straight to the parent.
 */
package com.garteto.doutu.Base;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

public class CusGridManager extends GridLayoutManager {

    public CusGridManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }
}
