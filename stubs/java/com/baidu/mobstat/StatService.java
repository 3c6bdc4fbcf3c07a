/*
 * Stand-in for Baidu Mobile Statistics' StatService (no registry serves it here). Written from
 * this app's callers (GroupMoreActivity, GeneratorContextActivity): events go to the log.
 */
package com.baidu.mobstat;

import android.content.Context;
import android.util.Log;

public final class StatService {

    private StatService() {
    }

    public static void onEvent(Context context, String eventId, String label) {
        Log.i("StatService", "event " + eventId + " " + label);
    }
}
