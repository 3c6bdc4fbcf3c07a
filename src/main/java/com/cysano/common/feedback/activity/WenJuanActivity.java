package com.cysano.common.feedback.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.garteto.doutu.Activitys.BaseWebViewActivity;

/**
 * The app's web page screen, opened on the questionnaire. Remembers that it was opened.
 */
public class WenJuanActivity extends BaseWebViewActivity {

    public static void start(Activity activity, String url) {
        activity.getSharedPreferences("wenjuan", Context.MODE_PRIVATE).edit().putBoolean("opened", true).commit();
        Intent intent = new Intent(activity, WenJuanActivity.class);
        intent.putExtra("webUrl", url);
        intent.putExtra("title", "问卷调查");
        activity.startActivity(intent);
    }

    /**
     * Whether the questionnaire was already opened.
     */
    public static boolean isOpened(Context context) {
        return context.getSharedPreferences("wenjuan", Context.MODE_PRIVATE).getBoolean("opened", false);
    }
}
