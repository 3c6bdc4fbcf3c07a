/*
 * Checks the daily free-use counter that a_2.c() keeps in the "vip" preferences. Each call uses
 * one of seven free uses. The seventh call of a day opens VipActivity, unless a VIP period is
 * active. A stored date from an earlier day restores the uses before counting.
 */
package com.huawei.android.hms.agent.pay.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.SharedPreferences;

import com.huawei.android.hms.agent.pay.activity.VipActivity;
import com.huawei.android.hms.agent.pay.cache.VipStorage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class a_2Test {

    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences vip = app.getSharedPreferences("vip", 0);

    @Test
    public void theSeventhUseOfTheDayOpensVipUnlessOneIsActive() {
        for (int use = 1; use < 7; use++) {
            a_2.c();
            assertNull(shadowOf(app).getNextStartedActivity());
        }
        // After six calls from the default of 7, one free use remains.
        assertEquals(1, vip.getInt("freeTime", 7));

        a_2.c();
        assertEquals(VipActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // A stored duration plus an expiry computed from it make the VIP active, so the next call
        // opens nothing even though no free uses remain.
        VipStorage.setVipDuration(2);
        VipStorage.saveExpiryDate(2);
        a_2.c();
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void aNewDayRestoresTheFreeUses() {
        // Yesterday, stored as a yyyyMMdd number, with no uses left. The call must reset the
        // count, then use one: 7 − 1 = 6. No activity opens.
        String yesterday = new SimpleDateFormat("yyyyMMdd").format(new Date(new Date().getTime() - 24 * 3600 * 1000L));
        vip.edit().putInt("freeTime", 0).putLong("currentDate", Long.parseLong(yesterday)).commit();

        a_2.c();
        assertEquals(6, vip.getInt("freeTime", 7));
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
