/*
 * Tests the group grid on the main screen. It should list the 114 bundled groups, and a tap should
 * open GroupMoreActivity with the tapped position and the whole list. A view rebuilt after detach
 * and attach should hold each group once, and the menu icon should switch once its launch returns.
 * Each test launches RootActivity through Screens and finds the fragment among those the
 * activity's fragment manager holds.
 */
package com.garteto.doutu.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.doutueis.wgsa.R;
import com.garteto.doutu.Activitys.GroupMoreActivity;
import com.garteto.doutu.Activitys.RootActivity;
import com.garteto.doutu.Models.DoutuGroup;
import com.garteto.doutu.Screens;
import com.garteto.doutu.util.WxLaunchHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class GroupFragmentTest {

    /**
     * Only the activity's top-level fragments are searched; throwing AssertionError makes a
     * missing fragment a test failure rather than a null.
     */
    private static GroupFragment groups(RootActivity root) {
        for (Fragment fragment : root.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof GroupFragment) {
                return (GroupFragment) fragment;
            }
        }
        throw new AssertionError("no GroupFragment");
    }

    @Test
    public void gridOfBuiltInGroupsOpensTheTappedGroup() {
        RootActivity root = Screens.launchRoot().get();
        RecyclerView grid = groups(root).getView().findViewById(R.id.group_recyclerview);
        assertEquals(114, grid.getAdapter().getItemCount());
        // Position 4 has a bound holder only if the grid laid it out; its title carries a trailing
        // space that the assertion keeps.
        RecyclerView.ViewHolder cell = grid.findViewHolderForAdapterPosition(4);
        assertEquals("简笔画表情包 ", ((TextView) cell.itemView.findViewById(R.id.item_groupTitle)).getText().toString());

        cell.itemView.performClick();
        Intent intent = shadowOf(root).getNextStartedActivity();
        assertEquals(GroupMoreActivity.class.getName(), intent.getComponent().getClassName());
        // The default of -1 tells a missing extra apart from position 0.
        assertEquals(4, intent.getIntExtra("position", -1));
        // The whole list travels as one Serializable extra, and its index 4 is the same group as
        // the tapped cell.
        ArrayList<DoutuGroup> list = (ArrayList<DoutuGroup>) intent.getSerializableExtra("grouplist");
        assertEquals(114, list.size());
        assertEquals("http://www.bbsnet.com/jianbihua.html", list.get(4).getGroupLink());
    }

    @Test
    public void aViewMadeAgainShowsEachGroupOnce() {
        RootActivity root = Screens.launchRoot().get();
        GroupFragment fragment = groups(root);
        // Detach destroys the fragment's view and attach builds a new one on the same instance; a
        // count of 114 rather than 228 shows the groups were not added a second time.
        root.getSupportFragmentManager().beginTransaction().detach(fragment).commitNow();
        root.getSupportFragmentManager().beginTransaction().attach(fragment).commitNow();
        RecyclerView grid = fragment.getView().findViewById(R.id.group_recyclerview);
        assertEquals(114, grid.getAdapter().getItemCount());
    }

    @Test
    public void menuIconLaunchesTheMiniProgramAndMarksItVisited() {
        ActivityController<RootActivity> controller = Screens.launchRoot();
        ImageView menu = groups(controller.get()).getView().findViewById(R.id.generator_menu_show);
        // getCreatedFromResId reports which mipmap the drawable came from, so the icon swap is
        // checked by resource id.
        assertEquals(R.mipmap.icon_xiaochengxu_dian, shadowOf(menu.getDrawable()).getCreatedFromResId());

        menu.performClick();
        // Pausing and resuming stands for coming back from the launched screen; the flag and the
        // icon are checked after onResume has run.
        controller.pause().resume();
        assertTrue(WxLaunchHelper.getJumpFlag());
        assertEquals(R.mipmap.icon_xiaochengxu, shadowOf(menu.getDrawable()).getCreatedFromResId());
    }
}
