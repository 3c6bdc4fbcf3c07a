/*
 * Shows a settings list and routes each row tap to its action. menuTitles and menuIcons are
 * parallel arrays, so row i shows title i with icon i. A tap is dispatched by switching on that
 * title's text, which must match a case label exactly. onViewCreated drives setup: loadApps fills
 * a sorted list of launcher apps, then the RecyclerView, the rating icon and the SettingAdapter
 * are wired. onResume later redraws one row. shareApp searches the loaded app list for this app's
 * package and sends its APK through a chooser.
 */
package com.garteto.doutu.fragment;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import com.analytics.event.tracker.EventTracker;
import com.doutueis.wgsa.R;
import com.cysano.common.feedback.activity.FeedbackInputActivity;
import com.cysano.common.feedback.activity.PrivacyPolicyWebActivity;
import com.cysano.common.feedback.activity.WenJuanActivity;
import com.garteto.doutu.adapter.SettingAdapter;
import com.garteto.doutu.util.RatingHelper;
import com.garteto.doutu.util.SdFileHelper;
import com.garteto.doutu.util.WxLaunchHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class SettingFragment extends Fragment {

    /**
     * Row labels in display order. Adding a row means adding an icon at the same index in
     * menuIcons and a matching case in onItemClick.
     */
    private static final String[] menuTitles = new String[]{
            "给我们评分",
            "意见反馈",
            "缓存清理",
            "隐私政策",
            "用户协议"
    };

    private static final int[] menuIcons = new int[]{
            R.drawable.icon_pinfen,
            R.drawable.icon_yijianfankui,
            R.drawable.icon_huancun,
            R.drawable.list_icon_yinsi,
            R.drawable.list_icon_user
    };

    private ImageView scoreView;
    private RecyclerView recyclerView;

    public static SettingFragment newInstance() {
        return new SettingFragment();
    }

    private SettingAdapter adapter;

    private PackageManager packageManager;
    /**
     * Launcher activities sorted by label; loadApps fills this list and shareApp searches it.
     */
    private ArrayList<ResolveInfo> apps;

    private void initViews(View contentView) {

        // Loads the app list before the rows are built, so it is in place before any tap can reach
        // shareApp.
        loadApps();

        recyclerView = (RecyclerView) contentView.findViewById(R.id.my_setting_self_content);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        scoreView = contentView.findViewById(R.id.setting_pingfen);
        scoreView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RatingHelper.rate(getContext());
            }
        });

        adapter = new SettingAdapter(getActivity(), menuTitles, menuIcons);
        adapter.setListener(new SettingAdapter.OnSettingItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Taps that arrive after the fragment has left its activity are ignored, since
                // every action needs a Context.
                if (getActivity() == null) {
                    return;
                }

                switch (menuTitles[position]) {
                    case "小程序版本":
                        WxLaunchHelper.launchMiniProgram();
                        break;

                    case "给我们评分":
                        RatingHelper.rate(getContext());
                        break;

                    case "意见反馈":
                        startActivity(new Intent(getActivity(), FeedbackInputActivity.class));
                        break;

                    case "缓存清理":
                        // The success toast is shown as soon as clearCache returns; no result from
                        // it is checked.
                        SdFileHelper.clearCache(getActivity());
                        Toast.makeText(getActivity(), "清理成功", Toast.LENGTH_SHORT).show();
                        break;

                    case "隐私政策":
                        PrivacyPolicyWebActivity.start(getActivity(), "https://www.studio.example/moreapps/privacy_policy/policy_cn.html");
                        break;

                    case "分享应用":
                        shareApp();
                        break;

                    case "用户协议":
                        PrivacyPolicyWebActivity.start(getActivity(), "https://www.studio.example/protocol/");
                        break;

                    case "问卷调查":
                        WenJuanActivity.start(getActivity(), "https://www.wenjuan.in/s/3MfyIz/");
                        break;
                }
            }
        });

        recyclerView.setAdapter(adapter);
    }

    private void shareApp() {

        // Scans every launcher entry and keeps the last one whose label equals the app_name string
        // resource. With no match, resolveInfo stays the empty instance created here.
        ResolveInfo resolveInfo = new ResolveInfo();
        for (int i = 0; i < apps.size(); i++) {
            if (apps.get(i).loadLabel(packageManager).equals(getString(com.qq.e.R.string.app_name))) {
                resolveInfo = apps.get(i);
            }
        }

        String filePath = null;
        try {
            // Reads the installed APK path of the matched package. A failed lookup is logged and
            // leaves filePath null.
            filePath = getActivity().getPackageManager().getApplicationInfo(resolveInfo.activityInfo.packageName, 0).sourceDir;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        String appDir = "file://" + filePath;
        Log.d("SettingsFragment", "shareApplication,appDir=" + appDir);

        File f = new File(appDir);
        Intent share = new Intent(Intent.ACTION_SEND);
        try {
            // From Android O on, a content URI from FileProvider is attached; older versions get
            // the file URI parsed from appDir. Any exception here, including one from
            // FileProvider, shows the unsupported-device toast instead of the chooser.
            share.putExtra(Intent.EXTRA_STREAM, Build.VERSION.SDK_INT>=Build.VERSION_CODES.O? FileProvider.getUriForFile(getActivity(), "com.coolapps.doutu.fileProvider", f) :Uri.parse(appDir));
            share.setType("*/*");
            share.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(Intent.createChooser(share, "发送"));
        } catch (Exception e) {
            Toast.makeText(getActivity(), "您的设备暂时不支持分享！", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    private void loadApps() {
        // Any exception is dropped. packageManager and apps then keep their earlier values, which
        // are null on a first call.
        try {
            packageManager = getActivity().getPackageManager();
            Intent mainIntent = new Intent(Intent.ACTION_MAIN);
            mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);

            // Asks for every activity that handles MAIN with the LAUNCHER category, that is, the
            // entries shown in the launcher.
            apps = (ArrayList<ResolveInfo>) packageManager.queryIntentActivities(mainIntent, 0);

            // Sorts by visible label, ignoring case. The raw Comparator's compare casts both sides
            // to ResolveInfo and delegates to compareLabels.
            Collections.sort(apps, new Comparator() {

                public int compareLabels(ResolveInfo first, ResolveInfo second) {
                    PackageManager manager = getActivity().getPackageManager();
                    return String.CASE_INSENSITIVE_ORDER.compare(first.loadLabel(manager).toString(), second.loadLabel(manager).toString());
                }

                @Override
                public int compare(Object first, Object second) {
                    return compareLabels((ResolveInfo) first, (ResolveInfo) second);
                }
            });
        } catch (Exception e) {

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout
        EventTracker.getInstance().onEvent(getActivity(), "斗图-设置界面-onCreateView");
        // Inflated without a parent, so the root element's layout_ attributes are not applied
        // against a container.
        return inflater.inflate(R.layout.fragment_setting_layout, null);
    }

    @Override
    public void onResume() {
        super.onResume();

        // With five titles this refreshes index 5-2=3, the fourth row, which opens
        // PrivacyPolicyWebActivity. adapter is set in onViewCreated, which runs before onResume.
        adapter.notifyItemChanged(menuTitles.length-2);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
    }
}
