/*
 * Robolectric tests for GeneratorContextActivity, the meme editor. Each test opens the editor with
 * one material already placed as a sticker, then drives taps, drags, tool tabs, popups and
 * activity results through the helpers at the bottom. The helpers inject touches, answer
 * startActivityForResult requests with receiveResult, and idle the main looper so that posted work
 * has finished before the assertions. Most checks count the StickerView children of the editor
 * container or read recorded intents, toasts, dialogs and files.
 */
package com.garteto.doutu.Activitys;

import static com.garteto.doutu.Screens.find;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentUris;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.design.widget.TabLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.ViewAnimator;

import com.cysano.common.rate.RateDialog;
import com.doutueis.wgsa.R;
import com.garteto.doutu.Views.GeneratorToolFaceView;
import com.garteto.doutu.Views.StickerView;
import com.garteto.doutu.Wait;
import com.garteto.doutu.util.DensityUtils;
import com.google.common.io.ByteStreams;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Fixes the screen at 360x640 dp and xxhdpi, so the container size and the 240 px material size
 * are the same on every run.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class GeneratorContextActivityTest {

    /** The materials are 240 px squares, placed unscaled on a phone's editor. */
    private static final int HALF = 120;

    private String photo;
    private Application app;
    private GeneratorContextActivity editor;
    private ViewGroup container;

    @Before
    public void openEditorWithAMaterial() {
        app = RuntimeEnvironment.getApplication();
        // A sample material from the cache folder, also used as the background picture in the
        // background-menu test.
        photo = app.getCacheDir() + "/extracted/身体/熊猫人/1.png";
        Intent intent = new Intent(app, GeneratorContextActivity.class)
                .putExtra("SelectorMaterialPath", photo);
        editor = Robolectric.buildActivity(GeneratorContextActivity.class, intent).setup().get();
        container = editor.findViewById(R.id.generator_context_editor_container);
        // The test waits for layout as well as the sticker, because the touch coordinates below
        // are computed from the container's size.
        Wait.until(() -> stickers().size() == 1 && container.getWidth() > 0);
    }

    @Test
    public void theMaterialBecomesAStickerThatDragsAndDeletesOnlyOnItsHandle() {
        float cx = container.getWidth() / 2f;
        float cy = container.getHeight() / 2f;
        // The sticker starts centred, so this drag moves it by (120, 90) and its top-left corner
        // moves from (cx-120, cy-120) to (cx, cy-30).
        drag(cx, cy, cx + 120, cy + 90);
        assertEquals(1, stickers().size());

        // After the move, the old corner position is no longer on the handle, so a tap there
        // leaves the sticker in place.
        tap(container, cx - HALF, cy - HALF);
        assertEquals(1, stickers().size());
        // This is the moved corner: cx-120+120 = cx and cy-120+90 = cy-30.
        float x = cx - HALF + 120;
        float y = cy - HALF + 90;
        // Starting a drag on the handle does not delete the sticker; only the plain tap at the
        // same point after that removes it.
        drag(x, y, x + 200, y + 200);
        assertEquals(1, stickers().size());
        tap(container, x, y);
        assertEquals(0, stickers().size());
    }

    @Test
    public void aTapOutsideDeselectsSoTheNextTouchOnlySelects() {
        float x = container.getWidth() / 2f - HALF;
        float y = container.getHeight() / 2f - HALF;
        // A tap at (2, 2) on the surrounding view clears the selection before the container is
        // touched.
        tap(editor.findViewById(R.id.generator_context_editor_container_out), 2, 2);

        // With nothing selected, the first tap on the corner only selects the sticker, and only
        // the second tap acts on the handle and removes it.
        tap(container, x, y);
        assertEquals(1, stickers().size());
        tap(container, x, y);
        assertEquals(0, stickers().size());
    }

    @Test
    public void theMaterialToolAddsAStickerFromTheListOfItsTab() {
        TabLayout tabs = editor.findViewById(R.id.generator_tool_face_view_tab_layout_indicator);
        ViewAnimator lists = editor.findViewById(R.id.va_recycler_view_switcher);
        RecyclerView faces = editor.findViewById(R.id.generator_tool_face_view_recycler_view);
        // The lists fill in asynchronously, so the test waits for items before it checks which tab
        // and child are shown.
        Wait.until(() -> faces.getAdapter().getItemCount() > 0);
        assertEquals("身体", tabs.getTabAt(0).getText().toString());
        assertEquals(0, lists.getDisplayedChild());

        // Selecting the second tab switches the ViewAnimator to its second list, and a click on
        // the first item adds a second sticker.
        tabs.getTabAt(1).select();
        assertEquals("脸部", tabs.getTabAt(1).getText().toString());
        assertEquals(1, lists.getDisplayedChild());
        Wait.until(() -> faces.getChildCount() > 0);
        faces.getChildAt(0).performClick();
        assertEquals(2, stickers().size());
    }

    @Test
    public void theMaterialListsFillOnlyOnTheMainThread() throws Exception {
        // The view is built directly, outside the activity, so its adapter's count can be watched
        // from the moment of creation.
        GeneratorToolFaceView tool = new GeneratorToolFaceView(editor, null);
        Thread.sleep(500); // the folders are read off the main thread, which does not run meanwhile
        assertEquals(0, tool.getBodyAdapter().getItemCount());
        Wait.until(() -> tool.getBodyAdapter().getItemCount() > 0);
    }

    @Test
    public void showMoreMovesThePanelUpAndBack() {
        View panel = editor.findViewById(R.id.generator_context_tool_container);
        View showMore = editor.findViewById(R.id.generator_context_editor_show_more);
        // The panel rests at the guideline, and when expanded it sits 50 dp (150 px at xxhdpi)
        // below the bottom of the top container.
        int collapsed = editor.findViewById(R.id.guideline).getTop();
        int expanded = editor.findViewById(R.id.generator_context_top_container).getBottom()
                + DensityUtils.dip2px(editor, 50);
        assertEquals(collapsed, panel.getTop());
        editor.findViewById(R.id.generator_context_tool_text).performClick();
        // The show-more control is only shown while the material tool is active, and is hidden
        // under the text tool.
        assertFalse(showMore.isShown());
        editor.findViewById(R.id.generator_context_tool_material).performClick();
        assertTrue(showMore.isShown());

        showMore.performClick();
        Wait.until(() -> panel.getTop() == expanded);
        showMore.performClick();
        Wait.until(() -> panel.getTop() == collapsed);
    }

    @Test
    public void closeAndBackAskBeforeLeaving() {
        editor.findViewById(R.id.generator_context_close).performClick();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("是否返回首页?", ((TextView) ask.findViewById(android.R.id.message)).getText().toString());
        // The negative button must leave the editor open; both the close button and the back key
        // lead to the same question.
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(editor.isFinishing());

        editor.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("是否返回首页?", ((TextView) ask.findViewById(android.R.id.message)).getText().toString());
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(editor.isFinishing());
    }

    @Test
    public void aTextFromTheEditorBecomesATextSticker() {
        TextView hint = openTextTool();
        hint.performClick();
        IntentForResult asked = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(SimpleEditActivity.class.getName(), asked.intent.getComponent().getClassName());
        // Request code 3 asks for a new text, while code 4 (below) edits the text of a selected
        // text sticker.
        assertEquals(3, asked.requestCode);

        answer(asked, new Intent().putExtra("EditorTextResult", "斗图"));
        assertEquals(2, stickers().size());
        // After a text comes back, the hint keeps its default prompt and the new text lives only
        // in the sticker.
        assertEquals("点击此处修改内容", hint.getText().toString());
    }

    @Test
    public void blankTextAddsNothingAndASelectedTextStickerOpensWithItsText() {
        TextView hint = openTextTool();
        hint.performClick();
        // A result of only spaces and a newline adds no sticker, so the count stays at the
        // material alone.
        answer(shadowOf(editor).getNextStartedActivityForResult(), new Intent().putExtra("EditorTextResult", " \n "));
        assertEquals(1, stickers().size());

        addText(hint, "斗图");
        // addText leaves the new text sticker selected, so tapping the hint now edits it and sends
        // its current text as ModifyTextContent.
        hint.performClick();
        IntentForResult edit = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(4, edit.requestCode);
        assertEquals("斗图", edit.intent.getStringExtra("ModifyTextContent"));
        answer(edit, new Intent().putExtra("EditorTextResult", "斗图啊"));
        // The edited text replaces the content of the existing sticker instead of adding a new
        // one.
        assertEquals(2, stickers().size());
    }

    @Test
    public void aColourOrFontChoiceRestylesTheSelectedTextSticker() {
        // The material sticker is child 0 and the new text sticker is child 1, so index 1 picks
        // the text.
        addText(openTextTool(), "Doutu");
        StickerView text = stickers().get(1);

        RecyclerView swatches = editor.findViewById(R.id.generator_tool_text_view_color);
        swatches.getChildAt(1).findViewById(R.id.color_item_content).performClick();
        RecyclerView fonts = editor.findViewById(R.id.generator_tool_text_view_font);
        fonts.getChildAt(3).performClick();
        // The activity's stickerTexts map is read directly, and its entries record the swatch and
        // font positions chosen for each text sticker.
        assertEquals(1, editor.stickerTexts.get(text).getColorIndex());
        assertEquals(3, editor.stickerTexts.get(text).getFontIndex());
    }

    @Test
    public void theEighteenSwatchesAreDistinctColours() {
        openTextTool();
        RecyclerView swatches = editor.findViewById(R.id.generator_tool_text_view_color);
        assertEquals(18, swatches.getAdapter().getItemCount());
        Set<Integer> colours = new HashSet<>();
        // RecyclerView only binds the rows on screen, so each position is scrolled to and waited
        // for before its swatch colour is read.
        for (int i = 0; i < 18; i++) {
            int position = i;
            swatches.scrollToPosition(position);
            Wait.until(() -> swatches.findViewHolderForAdapterPosition(position) != null);
            View swatch = swatches.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.color_item_content);
            colours.add(((ColorDrawable) swatch.getBackground()).getColor());
        }
        assertEquals(18, colours.size());
    }

    @Test
    public void aCutOutOfAPickedPhotoBecomesASticker() {
        // With the camera permission already granted, the koutu tool goes straight to the image
        // picker with request code 1.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        IntentForResult pick = tapKoutu();
        assertPicker(pick, 1);
        String dark = app.getCacheDir() + "/extracted/身体/趴着/1.png";

        // The picked file's path is passed on unchanged in KoutuSourcePath to the extraction
        // screen.
        answer(pick, new Intent().setData(Uri.fromFile(new File(dark))));
        IntentForResult cut = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(dark, cut.intent.getStringExtra("KoutuSourcePath"));
        FacialExtractionActivity facial = Robolectric.buildActivity(FacialExtractionActivity.class, cut.intent).setup().get();
        ImageView shown = facial.findViewById(R.id.facial_extraction_soruce);
        Wait.until(() -> shown.getDrawable() != null);
        TextView next = facial.findViewById(R.id.facial_extraction_next);
        // The first click builds the preview, and the second click, once the text reads 完成,
        // finishes with the cut-out as PNG bytes.
        next.performClick();
        Wait.until(() -> "完成".contentEquals(next.getText()));
        next.performClick();
        byte[] png = shadowOf(facial).getResultIntent().getByteArrayExtra("OnResultNewFace");
        assertNotNull(BitmapFactory.decodeByteArray(png, 0, png.length));

        // The extraction result is fed back to the editor as the answer to its request, which adds
        // the cut-out as a second sticker.
        answer(cut, shadowOf(facial).getResultIntent());
        assertEquals(2, stickers().size());
    }

    @Test
    public void aRefusedCameraStillOpensThePickerOnceAnswered() {
        IntentForResult ask = tapKoutu();
        // Without the camera permission, the first request is the permission dialog, and no picker
        // is started yet.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", ask.intent.getAction());
        assertNull(shadowOf(editor).peekNextStartedActivityForResult());

        // A denied result for the camera permission still leads to the picker, so picking a photo
        // does not depend on the camera.
        answer(ask, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", new String[]{Manifest.permission.CAMERA})
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[]{PackageManager.PERMISSION_DENIED}));
        assertPicker(shadowOf(editor).getNextStartedActivityForResult(), 1);
    }

    @Test
    public void theBackgroundMenuAddsAndClearsAPicture() {
        View menuButton = editor.findViewById(R.id.generator_tool_camera_view_bg);
        ImageView background = editor.findViewById(R.id.generator_context_editor_bg);
        editor.findViewById(R.id.generator_context_tool_generator).performClick();
        menuButton.performClick();
        // The menu is a PopupWindow, and its items are found by their visible text.
        find(shadowOf(app).getLatestPopupWindow().getContentView(), "添加背景").performClick();
        IntentForResult pick = shadowOf(editor).getNextStartedActivityForResult();
        assertPicker(pick, 2);
        answer(pick, new Intent().setData(Uri.fromFile(new File(photo))));
        assertNotNull(background.getDrawable());

        menuButton.performClick();
        find(shadowOf(app).getLatestPopupWindow().getContentView(), "清除背景").performClick();
        // Clearing keeps a BitmapDrawable but with a null bitmap, so the background view is left
        // empty rather than removed.
        assertNull(((BitmapDrawable) background.getDrawable()).getBitmap());
    }

    @Test
    public void saveWritesTheMemeAsAPngIntoTheGalleryAndAsksForARating() throws Exception {
        save();
        assertEquals("保存成功，可前往相册查看", ShadowToast.getTextOfLatestToast());
        File[] saved = savedFiles();
        assertEquals(1, saved.length);
        byte[] bytes = Files.readAllBytes(saved[0].toPath());
        // The PNG has the width of the editor container, so the meme is rendered at the
        // container's own size.
        assertEquals(container.getWidth(), BitmapFactory.decodeByteArray(bytes, 0, bytes.length).getWidth());
        assertTrue(ShadowDialog.getLatestDialog() instanceof RateDialog);

        // The first MediaStore row is taken as the saved picture, and its bytes must equal the
        // file written to the pictures folder.
        try (Cursor gallery = app.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media._ID}, null, null, null)) {
            assertTrue(gallery.moveToFirst());
            Uri picture = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, gallery.getLong(0));
            try (InputStream in = app.getContentResolver().openInputStream(picture)) {
                assertArrayEquals(bytes, ByteStreams.toByteArray(in));
            }
        }
    }

    @Test
    public void onlyTheFirstSaveAsksForARatingAndRatingWithoutAMarketToasts() {
        // With activity checks on, startActivity throws ActivityNotFoundException when nothing
        // resolves the intent, so rating falls into the no-market toast.
        shadowOf(app).checkActivities(true);
        save();
        RateDialog rate = (RateDialog) ShadowDialog.getLatestDialog();
        find(rate.getWindow().getDecorView(), app.getString(R.string.setting_dialog_pingfen)).performClick();
        assertEquals(app.getString(R.string.no_market_install_message), ShadowToast.getTextOfLatestToast());

        // A second save shows no new rate dialog, so the prompt appears only after the first save.
        save();
        assertFalse(ShadowDialog.getLatestDialog() instanceof RateDialog);
    }

    @Test
    public void shareShowsThePreviewAndSendsTheSavedPngToWeChat() {
        editor.findViewById(R.id.generator_context_shared).performClick();
        Wait.until(() -> shadowOf(app).getLatestPopupWindow() != null);
        PopupWindow sheet = shadowOf(app).getLatestPopupWindow();
        ImageView preview = sheet.getContentView().findViewById(R.id.iv_preview);
        Wait.until(() -> preview.getDrawable() != null);
        // All five share targets must be visible once the preview image has loaded.
        for (int id : new int[]{R.id.rb_wx, R.id.rb_pyq, R.id.rb_wxsc, R.id.rb_qq, R.id.rb_wb}) {
            assertTrue(sheet.getContentView().findViewById(id).isShown());
        }

        sheet.getContentView().findViewById(R.id.rb_wx).performClick();
        Intent sent = shadowOf(editor).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("com.tencent.mm", sent.getComponent().getPackageName());
        Uri stream = sent.getParcelableExtra(Intent.EXTRA_STREAM);
        // The shared content Uri ends with the saved file's name, so sharing sends the same PNG
        // that a save writes.
        assertEquals(savedFiles()[0].getName(), stream.getLastPathSegment());
        assertFalse(sheet.isShowing());
    }

    /**
     * The camera tool panel has to be opened first so that its koutu button can be clicked.
     */
    private IntentForResult tapKoutu() {
        editor.findViewById(R.id.generator_context_tool_generator).performClick();
        editor.findViewById(R.id.generator_tool_camera_view_koutu).performClick();
        return shadowOf(editor).getNextStartedActivityForResult();
    }

    private TextView openTextTool() {
        editor.findViewById(R.id.generator_context_tool_text).performClick();
        // Idling lets the text tool finish laying out before the hint view is looked up.
        idle();
        return editor.findViewById(R.id.generator_tool_editor_text);
    }

    private void addText(TextView hint, String text) {
        // Tapping outside first clears any selection, so the hint adds a new text sticker instead
        // of editing the selected one.
        editor.findViewById(R.id.generator_context_editor_container_out).performClick();
        hint.performClick();
        answer(shadowOf(editor).getNextStartedActivityForResult(), new Intent().putExtra("EditorTextResult", text));
        idle();
    }

    private void answer(IntentForResult request, Intent data) {
        // receiveResult calls the activity's onActivityResult for the recorded request, and the
        // idle that follows runs whatever the result posts.
        shadowOf(editor).receiveResult(request.intent, Activity.RESULT_OK, data);
        idle();
    }

    private static void assertPicker(IntentForResult pick, int requestCode) {
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        assertEquals("image/*", pick.intent.getType());
        assertEquals(requestCode, pick.requestCode);
    }

    private void save() {
        // The toast count is taken before the click, because a save is only known to be done once
        // one more toast has been shown.
        int toasts = shadowOf(app).getShownToasts().size();
        editor.findViewById(R.id.generator_context_saved).performClick();
        Wait.until(() -> shadowOf(app).getShownToasts().size() > toasts);
    }

    private File[] savedFiles() {
        // Saved memes are written under dskqxt/pic in the app's external pictures folder.
        return new File(app.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "dskqxt/pic").listFiles();
    }

    /**
     * Only StickerView children are counted, so other views in the container do not change the
     * totals.
     */
    private List<StickerView> stickers() {
        List<StickerView> list = new ArrayList<>();
        for (int i = 0; i < container.getChildCount(); i++) {
            if (container.getChildAt(i) instanceof StickerView) {
                list.add((StickerView) container.getChildAt(i));
            }
        }
        return list;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A drag is a down, a single move to the target and an up, with the looper idled after each
     * event.
     */
    private void drag(float fromX, float fromY, float toX, float toY) {
        touch(container, MotionEvent.ACTION_DOWN, fromX, fromY);
        touch(container, MotionEvent.ACTION_MOVE, toX, toY);
        touch(container, MotionEvent.ACTION_UP, toX, toY);
    }

    private static void tap(View view, float x, float y) {
        touch(view, MotionEvent.ACTION_DOWN, x, y);
        touch(view, MotionEvent.ACTION_UP, x, y);
    }

    private static void touch(View view, int action, float x, float y) {
        // Every event has down time and event time 0, so the editor sees no time passing between
        // the events of a gesture.
        MotionEvent event = MotionEvent.obtain(0, 0, action, x, y, 0);
        view.dispatchTouchEvent(event);
        // The event is recycled right after dispatch, because MotionEvent objects come from a
        // shared pool.
        event.recycle();
        idle();
    }
}
