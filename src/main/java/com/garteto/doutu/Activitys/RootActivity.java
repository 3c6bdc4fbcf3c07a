/*
 * Main tabbed screen. onCreate sets the layout and checks write-storage permission. If the
 * permission is missing, it requests it, and initialize runs only from the permission callback
 * once access is granted. initialize starts event tracking and records the first launch. It then
 * looks up the views, builds a three-item bottom bar over a pager of three fragments, loads ads
 * and hides the top bar. Selecting a tab toggles the top bar, logs an event and moves the pager to
 * the same index. The back key exits the process only on a second press within two seconds.
 */
package com.garteto.doutu.Activitys;

import android.Manifest;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.ashokvarma.bottomnavigation.BottomNavigationItem;
import com.doutueis.wgsa.R;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.garteto.doutu.Views.MyViewPager;
import com.garteto.doutu.adapter.FragmentTabAdapter;
import com.garteto.doutu.fragment.GroupFragment;
import com.garteto.doutu.fragment.MixFragment;
import com.garteto.doutu.fragment.SettingFragment;
import com.garteto.doutu.util.RatingHelper;
import com.garteto.doutu.util.WxLaunchHelper;
import com.analytics.event.tracker.EventTracker;

public class RootActivity extends BaseActivity implements BottomNavigationBar.OnTabSelectedListener {

    ImageView menuIcon, ratingIcon, miniProgramTip;
    BottomNavigationBar bottomNavigation;
    RelativeLayout adsContainer;
    public TextView titleView;
    Fragment recommendFragment, settingFragment, makeFragment;

    FragmentTabAdapter pagerAdapter;
    RelativeLayout topContainer;
    MyViewPager contentPager;

    /**
     * Time in milliseconds of the last back press that showed the exit toast. Its start value of 0
     * makes the first press always show the toast.
     */
    private long lastBackPressTime = 0;
    /**
     * Mirrors topContainer's visibility, but is updated only when topContainer has been found.
     */
    public boolean topContainerVisible = true;

