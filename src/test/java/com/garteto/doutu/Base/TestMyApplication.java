package com.garteto.doutu.Base;

import com.facebook.soloader.SoLoader;

/**
 * The app under Robolectric: SoLoader finds no native library folder there, so it is put in test
 * mode before MyApplication starts Fresco.
 */
public class TestMyApplication extends MyApplication {

    @Override
    public void onCreate() {
        SoLoader.setInTestMode();
        super.onCreate();
    }
}
