/*
 * Stand-in for the ad network's base activity (ads are not rebuilt here). Keeps only the members
 * this app's screens override and call: they name their ad containers, and loadAds adds nothing.
 */
package com.cysano.common;

import android.support.v7.app.AppCompatActivity;
import android.view.ViewGroup;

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
    }

    public void onDismiss(int transId) {
    }
}
