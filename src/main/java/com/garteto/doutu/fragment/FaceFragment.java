/*
 * Shows one tabbed pager page for each subdirectory of an extracted asset folder. onAttach reads
 * the folder name from the arguments, and loadTitles lists that directory on a worker thread once
 * the view exists. It then posts setupPages to the main thread. setupPages turns each title into
 * an ImageListFragment, sets the pager adapter, links the tab strip and logs page selections. A
 * missing or empty directory posts nothing, so the pager stays empty.
 */
package com.garteto.doutu.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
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

public class FaceFragment extends Fragment {

    private ViewPager viewPager;
    private SlidingTabLayout tabLayout;
    private String[] titles; // 标题数组
    private Context context;
    private CusRelatieLayout noScrollLayout;
    private ProgressBar progressBar;

    private ArrayList<Object> pendingItems = new ArrayList<Object>();

    /**
     * Rebuilt by setupPages; the adapter serves these instances by position, in the same order as
     * titles.
     */
    private ArrayList<ImageListFragment> pages = new ArrayList<ImageListFragment>();
    String folder;

    public static FaceFragment newInstance(String folder){
        FaceFragment fragment = new FaceFragment();
        // kept in the arguments, which a fragment the system recreates gets back
        Bundle args = new Bundle();
        args.putString("folder", folder);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Returns at once if no folder was passed. Otherwise it lists extracted/<folder> on
     * TaskExecutor and hands off to the main looper.
     */
    private void loadTitles(){
        if (folder == null){
            return;
        }

        TaskExecutor.execute(new Runnable() {
            @Override
            public void run() {
                // A null path means the directory could not be provided, and the method ends
                // without touching the UI.
                String folderPath = AssetZipExtractor.ensureCacheDir(context, "extracted" + File.separator + folder);
                if (folderPath != null){
                    File folderFile = new File(folderPath);
                    if (folderFile != null && folderFile.exists() && folderFile.isDirectory()){
                        File[] files = folderFile.listFiles();
                        int count = files.length;
                        if (files != null && count > 0){
                            // Titles are the bare entry names, in listFiles order.
                            titles = new String[count];
                            for (int j = 0; j < count; j++) {
                                titles[j] = files[j].getName();
                            }
                            // View changes must run on the main thread, so the hiding and page
                            // setup are posted to the main looper.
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
     * Binds the face pager and tab strip ids plus the shared loading views. noScrollLayout starts
     * hidden.
     */
    private void bindViews(View view) {
        viewPager = (ViewPager) view.findViewById(R.id.face_viewpager);
        tabLayout = (SlidingTabLayout) view.findViewById(R.id.face_sliding);
        noScrollLayout = (CusRelatieLayout) view.findViewById(R.id.noscroll_layout);
        noScrollLayout.setVisibility(View.GONE);
        progressBar = (ProgressBar) view.findViewById(R.id.common_pb_load);
    }

    private void setupPages() {

        if (titles != null && titles.length > 0){
            // Exactly two entries is the case where the names are replaced by this fixed pair of
            // labels, in order. Other counts keep the directory names.
            if (titles.length == 2){
                // 用显示名称替换目录名
                titles = new String[]{"卡通脸", "进击的兵长"};
            }

            // Cleared so that a repeated call rebuilds the list instead of growing it.
            pages.clear();


            for (int i = 0; i < titles.length; i++) {
                // Each page loads extracted/<folder>/<title>, so a replaced label is the
                // subdirectory name that page opens.
                pages.add(ImageListFragment.newInstance(folder, titles[i]));
            }

            // The adapter does not override getPageTitle, so tab labels come only from the titles
            // array handed to setViewPager below.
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

            });
            viewPager.getAdapter().notifyDataSetChanged();
            tabLayout.setViewPager(viewPager, titles);
            // Up to four neighbouring pages on each side stay alive while swiping.
            viewPager.setOffscreenPageLimit(4);
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

                @Override
                public void onPageSelected(int position) {

                    // The logged event name ends with the selected page index.
                    EventTracker.getInstance().onEvent(getActivity(), "斗图-制作面-头部按钮-身体标题-" + position);

                }

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        // Read in onAttach, before the view exists, so folder is set by the time loadTitles runs
        // from onViewCreated.
        folder = getArguments().getString("folder");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_face, container, false);
        bindViews(view);
        return view;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after bindViews, because the posted callback hides views and configures the pager.
        loadTitles();
    }
}
