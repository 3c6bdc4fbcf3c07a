/*
 * Stand-in for the HMS agent's payment callback (billing is not rebuilt here). Written from this
 * app's caller (VipActivity).
 */
package com.huawei.android.hms.agent.common.pay;

public interface PayCallback {

    void onSuccess();

    void onFailure(String errorMsg);
}
