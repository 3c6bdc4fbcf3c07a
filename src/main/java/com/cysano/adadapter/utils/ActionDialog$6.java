package com.cysano.adadapter.utils;

import android.view.View;
import android.widget.FrameLayout;

final class ActionDialog$6 implements View.OnClickListener
{
    final FrameLayout layout;
    
    ActionDialog$6(final FrameLayout layout) {
        this.layout = layout;
    }
    
    public void onClick(final View view) {
        // Gone rather than invisible, so the layout also stops taking up space.
        this.layout.setVisibility(View.GONE);
    }
}
