/*
 * Robolectric tests of GroupMoreActivity, the screen that opens one group out of a list of twenty
 * passed in its intent. setUp writes two PNGs into a temporary folder and starts a GroupSite over
 * that folder. open then waits until the image grid holds two items. Helpers read the row of title
 * chips, tap a chip or the first image, and read the "freeTime" preference as the count of uses
 * left. The tests cover the fifteen-title row, selection across a reshuffle, the six-target popup
 * for sharing and saving, and the toasts shown when an image can't be fetched.
 */
package com.garteto.doutu.Activitys;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.doutueis.standin.GroupSite;
import com.doutueis.wgsa.R;
import com.garteto.doutu.Models.DoutuGroup;
import com.garteto.doutu.Wait;
import com.garteto.doutu.adapter.TitleGroupAdapter;
import com.garteto.doutu.util.FileUtil;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class GroupMoreActivityTest {

    /**
     * Each test gets a fresh root folder, so the PNGs written here and the GroupSite started over
     * them never carry over into another test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Filled once in setUp; open hands the activity a copy of it, so the test's own list stays as
     * built.
     */
    private final ArrayList<DoutuGroup> groups = new ArrayList<>();
    private GroupSite site;

    @Before
    public void setUp() throws Exception {
        // Reports external storage as mounted, so the code under test sees its external folders as
        // usable.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Two images are written, and open waits for exactly two grid items; a test that needs a
        // fresh load writes a third first.
        png("a.png");
        png("b.png");
        site = GroupSite.start(folder.getRoot().toPath());
        // Twenty groups whose titles end in their index, with pages g0.html to g19.html. This lets
        // a test rebuild a page name from a title, as done for failPage below.
        for (int i = 0; i < 20; i++) {
            groups.add(new DoutuGroup("组" + i, "标题" + i, "", "http://www.bbsnet.com/g" + i + ".html"));
        }
    }

    private void png(String name) throws Exception {
        // A 4x4 RGB image is just enough to be a real, decodable PNG file.
        ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "png", folder.newFile(name));
    }

    private GroupMoreActivity open(int position) {
        Intent intent = new Intent(app, GroupMoreActivity.class).putExtra("position", position)
                .putExtra("grouplist", new ArrayList<>(groups));
        GroupMoreActivity activity = Robolectric.buildActivity(GroupMoreActivity.class, intent).setup().get();
        // Returns only once the image adapter holds the two PNGs, so every test starts from a
        // loaded page.
        Wait.until(() -> images(activity).getAdapter().getItemCount() == 2);
        return activity;
    }

    private static RecyclerView images(GroupMoreActivity activity) {
        return activity.findViewById(R.id.groupmore_listRecycler);
    }

    /**
     * findViewHolderForAdapterPosition gives null for a position that is not laid out. This helper
     * therefore needs every chip in the row to be bound, or it fails with a NullPointerException.
     */
    private static List<TextView> chips(GroupMoreActivity activity) {
        RecyclerView row = activity.findViewById(R.id.groupmore_dicRecycler);
        List<TextView> chips = new ArrayList<>();
        for (int i = 0; i < row.getAdapter().getItemCount(); i++) {
            chips.add(row.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.groupmore_item_textview));
        }
        return chips;
    }

    private static List<String> titles(GroupMoreActivity activity) {
        List<String> titles = new ArrayList<>();
        for (TextView chip : chips(activity)) {
            titles.add(chip.getText().toString());
        }
        return titles;
    }

    /** The positions whose chip shows the selected style (white text). */
    private static List<Integer> selectedChips(GroupMoreActivity activity) {
        List<TextView> chips = chips(activity);
        List<Integer> selected = new ArrayList<>();
        for (int i = 0; i < chips.size(); i++) {
            // The selected style is told apart only by white text, so a change to that colour in
            // the adapter also changes what this helper reports.
            if (chips.get(i).getCurrentTextColor() == Color.WHITE) {
                selected.add(i);
            }
        }
        return selected;
    }

    private static void tapTitle(GroupMoreActivity activity, int position) {
        RecyclerView row = activity.findViewById(R.id.groupmore_dicRecycler);
        row.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private PopupWindow tapImage(GroupMoreActivity activity) {
        images(activity).findViewHolderForAdapterPosition(0).itemView.performClick();
        // Waits for either outcome, because a failed fetch ends with a toast and no popup. The
        // method then returns the latest popup, which is null in that case.
        Wait.until(() -> shadowOf(app).getLatestPopupWindow() != null || ShadowToast.shownToastCount() > 0);
        return shadowOf(app).getLatestPopupWindow();
    }

    private int freeUses() {
        // Returns 7 when the preference was never written. After one counted use the tests expect
        // 6, and 7 when nothing was counted.
        return app.getSharedPreferences("vip", 0).getInt("freeTime", 7);
    }

    @Test
    public void groupPageFillsTheGridUnderARowOfFifteenTitles() {
        GroupMoreActivity activity = open(3);
        List<String> titles = titles(activity);
        assertEquals(15, titles.size());
        assertEquals(15, new HashSet<>(titles).size());
        // The opened group's title leads the row: open(3) puts "标题3" at index 0, followed by
        // fourteen other distinct titles.
        assertEquals("标题3", titles.get(0));
    }

    @Test
    public void titleTapLoadsThatGroupAndReshuffleKeepsItFirst() throws Exception {
        GroupMoreActivity activity = open(0);
        String tapped = titles(activity).get(14);
        // A third PNG is written before the tap, so the wait for three items can only pass once
        // the tapped group's page has actually loaded.
        png("c.png");
        tapTitle(activity, 14);
        Wait.until(() -> images(activity).getAdapter().getItemCount() == 3);

        activity.findViewById(R.id.groupmore_huanyihuan).performClick();
        // Runs the main-looper work posted by the reshuffle, so the rebuilt row is bound before
        // its titles are read.
        shadowOf(Looper.getMainLooper()).idle();
        List<String> titles = titles(activity);
        assertEquals(tapped, titles.get(0));
        assertEquals(15, new HashSet<>(titles).size());
        // After the reshuffle the tapped group stays at index 0, and it is the only chip drawn as
        // selected.
        assertEquals(Collections.singletonList(0), selectedChips(activity));

        // The page name is rebuilt from the title by dropping its two-character prefix. For
        // example, "标题7" gives "7", so failPage gets "g7" and the next tap on that chip ends in
        // the failure toast.
        site.failPage("g" + titles.get(1).substring(2));
        tapTitle(activity, 1);
        Wait.until(() -> "加载失败".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aTitleTapBeforeTheSelectedChipWasEverBoundSelectsIt() {
        GroupMoreActivity activity = open(0);
        // A separate adapter is used so that chip 1 is bound fresh and no selected chip was ever
        // bound in it. The click must still turn that chip white.
        TitleGroupAdapter adapter = new TitleGroupAdapter(activity, groups);
        adapter.setListener(activity);
        adapter.setSelectable(true);
        // View type 0, with the activity's title row as parent, builds one chip outside any
        // RecyclerView layout pass.
        RecyclerView.ViewHolder chip = adapter.createViewHolder(activity.findViewById(R.id.groupmore_dicRecycler), 0);
        adapter.bindViewHolder(chip, 1);
        chip.itemView.performClick();
        assertEquals(Color.WHITE, ((TextView) chip.itemView.findViewById(R.id.groupmore_item_textview)).getCurrentTextColor());
    }

    @Test
    public void imageTapSharesTheDownloadedImageToWechatAndCountsAUse() throws Exception {
        GroupMoreActivity activity = open(0);
        PopupWindow popup = tapImage(activity);
        assertTrue(popup.isShowing());
        GridView targets = popup.getContentView().findViewById(R.id.grid_view);
        // Six targets are offered: position 0 shares, as tested here, and position 5 saves, as in
        // the next test.
        assertEquals(6, targets.getAdapter().getCount());

        targets.performItemClick(null, 0, 0);
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("com.tencent.mm.ui.tools.ShareImgUI", share.getComponent().getClassName());
        Uri uri = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        assertEquals("com.coolapps.doutu.fileProvider", uri.getAuthority());
        // Turns the content Uri back into a file by taking the path after "/external_files/"
        // relative to the app's external files folder. Matching its bytes against a.png shows the
        // shared file is the fetched image.
        File shared = new File(app.getExternalFilesDir(null), uri.getPath().substring("/external_files/".length()));
        assertArrayEquals(Files.readAllBytes(new File(folder.getRoot(), "a.png").toPath()), Files.readAllBytes(shared.toPath()));
        assertFalse(popup.isShowing());
        // One share counts one use: the default of 7 drops to 6.
        assertEquals(6, freeUses());
    }

    @Test
    public void saveSaysSavedAndCountsAUse() {
        GroupMoreActivity activity = open(0);
        GridView targets = tapImage(activity).getContentView().findViewById(R.id.grid_view);
        // Position 5 is the save target; it shows the saved toast and counts a use just as sharing
        // does.
        targets.performItemClick(null, 5, 5);
        assertTrue(ShadowToast.showedToast("保存成功，可前往相册查看"));
        assertEquals(6, freeUses());
    }

    @Test
    public void anImageTheHostNoLongerHasSaysWrong() {
        GroupMoreActivity activity = open(0);
        new File(folder.getRoot(), "a.png").delete();
        // With the source file gone and the image disk cache folder deleted, no copy of the image
        // remains, so the tap can only fail.
        FileUtil.deleteRecursive(new File(app.getCacheDir(), "image_manager_disk_cache"));
        assertNull(tapImage(activity));
        assertEquals(app.getString(R.string.wrong), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void failedDownloadSaysOfflineOrWrong() throws Exception {
        File pictures = app.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // Plain files take the names "Doutu" and "DoutuImages" under the pictures folder, so
        // directories of those names can't be created there and the download can't be stored.
        new File(pictures, "Doutu").createNewFile();
        new File(pictures, "DoutuImages").createNewFile();
        GroupMoreActivity activity = open(0);

        assertNull(tapImage(activity));
        assertEquals(app.getString(R.string.wrong), ShadowToast.getTextOfLatestToast());
        // Resetting the toast count matters because tapImage also stops at any shown toast;
        // without the reset it would return before the second tap's toast appears.
        ShadowToast.reset();
        // With no active network the same failure reports the "networkno" text instead of "wrong".
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        tapImage(activity);
        assertEquals(app.getString(R.string.networkno), ShadowToast.getTextOfLatestToast());
        // Neither failed attempt counts a use, so the default of 7 is still in place.
        assertEquals(7, freeUses());
    }
}

