/*
 * Shows the purchase description screen, which VipActivity opens from its description link, by
 * inflating a fixed layout.
 */
package com.huawei.android.hms.agent.pay.activity;

import android.app.Activity;
import android.os.Bundle;

import com.huawei.android.hms.agent.R;

public class PurchaseDescriptionActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_purchase_description);

    }
}
