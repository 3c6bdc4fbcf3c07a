package com.cysano.common;

import android.graphics.Color;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Base of the app's screens with an ad slot. The ad network is not part of this app: loadAds puts
 * a plain placeholder banner into the screen's container, if the screen gives one.
 */
public class BaseAdsActivity extends AppCompatActivity {

    public ViewGroup getAdsContainer() {
        return null;
    }

    public ViewGroup getBannerContainer() {
        return null;
    }

    public ViewGroup getAdContainer() {
        return null;
    }

    public void loadAds() {
        ViewGroup container = getAdsContainer();
        if (container == null) {
            container = getBannerContainer();
        }
        if (container == null) {
            container = getAdContainer();
        }
        if (container == null) {
            return;
        }
        TextView banner = new TextView(this);
        banner.setText("广告位");
        banner.setTextColor(Color.DKGRAY);
        banner.setBackgroundColor(Color.LTGRAY);
        banner.setGravity(Gravity.CENTER);
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        banner.setPadding(padding, padding, padding, padding);
        container.addView(banner, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * Called when an ad is closed; the placeholder has nothing to do.
     */
    public void onDismiss(int transId) {
    }
}
