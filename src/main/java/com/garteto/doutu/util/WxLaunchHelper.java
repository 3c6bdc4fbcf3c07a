/*
 * Stores a boolean jump flag in the "lock" preferences and starts a release-type mini program
 * through the SDK's IWXAPI. launchMiniProgram sets the flag to true before sending the request.
 */
package com.garteto.doutu.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.garteto.doutu.Base.MyApplication;

public class WxLaunchHelper {

    public static void launchMiniProgram() {
        // 设置标志位
        setJumpFlag(true);

        // 调用小程序
        com.tencent.mm.opensdk.openapi.IWXAPI api = com.tencent.mm.opensdk.openapi.WXAPIFactory.createWXAPI(MyApplication.getAppContext(), "YOUR_WX_APP_ID");
        com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram.Req req = new com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram.Req();
        req.userName = "YOUR_MINI_PROGRAM_ID";
        req.miniprogramType = com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        api.sendReq(req);
    }

    /**
     * commit writes synchronously, so the flag is already saved when launchMiniProgram sends its
     * request.
     */
    public static void setJumpFlag(boolean flag) {
        SharedPreferences tiaozhuan = MyApplication.getAppContext().getSharedPreferences("lock", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = tiaozhuan.edit();
        edit.putBoolean("getTiaozhuan", flag);
        edit.commit();
    }

    public static boolean getJumpFlag() {
        SharedPreferences share = MyApplication.getAppContext().getSharedPreferences("lock", Context.MODE_PRIVATE);
        // The flag reads false until setJumpFlag has been called at least once.
        return share.getBoolean("getTiaozhuan", false);
    }

}
