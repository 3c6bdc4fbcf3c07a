/*
 * Shared helpers for screen tests: launchRoot brings up RootActivity as a user with storage access
 * would see it, and find searches a view tree for a shown text.
 */
package com.garteto.doutu;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garteto.doutu.Activitys.RootActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Steps the screen tests share. */
public final class Screens {

    private Screens() {
    }

    /** The main screen as a user gets it: with the storage permission granted. */
    public static ActivityController<RootActivity> launchRoot() {
        // Permissions are granted before the activity is built, so any check made while it is
        // created already sees them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // setup drives the activity through create, start, resume and becoming visible; idling the
        // main looper then runs the work those steps posted.
        ActivityController<RootActivity> controller = Robolectric.buildActivity(RootActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    /** The first view under view that shows text, or null. */
    public static View find(View view, String text) {
        // contentEquals compares characters only, so styled text still matches; the search is
        // depth first, a view before its children, and a null text throws.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
