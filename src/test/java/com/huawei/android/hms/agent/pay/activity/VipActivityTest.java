package com.huawei.android.hms.agent.pay.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.doutueis.standin.PriceConfig;
import com.garteto.doutu.Wait;
import com.huawei.android.hms.agent.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class VipActivityTest {

    @Test
    public void pricesComeFromTheConfigService() throws Exception {
        PriceConfig.start(3.5, 8, 20, 6, 12, 30);
        VipActivity activity = Robolectric.buildActivity(VipActivity.class).setup().get();
        TextView month = activity.findViewById(R.id.tv_price_month);
        Wait.until(() -> month.getText().toString().contains("3.5"));
        assertEquals("￥3.5/每月", ((TextView) activity.findViewById(R.id.tv_price_month)).getText().toString());
    }
}
