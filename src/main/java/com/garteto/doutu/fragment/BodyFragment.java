/*
 * Shows one tabbed pager page for each subdirectory of an extracted asset folder. The folder name
 * comes from the arguments in onAttach, and the views are bound in onCreateView. In onViewCreated,
 * loadTitles lists the directory on a worker thread and stores the names in titles. It then posts
 * to the main thread, where setupPages builds one ImageListFragment per title and wires the
 * adapter, tab strip and page listener. If the directory is missing or empty, nothing is posted
 * and the pager stays empty.
 */
package com.garteto.doutu.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.analytics.event.tracker.EventTracker;
import com.doutueis.wgsa.R;
import com.flyco.tablayout.SlidingTabLayout;
import com.garteto.doutu.Base.CusRelatieLayout;
import com.garteto.doutu.util.AssetZipExtractor;
import com.garteto.doutu.util.TaskExecutor;

import java.io.File;
import java.util.ArrayList;

public class BodyFragment extends Fragment {


    private ViewPager viewPager;
    private SlidingTabLayout tabLayout;
    private String[] titles; // 标题数组
    private String folder;
    Context context;
    private CusRelatieLayout noScrollLayout;
    private ProgressBar progressBar;

    private ArrayList<Object> pendingItems = new ArrayList<Object>();

    /**
     * Built fresh by setupPages; the adapter hands out these instances by position, so their order
     * matches titles.
     */
    private ArrayList<ImageListFragment> pages = new ArrayList<ImageListFragment>();

    public static BodyFragment newInstance(String folder){
        BodyFragment fragment = new BodyFragment();
        // kept in the arguments, which a fragment the system recreates gets back
        Bundle args = new Bundle();
        args.putString("folder", folder);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Does nothing until onAttach has read a folder. The directory lookup runs on TaskExecutor,
     * and the UI work is posted back to the main looper.
     */
    private void loadTitles(){
        if (folder == null){
            return;
        }

        TaskExecutor.execute(new Runnable() {
            @Override
            public void run() {
                // A null path means the extracted directory could not be provided, and nothing
                // further happens.
                String folderPath = AssetZipExtractor.ensureCacheDir(context, "extracted" + File.separator + folder);
                if (folderPath != null){
                    File folderFile = new File(folderPath);
                    if (folderFile != null && folderFile.exists() && folderFile.isDirectory()){
                        File[] files = folderFile.listFiles();
                        int count = files.length;
                        if (files != null && count > 0){
                            // Titles are the raw entry names, in the order listFiles returns them.
                            titles = new String[count];
                            for (int j = 0; j < count; j++) {
                                titles[j] = files[j].getName();
                            }
                            // Views may only be touched on the main thread, so hiding the loading
                            // views and building pages is posted to the main looper.
                            new Handler(Looper.getMainLooper()).post(new Runnable() {
                                @Override
                                public void run() {
                                    if (!isAdded()) {
                                        return; // left before the folder was read
                                    }
                                    noScrollLayout.setVisibility(View.GONE);
                                    progressBar.setVisibility(View.GONE);
                                    setupPages();
                                }
                            });

                        }
                    }
                }

            }
        });

    }

    /**
     * Looks up the pager, tab strip and loading views in the inflated layout. noScrollLayout
     * starts hidden.
     */
    private void bindViews(View view) {
        viewPager = (ViewPager) view.findViewById(R.id.body_viewpager);
        tabLayout = (SlidingTabLayout) view.findViewById(R.id.body_sliding);
        noScrollLayout = (CusRelatieLayout) view.findViewById(R.id.noscroll_layout);
        noScrollLayout.setVisibility(View.GONE);
        progressBar = (ProgressBar) view.findViewById(R.id.common_pb_load);
    }

    private void setupPages() {
        if (titles != null && titles.length > 0){
            // Exactly 16 entries is the case where the directory names are swapped for this fixed
            // list of labels, in the same order. Any other count keeps the directory names.
            if (titles.length == 16){
                // 用显示名称替换目录名
                titles = new String[]{"熊猫人", "圆脸", "兔子", "刀剑枪药","双人互动", "恶搞兔", "给跪", "坏坏", "\u56e7\u54c8","哭泣", "猫脸", "趴地小人", "趴着", "睡觉", "猥琐萌", "杂项"};

            }


            // Clearing first means a repeated call rebuilds the page list instead of appending to
            // it.
            pages.clear();


            for (int i = 0; i < titles.length; i++) {
                // Each page reads extracted/<folder>/<title>. After the 16-entry replacement, the
                // label itself is the subdirectory name that page looks for.
                pages.add(ImageListFragment.newInstance(folder, titles[i]));
            }


            // The child fragment manager is used because the pages are nested inside this
            // fragment.
            viewPager.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager()) {
                @Override
                public int getCount() {
                    return titles.length;
                }

                @Override
                public Fragment getItem(int position) {
                    return pages.get(position);
                }

                @Override
                public int getItemPosition(Object object) {
                    return super.getItemPosition(object);
                }

                @Override
                public CharSequence getPageTitle(int position) {
                    // Tab text comes from the same titles array that sized the adapter.
                    return titles[position];
                }


            });
            viewPager.getAdapter().notifyDataSetChanged();
            // The strip is given titles explicitly, so its labels follow the possibly replaced
            // names.
            tabLayout.setViewPager(viewPager, titles);
            // Keeps up to four pages on each side of the current one alive, so their images are
            // not reloaded when the user swipes back.
            viewPager.setOffscreenPageLimit(4);
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

                @Override
                public void onPageSelected(int position) {
                    // The event name ends with the page index, not the title. Selecting the third
                    // tab, for example, logs the name ending in "-2".
                    EventTracker.getInstance().onEvent(getActivity(), "斗图-制作面-身体按钮-身体标题-" + position);
                    Log.i("******onPageSelected", "" + position);
                }

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    Log.d("TAG", "onPageScrolled:+++++" + position);
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                    Log.d("TAG", "onPageScrollStateChanged:+++++" + state);
                }
            });
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        // onAttach runs before onCreateView, so folder is already set when loadTitles runs from
        // onViewCreated.
        folder = getArguments().getString("folder");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_body, container, false);
        bindViews(view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Started only after bindViews, because the posted callback uses noScrollLayout,
        // progressBar, viewPager and tabLayout.
        loadTitles();
    }

}
