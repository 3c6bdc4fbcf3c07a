/*
 * Shows the images of one extracted asset directory in a three-column grid, and opens the editor
 * for a tapped image. onAttach reads category and folder from the arguments. onCreateView binds
 * the views, then starts loadImages, which lists extracted/<category>/<folder> on a worker thread
 * into imagePaths. When files are found, it sends messageLoadDone to the handler, which builds the
 * adapter and hides the loading views. An empty or missing directory sends no message, so the
 * loading views stay as they are.
 */
package com.garteto.doutu.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ViewAnimator;

import com.analytics.event.tracker.EventTracker;
import com.doutueis.wgsa.R;
import com.garteto.doutu.Activitys.GeneratorContextActivity;
import com.garteto.doutu.Base.CusGridManager;
import com.garteto.doutu.Base.CusRelatieLayout;
import com.garteto.doutu.Models.ImageModel;
import com.garteto.doutu.adapter.ImageAdapter;
import com.garteto.doutu.util.AssetZipExtractor;
import com.garteto.doutu.util.TaskExecutor;

import java.io.File;
import java.util.ArrayList;

public class ImageListFragment extends BaseFragment {

    private View rootView;
    RecyclerView recyclerView;
    CusRelatieLayout noScrollLayout;
    ProgressBar progressBar;
    TextView noNetView;
    ViewAnimator viewAnimator;
    String category;
    /**
     * When built by BodyFragment or FaceFragment, category is the outer folder name and folder is
     * the tab title.
     */
    String folder;
    private Context context;
    /**
     * Filled on the worker thread and then read on the handler thread. Index i here matches
     * adapter position i.
     */
    private String[] imagePaths;
    private ImageAdapter adapter;
    /**
     * Handles messages on the looper of the thread that built the fragment. The load-done code
     * is the only one acted on, so view updates stay off the worker thread.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what){
                case messageLoadDone:
                    showImages();
                    hideLoading();
                    break;
            }
            // Returning false lets the Handler also pass the message to its own handleMessage,
            // which does nothing here.
            return false;
        }
    });

    /**
     * Arguments live in a Bundle, so an instance the system recreates gets them back in onAttach.
     */
    public static ImageListFragment newInstance(String category, String folder){
        ImageListFragment fragment = new ImageListFragment();
        Bundle args = new Bundle();
        args.putString("category", category);
        args.putString("folder", folder);
        fragment.setArguments(args);
        return fragment;
    }


    private void hideLoading(){
        progressBar.setVisibility(View.GONE);
        noScrollLayout.setVisibility(View.GONE);
    }


    /**
     * Lays items out in a vertical three-column grid and gives each cell a 10-pixel margin on all
     * four sides. With these margins, two neighbouring cells end up 20 pixels apart.
     */
    public void initViews() {
        progressBar = (ProgressBar) rootView.findViewById(R.id.common_pb_load);
        noNetView = (TextView) rootView.findViewById(R.id.tv_no_net);
        viewAnimator = (ViewAnimator) rootView.findViewById(R.id.va_layout);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.common_recycler_view);
        noScrollLayout = (CusRelatieLayout) rootView.findViewById(R.id.noscroll_layout);
        noScrollLayout.setVisibility(View.GONE);
        recyclerView.setLayoutManager(new CusGridManager(getActivity(),3, GridLayoutManager.VERTICAL,false));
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

    }

    /**
     * Needs both arguments; if either is null, no work is started and the loading state never
     * changes.
     */
    public void loadImages(){
        if (category==null || folder==null)
            return;
        TaskExecutor.execute(new Runnable() {
            @Override
            public void run() {
                // The two arguments become two path levels under the extracted directory, for
                // example extracted/<category>/<folder>.
                String folderPath = AssetZipExtractor.ensureCacheDir(context, "extracted" + File.separator + category + File.separator + folder);
                if (folderPath != null){
                    File folderFile = new File(folderPath);
                    if (folderFile != null && folderFile.exists() && folderFile.isDirectory()){
                        File[] files = folderFile.listFiles();
                        int count = files.length;
                        // The array is sized from the listing before the count check, so an empty
                        // directory leaves a zero-length array and sends no message.
                        imagePaths = new String[count];
                        if (files != null && count > 0){
                            for (int j = 0; j < count; j++) {
                                imagePaths[j] = files[j].getAbsolutePath();
                            }
                            //send handle
                            Message message = handler.obtainMessage();
                            message.what = messageLoadDone;
                            handler.sendMessage(message);
                        }
                    }
                }

            }
        });

    }


    public void onPrepare() {
    }

    /**
     * Wraps each path in an ImageModel, in array order, and installs a new adapter on every call.
     */
    public void showImages(){
        if (imagePaths != null && imagePaths.length > 0){
            ArrayList<ImageModel> imageModels = new ArrayList<>();
            for (int i = 0; i < imagePaths.length; i++) {
                ImageModel imageModel = new ImageModel();
                imageModel.setPath(imagePaths[i]);
                imageModels.add(imageModel);
            }
            adapter = new ImageAdapter(getActivity(), imageModels);
            recyclerView.setAdapter(adapter);
            adapter.setListener(new ImageAdapter.OnImageClickListener() {
                @Override
                public void onItemClick(int position) {
                    // The click position indexes imagePaths directly. This works because the
                    // models were built from it in the same order.
                    String imagePath = imagePaths[position];
                    EventTracker.getInstance().onEvent(getActivity(), "斗图-制作面-跳入制作界面");
                    Intent intent = new Intent(getActivity(),
                            GeneratorContextActivity.class);
                    // The editor screen receives the chosen file's absolute path under the
                    // "SelectorMaterialPath" extra.
                    intent.putExtra(
                            "SelectorMaterialPath",
                            imagePath);
                    startActivity(intent);
                }

                @Override
                public void onItemLongClick(int position) {
                }
            });
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        category = getArguments().getString("category");
        // Both values come from the Bundle set in newInstance, so a recreated fragment reads them
        // again here.
        folder = getArguments().getString("folder");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_common_layout, container, false);
        initViews();
        // Called after initViews, because the load-done message uses recyclerView and progressBar.
        loadImages();
        onPrepare();
        return rootView;
    }


}
