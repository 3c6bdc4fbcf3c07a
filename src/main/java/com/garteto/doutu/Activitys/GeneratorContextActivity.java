/*
 * Runs an image editor where the user places image and text stickers over an optional background
 * inside editorContainer, then flattens that container into one bitmap to save or share. Stickers
 * arrive from an intent extra path, the face tool's file path, bytes returned by
 * FacialExtractionActivity, or text typed in SimpleEditActivity, and each one enters through
 * addSticker, which makes it the selected sticker. selectedSticker, the stickers list and the
 * stickerTexts map are shared state: every text sticker keeps a TextModel, and a change to its
 * text, color index or font index re-renders it through createTextBitmap. Picker and editor
 * screens report back through onActivityResult, keyed by request codes 1 to 6. Save and share both
 * turn off editing on every sticker, capture the container's drawing cache, and write it to a file
 * on a background task before the next step.
 */
package com.garteto.doutu.Activitys;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.app.AlertDialog;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mobstat.StatService;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.doutueis.wgsa.R;
import com.cysano.common.listener.PermissionCallback;
import com.cysano.common.permission.PermissionUtils;
import com.cysano.common.rate.RateDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.garteto.doutu.Models.TextModel;
import com.garteto.doutu.Views.GeneratorToolCameraView;
import com.garteto.doutu.Views.GeneratorToolFaceView;
import com.garteto.doutu.Views.GeneratorToolTextView;
import com.garteto.doutu.Views.MaterialMenu;
import com.garteto.doutu.Views.StickerView;
import com.garteto.doutu.util.DensityUtils;
import com.garteto.doutu.util.FileUtil;
import com.garteto.doutu.util.RatingHelper;
import com.garteto.doutu.util.SdFileHelper;
import com.analytics.event.tracker.EventTracker;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Serves as the click listener for its own buttons and the share popup, the camera tool's actions,
 * the text tool's color and font choices, and every sticker's select, delete and edit callbacks.
 */
