/*
 * Builds a tabbed picker of image materials read from subfolders of an extracted cache directory.
 * The constructor lists that directory, adds one tab per entry with 身体 moved to the front, sets up
 * the recyclers and then starts LoadMaterialsTask. The task reads image paths off the UI thread
 * and appends them to bodyMaterials and faceMaterials on the UI thread. Selecting tab 0 or 1
 * switches the ViewAnimator page, and tapping an item sends that item's absolute file path to the
 * PathSelectListener.
 */
package com.garteto.doutu.Views;

import android.content.Context;
import android.graphics.Rect;
import android.os.AsyncTask;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.Toast;
import android.widget.ViewAnimator;

import com.doutueis.wgsa.R;
import com.analytics.event.tracker.EventTracker;
import com.garteto.doutu.Models.ImageModel;
import com.garteto.doutu.adapter.ImageAdapter;
import com.garteto.doutu.util.AssetZipExtractor;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class GeneratorToolFaceView extends FrameLayout {
    public interface PathSelectListener {
        void onPathSelected(String path);
    }

    RecyclerView bodyRecycler;
    RecyclerView faceRecycler;

    ImageAdapter bodyAdapter;
    ImageAdapter faceAdapter;
    ImageAdapter vipAdapter;


    TabLayout tabLayout; // 标签布局的指示器
    ProgressBar progressBar;
    /**
     * Fixed subfolder names read inside any folder that has exactly two entries. readFiles sets
     * this each time it meets such a folder.
     */
    private String faceNames[];
    /**
     * Fixed subfolder names read inside any folder that has exactly sixteen entries. readFiles
     * sets this each time it meets such a folder.
     */
    private String bodyNames[];

    Context context;
    /**
     * Backing lists the adapters are built over. Item clicks index into them by position. They are
     * filled on the UI thread by showResult or by the setters.
     */
    List<ImageModel>   bodyMaterials  = new ArrayList<>();
    List<ImageModel>   faceMaterials  = new ArrayList<>();
    /**
     * Entry names in tab order. readFiles walks this same list, so a tab's position matches its
     * folder's position.
     */
    ArrayList<String> extractedFolders = new ArrayList<>(); // extracted文件夹下解压出来的文件夹

    PathSelectListener listener;

    public GeneratorToolFaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.generator_tool_face_view, this, true);
        this.tabLayout = (TabLayout) findViewById(R.id.generator_tool_face_view_tab_layout_indicator);
        this.progressBar = (ProgressBar) findViewById(R.id.pb_load);
        progressBar.setIndeterminateDrawable(getResources().getDrawable(R.drawable.progress_bar_color));  // 设置转圈圈的颜色
        
        // One tab is added for each entry under the extracted directory, named after it, in
        // listFiles order, except that 身体 comes first: tab 0 shows the body list.
        extractedFolders.clear();

        String extractedPath = AssetZipExtractor.ensureCacheDir(context, "extracted");  // 解压出的文件夹的路径
        // 遍历出extracted文件夹的所有文件名
        if (extractedPath != null) {
            File file = new File(extractedPath);
            if (file != null && file.exists() && file.isDirectory()) {
                File[] files = file.listFiles(); // 表示该文件夹下所有的文件名
                int count = files.length;
                if (files != null && count > 0) {
                    for (File f : files) {
                        String subFolder = f.getName();
                        extractedFolders.add(subFolder);
                    }
                    // Example: a listing of [脸部, 身体] becomes [身体, 脸部], so 身体 is tab 0 and 脸部 is
                    // tab 1. When 身体 is absent, remove returns false and the listing order is
                    // kept.
                    if (extractedFolders.remove("身体")) {
                        extractedFolders.add(0, "身体");
                    }
                }
            }
        }
        // With no entries, no tabs are added and neither the recyclers nor the load are set up, so
        // both adapters stay null.
        if (extractedFolders.size() > 0) {
            for (int i = 0; i < extractedFolders.size(); i++) {
                tabLayout.addTab(tabLayout.newTab().setText(extractedFolders.get(i)));
            }
            // 标签切换的时候切换显示的列表
            tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {    // 表示选中的标签
                    int index = tab.getPosition();
                    // 根据index切换到两个不同的界面
                    if (index == 0) {
                        if (bodyMaterials.size() != 0) {
                            // The event is tracked only when the page actually switches.
                            EventTracker.getInstance().trackEvent(getContext(), "斗图-制作界面-图片按钮-人物");
                            showPage(0); // 根据标签的index，选择加载的数据
                        }
                    } else if (1 == index) {
                        if (faceMaterials.size() != 0) { // 为 face 的时候
                            EventTracker.getInstance().trackEvent(getContext(), "斗图-制作界面-图片按钮-黑白脸");
                            showPage(1);
                        }
                    }
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });
            // The recyclers are built before loading starts, because showResult notifies both
            // adapters.
            setupRecyclers(context);
            loadMaterials();
        }
    }

    private void loadMaterials() {
        // Each run appends its results to the current material lists rather than replacing them.
        new LoadMaterialsTask().execute();
    }

    /**
     * Shows the ViewAnimator child at index page from the inflated layout, so the page numbers
     * follow the order of that layout's children.
     */
    public void showPage(int page) {

        ViewAnimator viewAnimator = (ViewAnimator) this.findViewById(R.id.va_recycler_view_switcher);
        // The incoming child fades in and the outgoing child fades out.
        Animation inFromLeft = AnimationUtils.loadAnimation(context, android.R.anim.fade_in);
        Animation inFromRight = AnimationUtils.loadAnimation(context, android.R.anim.fade_out);
        viewAnimator.setInAnimation(inFromLeft);
        viewAnimator.setOutAnimation(inFromRight);
        viewAnimator.setDisplayedChild(page);
    }

    /**
     * readFiles runs off the UI thread into the task's own lists; showResult hands them to the
     * adapters' lists on the UI thread through onPostExecute.
     */
    private class LoadMaterialsTask extends AsyncTask<Boolean, Boolean, Boolean> {
        /**
         * Filled only on the background thread. The shared lists are not touched until showResult
         * runs.
         */
        List<ImageModel> loadedBodies = new ArrayList<>();
        List<ImageModel> loadedFaces = new ArrayList<>();

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressBar.setVisibility(View.VISIBLE);
        }


        @Override
        protected Boolean doInBackground(Boolean... params) {
            // params are handed on to readFiles, which does not read them.
            return readFiles(params);
        }

        protected void onPostExecute(Boolean result) {
            showResult(result);
        }

        // 根据extracted文件夹下的目录结构加载素材
        protected Boolean readFiles(Boolean... params) {
            Boolean ok = true;
            try {
                for (int i = 0; i < extractedFolders.size(); i++) {
                    String folderName = extractedFolders.get(i); // 获取文件夹的名字
                    String folderPath = AssetZipExtractor.ensureCacheDir(context, "extracted" + File.separator + folderName);
                    if (folderPath != null) {
                        File file = new File(folderPath);
                        if (file != null && file.exists() && file.isDirectory()) {
                            File[] files = file.listFiles(); // 表示该文件夹下所有的文件名
                            int count = files.length;
                            for (int j = 0; j < count; j++) {
                                // Logs every entry's path before the count checks.
                                Log.d("tag", files[j].getAbsolutePath());
                            }
                            if (files != null && count > 0) {
                                // Only the subfolders named in faceNames are opened. Other entries
                                // of this folder are not read.
                                if (files.length == 2) {
                                    faceNames = new String[]{ "卡通脸", "进击的兵长" };

                                    for (int k = 0; k < faceNames.length; k++) {
                                        String faceFolderPath = AssetZipExtractor.ensureCacheDir(context,
                                                "extracted" + File.separator + folderName + File.separator + faceNames[k]);
                                        File faceFolder = new File(faceFolderPath);
                                        if (faceFolder != null && faceFolder.exists() && faceFolder.isDirectory()) {
                                            File[] faceFiles = faceFolder.listFiles(); // 表示该文件夹下所有的文件名
                                            if (faceFiles != null && faceFiles.length > 0) {
                                                // Each file's absolute path becomes one face
                                                // material, in listFiles order.
                                                if ("脸部".equals(folderName)) {
                                                    for (File faceFile : faceFiles) {
                                                        ImageModel materialInfo = new ImageModel();
                                                        materialInfo.setPath(faceFile.getAbsolutePath());
                                                        loadedFaces.add(materialInfo);
                                                    }
                                                }
                                            }
                                        }

                                    }
                                } else if (files.length == 16) {
                                    // A named subfolder that does not exist, is not a directory or
                                    // is empty is skipped, and the remaining names are still read.
                                    bodyNames = new String[]{ "熊猫人", "圆脸", "兔子", "刀剑枪药", "双人互动", "恶搞兔", "给跪",
                                            "坏坏", "囧哈", "哭泣", "猫脸", "趴地小人", "趴着", "睡觉", "猥琐萌", "杂项" };
                                    for (int m = 0; m < bodyNames.length; m++) {
                                        String bodyFolderPath = AssetZipExtractor.ensureCacheDir(context,
                                                "extracted" + File.separator + folderName + File.separator + bodyNames[m]);
                                        File bodyFolder = new File(bodyFolderPath);
                                        if (bodyFolder != null && bodyFolder.exists() && bodyFolder.isDirectory()) {
                                            File[] bodyFiles = bodyFolder.listFiles(); // 表示该文件夹下所有的文件名
                                            if (bodyFiles != null && bodyFiles.length > 0) {
                                                if ("身体".equals(folderName)) {
                                                    for (File bodyFile : bodyFiles) {
                                                        ImageModel materialInfo = new ImageModel();
                                                        materialInfo.setPath(bodyFile.getAbsolutePath());
                                                        loadedBodies.add(materialInfo);

                                                    }
                                                }
                                            }
                                        }

                                    }
                                }
                            }
                        }
                    }
                }
            } catch (Exception e) {
                // Any exception makes the result false, and the materials read so far are not
                // shown.
                ok = false;
            }
            // True unless an exception was caught.
            return ok;
        }

        /**
         * Runs on the UI thread through onPostExecute. On success it appends the loaded paths,
         * refreshes both adapters and hides the spinner. On failure it shows a short toast and
         * hides the spinner, leaving the lists unchanged.
         */
        protected void showResult(Boolean result) {
            super.onPostExecute(result);
            if (result) {
                bodyMaterials.addAll(loadedBodies);
                faceMaterials.addAll(loadedFaces);
                bodyAdapter.notifyDataSetChanged();
                faceAdapter.notifyDataSetChanged();
                progressBar.setVisibility(View.GONE);
            } else {
                Toast.makeText(context, "加载失败", Toast.LENGTH_SHORT).show();
                progressBar.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Sets up both lists the same way: an adapter over the shared material list, a click handler
     * that reports the item's path, a horizontal LinearLayoutManager and one shared spacing
     * decoration.
     */
    void setupRecyclers(Context context) {
        RecyclerView.ItemDecoration itemDecoration = new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // These offsets are raw pixels, not dp, so the gap looks narrower on denser
                // screens.
                outRect.left = 10;
                outRect.right = 10;
            }
        }; // 自定义的列表项间距

        // 1.先设置人物界面的recyclerView
        bodyRecycler = (RecyclerView) findViewById(R.id.generator_tool_body_view_recycler_view);
        bodyAdapter = new ImageAdapter(context, bodyMaterials);
        bodyRecycler.setAdapter(bodyAdapter);
        bodyAdapter.setListener(new ImageAdapter.OnImageClickListener() {
            @Override
            public void onItemClick(int position) {
                // position indexes bodyMaterials, the list this adapter was built over.
                if (listener != null) {
                    listener.onPathSelected(bodyMaterials.get(position).getPath());
                }
            }

            @Override
            public void onItemLongClick(int position) {
                // Just ignore
            }
        });
        bodyRecycler.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER); // 设置RecyclerView不可过度滚动
        bodyRecycler.setHasFixedSize(true); // 设置RecyclerView大小是固定的，这样可以优化效率
        bodyRecycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        bodyRecycler.addItemDecoration(itemDecoration);

        // 2.再设置黑白脸界面的recyclerView
        faceRecycler = (RecyclerView) findViewById(R.id.generator_tool_face_view_recycler_view);
        faceAdapter = new ImageAdapter(context, faceMaterials);
        faceRecycler.setAdapter(faceAdapter);
        faceAdapter.setListener(new ImageAdapter.OnImageClickListener() {
            @Override
            public void onItemClick(int position) {
                if (listener != null) {
                    // Same as the body list, but the path is read from faceMaterials.
                    listener.onPathSelected(faceMaterials.get(position).getPath());
                }
            }

            @Override
            public void onItemLongClick(int position) {
                // Just ignore
            }
        });
        faceRecycler.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
        faceRecycler.setHasFixedSize(true);
        faceRecycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        faceRecycler.addItemDecoration(itemDecoration);
    }

    /**
     * These return the live lists, not copies. Changes made through them are not followed by any
     * adapter refresh.
     */
    public List<ImageModel> getBodyMaterials() {
        return bodyMaterials;
    }

    public List<ImageModel> getFaceMaterials() {
        return faceMaterials;
    }

    public ImageAdapter getBodyAdapter() {
        return bodyAdapter;
    }

    public ImageAdapter getFaceAdapter() {
        return faceAdapter;
    }

    public ImageAdapter getVipAdapter() {
        return vipAdapter;
    }

    /**
     * Replaces the contents of the existing list object, which is the same one the adapter was
     * built with, then refreshes the body list.
     */
    public void setBodyMaterials(List<ImageModel> bodyMaterials) {
        this.bodyMaterials.clear();
        this.bodyMaterials.addAll(bodyMaterials);
        bodyAdapter.notifyDataSetChanged();
    }

    /**
     * Replaces the face list's contents in place, with no adapter refresh in this method.
     */
    public void setFaceMaterials(List<ImageModel> faceMaterials) {
        this.faceMaterials.clear();
        this.faceMaterials.addAll(faceMaterials);
    }

    public void setListener(PathSelectListener listener) {
        this.listener = listener;
    }
}
