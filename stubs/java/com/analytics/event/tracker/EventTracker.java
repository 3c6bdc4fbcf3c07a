/*
 * Stand-in for the analytics event tracker this app imports under several names (no registry
 * serves it here); all of them point at this one class. Written from its callers (RootActivity,
 * the fragments, GroupMoreActivity, GeneratorContextActivity, GeneratorToolFaceView): events go
 * to the log, marked with whether the tracker has been started.
 */
package com.analytics.event.tracker;

import android.content.Context;
import android.util.Log;

public final class EventTracker {

    private static final String TAG = "EventTracker";
    private static final EventTracker INSTANCE = new EventTracker();

    private boolean started;

    private EventTracker() {
    }

    public static EventTracker getInstance() {
        return INSTANCE;
    }

    public void prepare() {
        Log.i(TAG, "prepare");
    }

    public void start(Context context) {
        started = true;
        Log.i(TAG, "start");
    }

    public void stop(Context context) {
        started = false;
        Log.i(TAG, "stop");
    }

    public void onEvent(Context context, String event) {
        Log.i(TAG, (started ? "" : "(not started) ") + event);
    }

    public void trackEvent(Context context, String event) {
        onEvent(context, event);
    }
}
