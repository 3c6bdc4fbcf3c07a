/*
 * Serves fragments as FragmentPagerAdapter pages in the order they were added. Fragments must be
 * added before the pager first asks for the count.
 */
package com.garteto.doutu.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class FragmentTabAdapter extends FragmentPagerAdapter {
    private final List<Fragment> fragments = new ArrayList<>();

    public FragmentTabAdapter(FragmentManager fm) {
        super(fm);
    }

    public void addFragment(Fragment fragment) {
        fragments.add(fragment);
    }

    /**
     * Not calling the superclass keeps each created page fragment attached after it leaves the
     * pager's offscreen range.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // 不销毁页面，保留已创建的 Fragment
    }


    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        // Position indexes the list directly, so out-of-range positions throw
        // IndexOutOfBoundsException.
        return fragments.get(position);
    }

}
