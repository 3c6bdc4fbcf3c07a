/*
 * Checks that NetworkUtil.isNetworkAvailable reports online under Robolectric's default
 * connectivity. Once the shadowed ConnectivityManager's active network info is set to null, it
 * must report offline.
 */
package com.garteto.doutu.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NetworkUtilTest {

    @Test
    public void onlineOnlyWithAnActiveNetwork() {
        Context app = RuntimeEnvironment.getApplication();
        assertTrue(NetworkUtil.isNetworkAvailable(app));

        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertFalse(NetworkUtil.isNetworkAvailable(app));
    }
}
