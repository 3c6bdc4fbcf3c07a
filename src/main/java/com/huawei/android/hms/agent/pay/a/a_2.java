package com.huawei.android.hms.agent.pay.a;

import android.content.Intent;

import com.huawei.android.hms.agent.pay.activity.VipActivity;
import com.huawei.android.hms.agent.pay.cache.VipStorage;

/**
 * Free-use counter, called after every finished share or save.
 */
public class a_2 {

    /**
     * Starts a new day's free uses when the day changed and counts this use. Once the day's free
     * uses are spent and no VIP is active, it opens the purchase page.
     */
    public static void c() {
        VipStorage.resetDailyFreeTime();
        VipStorage.consumeFreeTime();
        int freeTime = VipStorage.appContext.getSharedPreferences("vip", 0).getInt("freeTime", 7);
        if (freeTime <= 0 && VipStorage.getVipStatus() != 1) {
            Intent intent = new Intent(VipStorage.appContext, VipActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            VipStorage.appContext.startActivity(intent);
        }
    }
}
