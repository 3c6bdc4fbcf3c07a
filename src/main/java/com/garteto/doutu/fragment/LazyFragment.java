/*
 * Abstract base for grid fragments that defers loading until the fragment both has a view and is
 * visible to the user. It then calls loadData once per created view. initViews, onActivityCreated
 * and setUserVisibleHint each update one of the flags and then call loadIfReady, so whichever
 * happens last triggers the load. loadData checks the network: offline, it shows a tap-to-retry
 * view; online, it calls showLoading, which subclasses may extend. The static image lists are
 * shared by every subclass and instance.
 */
package com.garteto.doutu.fragment;

import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewAnimator;

import com.doutueis.wgsa.R;
import com.garteto.doutu.Base.CusGridManager;
import com.garteto.doutu.Base.CusRelatieLayout;
import com.garteto.doutu.Models.ImageModel;
import com.garteto.doutu.util.NetworkUtil;
import com.garteto.doutu.util.SdFileHelper;
import com.garteto.doutu.util.TaskExecutor;

import java.util.ArrayList;
import java.util.List;

public abstract class LazyFragment extends Fragment {
    /**
     * Static, so every LazyFragment instance in the process reads and writes these same four
     * lists.
     */
    protected static List<ImageModel> shareImages = new ArrayList<ImageModel>();
    protected static List<ImageModel> favoriteImages = new ArrayList<ImageModel>();
    protected static List<ImageModel> recentImages = new ArrayList<ImageModel>();
    protected static List<ImageModel> selectedImages = new ArrayList<ImageModel>();
    RecyclerView recyclerView;
    CusRelatieLayout noScrollLayout;
    ProgressBar progressBar;
    TextView noNetView;
    ViewAnimator viewAnimator;
    SdFileHelper fileHelper;
    /**
     * Set to true for each new view in onCreateView and cleared just before loadData, so one view
     * gets at most one automatic load.
     */
    private boolean needLoad = true;

    /**
     * Parallel to shareIcons below: label i goes with icon i, five entries each.
     */
    private final String[] shareLabels = new String[]{"微信", "微信收藏", "QQ", "微博", "保存"};

    private final int[] shareIcons = new int[]{R.drawable.ic_weixin, R.drawable.ic_wx_favorate, R.drawable.ic_qq, R.drawable.ic_weibo
            ,R.drawable.baocun_icon};

    Toast toast;
    /**
     * Loads only when all three flags hold. needLoad is cleared before loadData runs, so a second
     * trigger during the same view does nothing.
     */
    private void loadIfReady(){
        if (isViewCreated && isVisibleToUser && needLoad){
            needLoad = false;
            loadData();
        }
    }

    private boolean isViewCreated;
    private boolean isVisibleToUser;

    protected void onInvisible() {
        isVisibleToUser = false;
        Log.e("onInvisible", "---onInvisible");
    }


    /**
     * Binds the shared layout views and sets up the three-column grid with 10-pixel margins on
     * each side. It then marks the view as created and may start the first load.
     */
    protected void initViews(View rootView) {
        progressBar = (ProgressBar) rootView.findViewById(R.id.common_pb_load);
        noNetView = (TextView) rootView.findViewById(R.id.tv_no_net);
        viewAnimator = (ViewAnimator) rootView.findViewById(R.id.va_layout);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.common_recycler_view);
        noScrollLayout = (CusRelatieLayout) rootView.findViewById(R.id.noscroll_layout);
        noScrollLayout.setVisibility(View.GONE);
        recyclerView.setLayoutManager(new CusGridManager(getActivity(),3, GridLayoutManager.VERTICAL,false));
        //把初始化控件方法放入Fragment类管理
        onPrepare();
        recyclerView.setHasFixedSize(true);
        recyclerView.setBackgroundColor(getActivity().getResources().getColor(R.color.contentBgColor));
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                outRect.bottom = 10;
                outRect.top = 10;
                outRect.left = 10;
                outRect.right = 10;
            }
        });
        isViewCreated = true;
        loadIfReady();


    }
    /**
     * Reuses one top-aligned, full-width toast with a custom text view. The view is created on the
     * first call only.
     */
    protected void showToast(String content, int height) {
        if (toast == null) {
            toast = new Toast(getActivity());
            toast.setDuration(Toast.LENGTH_SHORT);
            TextView textView = new TextView(getActivity());
            textView.setTextColor(Color.WHITE);
            textView.setBackgroundColor(Color.parseColor("#00d4af"));
            textView.setGravity(Gravity.CENTER);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            toast.setGravity(Gravity.TOP | Gravity.FILL_HORIZONTAL, 0, 0);
            toast.setView(textView);
        }
        // the toast is reused, so each call puts its own text and height on it
        TextView textView = (TextView) toast.getView();
        textView.setText(content);
        // A height of 0 falls back to 56 dp. The dp value is converted with the display density,
        // so 56 dp on a density-2 screen gives a 112-pixel minimum height.
        textView.setMinHeight((int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, height == 0 ? 56 : height,
                getActivity().getResources().getDisplayMetrics()));
        toast.show();
    }
    protected void onVisible() {
        Log.e("onInvisible",  "---onVisible");
        isVisibleToUser = true;
        loadIfReady();
    }
    protected void onPrepare() {
    }
    /**
     * Does nothing when there is no activity. Offline, it shows noNetView with a retry click
     * handler; online, it goes straight to showLoading.
     */
    public void loadData() {
        if (getActivity()!=null) {
            if (!NetworkUtil.isNetworkAvailable(getActivity())) {
                if (noNetView != null) {
                    noNetView.setVisibility(View.VISIBLE);
                    noNetView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // onRetry runs before the network is checked again. The no-net view is
                            // hidden only if the network is now up; otherwise a toast reports it.
                            onRetry();
                            if (NetworkUtil.isNetworkAvailable(getActivity())) {

                                noNetView.setVisibility(View.GONE);
                            } else {
                                showToast("网络未连接!", 56);
                            }
                        }
                    });
                }
            } else {
                showLoading();
            }
        }
    }

    protected void onRetry() {
        showLoading();
    }

    /**
     * The base version only creates the SdFileHelper; subclasses override it to do their real
     * loading.
     */
    protected void showLoading() {
        fileHelper = new SdFileHelper(getActivity());
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Marks the view as ready again here, in case initViews ran before the fragment became
        // visible.
        isViewCreated = true;
        loadIfReady();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //重置Vip标记
        getActivity().getSharedPreferences("vip", 0).edit().putBoolean("is_vip",false).commit();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_common_layout, container, false);
        // A fresh view needs fresh data, so loading is re-armed before initViews can trigger it.
        needLoad = true;
        initViews(rootView);
        return rootView;
    }

    @Override
    public void onDestroy() {
        // The TaskExecutor is shut down when this fragment is destroyed.
        TaskExecutor.shutdown();
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so that visibility changes arriving while there is no view cannot start a load.
        isViewCreated = false;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint is read back after super stores it. A true value marks the fragment visible and
        // may load; false only clears the visible flag.
        if (this.getUserVisibleHint()) {
            onVisible();
        } else {
            onInvisible();
        }
    }
}
