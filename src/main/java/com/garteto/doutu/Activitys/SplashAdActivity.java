/*
 * Gives the shared splash-ad base class its launch image drawable and RootActivity as the target
 * activity class.
 */
package com.garteto.doutu.Activitys;

import com.doutueis.wgsa.R;
import com.cysano.common.BaseSplashAdActivity;

public class SplashAdActivity extends BaseSplashAdActivity {

    @Override
    public int getLaunchImageResource() {
        return R.drawable.launch_image;
    }

    @Override
    public Class getTargetActivityClass() {
        return RootActivity.class;
    }
}
