/*
 * Shows a fixed catalog of sticker groups in a three-column grid and opens a detail screen for the
 * group the user taps. onCreateView sets the order: it logs an analytics event, inflates the
 * layout, and calls loadGroups to parse the embedded JSON literal into groups and a copy in
 * displayGroups. Only after that does initViews connect the grid to displayGroups and wire the
 * menu and rating buttons. A tap returns through onItemClick, which sends the whole groups list
 * and the tapped position to GroupMoreActivity. initViews and onResume run the same
 * WxLaunchHelper.getJumpFlag check, so the menu button image follows that flag each time the
 * fragment comes back to the foreground.
 */
package com.garteto.doutu.fragment;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.doutueis.wgsa.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.analytics.event.tracker.EventTracker;
import com.garteto.doutu.Activitys.GroupMoreActivity;
import com.garteto.doutu.Base.CusRelatieLayout;
import com.garteto.doutu.Models.DoutuGroup;
import com.garteto.doutu.adapter.GroupAdapter;
import com.garteto.doutu.util.DensityUtils;
import com.garteto.doutu.util.RatingHelper;
import com.garteto.doutu.util.WxLaunchHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Acts as its own grid click listener. initViews passes this instance to the adapter, so tap
 * handling lives in onItemClick here and the adapter only reports which cell was hit.
 */
public class GroupFragment extends Fragment implements GroupAdapter.OnItemClickListener {
    /**
     * Refresh container around the grid, looked up from R.id.group_refreshlayout in initViews.
     */
    private SmartRefreshLayout refreshLayout;
    /**
     * Grid of group cells. Its layout manager, adapter, fixed-size hint and spacing decoration are
     * all set once, in initViews.
     */
    private RecyclerView recyclerView;
    /**
     * Built in initViews over whatever list displayGroups refers to at that moment, which is why
     * loadGroups has to assign that field first.
     */
    private GroupAdapter adapter;
    /**
     * Rating button. Its click opens RatingHelper.showRating with the fragment's context.
     */
    private ImageView ratingButton;
    /**
     * Menu button. initViews and onResume switch its image between two mipmap icons according to
     * WxLaunchHelper.getJumpFlag. Its click always calls WxLaunchHelper.launchMiniProgram,
     * whatever image it shows.
     */
    private ImageView menuButton;
    /**
     * Indicator icon next to the menu button. Every path in initViews and onResume sets it to
     * GONE, so it stays hidden whatever the flag holds.
     */
    private ImageView miniProgramIcon;
    private CusRelatieLayout noScrollLayout;
    private ProgressBar loadingBar;
    private int pageIndex = 1;
    /**
     * Source list for taps. onItemClick sends this exact list object in the bundle, and the
     * position it sends indexes into it. It is created with the field and never reassigned, so it
     * is never null. In onItemClick only the size test can stop a tap.
     */
    private ArrayList<DoutuGroup> groups = new ArrayList<>();
    /**
     * Grid-facing list. loadGroups replaces it with a fresh ArrayList built from groups, so it
     * holds the same element objects in the same order but is a separate list: adding or removing
     * entries in one does not change the other, while changes to a DoutuGroup object show in both.
     */
    private ArrayList<DoutuGroup> displayGroups = new ArrayList<>();
    private boolean loaded = true;

