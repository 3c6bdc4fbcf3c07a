/*
 * Checks VipStorage against the "vip" preferences. getVipStatus gives −1 when nothing is stored, 1
 * while the stored expiry is in the future, 0 once it has passed, and 2 when it has passed and a
 * requestId is stored. computeExpiryDateString maps plans 1–4 to 7, 30, 90 and 365 days ahead,
 * formatted to the hour, and any other plan to an empty string.
 */
package com.huawei.android.hms.agent.pay.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.os.SystemClock;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class VipStorageTest {

    private final SharedPreferences vip = RuntimeEnvironment.getApplication().getSharedPreferences("vip", 0);

    @Test
    public void statusFollowsTheStoredExpiryAndRequest() {
        SystemClock.setCurrentTimeMillis(Calendar.getInstance().getTimeInMillis());
        assertEquals(-1, VipStorage.getVipStatus());

        VipStorage.saveExpiryDate(1);
        assertEquals(1, VipStorage.getVipStatus());

        // The expiry is overwritten with the same hour yesterday, which makes the VIP expired.
        vip.edit().putString("expiryDate", inDays(-1)).commit();
        assertEquals(0, VipStorage.getVipStatus());

        vip.edit().putString("requestId", "order-1").commit();
        assertEquals(2, VipStorage.getVipStatus());
    }

    @Test
    public void eachPlanRunsItsNumberOfDays() {
        int[] days = {0, 7, 30, 90, 365};
        for (int plan = 1; plan <= 4; plan++) {
            // The expected string is taken both before and after the call. If the clock passes an
            // hour boundary in between, one of the two still matches.
            String before = inDays(days[plan]);
            String expiry = VipStorage.computeExpiryDateString(plan);
            assertTrue(plan + ": " + expiry, expiry.equals(before) || expiry.equals(inDays(days[plan])));
        }
        // Plan 5 is outside 1–4, so no expiry is computed.
        assertEquals("", VipStorage.computeExpiryDateString(5));
    }

    private static String inDays(int days) {
        Calendar date = Calendar.getInstance();
        date.add(Calendar.DAY_OF_MONTH, days);
        return new SimpleDateFormat("yyyy-MM-dd HH").format(date.getTime());
    }
}
