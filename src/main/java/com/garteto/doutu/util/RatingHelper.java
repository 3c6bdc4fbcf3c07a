/*
 * Opens the app's store page, shows a rate dialog that leads there, and sends an image file to one
 * of several chat apps. Every share entry point calls share(), which turns the path into a
 * FileProvider content Uri and starts an ACTION_SEND intent aimed either at an exact activity or
 * at a package. When no target app is there, the user gets a short toast instead of a crash.
 */
package com.garteto.doutu.util;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.FileProvider;
import android.widget.Toast;

import com.cysano.common.rate.RateDialog;
import com.doutueis.wgsa.R;

import java.io.File;

/**
 * Store rating and sharing an image file to the chat apps.
 */
public class RatingHelper {
    /**
     * getUriForFile only accepts an authority that matches a FileProvider registered for the app;
     * the extraction test builds its content Uri with the same string.
     */
    private static final String FILE_PROVIDER_AUTHORITY = "com.coolapps.doutu.fileProvider";
    private static final String WECHAT = "com.tencent.mm";

    /** Opens this app's store page; without a store app a toast says so. */
    public static void rate(Context context) {
        // The market: scheme lets any installed store app handle the request, and the package name
        // picks this app's page.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()));
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // startActivity throws ActivityNotFoundException when nothing handles market: links,
            // so this catch turns that case into a message.
            Toast.makeText(context, context.getString(R.string.no_market_install_message), Toast.LENGTH_SHORT).show();
        }
    }

    /** The rate dialog; its 评分 button does what rate() does. */
    public static void showRating(final Context context) {
        RateDialog.Builder dialog = new RateDialog.Builder(context);
        dialog.setMessage(context.getString(R.string.setting_dialog_message));
        // The positive button calls rate() with the same context the dialog was built with.
        dialog.setPositiveButton(context.getString(R.string.setting_dialog_pingfen), new RateDialog.OnPositiveClickListener() {
            @Override
            public void onClick(RateDialog dialog, String which) {
                rate(context);
            }
        });
        dialog.setNegativeButton(context.getString(R.string.cancel), new RateDialog.OnNegativeClickListener() {
            @Override
            public void onClick(RateDialog dialog) {

            }
        });
        dialog.show();
    }

    public static void shareToWechat(Context context, String path) {
        // A ComponentName names one exact activity inside the WECHAT package, so the intent goes
        // straight there and skips the chooser.
        share(context, path, "image/*", new ComponentName(WECHAT, "com.tencent.mm.ui.tools.ShareImgUI"), null, "未安装微信");
    }

    public static void shareToMoments(Context context, String path) {
        share(context, path, "image/*", new ComponentName(WECHAT, "com.tencent.mm.ui.tools.ShareToTimeLineUI"), null, "未安装微信");
    }

    public static void shareToWechatFavorite(Context context, String path, String mime) {
        share(context, path, mime, new ComponentName(WECHAT, "com.tencent.mm.ui.tools.AddFavoriteUI"), null, "未安装微信");
    }

    public static void shareToQQ(Context context, String path) {
        // With no component, only a package is set, and the system picks the activity in that
        // package that accepts ACTION_SEND for the type.
        share(context, path, "image/*", null, "com.tencent.mobileqq", "未安装QQ");
    }

    public static void shareToWeibo(Context context, String path) {
        share(context, path, "image/*", null, "com.sina.weibo", "未安装微博");
    }

    /**
     * Sends the file as ACTION_SEND to one app, named by component or else by package, with read
     * permission on its content Uri. notInstalled is shown when no such app is there.
     */
    private static void share(Context context, String path, String mime, ComponentName component,
                              String packageName, String notInstalled) {
        // FileProvider throws IllegalArgumentException when the path lies outside the roots
        // configured for this authority, and share() does not catch that.
        Uri uri = FileProvider.getUriForFile(context, FILE_PROVIDER_AUTHORITY, new File(path));
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType(mime);
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        // Without this flag the receiving app cannot open the content Uri, because the file stays
        // private to this app.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // When a component is given, the packageName argument is ignored; all five callers pass
        // exactly one of the two.
        if (component != null) {
            intent.setComponent(component);
        } else {
            intent.setPackage(packageName);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, notInstalled, Toast.LENGTH_SHORT).show();
        }
    }
}