    /**
     * 分组界面的组集合信息
     */
    private void loadGroups() {
        // The catch only handles JSONException, which in this block can only come from the
        // JSONArray constructor. When that happens, the clear and refill below are skipped, so
        // groups and displayGroups keep the contents they had before the call. On the first call
        // both are still empty.
        try {
            // The literal is a JSON array of objects, each with groupLink, groupName, groupPath
            // and groupTitle string keys. Building a JSONArray from it first checks that the text
            // is valid JSON before Gson reads it. The blank and space-only lines between entries
            // are whitespace to the parser and add no elements.
            JSONArray groupJson = new JSONArray(
                    " [\n" +
                            "  {\n" +
                            "    \"groupLink\": \"http://www.bbsnet.com/youxitu.html\",\n" +
                            "    \"groupName\": \"游戏兔表情包 [老子游戏菜 嘴巴不菜！]\",\n" +
                            "    \"groupPath\": \"http://wx4.sinaimg.cn/mw690/6a04b428ly1g19al5q20ug209k09kgny.gif\",\n" +
                            "    \"groupTitle\": \"游戏兔表情包 \"\n" +
                            "  },\n" +
                            "  {\n" +
                            "    \"groupLink\": \"http://www.bbsnet.com/xiongmaoren-18.html\",\n" +
                            "    \"groupName\": \"熊猫人表情包 [最近那个手头有点紧 有点紧]\",\n" +
                            "    \"groupPath\": \"http://wx4.sinaimg.cn/mw690/6a04b428gy1g1crli5ajjg20g20g2acs.gif\",\n" +
                            "    \"groupTitle\": \"熊猫人表情包 \"\n" +
                            "  },\n" +
                            "  {\n" +
                            "    \"groupLink\": \"http://www.bbsnet.com/jiwawa.html\",\n" +
                            "    \"groupName\": \"吉娃娃表情包 [我想这是用表情包的最高境界]\",\n" +
                            "    \"groupPath\": \"http://wx4.sinaimg.cn/mw690/6a04b428gy1g101erzdnlg208c098dh2.gif\",\n" +
                            "    \"groupTitle\": \"吉娃娃表情包 \"\n" +
                            "  },\n" +
                            "\n" +
                            "  {\n" +
                            "    \"groupLink\": \"http://www.bbsnet.com/dongbeihua.html\",\n" +
                            "    \"groupName\": \"东北话方言表情包 [学会你就是半个东北人]\",\n" +
                            "    \"groupPath\": \"http://wx4.sinaimg.cn/mw690/6a04b428gy1g0t2ptmtutg202802ojra.gif\",\n" +
                            "    \"groupTitle\": \"东北话方言表情包 \"\n" +
                            "  },\n" +
                            "\n" +
                            "  {\n" +
                            "    \"groupLink\": \"http://www.bbsnet.com/jianbihua.html\",\n" +
                            "    \"groupName\": \"简笔画表情包 [看似简单，用起来可有意思了]\",\n" +
                            "    \"groupPath\": \"http://wx4.sinaimg.cn/mw690/6a04b428gy1g0gvwh22khg205l05lt8p.gif\",\n" +
                            "    \"groupTitle\": \"简笔画表情包 \"\n" +
                            "  },\n" +
                            "\n" +
                            "  {\n" +
                            "    \"groupLink\": \"http://www.bbsnet.com/huixuanti.html\",\n" +
                            "    \"groupName\": \"回旋踢表情包 [我是受过严格训练的]\",\n" +
                            "    \"groupPath\": \"http://wx4.sinaimg.cn/mw690/6a04b428gy1g05xdiz1dvg20b00acgny.gif\",\n" +
                            "    \"groupTitle\": \"回旋踢表情包 \"\n" +
                            "  },\n" +
                            "  {\n" +
                            "    \"groupLink\": \"http://www.bbsnet.com/shayu.html\",\n" +
                            "    \"groupName\": \"鲨鱼表情包 [你不如鲨了我啊]\",\n" +
                            "    \"groupPath\": \"http://wx4.sinaimg.cn/mw690/6a04b428gy1g0588j8kobg20u00u0asz.gif\",\n" +
                            "    \"groupTitle\": \"鲨鱼表情包 \"\n" +
                            "  },\n" +
                            "  {\n" +
                            "    \"groupLink\": \"http://www.bbsnet.com/yuehoujifen.html\",\n" +
                            "    \"groupName\": \"阅后即焚表情包 [比撤回消息还实用的文字燃烧] 全套100张\",\n" +
                            "    \"groupPath\": \"http://wx4.sinaimg.cn/mw690/6a04b428gy1g02sgumofrg20fp04gtvl.gif\",\n" +
                            "    \"groupTitle\": \"阅后即焚表情包 \"\n" +
                            "  },\n" +
                            "  {\n" +
                            "    \"groupLink\": \"http://www.bbsnet.com/shishi.html\",\n" +
                            "    \"groupName\": \"屎屎表情包 [一和你说话我就满屏幕的屎屎]\",\n" +
                            "    \"groupPath\": \"http://wx4.sinaimg.cn/mw690/6a04b428gy1fzy78prl1eg206o03cmyq.gif\",\n" +
                            "    \"groupTitle\": \"屎屎表情包 \"\n" +
                            "  },\n" +
                            "\n" +
                            "  {\n" +
                            "    \"groupLink\": \"http://www.bbsnet.com/gifxiaobiaoqing.html\",\n" +
                            "    \"groupName\": \"GIF小表情包 [为小表情控收集的可爱迷你动态表情包]\",\n" +
                            "    \"groupPath\": \"http://wx4.sinaimg.cn/mw690/006HJgYYgy1fzkigwctyeg301o01owem.gif\",\n" +
                            "    \"groupTitle\": \"GIF小表情包 \"\n" +
                            "  },\n" +
                            "\n" +
                            "  {\n" +
                            "    \"groupLink\": \"http://www.bbsnet.com/xiaoren-2.html\",\n" +
                            "    \"groupName\": \"小人表情包 [日常喝茶 看书 打架]\",\n" +
                            "    \"groupPath\": \"http://wx4.sinaimg.cn/mw690/6a04b428gy1fz9xvcn4p2g201p028mx0.gif\",\n" +
                            "    \"groupTitle\": \"小人表情包 \"\n" +
                            "  },\n" +
                            " \n" +
                            "  {\n" +
                            "    \"groupLink\": \"http://www.bbsnet.com/niyoubuting.html\",\n" +
                            "    \"groupName\": \"说了你又不听表情包 [听了你又不懂 懂了你又不做完整版]\",\n" +
                            "    \"groupPath\": \"http://wx4.sinaimg.cn/mw690/6a04b428gy1fz2pzl5w3tg209d09qjsz.gif\",\n" +
                            "    \"groupTitle\": \"说了你又不听表情包 \"\n" +
                            "  },\n" +
                            "  {\n" +
                            "    \"groupLink\": \"http://www.bbsnet.com/ma.html\",\n" +
                            "    \"groupName\": \"沙雕马表情包 [怕你吗！干一架？]\",\n" +
                            "    \"groupPath\": \"http://wx4.sinaimg.cn/mw690/6a04b428gy1fykn69809xg202a02q0sp.gif\",\n" +
                            "    \"groupTitle\": \"沙雕马表情包 \"\n" +
                            "  },\n" +
                            "  {\n" +
                            "    \"groupLink\": \"http://www.bbsnet.com/dangqiuqian.html\",\n" +
                            "    \"groupName\": \"荡秋千表情包 [好嗨哟 感觉人生已经到达了高潮]\",\n" +
                            "    \"groupPath\": \"http://wx4.sinaimg.cn/mw690/6a04b428gy1fykn6orrejg207i07iglk.gif\",\n" +
                            "    \"groupTitle\": \"荡秋千表情包 \"\n" +
                            "  },\n" +
                            "  {\n" +
                            "    \"groupLink\": \"http://www.bbsnet.com/laonian.html\",\n" +
                            "    \"groupName\": \"老年生活表情包GIF [一个老年人梦想中的理想生活]\",\n" +
                            "    \"groupPath\": \"http://wx4.sinaimg.cn/mw690/6a04b428gy1fykn68m4bhg207e07e1b6.gif\",\n" +
                            "    \"groupTitle\": \"老年生活表情包GIF \"\n" +
                            "  },\n" +
                            "  {\n" +
                            "    \"groupLink\": \"http://www.bbsnet.com/baiseyazi.html\",\n" +
                            "    \"groupName\": \"白色鸭子表情包 [嘎嘎嘎嘎... 以鹅传鹅]\",\n" +
                            "    \"groupPath\": \"http://wx4.sinaimg.cn/mw690/6a04b428gy1fycjysphgug209q09qdgr.gif\",\n" +
                            "    \"groupTitle\": \"白色鸭子表情包 \"\n" +
                            "  },\n" +
                            "  {\n" +
                            "    \"groupLink\": \"http://www.bbsnet.com/shengdanjie.html\",\n" +
                            "    \"groupName\": \"圣诞节表情包 [圣诞节 我一个人玩]\",\n" +
                            "    \"groupPath\": \"http://wx4.sinaimg.cn/mw690/6a04b428gy1fyizyd3aj2g208s08wq4j.gif\",\n" +
                            "    \"groupTitle\": \"圣诞节表情包 \"\n" +
                            "  },\n" +
                            "  {\n" +
                            "    \"groupLink\": \"http://www.bbsnet.com/wulian.html\",\n" +
                            "    \"groupName\": \"土豪捂脸表情包 [假装捂脸，实际是在炫富]\",\n" +
                            "    \"groupPath\": \"http://wx4.sinaimg.cn/mw690/6a04b428gy1fyck04fin7g206o06oweq.gif\",\n" +
                            "    \"groupTitle\": \"土豪捂脸表情包 \"\n" +
                            "  },\n" +
                            "  {\n" +
                            "    \"groupLink\": \"http://www.bbsnet.com/shadiaogougou.html\",\n" +
                            "    \"groupName\": \"沙雕狗狗表情包 [大家都听我说，你们都是狗]\",\n" +
                            "    \"groupPath\": \"http://wx4.sinaimg.cn/mw690/006HJgYYgy1fxu1jutugbg309q09qgnr.gif\",\n" +
                            "    \"groupTitle\": \"沙雕狗狗表情包 \"\n" +
                            "  },\n" +
                            "  {\n" +
                            "    \"groupLink\": \"http://www.bbsnet.com/yingwu.html\",\n" +
                            "    \"groupName\": \"绿鹦鹉表情包GIF [沙雕一样摇头 蹦迪 转圈圈...]\",\n" +
                            "    \"groupPath\": \"http://wx4.sinaimg.cn/mw690/6a04b428gy1fx7i9os9beg2040040no7.gif\",\n" +
                            "    \"groupTitle\": \"绿鹦鹉表情包GIF \"\n" +
                            "  },\n" +
                            " \n" +
                            "  {\n" +
                            "    \"groupLink\": \"http://www.bbsnet.com/maomi.html\",\n" +
                            "    \"groupName\": \"猫咪带字表情包[最近很火的表情包猫都在这里]全套200张\",\n" +
                            "    \"groupPath\": \"http://wx4.sinaimg.cn/mw690/6a04b428gy1fx7lqxi17ag20u00te7in.gif\",\n" +
                            "    \"groupTitle\": \"猫咪带字表情包\"\n" +
                            "  },\n" +
                            "\n" +
                            "  {\n" +
                            "    \"groupLink\": \"http://www.bbsnet.com/shengqi.html\",\n" +
                            "    \"groupName\": \"对男朋友生气表情包 [多喝热水，来，你也试试]\",\n" +
                            "    \"groupPath\": \"http://wx4.sinaimg.cn/mw690/6a04b428gy1fx0tqewadjg20c8085t9k.gif\",\n" +
                            "    \"groupTitle\": \"对男朋友生气表情包 \"\n" +
                            "  },\n" +
                            "  {\n" +
                            "    \"groupLink\": \"http://www.bbsnet.com/chijima.html\",\n" +
                            "    \"groupName\": \"吃鸡吗表情包 [我在键盘上撒把米 鸡都比你走位骚]\",\n" +
                            "    \"groupPath\": \"http://wx4.sinaimg.cn/mw690/6a04b428gy1fx0tqarrn4g20c80c5myv.gif\",\n" +
                            "    \"groupTitle\": \"吃鸡吗表情包 \"\n" +
                            "  },\n" +
                            " \n" +
                            "  {\n" +
                            "    \"groupLink\": \"http://www.bbsnet.com/wugong.html\",\n" +
                            "    \"groupName\": \"武功招式表情包 [金刚伏虎刀 雪山剑法 泰山压顶...]\",\n" +
                            "    \"groupPath\": \"http://wx4.sinaimg.cn/mw690/6a04b428gy1fwuyexjwqeg204q04gt8s.gif\",\n" +
                            "    \"groupTitle\": \"武功招式表情包 \"\n" +
                            "  },\n" +
                            "  {\n" +
                            "    \"groupLink\": \"http://www.bbsnet.com/jiehunzheng.html\",\n" +
                            "    \"groupName\": \"官宣结婚证表情包 [贫困证 我 加班证 我 肥宅证 我...]\",\n" +
                            "    \"groupPath\": \"http://wx4.sinaimg.cn/mw690/6a04b428gy1fwuyenqg8fg20c808w0u4.gif\",\n" +
                            "    \"groupTitle\": \"官宣结婚证表情包 \"\n" +
                            "  },\n" +
                            "  {\n" +
                            "    \"groupLink\": \"http://www.bbsnet.com/tuanzi.html\",\n" +
                            "    \"groupName\": \"熊猫团子表情包 [mua~ 一大口亲亲]\",\n" +
                            "    \"groupPath\": \"http://wx4.sinaimg.cn/mw690/6a04b428gy1fwpzt3dorag2068068wus.gif\",\n" +
                            "    \"groupTitle\": \"熊猫团子表情包 \"\n" +
                            "  },\n" +
                            "  {\n" +
                            "    \"groupLink\": \"http://www.bbsnet.com/yijiankaiqi.html\",\n" +
                            "    \"groupName\": \"一键开启表情包 [开始失眠 开始恋爱 开始自闭...]\",\n" +
                            "    \"groupPath\": \"http://wx4.sinaimg.cn/mw690/6a04b428gy1fwpztpr4oag209q09qmx6.gif\",\n" +
                            "    \"groupTitle\": \"一键开启表情包 \"\n" +
                            "  },\n" +
                            " \n" +
                            " \n" +
                            "  {\n" +
                            "    \"groupLink\": \"http://www.bbsnet.com/qidao.html\",\n" +
                            "    \"groupName\": \"祈祷表情包 [吸引富婆 赐我巨款]\",\n" +
                            "    \"groupPath\": \"http://wx4.sinaimg.cn/mw690/6a04b428gy1fwf6kgz53yg206o06o3yp.gif\",\n" +
                            "    \"groupTitle\": \"祈祷表情包 \"\n" +
                            "  },\n" +
                            "  {\n" +
                            "    \"groupLink\": \"http://www.bbsnet.com/bailefoleng.html\",\n" +
                            "    \"groupName\": \"白了否冷表情包 [买了否冷 否冷  买了否冷 why]\",\n" +
                            "    \"groupPath\": \"http://wx4.sinaimg.cn/mw690/6a04b428gy1fwf6ky22fng209q07wt9h.gif\",\n" +
                            "    \"groupTitle\": \"白了否冷表情包 \"\n" +
                            "  },\n" +
                            "  {\n" +
                            "    \"groupLink\": \"http://www.bbsnet.com/shadiaoo.html\",\n" +
                            "    \"groupName\": \"沙雕表情包 [男友不碰我 我极其的痒]\",\n" +
                            "    \"groupPath\": \"http://wx4.sinaimg.cn/mw690/6a04b428gy1fw3nebg1mqg20c80bxwfq.gif\",\n" +
                            "    \"groupTitle\": \"沙雕表情包 \"\n" +
                            "  },\n" +
                            "  {\n" +
                            "    \"groupLink\": \"http://www.bbsnet.com/zihei.html\",\n" +
                            "    \"groupName\": \"自黑表情包 [有钱+好看=别人]\",\n" +
                            "    \"groupPath\": \"http://wx4.sinaimg.cn/mw690/6a04b428gy1fw3ne6aiv8g205k05kglg.gif\",\n" +
                            "    \"groupTitle\": \"自黑表情包 \"\n" +
                            "  },\n" +
                            "  {\n" +
                            "    \"groupLink\": \"http://www.bbsnet.com/meiyan.html\",\n" +
                            "    \"groupName\": \"美颜滤镜表情包 [首先我长这个逼样 现在是开了滤镜]\",\n" +
                            "    \"groupPath\": \"http://wx4.sinaimg.cn/mw690/6a04b428gy1fw3ndzpw74g20c80c0abl.gif\",\n" +
                            "    \"groupTitle\": \"美颜滤镜表情包 \"\n" +
                            "  },\n" +
                            "  {\n" +
                            "    \"groupLink\": \"http://www.bbsnet.com/bengdi.html\",\n" +
                            "    \"groupName\": \"蹦迪表情包GIF [不如跳舞 谈恋爱不如跳舞]\",\n" +
                            "    \"groupPath\": \"http://wx4.sinaimg.cn/mw690/6a04b428gy1fw3nd5a6qcg208c06ie0y.gif\",\n" +
                            "    \"groupTitle\": \"蹦迪表情包GIF \"\n" +
                            "  },\n" +
                            "  {\n" +
                            "    \"groupLink\": \"http://www.bbsnet.com/zisha.html\",\n" +
                            "    \"groupName\": \"自杀表情包 [只要我扣下扳机 群里就只剩下富家子弟了]\",\n" +
                            "    \"groupPath\": \"http://wx4.sinaimg.cn/mw690/6a04b428gy1fw3ne3jd22g205i03o74c.gif\",\n" +
                            "    \"groupTitle\": \"自杀表情包 \"\n" +
                            "  },\n" +
                            "  {\n" +
                            "    \"groupLink\": \"http://www.bbsnet.com/zilian.html\",\n" +
                            "    \"groupName\": \"自恋表情包 [我这么帅不会影响我们交流吧？]\",\n" +
                            "    \"groupPath\": \"http://wx4.sinaimg.cn/mw690/6a04b428gy1fvrqifx3qsg206y06yaa3.gif\",\n" +
                            "    \"groupTitle\": \"自恋表情包 \"\n" +
                            "  },\n" +
                            "  {\n" +
                            "    \"groupLink\": \"http://www.bbsnet.com/jiguangjian.html\",\n" +
                            "    \"groupName\": \"激光剑表情包GIF [一群动物加特效互相厮杀砍人]\",\n" +
                            "    \"groupPath\": \"http://wx4.sinaimg.cn/mw690/6a04b428gy1fvrqhx1qgrg206o05en95.gif\",\n" +
                            "    \"groupTitle\": \"激光剑表情包GIF \"\n" +
                            "  },\n" +
                            "  {\n" +
                            "    \"groupLink\": \"http://www.bbsnet.com/quanyuaneren.html\",\n" +
                            "    \"groupName\": \"全员恶人表情包 [全员恶人是什么梗？]\",\n" +
                            "    \"groupPath\": \"http://wx4.sinaimg.cn/mw690/6a04b428gy1fvrqi4f5d1g206y06yt8q.gif\",\n" +
                            "    \"groupTitle\": \"全员恶人表情包 \"\n" +
                            "  },\n" +
                            "  {\n" +
                            "    \"groupLink\": \"http://www.bbsnet.com/nannv.html\",\n" +
                            "    \"groupName\": \"男女互怼表情包 [呵！男人 呵！女人] 全套150张\",\n" +
                            "    \"groupPath\": \"http://wx4.sinaimg.cn/mw690/6a04b428gy1fvni7jm5e3g206y06bt9g.gif\",\n" +
                            "    \"groupTitle\": \"男女互怼表情包 \"\n" +
                            "  },\n" +
                            " \n" +
                            "  {\n" +
                            "    \"groupLink\": \"http://www.bbsnet.com/duocaimianmo.html\",\n" +
                            "    \"groupName\": \"多彩面膜表情包 [火山泥、玻尿酸、百雀羚、屎]\",\n" +
                            "    \"groupPath\": \"http://wx4.sinaimg.cn/mw690/6a04b428gy1fvi7d05362g204w04gglk.gif\",\n" +
                            "    \"groupTitle\": \"多彩面膜表情包 \"\n" +
                            "  },\n" +
                            "  {\n" +
                            "    \"groupLink\": \"http://www.bbsnet.com/shenfu.html\",\n" +
                            "    \"groupName\": \"神父表情包 [阿门 阿居 阿西吧 阿珍爱上了阿强...]\",\n" +
                            "    \"groupPath\": \"http://wx4.sinaimg.cn/mw690/6a04b428gy1fvby5t4ugkg206y069mxk.gif\",\n" +
                            "    \"groupTitle\": \"神父表情包 \"\n" +
                            "  },\n" +
                            "  {\n" +
                            "    \"groupLink\": \"http://www.bbsnet.com/nidiankai.html\",\n" +
                            "    \"groupName\": \"你点开表情包 [你点开 就做我女朋友]\",\n" +
                            "    \"groupPath\": \"http://wx4.sinaimg.cn/mw690/6a04b428gy1fvby56s807j20hs035t8n.jpg\",\n" +
                            "    \"groupTitle\": \"你点开表情包 \"\n" +
                            "  },\n" +
                            "  {\n" +
                            "    \"groupLink\": \"http://www.bbsnet.com/chaozhuai.html\",\n" +
                            "    \"groupName\": \"超拽的表情包 [要你管 你能不能别说话]\",\n" +
                            "    \"groupPath\": \"http://wx4.sinaimg.cn/mw690/6a04b428gy1fuzwe5zk9dg203k02wjrf.gif\",\n" +
                            "    \"groupTitle\": \"超拽的表情包 \"\n" +
                            "  },\n" +
                            "  {\n" +
                            "    \"groupLink\": \"http://www.bbsnet.com/kaixuela.html\",\n" +
                            "    \"groupName\": \"开学啦表情包 [家长：开学？可真是个好消息]\",\n" +
                            "    \"groupPath\": \"http://wx4.sinaimg.cn/mw690/6a04b428gy1fuzwe3vx40g206o06owet.gif\",\n" +
                            "    \"groupTitle\": \"开学啦表情包 \"\n" +
                            "  },\n" +
                            " \n" +
                            "  {\n" +
                            "    \"groupLink\": \"http://www.bbsnet.com/tuosai.html\",\n" +
                            "    \"groupName\": \"托腮的表情包 [头戴着不锈钢铁桶 沉思...]\",\n" +
                            "    \"groupPath\": \"http://wx4.sinaimg.cn/mw690/6a04b428gy1fuzwe06i9cg201e01mdfo.gif\",\n" +
                            "    \"groupTitle\": \"托腮的表情包 \"\n" +
                            "  },\n" +
                            "  {\n" +
                            "    \"groupLink\": \"http://www.bbsnet.com/changlian.html\",\n" +
                            "    \"groupName\": \"长脸熊猫人表情包 [大脸大脸下雨不愁]\",\n" +
                            "    \"groupPath\": \"http://wx4.sinaimg.cn/mw690/6a04b428gy1fuqhtzh5xag20dx0e0gos.gif\",\n" +
                            "    \"groupTitle\": \"长脸熊猫人表情包 \"\n" +
                            "  },\n" +
                            "  {\n" +
                            "    \"groupLink\": \"http://www.bbsnet.com/huabuduoshuo.html\",\n" +
                            "    \"groupName\": \"话不多说表情包 [扔个手雷 告辞~]\",\n" +
                            "    \"groupPath\": \"http://wx4.sinaimg.cn/mw690/6a04b428gy1fuzwef4dreg202i02iq2t.gif\",\n" +
                            "    \"groupTitle\": \"话不多说表情包 \"\n" +
                            "  },\n" +
                            "  {\n" +
                            "    \"groupLink\": \"http://www.bbsnet.com/wanghouyusheng.html\",\n" +
                            "    \"groupName\": \"往后余生表情包 [往后余生 做饭是你 黄脸婆也是你 生娃是你...]\",\n" +
                            "    \"groupPath\": \"http://wx4.sinaimg.cn/mw690/6a04b428gy1fuqhu4jf1bg206y06yt90.gif\",\n" +
                            "    \"groupTitle\": \"往后余生表情包 \"\n" +
                            "  },\n" +
                            "  {\n" +
                            "    \"groupLink\": \"http://www.bbsnet.com/lianhua.html\",\n" +
                            "    \"groupName\": \"莲花表情包 [心如止水 大彻大悟 说你妈呢？]\",\n" +
                            "    \"groupPath\": \"http://wx4.sinaimg.cn/mw690/6a04b428gy1fuqhwl9remg205k05k0t3.gif\",\n" +
                            "    \"groupTitle\": \"莲花表情包 \"\n" +
                            "  },\n" +
                            "  {\n" +
                            "    \"groupLink\": \"http://www.bbsnet.com/mianmo.html\",\n" +
                            "    \"groupName\": \"熊猫人敷面膜表情包 [玻尿酸、火山泥、水密码、膜法世家？？？？]\",\n" +
                            "    \"groupPath\": \"http://wx4.sinaimg.cn/mw690/6a04b428gy1fuqjcir4l3g202s02yglm.gif\",\n" +
                            "    \"groupTitle\": \"熊猫人敷面膜表情包 \"\n" +
                            "  },\n" +
                            "  {\n" +
                            "    \"groupLink\": \"http://www.bbsnet.com/psychosis.html\",\n" +
                            "    \"groupName\": \"精神病表情包 [我是精神病三号]\",\n" +
                            "    \"groupPath\": \"http://wx4.sinaimg.cn/mw690/6a04b428gy1fuksdeqi1fg20b30dvq3v.gif\",\n" +
                            "    \"groupTitle\": \"精神病表情包 \"\n" +
                            "  },\n" +
                            "  {\n" +
                            "    \"groupLink\": \"http://www.bbsnet.com/dog.html\",\n" +
                            "    \"groupName\": \"狗子表情包 [表面稳如狗 内心慌得一批]\",\n" +
                            "    \"groupPath\": \"http://wx4.sinaimg.cn/mw690/6a04b428gy1fuksdtw524g209q09qabw.gif\",\n" +
                            "    \"groupTitle\": \"狗子表情包 \"\n" +
                            "  },\n" +
                            "  \n" +
                            "  {\n" +
                            "    \"groupLink\": \"http://www.bbsnet.com/zhuzhu.html\",\n" +
                            "    \"groupName\": \"粉红猪猪拿枪表情包 [我是一个没有感情的杀手 我也是]\",\n" +
                            "    \"groupPath\": \"http://wx4.sinaimg.cn/mw690/006HJgYYgy1fu95hgp1j9g308c07edgm.gif\",\n" +
                            "    \"groupTitle\": \"粉红猪猪拿枪表情包 \"\n" +
                            "  },\n" +
                            "  {\n" +
                            "    \"groupLink\": \"http://www.bbsnet.com/toufa.html\",\n" +
                            "    \"groupName\": \"脱发表情包 [没见过空气刘海吗？]\",\n" +
                            "    \"groupPath\": \"http://wx4.sinaimg.cn/mw690/006HJgYYgy1fu539c7pj4g306o06ot8w.gif\",\n" +
                            "    \"groupTitle\": \"脱发表情包 \"\n" +
                            "  },\n" +
                            "  {\n" +
                            "    \"groupLink\": \"http://www.bbsnet.com/danshengou.html\",\n" +
                            "    \"groupName\": \"单身表情包带字 [谈什么恋爱 是零食不好吃吗？]\",\n" +
                            "    \"groupPath\": \"http://wx4.sinaimg.cn/mw690/6a04b428gy1ftvzlssmo4g209q09bwfi.gif\",\n" +
                            "    \"groupTitle\": \"单身表情包带字 \"\n" +
                            "  },\n" +
                            "  {\n" +
                            "    \"groupLink\": \"http://www.bbsnet.com/shuiguo.html\",\n" +
                            "    \"groupName\": \"水果流泪表情包 [今天我是臭屁慢狗，我不流泪只是骂人]\",\n" +
                            "    \"groupPath\": \"http://wx4.sinaimg.cn/mw690/6a04b428gy1ftu24u4xnng209q09qgmg.gif\",\n" +
                            "    \"groupTitle\": \"水果流泪表情包 \"\n" +
                            "  },\n" +
                            "  {\n" +
                            "    \"groupLink\": \"http://www.bbsnet.com/98k.html\",\n" +
                            "    \"groupName\": \"吃鸡表情包 [大哥快递不？]\",\n" +
                            "    \"groupPath\": \"http://wx4.sinaimg.cn/mw690/6a04b428gy1fts9fc8mgbg20br0bhq4f.gif\",\n" +
                            "    \"groupTitle\": \"吃鸡表情包 \"\n" +
                            "  },\n" +
                            "  {\n" +
                            "    \"groupLink\": \"http://www.bbsnet.com/fenhong.html\",\n" +
                            "    \"groupName\": \"粉红表情包 [小哥哥聊天吗？我偷我老公钱养你]\",\n" +
                            "    \"groupPath\": \"http://wx4.sinaimg.cn/mw690/006HJgYYgy1ftl9c6busbg30k00f2q6v.gif\",\n" +
                            "    \"groupTitle\": \"粉红表情包 \"\n" +
                            "  },\n" +
                            "  {\n" +
                            "    \"groupLink\": \"http://www.bbsnet.com/cnm.html\",\n" +
                            "    \"groupName\": \"吃柠檬表情包 [你忙吧 我吃柠檬 NMB WCNM]\",\n" +
                            "    \"groupPath\": \"http://wx4.sinaimg.cn/mw690/006HJgYYgy1fth9h25hd2g30b407umyq.gif\",\n" +
                            "    \"groupTitle\": \"吃柠檬表情包 \"\n" +
                            "  },\n" +
                            " \n" +
                            "  {\n" +
                            "    \"groupLink\": \"http://www.bbsnet.com/fangdu.html\",\n" +
                            "    \"groupName\": \"深夜放毒表情包 [好好减肥 加油 一定会瘦的！]\",\n" +
                            "    \"groupPath\": \"http://wx4.sinaimg.cn/mw690/006HJgYYgy1ftdagm2qgbg30b40b4n04.gif\",\n" +
                            "    \"groupTitle\": \"深夜放毒表情包 \"\n" +
                            "  },\n" +
                            "  {\n" +
                            "    \"groupLink\": \"http://www.bbsnet.com/taoqiangqiang.html\",\n" +
                            "    \"groupName\": \"掏枪枪上膛表情包 [哦(ノ⊙ω⊙)ノ嚯 完蛋 永别！]\",\n" +
                            "    \"groupPath\": \"http://wx4.sinaimg.cn/mw690/006HJgYYgy1ft8sxxnrleg3044044749.gif\",\n" +
                            "    \"groupTitle\": \"掏枪枪上膛表情包 \"\n" +
                            "  },\n" +
                            "  {\n" +
                            "    \"groupLink\": \"http://www.bbsnet.com/shadiao.html\",\n" +
                            "    \"groupName\": \"沙雕动图表情包 [最近很流行的沙雕动物表情包]\",\n" +
                            "    \"groupPath\": \"http://wx4.sinaimg.cn/mw690/006HJgYYgy1ft7lsonn1vg306o05u0vo.gif\",\n" +
                            "    \"groupTitle\": \"沙雕动图表情包 \"\n" +
                            "  },\n" +
                            "  {\n" +
                            "    \"groupLink\": \"http://www.bbsnet.com/yaohuang.html\",\n" +
                            "    \"groupName\": \"熊猫摇晃表情包 [抱着东西来场社会摇]\",\n" +
                            "    \"groupPath\": \"http://wx4.sinaimg.cn/mw690/006HJgYYgy1ft7lrvo0ilg302s02s3z5.gif\",\n" +
                            "    \"groupTitle\": \"熊猫摇晃表情包 \"\n" +
                            "  },\n" +
                            "  {\n" +
                            "    \"groupLink\": \"http://www.bbsnet.com/gaoao.html\",\n" +
                            "    \"groupName\": \"高傲大长腿表情包 [你的高傲，我高攀不起]\",\n" +
                            "    \"groupPath\": \"http://wx4.sinaimg.cn/mw690/006HJgYYgy1ft45b5hmmyg306o06o3ye.gif\",\n" +
                            "    \"groupTitle\": \"高傲大长腿表情包 \"\n" +
                            "  },\n" +
                            "  {\n" +
                            "    \"groupLink\": \"http://www.bbsnet.com/fanyi.html\",\n" +
                            "    \"groupName\": \"翻译表情包 [系统自动完成翻译中...]\",\n" +
                            "    \"groupPath\": \"http://wx4.sinaimg.cn/mw690/006HJgYYgy1ft45blzcogg308y06ut8x.gif\",\n" +
                            "    \"groupTitle\": \"翻译表情包 \"\n" +
                            "  },\n" +
                            "  {\n" +
                            "    \"groupLink\": \"http://www.bbsnet.com/chiyidian.html\",\n" +
                            "    \"groupName\": \"吃一点表情包 [我能吃你的西瓜吗？就一勺]\",\n" +
                            "    \"groupPath\": \"http://wx4.sinaimg.cn/mw690/006HJgYYgy1ft45bfp9pjg309q09qgnj.gif\",\n" +
                            "    \"groupTitle\": \"吃一点表情包 \"\n" +
                            "  },\n" +
                            "  {\n" +
                            "    \"groupLink\": \"http://www.bbsnet.com/katongxiaoren.html\",\n" +
                            "    \"groupName\": \"卡通小人表情包 [其实我本应该是个头像]\",\n" +
                            "    \"groupPath\": \"http://wx4.sinaimg.cn/mw690/006HJgYYgy1ft0nxrrtreg30ci0ckq2w.gif\",\n" +
                            "    \"groupTitle\": \"卡通小人表情包 \"\n" +
                            "  },\n" +
                            "  {\n" +
                            "    \"groupLink\": \"http://www.bbsnet.com/king-of-the-hill.html\",\n" +
                            "    \"groupName\": \"乡巴佬鲍比希尔表情包 [老婆 你辛苦了]\",\n" +
                            "    \"groupPath\": \"http://wx4.sinaimg.cn/mw690/006HJgYYgy1fsq7m2qgh3g30c80c4n02.gif\",\n" +
                            "    \"groupTitle\": \"乡巴佬鲍比希尔表情包 \"\n" +
                            "  },\n" +
                            "  {\n" +
                            "    \"groupLink\": \"http://www.bbsnet.com/lingfu.html\",\n" +
                            "    \"groupName\": \"一纸灵符表情包 [请我吃饭符 拉黑符 变猪符...]\",\n" +
                            "    \"groupPath\": \"http://wx4.sinaimg.cn/mw690/006HJgYYgy1fsq7mgj4k4g306o06ot9a.gif\",\n" +
                            "    \"groupTitle\": \"一纸灵符表情包 \"\n" +
                            "  },\n" +
                            "  {\n" +
                            "    \"groupLink\": \"http://www.bbsnet.com/yaobai.html\",\n" +
                            "    \"groupName\": \"摇摆dj动态表情包 [一组魔性的节奏晃动小人]\",\n" +
                            "    \"groupPath\": \"http://wx4.sinaimg.cn/mw690/006HJgYYgy1fsny8xz55jg3064064jup.gif\",\n" +
                            "    \"groupTitle\": \"摇摆dj动态表情包 \"\n" +
                            "  },\n" +
                            "  {\n" +
                            "    \"groupLink\": \"http://www.bbsnet.com/duda.html\",\n" +
                            "    \"groupName\": \"社会毒打熊猫表情包 [你是没挨过揍吗?]\",\n" +
                            "    \"groupPath\": \"http://wx4.sinaimg.cn/mw690/006HJgYYgy1fsnx57yuq6g306o06omx9.gif\",\n" +
                            "    \"groupTitle\": \"社会毒打熊猫表情包 \"\n" +
                            "  },\n" +
                            "  {\n" +
                            "    \"groupLink\": \"http://www.bbsnet.com/worldcup.html\",\n" +
                            "    \"groupName\": \"世界杯表情包 [德国必胜 阿根廷必胜 西班牙必胜 巴西必胜...]\",\n" +
                            "    \"groupPath\": \"http://wx4.sinaimg.cn/mw690/006HJgYYgy1fskbcjmf4ng311z10djwp.gif\",\n" +
                            "    \"groupTitle\": \"世界杯表情包 \"\n" +
                            "  },\n" +
                            "  {\n" +
                            "    \"groupLink\": \"http://www.bbsnet.com/shoushi-2.html\",\n" +
                            "    \"groupName\": \"熊猫人手势表情包 [你说谁的手像榔头？]\",\n" +
                            "    \"groupPath\": \"http://wx4.sinaimg.cn/mw690/006HJgYYgy1fsjfmbfsjng305k05k747.gif\",\n" +
                            "    \"groupTitle\": \"熊猫人手势表情包 \"\n" +
                            "  },\n" +
                            "  {\n" +
                            "    \"groupLink\": \"http://www.bbsnet.com/xiongmaoren-16.html\",\n" +
                            "    \"groupName\": \"熊猫人表情包 [抠脚脚 推镜镜 叉手手 翘脚脚...]\",\n" +
                            "    \"groupPath\": \"http://wx4.sinaimg.cn/mw690/006HJgYYgy1fsfxz1ymmng302c01wwed.gif\",\n" +
                            "    \"groupTitle\": \"熊猫人表情包 \"\n" +
                            "  },\n" +
                            "  {\n" +
                            "    \"groupLink\": \"http://www.bbsnet.com/fifaworldcuptrophy.html\",\n" +
                            "    \"groupName\": \"2018年世界杯表情包 [各国表情都有 世界杯加油！]\",\n" +
                            "    \"groupPath\": \"http://wx4.sinaimg.cn/mw690/006HJgYYgy1fsfvwvod2ag306o06ogmo.gif\",\n" +
                            "    \"groupTitle\": \"2018年世界杯表情包 \"\n" +
                            "  },\n" +
                            "  {\n" +
                            "    \"groupLink\": \"http://www.bbsnet.com/guancai.html\",\n" +
                            "    \"groupName\": \"躺棺材表情包 [被安排的明明白白的]\",\n" +
                            "    \"groupPath\": \"http://wx4.sinaimg.cn/mw690/006HJgYYgy1fsdgxsaduug306o06ojru.gif\",\n" +
                            "    \"groupTitle\": \"躺棺材表情包 \"\n" +
                            "  },\n" +
                            " \n" +
                            "  {\n" +
                            "    \"groupLink\": \"http://www.bbsnet.com/xiaobiaoqing.html\",\n" +
                            "    \"groupName\": \"小表情包 [不是很懂你们基佬]\",\n" +
                            "    \"groupPath\": \"http://wx4.sinaimg.cn/mw690/006HJgYYgy1fs3x75j4vng303i02jjrb.gif\",\n" +
                            "    \"groupTitle\": \"小表情包 \"\n" +
                            "  },\n" +
                            "  {\n" +
                            "    \"groupLink\": \"http://www.bbsnet.com/xiongmaoren-14.html\",\n" +
                            "    \"groupName\": \"你说的对熊猫表情包 [你说的对，都听你的]\",\n" +
                            "    \"groupPath\": \"http://wx4.sinaimg.cn/mw690/006HJgYYgy1frp7agmu0lg309q09qjsq.gif\",\n" +
                            "    \"groupTitle\": \"你说的对熊猫表情包 \"\n" +
                            "  },\n" +
                            "  {\n" +
                            "    \"groupLink\": \"http://www.bbsnet.com/xiongmaoren-13.html\",\n" +
                            "    \"groupName\": \"熊猫人摸耳朵表情包 [小熊猫拿下了耳机]\",\n" +
                            "    \"groupPath\": \"http://wx4.sinaimg.cn/mw690/006HJgYYgy1frljk6yzicg304t04bdfy.gif\",\n" +
                            "    \"groupTitle\": \"熊猫人摸耳朵表情包 \"\n" +
                            "  },\n" +
                            "  {\n" +
                            "    \"groupLink\": \"http://www.bbsnet.com/shichong.html\",\n" +
                            "    \"groupName\": \"失宠表情包 [小女子不才 未得公子青睐]\",\n" +
                            "    \"groupPath\": \"http://wx4.sinaimg.cn/mw690/006HJgYYgy1fqrff7t9iqg309q09m75a.gif\",\n" +
                            "    \"groupTitle\": \"失宠表情包 \"\n" +
                            "  },\n" +
                            "  {\n" +
                            "    \"groupLink\": \"http://www.bbsnet.com/lanhuazhi.html\",\n" +
                            "    \"groupName\": \"翘兰花指的表情包 [死鬼 你坏坏 变猪儿 讨厌~ 走开啦...]\",\n" +
                            "    \"groupPath\": \"http://wx4.sinaimg.cn/mw690/006HJgYYgy1fqkg47t2mug302h03cq2w.gif\",\n" +
                            "    \"groupTitle\": \"翘兰花指的表情包 \"\n" +
                            "  },\n" +
                            "  {\n" +
                            "    \"groupLink\": \"http://www.bbsnet.com/shenghuo.html\",\n" +
                            "    \"groupName\": \"生活与我表情包 [被生活剥下所有尊严]\",\n" +
                            "    \"groupPath\": \"http://wx4.sinaimg.cn/mw690/006HJgYYgy1fqkg4dh4urg30j60ieq95.gif\",\n" +
                            "    \"groupTitle\": \"生活与我表情包 \"\n" +
                            "  },\n" +
                            "  {\n" +
                            "    \"groupLink\": \"http://www.bbsnet.com/qinu-2.html\",\n" +
                            "    \"groupName\": \"妻奴表情包 [像你这种人 连我媳妇一根毛都比不上]\",\n" +
                            "    \"groupPath\": \"http://wx4.sinaimg.cn/mw690/006HJgYYgy1fqifon2h2vg305k05kt8l.gif\",\n" +
                            "    \"groupTitle\": \"妻奴表情包 \"\n" +
                            "  },\n" +
                            "  {\n" +
                            "    \"groupLink\": \"http://www.bbsnet.com/weisuomeng-2.html\",\n" +
                            "    \"groupName\": \"猥琐萌表情包 [动态猥琐萌小尺寸小人GIF全套110张]\",\n" +
                            "    \"groupPath\": \"http://wx4.sinaimg.cn/mw690/006HJgYYgy1fqaaxbhxxlg301a01c3ya.gif\",\n" +
                            "    \"groupTitle\": \"猥琐萌表情包 \"\n" +
                            "  },\n" +
                            "  {\n" +
                            "    \"groupLink\": \"http://www.bbsnet.com/shehuiren.html\",\n" +
                            "    \"groupName\": \"社会人表情包 [我是社会人你惹不起！]\",\n" +
                            "    \"groupPath\": \"http://wx4.sinaimg.cn/mw690/006HJgYYgy1fp2iha6x10g303e05i0ss.gif\",\n" +
                            "    \"groupTitle\": \"社会人表情包 \"\n" +
                            "  },\n" +
                            "  {\n" +
                            "    \"groupLink\": \"http://www.bbsnet.com/luoxiong.html\",\n" +
                            "    \"groupName\": \"咱们裸熊猥琐表情包 [我才两百斤而已]\",\n" +
                            "    \"groupPath\": \"http://wx4.sinaimg.cn/mw690/006HJgYYgy1fnfzdzw25gg308808cq3t.gif\",\n" +
                            "    \"groupTitle\": \"咱们裸熊猥琐表情包 \"\n" +
                            "  },\n" +
                            "  {\n" +
                            "    \"groupLink\": \"http://www.bbsnet.com/weisuomao-2.html\",\n" +
                            "    \"groupName\": \"猥琐猫人脸表情包 [小尺寸自带魔性的表情包]\",\n" +
                            "    \"groupPath\": \"http://wx4.sinaimg.cn/mw690/006HJgYYgy1fnfzec15zsg302o02oweb.gif\",\n" +
                            "    \"groupTitle\": \"猥琐猫人脸表情包 \"\n" +
                            "  },\n" +
                            "  {\n" +
                            "    \"groupLink\": \"http://www.bbsnet.com/yingyingying.html\",\n" +
                            "    \"groupName\": \"嘤嘤嘤表情包 [滑稽 百变小嘤 电嘤之王]\",\n" +
                            "    \"groupPath\": \"http://wx4.sinaimg.cn/mw690/006HJgYYgy1fnd0vidd5gg304l0593yl.gif\",\n" +
                            "    \"groupTitle\": \"嘤嘤嘤表情包 \"\n" +
                            "  },\n" +
                            "  {\n" +
                            "    \"groupLink\": \"http://www.bbsnet.com/xiongmaotou.html\",\n" +
                            "    \"groupName\": \"熊猫头表情包 [不能偷电瓶车养你了]\",\n" +
                            "    \"groupPath\": \"http://wx4.sinaimg.cn/mw690/006HJgYYgy1fnd0vdo2bmg306o06ojrc.gif\",\n" +
                            "    \"groupTitle\": \"熊猫头表情包 \"\n" +
                            "  },\n" +
                            "  {\n" +
                            "    \"groupLink\": \"http://www.bbsnet.com/caifang.html\",\n" +
                            "    \"groupName\": \"采访表情包 [来来来 话筒给你]\",\n" +
                            "    \"groupPath\": \"http://wx4.sinaimg.cn/mw690/006HJgYYgy1fmhg8ncns9g308c08ct8z.gif\",\n" +
                            "    \"groupTitle\": \"采访表情包 \"\n" +
                            "  },\n" +
                            "  {\n" +
                            "    \"groupLink\": \"http://www.bbsnet.com/xiongmaoren.html\",\n" +
                            "    \"groupName\": \"熊猫人动态表情包 [冷的瑟瑟发抖]\",\n" +
                            "    \"groupPath\": \"http://wx4.sinaimg.cn/mw690/006HJgYYgy1fmdsqikbm4g306o06otw1.gif\",\n" +
                            "    \"groupTitle\": \"熊猫人动态表情包 \"\n" +
                            "  },\n" +
                            "  {\n" +
                            "    \"groupLink\": \"http://www.bbsnet.com/yiwen.html\",\n" +
                            "    \"groupName\": \"疑问小人表情包 [啊？哦？呕？唉？]\",\n" +
                            "    \"groupPath\": \"http://wx4.sinaimg.cn/mw690/006HJgYYgy1fmdsq4xrj1g301j01hmwx.gif\",\n" +
                            "    \"groupTitle\": \"疑问小人表情包 \"\n" +
                            "  },\n" +
                            "  {\n" +
                            "    \"groupLink\": \"http://www.bbsnet.com/zhaoshi.html\",\n" +
                            "    \"groupName\": \"武功招式表情包 [太极张三丰 请赐教]\",\n" +
                            "    \"groupPath\": \"http://wx4.sinaimg.cn/mw690/006HJgYYgy1fjeld9xh81g304g0393z8.gif\",\n" +
                            "    \"groupTitle\": \"武功招式表情包 \"\n" +
                            "  },\n" +
                            "  {\n" +
                            "    \"groupLink\": \"http://www.bbsnet.com/nihenruo.html\",\n" +
                            "    \"groupName\": \"你很弱表情包 [拜托,你很弱唉什么梗？]\",\n" +
                            "    \"groupPath\": \"http://wx4.sinaimg.cn/mw690/006HJgYYgy1fjelcs8kw8g305i05gjri.gif\",\n" +
                            "    \"groupTitle\": \"你很弱表情包 \"\n" +
                            "  },\n" +
                            "  {\n" +
                            "    \"groupLink\": \"http://www.bbsnet.com/jiayuyin.html\",\n" +
                            "    \"groupName\": \"假语音表情包 [假语音1至9]\",\n" +
                            "    \"groupPath\": \"http://wx4.sinaimg.cn/mw690/006HJgYYgy1fjelcp7fxog305602cdfl.gif\",\n" +
                            "    \"groupTitle\": \"假语音表情包 \"\n" +
                            "  },\n" +
                            "  {\n" +
                            "    \"groupLink\": \"http://www.bbsnet.com/wugongzhaoshi.html\",\n" +
                            "    \"groupName\": \"武功招式表情包 [我已看穿了你的招数]\",\n" +
                            "    \"groupPath\": \"http://wx4.sinaimg.cn/mw690/006HJgYYgy1firvn5g0avg308c08c0t5.gif\",\n" +
                            "    \"groupTitle\": \"武功招式表情包 \"\n" +
                            "  },\n" +
                            "  {\n" +
                            "    \"groupLink\": \"http://www.bbsnet.com/qqjiahongbao.html\",\n" +
                            "    \"groupName\": \"QQ假红包表情包 [无论你怎么点都打不开]\",\n" +
                            "    \"groupPath\": \"http://wx4.sinaimg.cn/mw690/006HJgYYgy1firvmxber8g307v08wwfd.gif\",\n" +
                            "    \"groupTitle\": \"QQ假红包表情包 \"\n" +
                            "  },\n" +
                            "  {\n" +
                            "    \"groupLink\": \"http://www.bbsnet.com/xiaoxiannan.html\",\n" +
                            "    \"groupName\": \"小仙男表情包 [小仙男专属饮料]\",\n" +
                            "    \"groupPath\": \"http://wx4.sinaimg.cn/mw690/006HJgYYgy1fh1dlf87mlg30j60j6q4v.gif\",\n" +
                            "    \"groupTitle\": \"小仙男表情包 \"\n" +
                            "  },\n" +
                            "  {\n" +
                            "    \"groupLink\": \"http://www.bbsnet.com/turan.html\",\n" +
                            "    \"groupName\": \"突然系列表情包[突然日子没发过]\",\n" +
                            "    \"groupPath\": \"http://wx4.sinaimg.cn/mw690/006HJgYYgy1fh1dluxen7g301y023jr6.gif\",\n" +
                            "    \"groupTitle\": \"突然系列表情包\"\n" +
                            "  },\n" +
                            "  {\n" +
                            "    \"groupLink\": \"http://www.bbsnet.com/huaiyouzhezhongcaozuo.html\",\n" +
                            "    \"groupName\": \"还有这种操作表情包 [就是有这种操作 出来操作给你看]\",\n" +
                            "    \"groupPath\": \"http://wx4.sinaimg.cn/mw690/006HJgYYgy1fgxlbwoogvg303i02sdfu.gif\",\n" +
                            "    \"groupTitle\": \"还有这种操作表情包 \"\n" +
                            "  },\n" +
                            "  {\n" +
                            "    \"groupLink\": \"http://www.bbsnet.com/feizhai-2.html\",\n" +
                            "    \"groupName\": \"肥宅表情包 [开心的像个三百斤的胖纸]\",\n" +
                            "    \"groupPath\": \"http://wx4.sinaimg.cn/mw690/006HJgYYgy1fguegiphxwg306y06yt8p.gif\",\n" +
                            "    \"groupTitle\": \"肥宅表情包 \"\n" +
                            "  },\n" +
                            "  {\n" +
                            "    \"groupLink\": \"http://www.bbsnet.com/bizui.html\",\n" +
                            "    \"groupName\": \"闭嘴表情包 [适当的闭嘴让世界更美好]\",\n" +
                            "    \"groupPath\": \"http://wx4.sinaimg.cn/mw690/006HJgYYgy1fg6261s1fug30j60fvdhq.gif\",\n" +
                            "    \"groupTitle\": \"闭嘴表情包 \"\n" +
                            "  },\n" +
                            "  {\n" +
                            "    \"groupLink\": \"http://www.bbsnet.com/jinggao.html\",\n" +
                            "    \"groupName\": \"警告表情包 [泰拳、咏春拳、原子弹警告]\",\n" +
                            "    \"groupPath\": \"http://wx4.sinaimg.cn/mw690/006HJgYYgy1fg626tfkwvg306806zq3c.gif\",\n" +
                            "    \"groupTitle\": \"警告表情包 \"\n" +
                            "  },\n" +
                            "  {\n" +
                            "    \"groupLink\": \"http://www.bbsnet.com/meiqian.html\",\n" +
                            "    \"groupName\": \"没钱表情包 [五块钱以上的活动都别找我！]\",\n" +
                            "    \"groupPath\": \"http://wx4.sinaimg.cn/mw690/006HJgYYgy1fftexcvvarg308c08c74t.gif\",\n" +
                            "    \"groupTitle\": \"没钱表情包 \"\n" +
                            "  },\n" +
                            "  {\n" +
                            "    \"groupLink\": \"http://www.bbsnet.com/40michangdao.html\",\n" +
                            "    \"groupName\": \"40米长刀表情包 [我允许你先跑39米]\",\n" +
                            "    \"groupPath\": \"http://wx4.sinaimg.cn/mw690/006HJgYYgy1ffosbbdb2kg30g40g4myb.gif\",\n" +
                            "    \"groupTitle\": \"40米长刀表情包 \"\n" +
                            "  },\n" +
                            "  {\n" +
                            "    \"groupLink\": \"http://www.bbsnet.com/chunwenzi.html\",\n" +
                            "    \"groupName\": \"纯文字暗语表情包 [假装不在 you pi kuai fang]\",\n" +
                            "    \"groupPath\": \"http://wx4.sinaimg.cn/mw690/005LQqKVgy1fezbk5oekej306y02b748.gif\",\n" +
                            "    \"groupTitle\": \"纯文字暗语表情包 \"\n" +
                            "  },\n" +
                            "  {\n" +
                            "    \"groupLink\": \"http://www.bbsnet.com/meixiangdaoba.html\",\n" +
                            "    \"groupName\": \"没想到吧表情包 [惊不惊喜！意不意外！]\",\n" +
                            "    \"groupPath\": \"http://wx4.sinaimg.cn/mw690/006HJgYYgy1fex00mef8hg308c08cdfw.gif\",\n" +
                            "    \"groupTitle\": \"没想到吧表情包 \"\n" +
                            "  },\n" +
                            "  {\n" +
                            "    \"groupLink\": \"http://www.bbsnet.com/weixiaozhongtouluzhou.html\",\n" +
                            "    \"groupName\": \"微笑中透露着表情包 [微笑中透露着妈卖批]\",\n" +
                            "    \"groupPath\": \"http://wx4.sinaimg.cn/mw690/006HJgYYgy1fes2g6a6m5g30j60h8q4o.gif\",\n" +
                            "    \"groupTitle\": \"微笑中透露着表情包 \"\n" +
                            "  },\n" +
                            "  {\n" +
                            "    \"groupLink\": \"http://www.bbsnet.com/heiyanquanaoye.html\",\n" +
                            "    \"groupName\": \"黑眼圈熬夜表情包 [夜太美 尽管在危险总有人黑着眼眶修着仙]\",\n" +
                            "    \"groupPath\": \"http://wx4.sinaimg.cn/mw690/006HJgYYgy1fes2for6img308c08c0sp.gif\",\n" +
                            "    \"groupTitle\": \"黑眼圈熬夜表情包 \"\n" +
                            "  }, \n" +
                            "  {\n" +
                            "    \"groupLink\": \"http://www.bbsnet.com/shanxiayan.html\",\n" +
                            "    \"groupName\": \"闪瞎眼表情包 [亮瞎我的卡姿兰大眼睛]\",\n" +
                            "    \"groupPath\": \"http://wx4.sinaimg.cn/mw690/006HJgYYgy1febw06bo3rg306x06yq76.gif\",\n" +
                            "    \"groupTitle\": \"闪瞎眼表情包 \"\n" +
                            "  },\n" +
                            "  {\n" +
                            "    \"groupLink\": \"http://www.bbsnet.com/caosuiliaoxin.html\",\n" +
                            "    \"groupName\": \"操碎了心表情包 [替你操心 等于白操心]\",\n" +
                            "    \"groupPath\": \"http://wx4.sinaimg.cn/mw690/006HJgYYgy1febw0j4oyqg30b10cdwev.gif\",\n" +
                            "    \"groupTitle\": \"操碎了心表情包 \"\n" +
                            "  },\n" +
                            "  {\n" +
                            "    \"groupLink\": \"http://www.bbsnet.com/tixiadengzi.html\",\n" +
                            "    \"groupName\": \"麻烦帮我踢下凳子表情包 [草泥马真踢啊？卧槽快救我]\",\n" +
                            "    \"groupPath\": \"http://wx4.sinaimg.cn/mw690/006HJgYYgy1febvybham5g3082082glr.gif\",\n" +
                            "    \"groupTitle\": \"麻烦帮我踢下凳子表情包 \"\n" +
                            "  },\n" +
                            "  {\n" +
                            "    \"groupLink\": \"http://www.bbsnet.com/lvmaozi.html\",\n" +
                            "    \"groupName\": \"绿帽子表情包 [闭嘴 别瞎说 我们是相爱的]\",\n" +
                            "    \"groupPath\": \"http://wx4.sinaimg.cn/mw690/006HJgYYgy1fe8qg2xj9jg308d0b1755.gif\",\n" +
                            "    \"groupTitle\": \"绿帽子表情包 \"\n" +
                            "  },\n" +
                            "  {\n" +
                            "    \"groupLink\": \"http://www.bbsnet.com/anweiren.html\",\n" +
                            "    \"groupName\": \"安慰人的表情包 [胖没关系 至少你长的丑啊]\",\n" +
                            "    \"groupPath\": \"http://wx4.sinaimg.cn/mw690/006HJgYYgy1fe8qfnndjog30g40g40uh.gif\",\n" +
                            "    \"groupTitle\": \"安慰人的表情包 \"\n" +
                            "  },\n" +
                            "  {\n" +
                            "    \"groupLink\": \"http://www.bbsnet.com/emojiyurenjie.html\",\n" +
                            "    \"groupName\": \"emoji愚人节表情包 [年轻人不要老是一成不变的套路]\",\n" +
                            "    \"groupPath\": \"http://wx4.sinaimg.cn/mw690/006HJgYYgy1fe7i50fpq0g30c80b93z0.gif\",\n" +
                            "    \"groupTitle\": \"emoji愚人节表情包 \"\n" +
                            "  }\n" +
                            "]");
            // Turns the parsed array back into a compact string and lets Gson map each object to a
            // DoutuGroup by matching its keys to field names. The anonymous TypeToken subclass
            // keeps the full type List<DoutuGroup>, which erasure would otherwise lose, so Gson
            // builds DoutuGroup objects instead of generic maps. JSON keys with no matching field
            // are ignored by Gson's default settings.
            List<DoutuGroup> temp = new Gson().fromJson(groupJson.toString(), new TypeToken<List<DoutuGroup>>() {
            }.getType());
            // groups receives the parsed entries in array order, in place of those of an earlier
            // view of this fragment. That order is the grid order, and it is also the index space
            // onItemClick relies on when it sends a position along with this list.
            groups.clear();
            // temp keeps the array order, so the grid index of each cell equals the index of its
            // entry in the literal.
            groups.addAll(temp);
            // The ArrayList copy constructor copies element references, not the DoutuGroup
            // objects. The field gets a new list object each call, so any reference taken before
            // this line, such as one passed to an adapter, would still point at the previous list.
            // That is why onCreateView calls loadGroups before initViews.
            displayGroups = new ArrayList<>(groups);

        } catch (JSONException e) {
            // Only the stack trace is printed and the method returns normally. onCreateView still
            // goes on to initViews, so the grid is built over an unchanged list (empty on first
            // creation) rather than the fragment failing.
            e.printStackTrace();
        }
    }