    boolean notFirstLaunch =true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.generator_f_layout);

        // Only WRITE_EXTERNAL_STORAGE is checked. Without it no views are built here, and
        // initialize waits for onRequestPermissionsResult.
        if (!this.hasStoragePermission()){
            requestStoragePermission();
        }else {
            initialize();
        }
    }

    private boolean hasStoragePermission(){
        int permission = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if(permission != PackageManager.PERMISSION_GRANTED){
            return false;
        }else {
            return true;
        }
    }

    private void requestStoragePermission(){
        // Asks for both read and write storage with request code 1.
        ActivityCompat.requestPermissions(this,
                new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,String[] permissions,int[] grantResults) {
        // The request code and grantResults are ignored; write permission is checked again
        // directly. If it was denied, only a toast appears and the views are never built.
        int permission = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if(permission != PackageManager.PERMISSION_GRANTED){
            Toast.makeText(this, "未能获取到读写sd卡权限!", Toast.LENGTH_SHORT).show();
        }else {
            initialize();
        }
    }

    /**
     * 初始化启动
     */
    void initialize() {
        // The tracker is prepared and started before the first event is logged; onDestroy stops
        // it.
        EventTracker.getInstance().prepare();
        EventTracker.getInstance().start(getApplicationContext());
        EventTracker.getInstance().trackEvent(this,"斗图-制作界面-onCreate");
        // Replaces the instance already set by BaseActivity.onCreate.
        analytics = FirebaseAnalytics.getInstance(this);

        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(RootActivity.this);
        // The key defaults to true, so this branch runs only the first time ever. It then stores
        // false, which leaves notFirstLaunch false on that run and true on every later one.
        if(sp.getBoolean("notFirstRootActivity",true))
        {
            notFirstLaunch =false;
            SharedPreferences.Editor editor = sp.edit();
            editor.putBoolean("notFirstRootActivity",false);
            // commit writes synchronously, so the flag is stored before the views are built.
            editor.commit();
        }

        initViews();
        loadAds();
        // Must come after initViews, because hideTopContainer uses miniProgramTip and
        // topContainer, which initViews looks up.
        hideTopContainer();
    }

    private void initViews(){

        titleView =(TextView) findViewById(R.id.tv_title);
        miniProgramTip=(ImageView) findViewById(R.id.generator_xiaochengxu_zhishi);
        miniProgramTip.setVisibility(View.GONE);
        topContainer = (RelativeLayout) findViewById(R.id.generator_top_container);

        menuIcon = (ImageView) findViewById(R.id.generator_menu_show);
        menuIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WxLaunchHelper.launchMiniProgram();
            }
        });

        ratingIcon = (ImageView) findViewById(R.id.generator_content_showPingfen);
        ratingIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RatingHelper.showRating(RootActivity.this);
            }
        });

        bottomNavigation= (BottomNavigationBar) findViewById(R.id.generator_page_indicator);
        bottomNavigation.setMode(BottomNavigationBar.MODE_FIXED);
        bottomNavigation.addItem(new BottomNavigationItem(R.drawable.icon_tuijian,"推荐").setActiveColorResource(R.color.appTintColor))
                .addItem(new BottomNavigationItem(R.drawable.icon_zhizuo,"制作").setActiveColorResource(R.color.appTintColor))
                .addItem(new BottomNavigationItem(R.drawable.wode_icon,"我的").setActiveColorResource(R.color.appTintColor))
                .setFirstSelectedPosition(0)
                .initialise();
        bottomNavigation.setTabSelectedListener(this);

        contentPager = (MyViewPager) findViewById(R.id.generator_content_viewPager);
        // A limit of 4 is above the three pages, so every fragment stays alive once created.
        contentPager.setOffscreenPageLimit(4);
        initFragments();
    }

    private void initFragments()
    {
        // Insertion order fixes page indexes 0, 1 and 2. This must match the order of the
        // navigation items, because onTabSelected() passes the tab index to the pager unchanged.
        recommendFragment = new GroupFragment();
        // The factory receives this activity.
        makeFragment = MixFragment.newInstance(this);
        settingFragment = SettingFragment.newInstance();

        pagerAdapter = new FragmentTabAdapter(getSupportFragmentManager());
        pagerAdapter.addFragment(recommendFragment);
        pagerAdapter.addFragment(makeFragment);
        pagerAdapter.addFragment(settingFragment);

        contentPager.setAdapter(pagerAdapter);
    }

    public void hideTopContainer()
    {
        // Needs initViews to have run, since miniProgramTip is used here without a null check.
        miniProgramTip.setVisibility(View.GONE);
        if(topContainer!= null)
        {
            topContainer.setVisibility(View.GONE);
            topContainerVisible = false;
        }
    }

    public void showTopContainer()
    {
        if(topContainer!= null)
        {
            topContainer.setVisibility(View.VISIBLE);
            topContainerVisible = true;

            // The jump flag picks the menu icon: when it is set, the plain icon is used; otherwise
            // the icon with a dot is used. Both branches keep the tip hidden.
            if(WxLaunchHelper.getJumpFlag()) {
                miniProgramTip.setVisibility(View.GONE);
                menuIcon.setImageResource(R.mipmap.icon_xiaochengxu);
            }
            else {
                miniProgramTip.setVisibility(View.GONE);
                menuIcon.setImageResource(R.mipmap.icon_xiaochengxu_dian);
            }
        }
        // menuIcon ends up hidden whichever branch ran.
        menuIcon.setVisibility(View.GONE);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // views exist only after the storage permission has been granted
        if (miniProgramTip == null) {
            return;
        }

        // The icon choice is repeated on every resume, so a jump flag changed elsewhere shows up
        // on return.
        if(WxLaunchHelper.getJumpFlag()) {
            miniProgramTip.setVisibility(View.GONE);
            menuIcon.setImageResource(R.mipmap.icon_xiaochengxu);
        }
        else {
            miniProgramTip.setVisibility(View.GONE);
            menuIcon.setImageResource(R.mipmap.icon_xiaochengxu_dian);
        }


        miniProgramTip.setVisibility(View.GONE);
    }


    @Override
    public ViewGroup getAdsContainer() {

        // Looked up once and cached for later calls.
        if (adsContainer == null) {
            adsContainer = (RelativeLayout) findViewById(R.id.generator_ads_container);
        }

        return adsContainer;
    }

    @Override
    public void onTabSelected(int position) {
        // For example, position 1 hides the top bar and logs the make-tab event, then the pager
        // switches to page 1, which is MixFragment.
        if (position == 0) {
            //推荐
            hideTopContainer();
            EventTracker.getInstance().trackEvent(this,"斗图-主界面-推荐按钮");
        }
        else if (position == 1) {
            //制作
            hideTopContainer();
            EventTracker.getInstance().trackEvent(this,"斗图-主界面-制作按钮");
        }
        else if (position == 2) {
            //动图
            showTopContainer();
            EventTracker.getInstance().trackEvent(this,"斗图-主界面-动图按钮");
        }
        else if(position == 3)
        {//搞笑
            hideTopContainer();
            EventTracker.getInstance().trackEvent(this,"斗图-主界面-搞笑段子");
        }
        else  if (position == 4){
            //我的
            showTopContainer();
            EventTracker.getInstance().trackEvent(this,"斗图-主界面-我的按钮");
        }
        // false jumps straight to the page without the smooth-scroll animation.
        contentPager.setCurrentItem(position, false);
    }

    @Override
    public void onTabUnselected(int position) {

    }

    @Override
    public void onTabReselected(int position) {

    }

    @Override
    public void onDismiss(int transId) {
        super.onDismiss(transId);
    }

    @Override
    protected void onDestroy()
    {
        // Tracking stops before the parent teardown runs.
        EventTracker.getInstance().stop(getApplicationContext());

        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            long currentTime = System.currentTimeMillis();
            // For example, a press at 10000 ms shows the toast and stores 10000. A press at 11500
            // ms gives a difference of 1500, which is not over 2000, so the app exits. A press at
            // 12500 ms instead gives 2500, so the toast shows again and the time resets.
            if(currentTime - lastBackPressTime > 2000)
            {
                showToast("再按一次退出程序",40);
                lastBackPressTime = currentTime;
            }
            else
            {
                // Ends the whole process instead of only finishing this activity.
                System.exit(0);
            }
            // Returning true consumes the back key, so the default back handling never runs.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
