/*
 * Stand-in for the HMS agent's PayManager (billing is not rebuilt here). Written from this app's
 * caller (VipActivity): every payment answers unpaid through onFailure. Only a test's own call to
 * answerPaidForTests(true) makes it answer paid; no app code calls that.
 */
package com.huawei.android.hms.agent.common.pay;

import android.app.Activity;
import android.util.Log;

public enum PayManager {
    INSTANCE;

    private static volatile boolean answerPaid;

    /** Test-only switch: true makes pay answer onSuccess. */
    public static void answerPaidForTests(boolean paid) {
        answerPaid = paid;
    }

    public void pay(String productId, double price, Activity activity, PayCallback callback) {
        Log.i("PayManager", "pay " + productId + " " + price);
        if (answerPaid) {
            callback.onSuccess();
        } else {
            callback.onFailure("：未接入支付");
        }
    }
}