    /**
     * Binds every view field from the inflated layout and attaches the listeners. It reads
     * displayGroups, so it must run after loadGroups. onResume relies on it too, because it uses
     * menuButton and miniProgramIcon, which are only assigned here.
     */
    private void initViews(View view) {
        menuButton = view.findViewById(R.id.generator_menu_show);
        // Anonymous listener that captures no per-click state; each tap simply forwards to the
        // static launcher below.
        menuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Takes nothing from this fragment, so a tap does the same thing whichever icon
                // the flag selected.
                WxLaunchHelper.launchMiniProgram();
            }
        });
        // Must be looked up before the flag check below, which changes its visibility.
        miniProgramIcon = view.findViewById(R.id.generator_xiaochengxu_zhishi);
        // The flag chooses the menu image only: true gives icon_xiaochengxu, false gives
        // icon_xiaochengxu_dian. The indicator is set to GONE in both branches and once more after
        // them, so it ends hidden either way. onResume repeats this same block, so the two copies
        // must change together to keep the first display and later resumes alike.
        if (WxLaunchHelper.getJumpFlag()) {
            miniProgramIcon.setVisibility(View.GONE);
            menuButton.setImageResource(R.mipmap.icon_xiaochengxu);
        } else {
            miniProgramIcon.setVisibility(View.GONE);
            menuButton.setImageResource(R.mipmap.icon_xiaochengxu_dian);
        }
        miniProgramIcon.setVisibility(View.GONE);

        // Rating entry point. The listener calls getContext when the tap happens rather than
        // storing a context at setup, so it uses whatever context the fragment has at click time.
        ratingButton = view.findViewById(R.id.generator_content_showPingfen);
        ratingButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // RatingHelper decides what the rating UI is. This fragment only provides the
                // context.
                RatingHelper.showRating(getContext());
            }
        });
        // Looked up here so later code can reach the layout with this id. Nothing else in this
        // class reads it.
        noScrollLayout = view.findViewById(R.id.noscroll_layout);
        // Progress indicator. It is hidden at the end of this method because loading is
        // synchronous and already done by then.
        loadingBar = view.findViewById(R.id.common_pb_load);

        // Bound here together with the grid it wraps. Nothing in this class triggers a refresh or
        // load-more.
        refreshLayout = view.findViewById(R.id.group_refreshlayout);
        recyclerView = view.findViewById(R.id.group_recyclerview);
        // Three columns, scrolling vertically, not reversed. Cells fill each row left to right, so
        // position 4 lands in row 4 / 3 = 1 (the second row), column 4 % 3 = 1 (the middle one).
        // That is the position onItemClick passes on as "position".
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3, GridLayoutManager.VERTICAL, false));
        // Receives displayGroups as it stands after loadGroups, which is the copy of groups. The
        // grid therefore shows the same entries, in the same order, that onItemClick sends in the
        // bundle.
        adapter = new GroupAdapter(getContext(), displayGroups);
        // Routes cell taps to this fragment's onItemClick. If this call were left out, taps would
        // have no receiver.
        adapter.setItemClickListener(this);
        recyclerView.setAdapter(adapter);
        // Tells RecyclerView that adapter changes will not change its own size, so it can skip
        // remeasuring itself when items are added or removed.
        recyclerView.setHasFixedSize(true);
        // Adds spacing above every cell and leaves the left, right and bottom offsets at zero. The
        // first row is also pushed down, so the grid starts 10 dp below its top edge, and rows are
        // 10 dp apart.
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Calls DensityUtils.dip2px with the current context on every offset query. The
                // pixel value therefore follows the screen density at layout time and is not a
                // fixed pixel count.
                outRect.top = DensityUtils.dip2px(getContext(), 10.0F);
            }
        });
        // The data is already in displayGroups before the adapter is built, so there is no loading
        // phase to show and the bar is hidden as soon as setup finishes.
        loadingBar.setVisibility(View.GONE);
    }

    /**
     * Opens the detail screen for a tapped cell. It sends the full list and the position, not the
     * single tapped group, so GroupMoreActivity can find that group and also reach the others.
     */
    @Override
    public void onItemClick(View view, int position) {
        // groups is never null here, so the size test is what matters. It stops a tap from opening
        // an empty screen when parsing failed and the list stayed empty.
        if (groups != null && groups.size() > 0) {
            // Explicit intent built from the fragment's context, which targets GroupMoreActivity
            // directly.
            Intent intent = new Intent(getContext(), GroupMoreActivity.class);

            Bundle bundle = new Bundle();
            // The whole ArrayList goes under the key "grouplist" as a Serializable. ArrayList is
            // Serializable, but every DoutuGroup in it must be as well when the bundle is written
            // into the intent. The extra grows with the catalog, because every entry is sent on
            // each tap.
            bundle.putSerializable("grouplist", groups);
            // The int is put straight into the intent's extras under "position". putExtras then
            // merges the bundle's keys into the same extras. The two keys differ, so the order of
            // these calls does not matter and the receiver reads both from one extras bundle.
            intent.putExtra("position", position);
            intent.putExtras(bundle);
            // Uses the fragment's own startActivityForResult, so a result comes back to this
            // fragment's onActivityResult, marked with request code 1001.
            startActivityForResult(intent, 1001);
        }
    }


    /**
     * Runs each time the fragment's view is created, including when it is rebuilt after being
     * destroyed. Every step below therefore runs again on each rebuild: the event is logged again,
     * the JSON is parsed again and new views are bound.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Logs a named event through the EventTracker singleton with the host activity, before any
        // view exists. It is logged once per view creation, not once per fragment instance.
        EventTracker.getInstance().onEvent(getActivity(), "斗图-分组界面-onCreateView");
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_group, container, false);
        // Must come before initViews. initViews hands displayGroups to the adapter, and this call
        // replaces that field with the freshly parsed list.
        loadGroups();
        // Binds the views of this inflated layout. It needs view, the local just inflated, not
        // getView(), which is still null until onCreateView returns.
        initViews(view);
        // Returning the view makes it the fragment's root view, which getView() then returns.
        return view;
    }


    /**
     * Applies the flag-based menu image again each time the fragment comes to the foreground, so a
     * flag value changed while the fragment was away shows when it returns. It uses fields set in
     * initViews. The fragment lifecycle runs onCreateView before onResume, so they are assigned by
     * the time this runs.
     */
    @Override
    public void onResume() {
        // Fragment requires the superclass call. Leaving it out makes the platform throw
        // SuperNotCalledException.
        super.onResume();
        // Same branch as in initViews: the flag picks the image and the indicator stays GONE on
        // both paths and after them. A change to the icons or to the visibility rule has to be
        // made here and in initViews.
        if (WxLaunchHelper.getJumpFlag()) {
            miniProgramIcon.setVisibility(View.GONE);
            menuButton.setImageResource(R.mipmap.icon_xiaochengxu);
        } else {
            miniProgramIcon.setVisibility(View.GONE);
            menuButton.setImageResource(R.mipmap.icon_xiaochengxu_dian);
        }
        // Hides the indicator once more after the branch, so it ends GONE whatever the flag is.
        miniProgramIcon.setVisibility(View.GONE);

    }
}
