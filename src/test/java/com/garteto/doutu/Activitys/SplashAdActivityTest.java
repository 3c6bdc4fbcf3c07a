/*
 * Robolectric test of SplashAdActivity. It checks that the launch image is shown and that, after
 * two seconds of main-looper time, RootActivity has been started and the splash is finishing. It
 * also checks that bundled materials were unpacked as folders under the cache directory.
 */
package com.garteto.doutu.Activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.doutueis.wgsa.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileFilter;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashAdActivityTest {

    @Test
    public void launchShowsTheImageThenOpensRootWithMaterialsUnpacked() {
        Activity splash = Robolectric.buildActivity(SplashAdActivity.class).setup().get();
        ImageView image = (ImageView) ((ViewGroup) splash.findViewById(android.R.id.content)).getChildAt(0);
        // The only child of the content view is an ImageView whose drawable was built from
        // R.drawable.launch_image.
        assertEquals(R.drawable.launch_image, shadowOf(image.getDrawable()).getCreatedFromResId());

        // Two seconds of main-looper time is enough for the splash to start RootActivity and
        // finish itself.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(RootActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        File extracted = new File(splash.getCacheDir(), "extracted");
        FileFilter dirs = File::isDirectory;
        // Only subdirectories are counted: 16 under "身体" and 2 under "脸部" in the cache's
        // "extracted" folder.
        assertEquals(16, new File(extracted, "身体").listFiles(dirs).length);
        assertEquals(2, new File(extracted, "脸部").listFiles(dirs).length);
    }
}
