/*
 * Robolectric tests of RootActivity, the main screen with a bottom tab bar over a ViewPager.
 * launchAndAnswer starts the activity and checks that it asked for both storage permissions. It
 * then feeds the given answer back through onRequestPermissionsResult. tapTab finds a tab by its
 * visible label. The tests cover page switching and the top bar, the result of a refused
 * permission, and the first back press.
 */
package com.garteto.doutu.Activitys;

import static android.content.pm.PackageManager.PERMISSION_DENIED;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cysano.common.rate.RateDialog;
import com.doutueis.wgsa.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RootActivityTest {

    /**
     * Both storage permissions; each launch asserts the activity requested exactly this many.
     */
    private static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private RootActivity launchAndAnswer(int answer) {
        RootActivity root = Robolectric.buildActivity(RootActivity.class).setup().get();
        assertEquals(STORAGE.length, shadowOf(root).getLastRequestedPermission().requestedPermissions.length);
        if (answer == PERMISSION_GRANTED) {
            // Granting is done before the callback so that any permission check made inside the
            // activity agrees with the answer passed below.
            shadowOf(root.getApplication()).grantPermissions(STORAGE);
        }
        root.onRequestPermissionsResult(1, STORAGE, new int[]{answer, answer});
        return root;
    }

    /**
     * Searches depth-first for a TextView whose text equals the label. From there it climbs to the
     * nearest ancestor with a click listener, because the label itself need not be clickable.
     * Every match found is clicked.
     */
    private static void tapTab(View view, String label) {
        if (view instanceof TextView && label.equals(((TextView) view).getText().toString())) {
            View tab = view;
            while (!tab.hasOnClickListeners()) {
                tab = (View) tab.getParent();
            }
            tab.performClick();
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                tapTab(((ViewGroup) view).getChildAt(i), label);
            }
        }
    }

    @Test
    public void bottomBarSwitchesPagesAndTheTopBarShowsOnlyOnMine() {
        RootActivity root = launchAndAnswer(PERMISSION_GRANTED);
        View bar = root.findViewById(R.id.generator_page_indicator);
        ViewPager pager = root.findViewById(R.id.generator_content_viewPager);
        View top = root.findViewById(R.id.generator_top_container);
        // The top bar starts hidden, since the pager opens on page 0.
        assertEquals(View.GONE, top.getVisibility());

        tapTab(bar, "我的");
        assertEquals(2, pager.getCurrentItem());
        // The "我的" tab is page 2, the only page where the top bar is shown. Its rating button
        // opens a RateDialog.
        assertEquals(View.VISIBLE, top.getVisibility());
        root.findViewById(R.id.generator_content_showPingfen).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof RateDialog && dialog.isShowing());

        tapTab(bar, "制作");
        assertEquals(1, pager.getCurrentItem());
        assertEquals(View.GONE, top.getVisibility());
        tapTab(bar, "推荐");
        // Leaving page 2, for page 1 or page 0, hides the top bar again.
        assertEquals(0, pager.getCurrentItem());
        assertEquals(View.GONE, top.getVisibility());
    }

    @Test
    public void refusedStoragePermissionShowsToastAndNoPages() {
        RootActivity root = launchAndAnswer(PERMISSION_DENIED);
        assertEquals("未能获取到读写sd卡权限!", ShadowToast.getTextOfLatestToast());
        // On a refusal the activity shows the toast and never sets an adapter on the pager.
        assertNull(((ViewPager) root.findViewById(R.id.generator_content_viewPager)).getAdapter());
    }

    @Test
    public void firstBackOnlyAsksForASecond() {
        RootActivity root = launchAndAnswer(PERMISSION_GRANTED);
        // Only a down event is sent. The first back press shows a toast whose view is a TextView
        // and keeps the activity open.
        root.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出程序", ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
        assertFalse(root.isFinishing());

        // showToast puts the given text into the same TextView toast layout, as read back here.
        root.showToast("网络未连接!", 56);
        assertEquals("网络未连接!", ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
    }
}