public class GeneratorContextActivity extends BaseActivity implements View.OnClickListener
        , GeneratorToolCameraView.CameraActionListener, GeneratorToolTextView.TextEditListener, StickerView.StickerListener {

    ImageView closeButton;
    ImageView shareButton;
    RelativeLayout saveButton;
    ConstraintLayout editorContainer;
    ConstraintLayout editorContainerOut;
    ImageView editorBackground;

    ImageView showMoreButton;
    ImageView materialToolButton;
    ImageView textToolButton;
    ImageView cameraToolButton;

    PopupWindow sharePopup;

    ConstraintLayout toolContainer;
    GeneratorToolFaceView faceToolView;
    GeneratorToolTextView textToolView;
    GeneratorToolCameraView cameraToolView;

    /**
     * The one sticker in edit mode, or null when none is. Selection, deletion, text editing and
     * color or font changes all act on this reference.
     */
    StickerView selectedSticker;

    /**
     * Created in onCreate before initViews. Save and share do nothing while it is null.
     */
    SdFileHelper imageSaver;

    MaterialMenu materialMenu;

    /**
     * Path of the last captured editor image. The background task writes it, and the share
     * buttons, the save callback and request code 5 read it. It stays null until the first save or
     * share.
     */
    String savedImagePath;
    /**
     * Filled in lazily by getAdContainer. showSharePopup uses it only when it has already been
     * looked up.
     */
    RelativeLayout adContainer;

    /**
     * Every sticker added to the editor, in the order added. Save and share walk it to switch
     * editing off before the capture.
     */
    List<StickerView> stickers = new ArrayList<>();
    /**
     * Holds entries only for text stickers, keyed by the sticker view. Any path that treats a
     * sticker as text looks up its TextModel here, so a text sticker must be put in before it can
     * be selected or edited.
     */
    HashMap<StickerView, TextModel> stickerTexts = new HashMap<>();

    /**
     * Holds the state after the last setToolsExpanded call. It is always the negation of that
     * call's argument.
     */
    boolean toolsExpanded = false;

    private final String[] shareLabels = {"微信", "朋友圈", "微信收藏", "QQ", "微博", "保存"};
    private final int[] shareIcons = {R.drawable.ic_weixin, R.drawable.ic_time_line, R.drawable.ic_wx_favorate, R.drawable.ic_qq, R.drawable.ic_weibo};

    /**
     * Renders text to a bitmap by laying out a throwaway TextView offscreen. The result is the
     * view's drawing cache, sized to the text's natural width and height.
     */
    public static Bitmap createTextBitmap(String mBody, int textColor, Typeface typeface, Context c) {
        float scale = c.getResources().getDisplayMetrics().scaledDensity;
        TextView tv = new TextView(c);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        tv.setLayoutParams(layoutParams);
        tv.setText(mBody);
        // The single-argument setTextSize uses scaled pixels, so the glyph size follows the user's
        // font scale.
        tv.setTextSize(36);

        tv.setGravity(Gravity.CENTER_HORIZONTAL);
        tv.setDrawingCacheEnabled(true);
        // textColor is read as a color resource id, not an ARGB value. Callers pass ids obtained
        // from the text tool.
        tv.setTextColor(c.getResources().getColor(textColor));
        tv.setTypeface(typeface);
        // Both specs are UNSPECIFIED, so the view measures to fit its text with no wrapping width.
        // The layout call then gives it exactly that size before the cache is built.
        tv.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        tv.layout(0, 0, tv.getMeasuredWidth(), tv.getMeasuredHeight());

        tv.setBackgroundColor(Color.TRANSPARENT);
        tv.buildDrawingCache();
        return tv.getDrawingCache();
    }

    /**
     * Adds a new sticker on top of the editor and makes it the selected one. The previous
     * selection leaves edit mode first, so at most one sticker is ever editable.
     */
    private void addSticker(Bitmap bitmap, boolean isText) {
        if (selectedSticker != null) {
            selectedSticker.setEditable(false);
            selectedSticker = null;
        }

        selectedSticker = new StickerView(this);
        selectedSticker.setImageBitamp(bitmap);
        selectedSticker.setListener(this);
        selectedSticker.setText(isText);
        // The view is added to the container before it goes into the list. Later views draw above
        // earlier ones.
        editorContainer.addView(selectedSticker);
        stickers.add(selectedSticker);
        editorContainer.invalidate();
    }

    /**
     * Binds the header, editor, tool bar and tool panel views, and registers this activity or an
     * inline listener on each. It must run after setContentView.
     */
    void initViews() {
        Intent intent = getIntent();

        //头部按钮区
        closeButton = (ImageView) findViewById(R.id.generator_context_close);
        closeButton.setOnClickListener(this);
        shareButton = (ImageView) findViewById(R.id.generator_context_shared);
        shareButton.setOnClickListener(this);
        saveButton = (RelativeLayout) findViewById(R.id.generator_context_saved);
        saveButton.setOnClickListener(this);

        //可编辑区
        editorContainer = (ConstraintLayout) findViewById(R.id.generator_context_editor_container);
        editorContainerOut = (ConstraintLayout) findViewById(R.id.generator_context_editor_container_out);
        editorContainerOut.setOnClickListener(this);

        editorBackground = (ImageView) findViewById(R.id.generator_context_editor_bg);

        //选择贴纸的转场,会附带一张图片
        String selectMaterialPath = intent.getStringExtra("SelectorMaterialPath");
        if (selectMaterialPath != null) {
            // Posting defers the load until the container has been attached and laid out, so the
            // sticker is added to a ready parent.
            editorContainer.post(new Runnable() {
                @Override
                public void run() {
                    Glide.with(GeneratorContextActivity.this).load(selectMaterialPath).into(new SimpleTarget<Drawable>() {
                        @Override
                        public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                            // The cast assumes Glide decoded a plain bitmap drawable.
                            BitmapDrawable bt = (BitmapDrawable) resource;
                            addSticker(bt.getBitmap(), false);
                        }
                    });
                }
            });
        }

        //工具栏扩展
        showMoreButton = (ImageView) findViewById(R.id.generator_context_editor_show_more);
        showMoreButton.setOnClickListener(this);

        //底部三个工具按钮
        materialToolButton = (ImageView) findViewById(R.id.generator_context_tool_material);
        materialToolButton.setOnClickListener(this);
        textToolButton = (ImageView) findViewById(R.id.generator_context_tool_text);
        textToolButton.setOnClickListener(this);
        cameraToolButton = (ImageView) findViewById(R.id.generator_context_tool_generator);
        cameraToolButton.setOnClickListener(this);

        //底部三个工具按钮各自工具栏
        toolContainer = (ConstraintLayout) findViewById(R.id.generator_context_tool_container);
        faceToolView = (GeneratorToolFaceView) findViewById(R.id.generator_context_tool_koutu_container);
        // The face tool hands back a file path, which is decoded and added as an image sticker.
        // Exceptions from decoding are ignored, and no sticker is added when one is thrown.
        faceToolView.setListener(new GeneratorToolFaceView.PathSelectListener() {
            @Override
            public void onPathSelected(String path) {
                try {
                    Bitmap bitmap = BitmapFactory.decodeFile(path);
                    addSticker(bitmap, false);
                } catch (Exception e) {

                }
            }
        });
        textToolView = (GeneratorToolTextView) findViewById(R.id.generator_context_tool_text_container);
        textToolView.setListener(this);
        cameraToolView = (GeneratorToolCameraView) findViewById(R.id.generator_context_tool_camera_container);
        cameraToolView.setListener(this);

        //背景菜单
        ArrayList<String> menus = new ArrayList<>();
        menus.add("清除背景");
        menus.add("添加背景");

        // The listeners are added in the same order as the labels above: the first clears the
        // background image, the second opens the picture picker to choose a new one.
        ArrayList<View.OnClickListener> clickListeners = new ArrayList<>();
        View.OnClickListener clearBackgroordClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                materialMenu.dismiss();
                // Passing null removes the background bitmap. The stickers stay in place.
                editorBackground.setImageBitmap(null);
            }
        };
        View.OnClickListener changeBackgroundClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                materialMenu.dismiss();
                PictureSelector
                        .create(GeneratorContextActivity.this)
                        .a(PictureMimeType.b())
                        .c(1)
                        .d(1)
                        .e(3)
                        .b(1)
                        .f(true)
                        .d(true)
                        .a(".png")
                        .a(true)
                        .c(true)
                        .e(false)
                        .b(false)
                        .a(R.style.picture_default_style)
                        .f(2);
            }
        };
        clickListeners.add(clearBackgroordClickListener);
        clickListeners.add(changeBackgroundClickListener);
        materialMenu = new MaterialMenu(this, menus, clickListeners);
    }

    /**
     * Shows the rating prompt. Only the positive button does anything, and it opens the app store
     * page.
     */
    private void showRateDialog() {
        RateDialog.Builder dialog = new RateDialog.Builder(this);
        dialog.setMessage(getString(R.string.setting_dialog_message));
        dialog.setPositiveButton(getString(R.string.setting_dialog_pingfen), new RateDialog.OnPositiveClickListener() {
            @Override
            public void onClick(RateDialog dialog, String which) {
                openMarketForRating();
            }
        });

        dialog.setNegativeButton(getString(R.string.cancel), new RateDialog.OnNegativeClickListener() {
            @Override
            public void onClick(RateDialog dialog) {

            }
        });
        dialog.show();
    }

    private void openMarketForRating() {
        Uri uri = Uri.parse("market://details?id=" + getPackageName());
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        try {
            // The local string is fixed, so only the first branch runs and the intent always
            // targets that single store package.
            String packageName = "xiaomi";
            if (packageName.equalsIgnoreCase("xiaomi")) {
                goToMarket.setPackage("com.xiaomi.market");
            } else if (packageName.equalsIgnoreCase("vivo")) {
                goToMarket.setPackage("com.bbk.appstore");
            } else if (packageName.equalsIgnoreCase("oppo")) {
                goToMarket.setPackage("com.oppo.market");
            } else if (packageName.equalsIgnoreCase("huawei")) {
                goToMarket.setPackage("com.huawei.appmarket");
            }
            startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, getString(R.string.no_market_install_message), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Returns true when the text contains at least one character other than space, newline or
     * carriage return. For example, " \n" gives false, " a" gives true, and null or "" gives
     * false. Tabs count as visible.
     */
    private boolean hasVisibleText(String text) {
        if (text != null) {
            for (int i = 0; i < text.length(); i++) {
                char ch = text.charAt(i);
                // The bitwise & evaluates all three comparisons. On booleans this gives the same
                // result as &&.
                boolean result = (ch != ' ') & (ch != '\n') & (ch != '\r');
                if (result) return true;
            }
        }

        return false;
    }

    /**
     * Builds and shows the share sheet from the layout, with a preview of the image just saved to
     * savedImagePath. Each share button routes back to onClick.
     */
    private void showSharePopup() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.share_popup_window, null);

        RadioButton rbtnWx = (RadioButton) contentView.findViewById(R.id.rb_wx);
        RadioButton rbtnPyq = (RadioButton) contentView.findViewById(R.id.rb_pyq);
        RadioButton rbtnWxsc = (RadioButton) contentView.findViewById(R.id.rb_wxsc);
        RadioButton rbtnQq = (RadioButton) contentView.findViewById(R.id.rb_qq);
        RadioButton rbtnWb = (RadioButton) contentView.findViewById(R.id.rb_wb);
        Drawable wxDraw = getResources().getDrawable(R.drawable.ic_weixin);
        // setCompoundDrawables uses the drawable's own bounds, so each icon must get explicit
        // bounds, here a 40dp square, or it would not show at a usable size.
        wxDraw.setBounds(0, 0, DensityUtils.dip2px(this, 40), DensityUtils.dip2px(this, 40));
        rbtnWx.setCompoundDrawables(null, wxDraw, null, null);
        Drawable pyqDraw = getResources().getDrawable(R.drawable.ic_time_line);
        pyqDraw.setBounds(0, 0, DensityUtils.dip2px(this, 40), DensityUtils.dip2px(this, 40));
        rbtnPyq.setCompoundDrawables(null, pyqDraw, null, null);
        Drawable wxscDraw = getResources().getDrawable(R.drawable.ic_wx_favorate);
        wxscDraw.setBounds(0, 0, DensityUtils.dip2px(this, 40), DensityUtils.dip2px(this, 40));
        rbtnWxsc.setCompoundDrawables(null, wxscDraw, null, null);
        Drawable qqDraw = getResources().getDrawable(R.drawable.ic_qq);
        qqDraw.setBounds(0, 0, DensityUtils.dip2px(this, 40), DensityUtils.dip2px(this, 40));
        rbtnQq.setCompoundDrawables(null, qqDraw, null, null);
        Drawable wbDraw = getResources().getDrawable(R.drawable.ic_weibo);
        wbDraw.setBounds(0, 0, DensityUtils.dip2px(this, 40), DensityUtils.dip2px(this, 40));
        rbtnWb.setCompoundDrawables(null, wbDraw, null, null);

        ImageView prev = (ImageView) contentView.findViewById(R.id.iv_preview);

        // savedImagePath is set by the background task before this popup is opened, so the preview
        // shows the capture just taken.
        Glide.with(this).load(savedImagePath).into(prev);

        rbtnWx.setOnClickListener(this);
        rbtnPyq.setOnClickListener(this);
        rbtnQq.setOnClickListener(this);
        rbtnWxsc.setOnClickListener(this);
        rbtnWb.setOnClickListener(this);

        // Converts 200dp to pixels for the popup height. At a density of 3.0 that gives 600px.
        float height = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 200,
                getResources().getDisplayMetrics());

        sharePopup = new PopupWindow(contentView,
                LinearLayout.LayoutParams.MATCH_PARENT, (int) height);
        // A focusable popup receives key events, which lets the key listener below catch the back
        // key while it is open.
        sharePopup.setFocusable(true);
        sharePopup.setTouchable(true);
        sharePopup.setOutsideTouchable(true);
        sharePopup.setAnimationStyle(R.style.popWindow_anim);

        // Back closes the popup and consumes the event. Other keys, or back when the popup is
        // hidden, pass through.
        contentView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK)
                    if (sharePopup.isShowing()) {
                        sharePopup.dismiss();
                        return true;
                    }
                return false;
            }
        });

        int[] location = new int[2];
        // With an ad container, the popup sits so its bottom edge meets the container's top. For
        // example, a container at screen y=1600 and a 600px popup place the popup at y=1000.
        // Without one, the popup is pinned to the bottom of the screen.
        if (adContainer != null) {
            adContainer.getLocationOnScreen(location);
            sharePopup.showAtLocation(adContainer, Gravity.NO_GRAVITY,
                    location[0], location[1] - sharePopup.getHeight());
        } else {
            sharePopup.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
        }
    }

    /**
     * The argument is the current state, not the target. false anchors the tool panel below the
     * top bar with a 50dp margin and the pull-down icon, then records true. true anchors it back
     * to the guideline with no margin and the pull-up icon, then records false. Passing
     * toolsExpanded therefore toggles.
     */
    private void setToolsExpanded(boolean isExpanded) {
        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams)toolContainer.getLayoutParams();
        if (!isExpanded) {
            lp.topToBottom = R.id.generator_context_top_container;
            lp.topMargin = DensityUtils.dip2px(this, 50);

            showMoreButton.setImageResource(R.mipmap.xiala_icon);
        } else {
            lp.topToBottom = R.id.guideline;
            lp.topMargin = DensityUtils.dip2px(this, 0);

            showMoreButton.setImageResource(R.mipmap.shangla_icon);
        }
        // The changed params must be set again for the layout change to take effect.
        toolContainer.setLayoutParams(lp);
        toolsExpanded = !isExpanded;
    }

    /**
     * Shows only the text panel and highlights only the text tab icon. Both the text tab and
     * selecting a text sticker use it.
     */
    private void showTextTools() {
        faceToolView.setVisibility(View.GONE);
        textToolView.setVisibility(View.VISIBLE);
        cameraToolView.setVisibility(View.GONE);

        materialToolButton.setImageResource(R.mipmap.biaoqing_icon);
        textToolButton.setImageResource(R.mipmap.wenzi_icon_current);
        cameraToolButton.setImageResource(R.mipmap.xiangji_icon);
    }

    @SuppressLint("StaticFieldLeak")
    @Override
    public void onClick(View v) {
        // One listener handles header buttons, the outer editor area, tool tabs and the share
        // popup's buttons, keyed by view id.
        switch (v.getId()) {
            case R.id.generator_context_close:
                // Asks for confirmation before finishing. This is the same dialog the back key
                // shows.
                AlertDialog.Builder builder = new AlertDialog.Builder(GeneratorContextActivity.this, R.style.AlertDialog);
                builder.setTitle("提示");
                builder.setMessage("是否返回首页?");
                builder.setNegativeButton("取消", null);
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        GeneratorContextActivity.this.finish();
                    }
                });
                builder.show();
                break;
            case R.id.generator_context_shared:
                if (imageSaver != null) {
                    // Editing is switched off on every sticker so the capture shows them in their
                    // non-editable state.
                    for (StickerView stickerView : stickers) {
                        stickerView.setEditable(false);
                    }
                    textToolView.reset();

                    final ProgressDialog progressDialog = new ProgressDialog(GeneratorContextActivity.this, R.style.AlertDialog_Translucent);
                    progressDialog.setMessage("正在生成，请稍后...");
                    progressDialog.show();

                    // The drawing cache is captured on the UI thread. Only the file write runs in
                    // the background.
                    editorContainer.setDrawingCacheEnabled(true);
                    final Bitmap bitmap = editorContainer.getDrawingCache();
                    new AsyncTask<Bitmap, Void, Integer>() {

                        @Override
                        protected Integer doInBackground(Bitmap... bitmaps) {
                            Bitmap bt = bitmaps[0];
                            // The path is stored in the field so showSharePopup and the share
                            // buttons can use it once this task finishes.
                            savedImagePath = SdFileHelper.saveBitmap2(GeneratorContextActivity.this, bt);
                            return 1;
                        }

                        @Override
                        protected void onPostExecute(Integer result) {
                            super.onPostExecute(result);
                            // doInBackground always returns 1, so this branch runs after every
                            // write.
                            if (result == 1) {
                                progressDialog.dismiss();
                                StatService.onEvent(GeneratorContextActivity.this, "dt-0011", "主页-制作-分享按钮-底部分享窗口");
                                showSharePopup();

                            }
                        }
                    }.execute(bitmap);

                }
                break;
            case R.id.generator_context_saved:
                // Follows the same capture and temp-file steps as share, then hands the file to
                // imageSaver to save it where the gallery can find it.
                if (imageSaver != null) {
                    EventTracker.getInstance().onEvent(GeneratorContextActivity.this, "斗图-制作界面-保存按钮");
                    for (StickerView stickerView : stickers) {
                        stickerView.setEditable(false);
                    }
                    textToolView.reset();

                    final ProgressDialog progressDialog = new ProgressDialog(GeneratorContextActivity.this, R.style.AlertDialog_Translucent);
                    progressDialog.setMessage("正在生成，请稍后...");
                    progressDialog.show();

                    editorContainer.setDrawingCacheEnabled(true);
                    final Bitmap bitmap = editorContainer.getDrawingCache();
                    new AsyncTask<Bitmap, Void, Integer>() {

                        @Override
                        protected Integer doInBackground(Bitmap... bitmaps) {
                            Bitmap bt = bitmaps[0];
                            savedImagePath = SdFileHelper.saveBitmap2(GeneratorContextActivity.this, bt);
                            return 1;
                        }

                        @Override
                        protected void onPostExecute(Integer result) {
                            super.onPostExecute(result);
                            if (result == 1) {
                                progressDialog.dismiss();
                                StatService.onEvent(GeneratorContextActivity.this, "dt-0011", "主页-制作-分享按钮-底部分享窗口");
                                // The temp file written in the background is the source for the
                                // saved copy. Success or failure is reported by toast.
                                imageSaver.saveImageFile2(GeneratorContextActivity.this, new File(savedImagePath), new SdFileHelper.DownloadCallback() {
                                    @Override
                                    public void onSuccess(String path, String url, boolean isLocalPic) {
                                        Toast.makeText(GeneratorContextActivity.this, "保存成功，可前往相册查看", Toast.LENGTH_SHORT).show();
                                        com.huawei.android.hms.agent.pay.a.a_2.c();

                                        // The rating prompt appears only after the first
                                        // successful save. The flag defaults to true and is stored
                                        // as false right after the prompt is shown.
                                        SharedPreferences sp = getSharedPreferences("pingfen_first", MODE_PRIVATE);
                                        boolean pingfen_first = sp.getBoolean("isFirstIn", true);
                                        if (pingfen_first) {
                                            // 这里弹窗让用户评分
                                            showRateDialog();

                                            SharedPreferences.Editor editor = sp.edit();
                                            editor.putBoolean("isFirstIn", false);
                                            editor.apply();
                                        }
                                    }

                                    @Override
                                    public void onFailure(String url, boolean isLoadPic, Exception e) {
                                        Toast.makeText(GeneratorContextActivity.this, "保存失败", Toast.LENGTH_SHORT).show();
                                    }
                                });
                                com.huawei.android.hms.agent.pay.a.a_2.c();
                            }
                        }
                    }.execute(bitmap);

                }
                break;
            // A tap outside the editor area drops the current selection and resets the text tool.
            // Nothing happens when no sticker is selected.
            case R.id.generator_context_editor_container_out:
                if (selectedSticker != null) {
                    selectedSticker.setEditable(false);
                    selectedSticker = null;
                    textToolView.reset();
                }
                break;
            case R.id.generator_context_editor_show_more:
                // Passing the current flag toggles the panel's layout; see setToolsExpanded.
                setToolsExpanded(toolsExpanded);

                break;
            case R.id.generator_context_tool_material:
                faceToolView.setVisibility(View.VISIBLE);
                textToolView.setVisibility(View.GONE);
                cameraToolView.setVisibility(View.GONE);

                materialToolButton.setImageResource(R.mipmap.biaoqing_icon_current);
                textToolButton.setImageResource(R.mipmap.wenzi_icon);
                cameraToolButton.setImageResource(R.mipmap.xiangji_icon);
                showMoreButton.setVisibility(View.VISIBLE);
                EventTracker.getInstance().onEvent(GeneratorContextActivity.this, "斗图-制作界面-图片按钮");
                break;
            case R.id.generator_context_tool_text:
                showTextTools();
                EventTracker.getInstance().onEvent(GeneratorContextActivity.this, "斗图-制作界面-字体按钮");
                showMoreButton.setVisibility(View.GONE);
                // The expand control is hidden on the text tab. If the panel is in its expanded
                // layout, calling with true returns it to the guideline layout.
                if (toolsExpanded) {
                    setToolsExpanded(toolsExpanded);
                }
                break;
            case R.id.generator_context_tool_generator:
                faceToolView.setVisibility(View.GONE);
                textToolView.setVisibility(View.GONE);
                cameraToolView.setVisibility(View.VISIBLE);

                materialToolButton.setImageResource(R.mipmap.biaoqing_icon);
                textToolButton.setImageResource(R.mipmap.wenzi_icon);
                cameraToolButton.setImageResource(R.mipmap.xiangji_icon_current);
                showMoreButton.setVisibility(View.GONE);
                EventTracker.getInstance().onEvent(GeneratorContextActivity.this, "斗图-制作界面-相机按钮");
                // Does the same as the text tab: leaving an expanded panel collapses it back to
                // the guideline layout.
                if (toolsExpanded) {
                    setToolsExpanded(toolsExpanded);
                }
                break;
            // Each share button sends the image at savedImagePath to its target, and most also
            // close the popup.
            case R.id.rb_wx:
                EventTracker.getInstance().onEvent(GeneratorContextActivity.this, "斗图-制作界面-分享至微信");
                RatingHelper.shareToWechat(this, savedImagePath);
                sharePopup.dismiss();
                com.huawei.android.hms.agent.pay.a.a_2.c();
                break;
            case R.id.rb_pyq:
                EventTracker.getInstance().onEvent(GeneratorContextActivity.this, "斗图-制作界面-分享至微信朋友圈");
                RatingHelper.shareToMoments(this, savedImagePath);
                sharePopup.dismiss();
                com.huawei.android.hms.agent.pay.a.a_2.c();
                break;
            case R.id.rb_wxsc:
                EventTracker.getInstance().onEvent(GeneratorContextActivity.this, "斗图-制作界面-分享至微信");
                RatingHelper.shareToWechatFavorite(this, savedImagePath, "image/*");
                com.huawei.android.hms.agent.pay.a.a_2.c();
                break;
            case R.id.rb_qq:
                EventTracker.getInstance().onEvent(GeneratorContextActivity.this, "斗图-制作界面-分享至QQ");
                RatingHelper.shareToQQ(this, savedImagePath);
                sharePopup.dismiss();
                com.huawei.android.hms.agent.pay.a.a_2.c();
                break;
            case R.id.rb_wb:
                EventTracker.getInstance().onEvent(GeneratorContextActivity.this, "斗图-制作界面-分享至微博");
                RatingHelper.shareToWeibo(this, savedImagePath);
                com.huawei.android.hms.agent.pay.a.a_2.c();
                break;
        }
    }

    /**
     * Looks up the ad container on the first call and caches it in the field for later calls.
     */
    @Override
    public ViewGroup getAdContainer() {
        if (adContainer == null) {
            adContainer = (RelativeLayout) findViewById(R.id.generator_context_editor_ads_container);
        }
        return adContainer;
    }

    @Override
    public void onEditorClicked() {

        Intent intent = new Intent(this, SimpleEditActivity.class);
        if (selectedSticker == null) {
            startActivityForResult(intent, 3);
        } else {
            boolean isTextSticker = selectedSticker.isText();
            if (!isTextSticker) {
                startActivityForResult(intent, 3);
            } else {
                // A text sticker is expected to have a TextModel, because request 3 stores one as
                // soon as the sticker is created.
                TextModel tm = stickerTexts.get(selectedSticker);
                intent.putExtra("ModifyTextContent", tm.getText());
                startActivityForResult(intent, 4);
            }
        }
        overridePendingTransition(R.anim.up_in, 0);
    }

    @Override
    public void onStickerSelected(StickerView stickerView) {
        if (selectedSticker != null) {
            selectedSticker.setEditable(false);
        }
        selectedSticker = stickerView;
        selectedSticker.setEditable(true);

        boolean isTextSticker = selectedSticker.isText();
        if (isTextSticker) {
            showTextTools();
            TextModel tm = stickerTexts.get(selectedSticker);
            textToolView.setSelection(tm.getColorIndex(), tm.getFontIndex());
        } else {
            textToolView.reset();
        }
    }

    @Override
    public void onStickerDeleted(StickerView stickerView) {
        editorContainer.removeView(selectedSticker);
        stickers.remove(selectedSticker);
        // Text stickers also drop their TextModel, so the map keeps no view that has been removed,
        // and the text tool is reset.
        boolean isTextSticker = selectedSticker.isText();
        if (isTextSticker) {
            stickerTexts.remove(selectedSticker);
            textToolView.reset();
        }
        selectedSticker = null;
    }

    @Override
    public void onKoutuClick(View completeButton) {
        PermissionUtils.requestPermission(this, Manifest.permission.CAMERA, 111, new PermissionCallback() {
            @Override
            public void onResult(boolean isAllHasPermission, int requestCode) {
                if (requestCode == 111) {
                    PictureSelector
                            .create(GeneratorContextActivity.this)
                            .a(PictureMimeType.b())
                            .c(1)
                            .d(1)
                            .e(3)
                            .b(1)
                            .f(false)
                            .d(true)
                            .a(".png")
                            .a(false)
                            .c(true)
                            .e(false)
                            .a(R.style.picture_default_style)
                            .f(1);
                }
            }
        }, true);
    }

    @Override
    public void onBackgroundClick(View menu) {
        materialMenu.show(menu);
    }

    @Override
    public void onColorSelected(int color) {
        if (selectedSticker != null) {
            boolean isTextSticker = selectedSticker.isText();
            if (isTextSticker) {
                TextModel tm = stickerTexts.get(selectedSticker);
                tm.setColorIndex(color);
                Bitmap bitmap = createTextBitmap(tm.getText(), textToolView.colorAt(color), textToolView.getCurrentFont(), this);
                selectedSticker.setImageBitamp(bitmap);
            }
        }
    }

    @Override
    public void onFontSelected(int font) {
        if (selectedSticker != null) {
            boolean isTextSticker = selectedSticker.isText();
            if (isTextSticker) {
                TextModel tm = stickerTexts.get(selectedSticker);
                tm.setFontIndex(font);
                Bitmap bitmap = createTextBitmap(tm.getText(), textToolView.getCurrentColor(), textToolView.fontAt(font), this);
                selectedSticker.setImageBitamp(bitmap);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 5) {
            // Deletes the file at savedImagePath whatever the result code was.
            FileUtil.deletePath(savedImagePath);
        } else if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1:
                    // Takes the first picked image and sends its path to FacialExtractionActivity.
                    // That activity's result returns here as request 6.
                    List<LocalMedia> selectList1 = PictureSelector.obtainMultipleResult(data);
                    LocalMedia media1 = selectList1.get(0);
                    Intent intent = new Intent(this, FacialExtractionActivity.class);
                    intent.putExtra("KoutuSourcePath", media1.b());
                    //在进行跳转的调用startActivityForResult（）才会有效于onActivityResult进行回调
                    startActivityForResult(intent, 6);
                    break;
                case 3:
                    // New text from the editor. Blank or whitespace-only text adds nothing.
                    String contentText = data.getStringExtra("EditorTextResult");
                    if (hasVisibleText(contentText)) {
                        Bitmap stampBitmap = createTextBitmap(contentText, textToolView.getCurrentColor(), textToolView.getCurrentFont(), this);
                        addSticker(stampBitmap, true);

                        TextModel tm = new TextModel(textToolView.getCurrentColorSelIndex(),
                                textToolView.getCurrentFontSelIndex(),
                                contentText);
                        // This must come after addSticker, which has just made the new view the
                        // selected sticker; the model is keyed by that view. The text tool is then
                        // synced to the indices the sticker was drawn with.
                        stickerTexts.put(selectedSticker, tm);
                        textToolView.setSelection(textToolView.getCurrentColorSelIndex(),
                                textToolView.getCurrentFontSelIndex());
                    }
                    break;
                case 4:
                    String modifyText = data.getStringExtra("EditorTextResult");
                    if (hasVisibleText(modifyText)) {
                        // Request 4 comes only from a selected text sticker, so the selected
                        // sticker has a model here. It is re-rendered with the text tool's current
                        // color and font.
                        TextModel modifyTm = stickerTexts.get(selectedSticker);
                        modifyTm.setText(modifyText);

                        Bitmap bitmap = createTextBitmap(modifyText, textToolView.getCurrentColor(), textToolView.getCurrentFont(), this);
                        selectedSticker.setImageBitamp(bitmap);
                    }
                    break;
                case 2:
                    // The first picked image replaces the editor background.
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    LocalMedia media = selectList.get(0);
                    editorBackground.setImageURI(Uri.parse(media.c()));
                    break;
                case 6:
                    // The returned extraction arrives as encoded image bytes, which are decoded
                    // and added as an image sticker.
                    byte[] bt = data.getByteArrayExtra("OnResultNewFace");
                    Bitmap stamp = BitmapFactory.decodeByteArray(bt, 0, bt.length);
                    addSticker(stamp, false);
                    break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.generator_context_layout);
        EventTracker.getInstance().onEvent(GeneratorContextActivity.this, "斗图-制作界面-onCreate");
        imageSaver = new SdFileHelper(this);
        initViews();
        loadAds();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            AlertDialog.Builder builder = new AlertDialog.Builder(GeneratorContextActivity.this, R.style.AlertDialog);
            builder.setTitle("提示");
            builder.setMessage("是否返回首页?");
            builder.setNegativeButton("取消", null);
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    GeneratorContextActivity.this.finish();
                }
            });
            builder.show();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        // Runs on every pause, including when a picker, editor or share target comes to the front.
        super.onPause();
        SdFileHelper.clearTempDir();
    }
}
