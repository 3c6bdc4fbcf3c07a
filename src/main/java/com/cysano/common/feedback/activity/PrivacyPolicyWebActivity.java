package com.cysano.common.feedback.activity;

import android.app.Activity;
import android.content.Intent;

import com.garteto.doutu.Activitys.BaseWebViewActivity;

/**
 * The app's web page screen, opened on the privacy policy or user agreement address.
 */
public class PrivacyPolicyWebActivity extends BaseWebViewActivity {

    public static void start(Activity activity, String url) {
        Intent intent = new Intent(activity, PrivacyPolicyWebActivity.class);
        intent.putExtra("webUrl", url);
        activity.startActivity(intent);
    }
}
