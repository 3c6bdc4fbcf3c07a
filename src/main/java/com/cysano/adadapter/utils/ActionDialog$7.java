/*
 * Click listener that opens the web view screen at the ad link URL from Constans, passing a title
 * and a sign value of 2.
 */
package com.cysano.adadapter.utils;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.garteto.doutu.Activitys.BaseWebViewActivity;
import com.cysano.adadapter.Constans;

final class ActionDialog$7 implements View.OnClickListener
{
    final Activity activity;
    
    ActionDialog$7(final Activity activity) {
        this.activity = activity;
    }
    
    public void onClick(final View view) {
        // Using the activity as the Context starts the new screen in its existing task.
        final Intent intent = new Intent(this.activity, BaseWebViewActivity.class);
        intent.putExtra("webUrl", Constans.AdLinkUrl);
        intent.putExtra("title", "\u9886\u53d6\u798f\u5229");
        intent.putExtra("sign", 2);
        this.activity.startActivity(intent);
    }
}
