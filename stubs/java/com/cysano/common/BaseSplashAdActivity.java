/*
 * Stand-in for the ad network's splash-ad activity (ads are not rebuilt here). Written from this
 * app's caller (SplashAdActivity): it shows the launch image for a short pause in place of the
 * splash ad, then opens the target activity and finishes.
 */
package com.cysano.common;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;

public abstract class BaseSplashAdActivity extends Activity {

    private final Handler handler = new Handler();

    public abstract int getLaunchImageResource();

    public abstract Class getTargetActivityClass();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageView launchImage = new ImageView(this);
        launchImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        launchImage.setImageResource(getLaunchImageResource());
        setContentView(launchImage);

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                startActivity(new Intent(BaseSplashAdActivity.this, getTargetActivityClass()));
                finish();
            }
        }, 1500);
    }

    @Override
    protected void onDestroy() {
        // Leaving the splash early (back key) does not open the target afterwards.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
