/*
 * Shows one group's images in a three-column grid, under a sideways strip of fifteen group titles
 * used to switch groups. The full group list and start position arrive in the launching Intent.
 * The strip holds the current group first plus fourteen others picked at random, and the change
 * button draws a new random set. Tapping a title runs LoadGroupImagesTask, which fetches the
 * group's page with Jsoup off the main thread and passes the image list to the grid adapter.
 * Tapping an image downloads it through SdFileHelper, then opens a popup with six share or save
 * targets for the local file.
 */
package com.garteto.doutu.Activitys;

import android.content.Intent;
import android.graphics.Rect;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.analytics.event.tracker.EventTracker;
import com.baidu.mobstat.StatService;
import com.doutueis.wgsa.R;
import com.garteto.doutu.Models.DoutuGroup;
import com.garteto.doutu.adapter.MaterialAdapter;
import com.garteto.doutu.adapter.TitleGroupAdapter;
import com.garteto.doutu.util.DensityUtils;
import com.garteto.doutu.util.NetworkUtil;
import com.garteto.doutu.util.RatingHelper;
import com.garteto.doutu.util.SdFileHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.g.d_2;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Handles its own back and change buttons, image taps from MaterialAdapter and title taps from
 * TitleGroupAdapter.
 */
public class GroupMoreActivity extends BaseActivity implements View.OnClickListener, MaterialAdapter.OnMaterialClickListener, TitleGroupAdapter.OnTitleClickListener {
    private SmartRefreshLayout refreshLayout;
    private ImageView backButton;
    private TextView changeButton;
    private RecyclerView groupRecycler;
    private RecyclerView listRecycler;
    /**
     * Titles shown in the top strip. TitleGroupAdapter holds this same list, so it is changed in
     * place and never replaced.
     */
    private ArrayList<DoutuGroup> groupList=new ArrayList<>();
    /**
     * Every group from the Intent, in its original order; currentPosition indexes into this list.
     */
    private ArrayList<DoutuGroup> allGroups=new ArrayList<>();
    /**
     * Filled by the background task and copied into listGroups only after a successful load.
     */
    private ArrayList<DoutuGroup> loadedImages = new ArrayList<>();
    /**
     * Images shown in the grid. It is replaced by a new list after each successful load, which is
     * why showLoadResult passes it to the adapter again.
     */
    private ArrayList<DoutuGroup> listGroups=new ArrayList<>();
    private DoutuGroup currentGroup;
    /**
     * Index in allGroups of the group whose images are loaded; reshuffleGroups puts that group
     * first in the strip.
     */
    private int currentPosition;

    private TitleGroupAdapter groupAdapter;
    private MaterialAdapter listAdapter;
    private PopupWindow sharePopup;
    View popupView;
    /**
     * labels and res are read in parallel by index, so both must keep the same length and order.
     * That index is also the grid position handled in setupShareGrid.
     */
    private final String[] labels = {"微信", "朋友圈", "微信收藏", "QQ", "微博","保存"};
    private final int[] res = {R.drawable.ic_weixin, R.drawable.ic_time_line,
            R.drawable.ic_wx_favorate, R.drawable.ic_qq, R.drawable.ic_weibo,R.drawable.baocun_icon};

