/*
 * Builds a two-tab editing screen with a header holding a mini-program button and a rating button,
 * and a ViewPager linked to a MagicIndicator tab strip. Control runs onCreateView, onViewCreated,
 * setupViews, loadIfReady, initPager. That order matters because each step reads fields the step
 * before it set. The shared titles list sizes the tab strip, labels each tab and picks each page's
 * type, so tab i always selects page i. onResume repeats the icon choice so the icon follows the
 * jump flag.
 */
package com.garteto.doutu.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.analytics.event.tracker.EventTracker;
import com.doutueis.wgsa.R;
import com.garteto.doutu.Activitys.RootActivity;
import com.garteto.doutu.adapter.FragmentTabAdapter;
import com.garteto.doutu.util.RatingHelper;
import com.garteto.doutu.util.WxLaunchHelper;

import java.util.ArrayList;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class MixFragment extends LazyFragment{

    ImageView tipView, scoreView, menuView;

    ViewPager viewPager;

    /**
     * Set by newInstance rather than passed in the arguments. Being static, it is shared by every
     * MixFragment and holds whichever activity was passed last.
     */
    static RootActivity activity;

    MagicIndicator magicIndicator;

    ArrayList<String> titles;

    FragmentTabAdapter pagerAdapter;

    public static MixFragment newInstance(RootActivity rootActivity) {
        MixFragment fragment = new MixFragment();
        activity = rootActivity;
        return fragment;
    }

    private void setupViews(View view) {

        viewPager = view.findViewById(R.id.view_pager_mix);

        magicIndicator = view.findViewById(R.id.indicator_mix);

        menuView = view.findViewById(R.id.generator_menu_show);
        // Tapping the menu icon hands off to WxLaunchHelper to open the mini program.
        menuView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WxLaunchHelper.launchMiniProgram();
            }
        });

        tipView = view.findViewById(R.id.generator_xiaochengxu_zhishi);
        // The jump flag picks the menu icon: icon_xiaochengxu when the flag is set, the _dian
        // variant otherwise. The tip image ends up hidden either way.
        if(WxLaunchHelper.getJumpFlag()) {
            tipView.setVisibility(View.GONE);
            menuView.setImageResource(R.mipmap.icon_xiaochengxu);
        } else {
            tipView.setVisibility(View.GONE);
            menuView.setImageResource(R.mipmap.icon_xiaochengxu_dian);
        }

        tipView.setVisibility(View.GONE);

        scoreView = view.findViewById(R.id.generator_content_showPingfen);
        scoreView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RatingHelper.rate(getContext());
            }
        });

        // Must run after viewPager and magicIndicator are looked up above, because it binds one to
        // the other and sets the pager's adapter.
        loadIfReady();

    }

    private void loadIfReady() {

        // Tab order matters: index 0 becomes a BodyFragment page and index 1 a FaceFragment page.
        // Both the click tracking and initPager depend on this order and on these exact strings.
        titles = new ArrayList<>();
        titles.add("身体");
        titles.add("脸部");

        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // Wrap-content mode sizes the underline to the title text instead of the whole
                // tab.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                net.lucode.hackware.magicindicator.b.a.d.a_2 pagerTitleView =
                        new net.lucode.hackware.magicindicator.b.a.d.a_2(context);
                pagerTitleView.setNormalColor(Color.GRAY);
                pagerTitleView.setSelectedColor(Color.BLACK);
                pagerTitleView.setText(titles.get(index));
                pagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A title click jumps the pager to the same index and logs an event. Index
                        // 0 logs the first event name; any other index logs the second.
                        viewPager.setCurrentItem(index);

                        if(index == 0) {
                            EventTracker.getInstance().onEvent(getActivity(), "斗图-制作面-身体按钮");
                        } else {
                            EventTracker.getInstance().onEvent(getActivity(), "斗图-制作面-头部按钮");
                        }
                    }
                });
                return pagerTitleView;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Binding lets swipes on the pager move the indicator, so together with the click handler
        // the two stay in step both ways.
        ViewPagerHelper.bind(magicIndicator, viewPager);

        initPager();
    }

    private void initPager() {
        // Init AdapterViewPager; the pages are this fragment's children, so they go and come
        // back with its view
        pagerAdapter = new FragmentTabAdapter(getChildFragmentManager());
        // Adds one page per title in the same order, so page i matches tab i. A title other than
        // the two known strings falls back to a BodyFragment.
        for(String title :titles) {
            if("身体".equals(title)) {
                pagerAdapter.addFragment(BodyFragment.newInstance(title));
            } else if("脸部".equals(title)) {
                pagerAdapter.addFragment(FaceFragment.newInstance(title));
            } else {
                pagerAdapter.addFragment(BodyFragment.newInstance(title));
            }
        }

        viewPager.setAdapter(pagerAdapter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        EventTracker.getInstance().onEvent(getActivity(), "斗图-制作界面-onCreateView");
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_mix, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Relies on tipView and menuView from setupViews, which onViewCreated runs before
        // onResume. Repeating the choice here picks up a jump flag that changed while the screen
        // was away.
        if(WxLaunchHelper.getJumpFlag()) {
            tipView.setVisibility(View.GONE);
            menuView.setImageResource(R.mipmap.icon_xiaochengxu);
        } else {
            tipView.setVisibility(View.GONE);
            menuView.setImageResource(R.mipmap.icon_xiaochengxu_dian);
        }
        tipView.setVisibility(View.GONE);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupViews(view);
    }
}
