package com.garteto.doutu.Base;

import android.app.Application;
import android.content.Context;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.garteto.doutu.util.AssetZipExtractor;
import com.huawei.android.hms.agent.pay.cache.VipStorage;

/**
 * The app's start. The materials are unpacked here, on the main thread, so cache/extracted/身体
 * and 脸部 exist before any screen lists them.
 */
public class MyApplication extends Application {
    private static Context appContext;

    public static Context getAppContext() {
        return appContext;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = this;
        VipStorage.setContext(this);
        // SimpleDraweeView needs Fresco set up before any layout inflates one.
        Fresco.initialize(this);
        AssetZipExtractor.copyZipFromAssets(this);
        AssetZipExtractor.unzipResources(this);
    }
}
