/*
 * Stand-in for SmartRefreshLayout's com.scwang.smartrefresh.layout.SmartRefreshLayout, with the
 * obfuscated member names this app's callers (GroupMoreActivity, GroupFragment) use (no registry
 * serves that library here). A frame around one content child: h() starts refreshing when
 * refresh is enabled (c), shows a spinner over the top of the content and calls the listener;
 * g() finishes refreshing and hides the spinner. b() only records whether loading more is enabled.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.scwang.smartrefresh.layout.a.i;
import com.scwang.smartrefresh.layout.g.d_2;

public class SmartRefreshLayout extends FrameLayout implements i {

    private final ProgressBar refreshIndicator;
    private boolean refreshEnabled = true;
    private boolean loadMoreEnabled = true;
    private boolean refreshing;
    private d_2 refreshListener;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        refreshIndicator = new ProgressBar(context);
        refreshIndicator.setVisibility(View.GONE);
        addView(refreshIndicator, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.TOP | Gravity.CENTER_HORIZONTAL));
    }

    /** Enables or disables refreshing. */
    public void c(boolean enabled) {
        refreshEnabled = enabled;
    }

    /** Enables or disables loading more. */
    public void b(boolean enabled) {
        loadMoreEnabled = enabled;
    }

    public void a(d_2 listener) {
        refreshListener = listener;
    }

    /** Starts refreshing; false when refresh is disabled or already running. */
    public boolean h() {
        if (!refreshEnabled || refreshing) {
            return false;
        }
        refreshing = true;
        refreshIndicator.setVisibility(View.VISIBLE);
        // Drawn over the content child, which was added after it.
        refreshIndicator.bringToFront();
        if (refreshListener != null) {
            refreshListener.a_(this);
        }
        return true;
    }

    /** Finishes refreshing. */
    public void g() {
        refreshing = false;
        refreshIndicator.setVisibility(View.GONE);
    }
}
