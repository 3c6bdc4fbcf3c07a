package com.garteto.doutu.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.garteto.doutu.Base.MyApplication;

public class WxLaunchHelper {

    public static void launchMiniProgram() {
        // 设置标志位
        setJumpFlag(true);

        // 调用小程序
        com.d.a.a.e.c_2 api = com.d.a.a.e.e_2.a(MyApplication.getAppContext(), "YOUR_WX_APP_ID");
        com.d.a.a.c.d_2.a_2 req = new com.d.a.a.c.d_2.a_2();
        req.c = "YOUR_MINI_PROGRAM_ID";
        req.e = 0;
        api.a(req);
    }

    public static void setJumpFlag(boolean flag) {
        SharedPreferences tiaozhuan = MyApplication.getAppContext().getSharedPreferences("lock", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = tiaozhuan.edit();
        edit.putBoolean("getTiaozhuan", flag);
        // commit writes to disk before returning.
        edit.commit();
    }

    public static boolean getJumpFlag() {
        SharedPreferences share = MyApplication.getAppContext().getSharedPreferences("lock", Context.MODE_PRIVATE);
        // Defaults to false when the flag was never set.
        return share.getBoolean("getTiaozhuan", false);
    }

}
