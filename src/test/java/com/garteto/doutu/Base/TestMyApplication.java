package com.garteto.doutu.Base;

import android.support.v4.content.FileProvider;

import com.facebook.soloader.SoLoader;

import java.lang.reflect.Field;
import java.util.Map;

/**
 * The app under Robolectric: SoLoader finds no native library folder there, so it is put in test
 * mode before MyApplication starts Fresco. Each test gets new app folders, while FileProvider keeps
 * the folders it read first in a static cache; that cache is emptied so Uris map to this test's folders.
 */
public class TestMyApplication extends MyApplication {

    @Override
    public void onCreate() {
        SoLoader.setInTestMode();
        try {
            Field cache = FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((Map<?, ?>) cache.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        super.onCreate();
    }
}
