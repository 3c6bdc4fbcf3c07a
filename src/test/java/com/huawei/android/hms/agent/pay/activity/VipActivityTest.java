/*
 * Drives VipActivity against PriceConfig, which serves the plan prices the screen loads after it
 * opens. It checks the price labels, plan selection, both payment answers (PayManager's test
 * switch decides which), the error view when the config cannot be reached, and the locked layout
 * for an active VIP. Tests that need prices wait for them to appear before touching the screen.
 */
package com.huawei.android.hms.agent.pay.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.doutueis.standin.PriceConfig;
import com.garteto.doutu.Wait;
import com.huawei.android.hms.agent.R;
import com.huawei.android.hms.agent.common.pay.PayManager;
import com.huawei.android.hms.agent.pay.cache.VipStorage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class VipActivityTest {

    @Test
    public void pricesComeFromTheConfigService() throws Exception {
        VipActivity activity = openWithPrices();
        // With config values (3.5, 8, 20, 6, 12, 30): month shows 3.5, season 8, year 20, and the
        // crossed-out year price 30. The pay line starts at the month price.
        assertEquals("￥3.5/每月", text(activity, R.id.tv_price_month));
        assertEquals("￥8.0/每季", text(activity, R.id.tv_price_season));
        assertEquals("￥20.0/每年", text(activity, R.id.tv_price_year));
        assertEquals("原价￥30.0/每年", text(activity, R.id.tv_original_price_year));
        assertEquals("¥3.5", text(activity, R.id.tv_price));

        activity.findViewById(R.id.tv_purchase_description).performClick();
        assertEquals(PurchaseDescriptionActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aPlanTapSelectsItsPriceAndPaymentStoresTheVipOnlyWhenPaid() throws Exception {
        VipActivity activity = openWithPrices();
        // Tapping the season plan selects it and deselects the month plan. The pay line switches
        // to the season price, 8.0.
        activity.findViewById(R.id.rl_vip_season).performClick();
        assertTrue(activity.findViewById(R.id.rl_vip_season).isSelected());
        assertFalse(activity.findViewById(R.id.rl_vip_month).isSelected());
        assertEquals("¥8.0", text(activity, R.id.tv_price));

        // By default PayManager answers onFailure. A failure toast must show, no VIP may be stored
        // (status −1) and the screen stays open.
        activity.findViewById(R.id.tv_pay).performClick();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("支付失败"));
        assertEquals(-1, VipStorage.getVipStatus());
        assertFalse(activity.isFinishing());

        // The switch is reset in finally so later tests again get failing payments. A paid season
        // plan must store an active VIP with duration 3 and close the screen.
        PayManager.answerPaidForTests(true);
        try {
            activity.findViewById(R.id.tv_pay).performClick();
        } finally {
            PayManager.answerPaidForTests(false);
        }
        assertEquals(1, VipStorage.getVipStatus());
        assertEquals(3, VipStorage.getVipDuration());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void unreachableConfigShowsTheErrorView() throws Exception {
        // The config server is started and stopped at once, so loading prices fails.
        PriceConfig.start(1, 2, 3, 4, 5, 6).stop();
        VipActivity activity = Robolectric.buildActivity(VipActivity.class).setup().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The error view is added as the content frame's third child after the load fails. The
        // test waits for it because loading runs off the main thread.
        Wait.until(() -> content.getChildCount() == 3);
        View error = content.getChildAt(2);
        assertEquals("加载失败，请稍后重试", ((TextView) ((ViewGroup) error).getChildAt(0)).getText().toString());
        assertEquals(View.VISIBLE, error.getVisibility());
    }

    @Test
    public void anActiveVipHidesPaymentAndLocksThePlans() {
        // With an active VIP, the pay row is hidden, every plan is disabled, and the stored
        // duration 3 is shown selected as the season plan.
        VipStorage.setVipDuration(3);
        VipStorage.saveExpiryDate(3);
        VipActivity activity = Robolectric.buildActivity(VipActivity.class).setup().get();
        assertEquals(View.GONE, activity.findViewById(R.id.rl_pay).getVisibility());
        for (int plan : new int[] {R.id.rl_vip_day, R.id.rl_vip_month, R.id.rl_vip_season, R.id.rl_vip_year}) {
            assertFalse(activity.findViewById(plan).isEnabled());
        }
        assertTrue(activity.findViewById(R.id.rl_vip_season).isSelected());
        assertFalse(activity.findViewById(R.id.rl_vip_month).isSelected());
    }

    private static VipActivity openWithPrices() throws Exception {
        PriceConfig.start(3.5, 8, 20, 6, 12, 30);
        VipActivity activity = Robolectric.buildActivity(VipActivity.class).setup().get();
        // Prices arrive asynchronously. Waiting for "3.5" in the month label ensures the config
        // has been applied before the test reads or taps anything.
        Wait.until(() -> text(activity, R.id.tv_price_month).contains("3.5"));
        return activity;
    }

    private static String text(VipActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
