/*
 * Base activity for the app's screens. On create it styles the status bar before the parent setup
 * runs, then gets a Firebase Analytics instance. Every resume reports the concrete activity class
 * as the current screen. It also offers a single reusable toast pinned across the top of the
 * screen. By default no ads container is given to the ads base class.
 */
package com.garteto.doutu.Activitys;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.doutueis.wgsa.R;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.cysano.common.BaseAdsActivity;

public class BaseActivity extends BaseAdsActivity {

    /**
     * Assigned in onCreate after super.onCreate; onResume reads it, so subclasses must let this
     * onCreate run.
     */
    protected FirebaseAnalytics analytics;

    @Override
    public ViewGroup getAdsContainer() {
        return null;
    }
    /**
     * Created on the first showToast call and kept, so every later message reuses the same toast
     * and TextView.
     */
    Toast toast;

    /**
     * Returns a color resource id, not a color value; applyStatusBarStyle resolves it. Subclasses
     * override this to change the bar color.
     */
    public int getStatusBarColor() {
        return R.color.colorPrimary;
    }

    /**
     * Colors the status bar (API 21+) and switches to dark status bar icons (API 23+).
     */
    private void applyStatusBarStyle(Activity activity) {
        // Any failure, such as a bad resource id, is only printed, and the activity keeps starting
        // with the default bar.
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = activity.getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(activity.getResources().getColor(getStatusBarColor()));
            }
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate, so the window is styled before any parent setup.
        applyStatusBarStyle(this);

        super.onCreate(savedInstanceState);

        analytics = FirebaseAnalytics.getInstance(this);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The runtime class name is used, so each subclass is logged as its own screen.
        analytics.setCurrentScreen(this, this.getClass().getName(), null /* class override */);
    }

    protected void showToast(String content,int height)
    {
        // Built only once; each call puts its own text and height on it.
        if(toast == null)
        {
            toast = new Toast(this);
            toast.setDuration(Toast.LENGTH_SHORT);
            TextView textView = new TextView(this);
            textView.setTextColor(Color.WHITE);
            textView.setBackgroundColor(Color.parseColor("#00d4af"));
            textView.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP,16);
            toast.setGravity(Gravity.FILL_HORIZONTAL | Gravity.TOP ,0, 0);
            toast.setView(textView);
        }
        // This cast holds because the only view ever put on the toast is the TextView built above.
        TextView textView = (TextView) toast.getView();
        textView.setText(content);
        // A height of 0 falls back to 56 dp. The value is in dp and converted to pixels; for
        // example, 40 on a display with density 2.0 gives a minimum height of 80 px.
        textView.setMinHeight((int)(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,height==0?56:height, getResources().getDisplayMetrics())));
        toast.show();
    }


}
