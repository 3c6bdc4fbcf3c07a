/*
 * Base fragment that gives subclasses shared integer message codes, such as the load-done code
 * that ImageListFragment's handler switches on.
 */
package com.garteto.doutu.fragment;

import android.support.v4.app.Fragment;

abstract public class BaseFragment extends Fragment {

    private final String logTag = BaseFragment.class.getSimpleName();

    public final int messageLoadDone = 11;
    public final int messageRetry = 12;
    public final int messageRefresh = 13;
    public final int messageSave = 15;
}