    /**
     * Builds one grid row per share target, mapping the "image" key to the icon view and the
     * "text" key to the label view.
     */
    private void setupShareGrid(GridView gridView,String groupPath) {
        List items = new ArrayList();
        for (int i = 0; i < res.length; i++) {
            Map item = new HashMap();
            item.put("image", res[i]);
            item.put("text", labels[i]);
            items.add(item);
        }
        String[] from = {"image", "text"};
        SimpleAdapter adapter = new SimpleAdapter(this, items, R.layout.share_grid_view_item, from, new int[]{R.id.icon_share, R.id.icon_name});
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // groupPath is the local file of the downloaded image; with a null path every tap
                // does nothing.
                if (groupPath != null) {
                    switch (position) {
                        // Positions 0 to 4 each pass the file to one RatingHelper share call and
                        // then close the popup.
                        case 0:
                            //分享到微信会话
                            RatingHelper.shareToWechat(GroupMoreActivity.this, groupPath);
                            sharePopup.dismiss();
                            com.huawei.android.hms.agent.pay.a.a_2.c();
                            break;
                        case 1:
                            //分享到朋友圈
                            RatingHelper.shareToMoments(GroupMoreActivity.this, groupPath);
                            sharePopup.dismiss();
                            com.huawei.android.hms.agent.pay.a.a_2.c();
                            break;
                        case 2:
                            //分享到微信收藏
                            RatingHelper.shareToWechatFavorite(GroupMoreActivity.this, groupPath,"image/*");
                            sharePopup.dismiss();
                            com.huawei.android.hms.agent.pay.a.a_2.c();
                            break;
                        case 3:
                            //分享到QQ好友
                            RatingHelper.shareToQQ(GroupMoreActivity.this, groupPath);
                            sharePopup.dismiss();
                            com.huawei.android.hms.agent.pay.a.a_2.c();
                            break;
                        case 4:
                            //分享到微博
                            RatingHelper.shareToWeibo(GroupMoreActivity.this, groupPath);
                            sharePopup.dismiss();
                            com.huawei.android.hms.agent.pay.a.a_2.c();
                            break;
                        // Position 5 copies the file through SdFileHelper. The popup closes at
                        // once, and the result arrives later as a toast from the callback.
                        case 5:
                            //保存
                                shareSaveHelper.saveImageFile2(GroupMoreActivity.this, new File(groupPath), new SdFileHelper.DownloadCallback() {
                                    @Override
                                    public void onSuccess(String url, String filePath, boolean isGif) {
                                        Toast.makeText(GroupMoreActivity.this, "保存成功，可前往相册查看", Toast.LENGTH_SHORT).show();
                                        com.huawei.android.hms.agent.pay.a.a_2.c();
                                    }

                                    @Override
                                    public void onFailure(String url, boolean saved, Exception e) {
                                        Toast.makeText(GroupMoreActivity.this, "保存失败", Toast.LENGTH_SHORT).show();
                                    }
                                });
                            sharePopup.dismiss();
                            break;
                    }
                }
            }
        });
    }

   /**
    * Inflates a new popup on each call, fills its grid, and shows it centred on the screen.
    * Nothing is shown once the activity is finishing. Any exception while building the popup is
    * only printed.
    */
   private void showSharePopup(String groupPath){
       if (!this.isFinishing()) {
           try {
               popupView = LayoutInflater.from(this).inflate(R.layout.share_m_popup_window, null);
               GridView gridView = (GridView) popupView.findViewById(R.id.grid_view);
               // The back key is caught on the image grid so it closes an open popup; with no
               // popup showing, the key passes on.
               listRecycler.setOnKeyListener(new View.OnKeyListener() {
                   @Override
                   public boolean onKey(View view, int keyCode, KeyEvent event) {
                       if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && sharePopup != null && sharePopup.isShowing()) {
                           sharePopup.dismiss();
                           return true;
                       }
                       return false;
                   }
               });
               setupShareGrid(gridView,groupPath);
               // 300 dp is converted to pixels for both sides, for example 900 px on a screen with
               // density 3.0.
               int width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 300, this.getResources().getDisplayMetrics());
               int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 300, this.getResources().getDisplayMetrics());
               sharePopup = new PopupWindow(popupView, width, height);
               // Focusable plus outside-touchable lets a tap outside the popup close it.
               sharePopup.setFocusable(true);
               sharePopup.setOutsideTouchable(true);
               sharePopup.setAnimationStyle(R.style.popWindow_anim_test);
               sharePopup.showAtLocation(popupView, Gravity.CENTER, 0, 0);
           } catch (Exception e) {
               e.printStackTrace();
           }
       }
   }
    @Override
    public ViewGroup getBannerContainer() {
        return null;
    }

    @Override
    public void onMaterialClick(int position) {
        Log.i("******","" +position);
        String path= listGroups.get(position).getGroupPath();
        // Takes the last four characters as the file extension, for example ".gif" from
        // ".../a.gif", so the path must be at least four characters long.
        String ext=path.substring(path.length()-4,path.length());
        shareSaveHelper.downloadImage2(listGroups.get(position).getGroupPath(),ext,new SdFileHelper.DownloadCallback() {
            @Override
            public void onSuccess(String url, String path, boolean reuse) {
                // flag 0 picks the first analytics event in showShare.
                showShare(path,0);
            }

            @Override
            public void onFailure(String url, boolean reuse, Exception e) {
                if (!NetworkUtil.isNetworkAvailable(GroupMoreActivity.this)) {
                    EventTracker.getInstance().onEvent(GroupMoreActivity.this, "斗图-推荐界面-" + getString(R.string.networkno));
                    Toast.makeText(GroupMoreActivity.this, getString(R.string.networkno), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(GroupMoreActivity.this, getString(R.string.wrong), Toast.LENGTH_SHORT).show();
                    EventTracker.getInstance().onEvent(GroupMoreActivity.this, "斗图-推荐界面-" + getString(R.string.wrong));
                }
            }
        });
    }

    @Override
    public void onTitleClick(View view, int position) {
        DoutuGroup group=groupList.get(position);
        currentPosition=allGroups.indexOf(group);
        Log.i("******",group.getGroupName());
        Log.i("******",group.getGroupLink());
        String groupLink = group.getGroupLink();
        new LoadGroupImagesTask(groupLink).execute();
    }

    @Override
    public void onItemLongClick(int position) {
        Log.i("******","" +position);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_groupmore);
        initViews();
        initListeners();
        loadIntentData();
    }
    private void initViews(){
        backButton=findViewById(R.id.groupmore_back);
        changeButton=findViewById(R.id.groupmore_huanyihuan);
        refreshLayout=findViewById(R.id.group_refreshlayout);
        refreshLayout.c(false);
        refreshLayout.b(false);
        groupRecycler=findViewById(R.id.groupmore_dicRecycler);
        groupAdapter=new TitleGroupAdapter(this,groupList);
        groupAdapter.setListener(this);
        // With horizontal orientation, the span count of 3 gives three rows that scroll sideways.
        groupRecycler.setLayoutManager(new StaggeredGridLayoutManager(3,StaggeredGridLayoutManager.HORIZONTAL));
        groupRecycler.setAdapter(groupAdapter);
        groupRecycler.setHasFixedSize(true);
        groupRecycler.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // 7 dp on every side, so neighbouring items end up 14 dp apart.
                outRect.top = DensityUtils.dip2px(GroupMoreActivity.this, 7f);
                outRect.left = DensityUtils.dip2px(GroupMoreActivity.this, 7f);
                outRect.right = DensityUtils.dip2px(GroupMoreActivity.this, 7f);
                outRect.bottom = DensityUtils.dip2px(GroupMoreActivity.this, 7f);
            }
        });
        listRecycler=findViewById(R.id.groupmore_listRecycler);
        listAdapter=new MaterialAdapter(this,listGroups);
        listAdapter.setListener(this);
        // Three columns scrolling vertically.
        listRecycler.setLayoutManager(new GridLayoutManager(this,3,GridLayoutManager.VERTICAL,false));
        listRecycler.setAdapter(listAdapter);
        listRecycler.setHasFixedSize(true);
        listRecycler.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                outRect.top = DensityUtils.dip2px(GroupMoreActivity.this, 7f);
                outRect.left = DensityUtils.dip2px(GroupMoreActivity.this, 7f);
                outRect.right = DensityUtils.dip2px(GroupMoreActivity.this, 7f);
                outRect.bottom = DensityUtils.dip2px(GroupMoreActivity.this, 7f);
            }
        });
    }
    private void initListeners(){
        backButton.setOnClickListener(this);
        changeButton.setOnClickListener(this);
        refreshLayout.a(new d_2() {
            @Override
            public void a_(com.scwang.smartrefresh.layout.a.i refreshLayout) {
            }
        });
    }
    /**
     * Created in loadIntentData and used both for the download before sharing and for the save
     * target.
     */
    SdFileHelper shareSaveHelper;
    /**
     * Reads the group list and start position from the Intent, fills the title strip and starts
     * loading the start group's images. The helper is created first, before any tap can reach
     * onMaterialClick or the save target.
     */
    private void loadIntentData(){
        shareSaveHelper = new SdFileHelper(this);
        Intent intent=getIntent();
        // The "grouplist" extra must be present; position defaults to 0.
        ArrayList<DoutuGroup> tempGrouList= (ArrayList<DoutuGroup>) intent.getSerializableExtra("grouplist");
        int position=intent.getIntExtra("position",0);

        // The copy is taken before shuffling, so allGroups keeps the Intent's order and position
        // still points at the same group.
        allGroups=new ArrayList<>(tempGrouList);
        currentPosition=position;
        currentGroup=tempGrouList.get(position);
        groupList.add(currentGroup);
        Collections.shuffle(tempGrouList);
        // Removing the current group after the shuffle keeps it from appearing twice. The loop
        // then needs at least fifteen groups in total: with 10 groups, tempGrouList holds 9 and
        // get(9) throws.
        tempGrouList.remove(currentGroup);
        for(int i=0;i<14;i++){
            groupList.add(tempGrouList.get(i));
        }

        Log.i("******",currentGroup.getGroupLink());
        String groupLink = currentGroup.getGroupLink();
        new LoadGroupImagesTask(groupLink).execute();
    }

    /**
     * Draws a fresh random set of fourteen titles around the current group, without reloading its
     * images.
     */
    private void reshuffleGroups(){
        DoutuGroup currentGroup=allGroups.get(currentPosition);
        ArrayList<DoutuGroup> tempGrouList=new ArrayList<>(allGroups);
        groupList.clear();
        groupList.add(currentGroup);
        Collections.shuffle(tempGrouList);
        tempGrouList.remove(currentGroup);
        for(int i=0;i<14;i++){
            groupList.add(tempGrouList.get(i));
        }
        // The current group is back at index 0, so the adapter's selection moves there.
        groupAdapter.setSelectedPosition(0);
        groupAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.groupmore_back:
                finish();
                break;
            case R.id.groupmore_huanyihuan:
                reshuffleGroups();
                break;
            default:break;
        }

    }
    /**
     * flag 0 logs event dt-006 and any other value logs dt-007; both then show the same popup.
     */
    protected void showShare(String groupPath,int flag) {
        if(flag==0){
            StatService.onEvent(this, "dt-006", "主页-推荐-分享窗口");
        }else{
            StatService.onEvent(this,"dt-007","主页-动图-分享窗口");
        }

        showSharePopup(groupPath);
    }
    /**
     * Loads the image list of one group page in the background. onPreExecute and onPostExecute run
     * on the main thread around the fetch.
     */
    private class LoadGroupImagesTask extends AsyncTask<Boolean,Void,Boolean> {
        private String groupLink;

        public LoadGroupImagesTask(String groupLink) {
            this.groupLink = groupLink;
        }

        @Override
        protected Boolean doInBackground(Boolean... params) {
            return loadImages(params);
        }

        @Override
        protected void onPostExecute(Boolean success) {
            showLoadResult(success);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Title selection is turned off before the fetch and turned back on in showLoadResult,
            // whatever the result.
            groupAdapter.setSelectable(false);
            refreshLayout.c(true);
            refreshLayout.h();
        }

        /**
         * Called from onPostExecute on the main thread. On failure a toast is shown and listGroups
         * keeps the previous images, which the adapter is given again. The strip and refresh
         * layout are reset in both cases.
         */
        protected void showLoadResult(Boolean success) {
            super.onPostExecute(success);
            if(!success){
                Toast.makeText(GroupMoreActivity.this,"加载失败",Toast.LENGTH_SHORT).show();
            } else {
                // taken over on the UI thread with the adapter, so a tap meanwhile still meets
                // the list it shows
                listGroups=new ArrayList<DoutuGroup>(loadedImages);
            }
            groupAdapter.setSelectable(true);
            refreshLayout.g();
            refreshLayout.c(false);
            // listGroups may be a new object, so the adapter is given it again before the refresh.
            listAdapter.setGroups(listGroups);
            listAdapter.notifyDataSetChanged();
        }

        /**
         * Fetches groupLink and, for each paragraph inside div#post_content under div.context,
         * takes the img title, alt and src as name, description and path. Paragraphs with no image
         * source are skipped. Returns false if the fetch or parse throws.
         */
        protected Boolean loadImages(Boolean... params) {
            // Cleared first so a new load never mixes with the previous group's images.
            loadedImages.clear();
            Boolean hasLoaded = false;
            try {
                Document document = Jsoup.connect(groupLink).get();
                Elements contextElements = document.select("div.context");
                Elements pElements = contextElements.select("div#post_content").select("p");
                String groupName;
                String groupDis;
                String groupPath;
                for(Element pElement:pElements){
                    groupName=pElement.select("img").attr("title");
                    groupDis=pElement.select("img").attr("alt");
                    groupPath=pElement.select("img").attr("src");
                    DoutuGroup group=new DoutuGroup(groupName,groupDis,groupPath,"");
                    if(groupPath!=null&&!groupPath.equals("")){
                        loadedImages.add(group);
                    }
                }
                hasLoaded = true;
            } catch (Exception e) {
                e.printStackTrace();
                hasLoaded = false;
            }
            return hasLoaded;
        }
    }
}
