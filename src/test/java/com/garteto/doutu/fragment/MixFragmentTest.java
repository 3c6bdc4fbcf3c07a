/*
 * Tests the material tabs reached through the 制作 page of the main screen: the body and face title
 * strips, the grids of their pages, the editor a tapped material opens, and the score icon. Titles
 * and grids fill in after folders are read off the main thread, so each check waits with
 * Wait.until. tap finds a view by its text and clicks the nearest view at or above it that takes
 * clicks. shownGrid finds the grid of the shown page by walking fragments and their children. Each
 * test starts from openMakeTab.
 */
package com.garteto.doutu.fragment;

import static com.garteto.doutu.Screens.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;

import com.doutueis.wgsa.R;
import com.garteto.doutu.Activitys.GeneratorContextActivity;
import com.garteto.doutu.Activitys.RootActivity;
import com.garteto.doutu.Screens;
import com.garteto.doutu.Wait;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MixFragmentTest {

    /**
     * Kept so a test can recreate the activity; root must then be fetched again, because recreate
     * makes a new RootActivity.
     */
    private ActivityController<RootActivity> controller;
    private RootActivity root;

    @Before
    public void openMakeTab() {
        controller = Screens.launchRoot();
        root = controller.get();
        tap(root.findViewById(R.id.generator_page_indicator), "制作");
    }

    @Test
    public void aBodyTabGridOpensTheEditorWithTheTappedMaterial() {
        View body = root.findViewById(R.id.body_sliding);
        // All 16 body titles must appear before any tap; the first is expected to be 熊猫人, which
        // pins the order the titles are listed in.
        Wait.until(() -> titles(body).size() == 16);
        assertEquals("熊猫人", titles(body).get(0));
        tap(body, "囧哈");
        // The grid is looked up after the tap, so the page now shown is the one found; 3 children
        // means all three materials of 囧哈 are laid out.
        RecyclerView grid = shownGrid(R.id.body_viewpager);
        Wait.until(() -> grid.getChildCount() == 3);

        grid.getChildAt(0).performClick();

        Intent started = shadowOf(root).getNextStartedActivity();
        assertEquals(GeneratorContextActivity.class.getName(), started.getComponent().getClassName());
        // The path must end in the extracted/身体/囧哈 folder with one of the names 1.png to 3.png,
        // the layout AssetZipExtractor unpacks into.
        assertTrue(started.getStringExtra("SelectorMaterialPath").matches(".*/extracted/身体/囧哈/[123]\\.png"));
    }

    @Test
    public void theFaceTitleShowsTheTwoFaceFolders() {
        tap(root.findViewById(R.id.indicator_mix), "脸部");
        View face = root.findViewById(R.id.face_sliding);
        Wait.until(() -> titles(face).size() == 2);
        // Tapping 脸部 in indicator_mix must also move view_pager_mix to its second page, index 1.
        assertEquals(1, ((ViewPager) root.findViewById(R.id.view_pager_mix)).getCurrentItem());
        tap(face, "进击的兵长");
        RecyclerView grid = shownGrid(R.id.face_viewpager);
        Wait.until(() -> grid.getChildCount() == 2);
    }

    @Test
    public void aRecreatedMainScreenShowsTheMaterialsAgain() {
        // recreate destroys the activity and builds a new one; idling lets the new one finish its
        // posted work before the 制作 tab is looked for again.
        controller.recreate();
        root = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        tap(root.findViewById(R.id.generator_page_indicator), "制作");
        View body = root.findViewById(R.id.body_sliding);
        Wait.until(() -> titles(body).size() == 16);
        tap(body, "囧哈");
        RecyclerView grid = shownGrid(R.id.body_viewpager);
        Wait.until(() -> grid.getChildCount() == 3);
    }

    @Test
    public void aMaterialPageLeftBeforeItsFolderIsReadBuildsNothing() throws Exception {
        // The fragment is added and removed at once, before its folder read has ended, so the late
        // result must find no page to build.
        FaceFragment face = FaceFragment.newInstance("脸部");
        root.getSupportFragmentManager().beginTransaction().add(R.id.generator_top_container, face).commitNow();
        ViewPager pages = face.getView().findViewById(R.id.face_viewpager);
        root.getSupportFragmentManager().beginTransaction().remove(face).commitNow();
        // Half a second gives the background read time to end; idling then runs whatever it
        // posted, and a null adapter shows nothing was built for the removed view.
        Thread.sleep(500); // the folder is read off the main thread
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(pages.getAdapter());
    }

    @Test
    public void theScoreIconOpensTheMarketPage() {
        ((View) root.findViewById(R.id.indicator_mix).getParent()).findViewById(R.id.generator_content_showPingfen).performClick();
        // The icon is looked for only under indicator_mix's parent, so the one beside that
        // indicator is clicked; the started Intent's data is a market details URI carrying this
        // app's package name.
        assertEquals("market://details?id=" + root.getPackageName(), shadowOf(root).getNextStartedActivity().getDataString());
    }

    /** The grid of the page the user sees in the given pager. */
    private RecyclerView shownGrid(int pagerId) {
        // The search starts from the activity's top-level fragments and the pager with the given
        // id; a null result fails the test here.
        RecyclerView grid = shownGrid(root.getSupportFragmentManager().getFragments(), root.findViewById(pagerId));
        if (grid == null) {
            throw new AssertionError("no page shown");
        }
        return grid;
    }

    private static RecyclerView shownGrid(List<Fragment> fragments, View pager) {
        for (Fragment f : fragments) {
            // A page counts only if it is an ImageListFragment with its user-visible hint set, a
            // view, and that view somewhere under the given pager; the hint alone could match a
            // page in another pager.
            if (f instanceof ImageListFragment && f.getUserVisibleHint() && f.getView() != null
                    && inside(f.getView(), pager)) {
                return f.getView().findViewById(R.id.common_recycler_view);
            }
            // Child fragment managers are searched only for added fragments, and the first match
            // in depth-first order wins.
            RecyclerView grid = f.isAdded() ? shownGrid(f.getChildFragmentManager().getFragments(), pager) : null;
            if (grid != null) {
                return grid;
            }
        }
        return null;
    }

    private static boolean inside(View view, View ancestor) {
        // The walk starts at the parent, so a view never counts as inside itself.
        for (ViewParent p = view.getParent(); p != null; p = p.getParent()) {
            if (p == ancestor) {
                return true;
            }
        }
        return false;
    }

    private static void tap(View within, String text) {
        // Waiting first covers text that appears only after background work; the second find then
        // returns the same view.
        Wait.until(() -> find(within, text) != null);
        View v = find(within, text);
        // The text view may have no click listener of its own, so the walk climbs its parents
        // until one has.
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        v.performClick();
        // Idling runs the page change and anything else the click posted before the caller looks
        // again.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<String> titles(View tabs) {
        List<String> list = new ArrayList<>();
        collect(tabs, list);
        return list;
    }

    private static void collect(View view, List<String> list) {
        // Every TextView under the strip is collected in child order, so the list length counts
        // tab titles only while the strip holds no other text.
        if (view instanceof TextView) {
            list.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), list);
            }
        }
    }
}
