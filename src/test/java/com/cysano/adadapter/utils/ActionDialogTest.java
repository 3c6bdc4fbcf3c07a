/*
 * Robolectric tests for the ActionDialog click and image-load listeners. Each listener is built
 * directly with the dialog, activity or views it acts on, and is then run through a bare View or a
 * Glide request. This lets the tests check outcomes such as the next started activity, the
 * dialog's state and the layout's visibility without opening the whole dialog.
 */
package com.cysano.adadapter.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cysano.adadapter.Constans;
import com.doutueis.standin.GroupSite;
import com.doutueis.wgsa.R;
import com.garteto.doutu.Activitys.BaseWebViewActivity;
import com.garteto.doutu.Wait;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class ActionDialogTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * JUnit makes a new test instance for each test, so every test gets a freshly set-up activity.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /** Glide is one per sandbox and keeps the cache folder of the test that started it. */
    @Before
    @After
    public void forgetGlide() {
        // Tearing down before and after each test keeps one test's Glide instance, and its cache
        // folder, from leaking into the next.
        Glide.tearDown();
    }

    @Test
    public void welfareButtonOpensTheWelfarePage() {
        // The welfare listener only needs the activity, because it starts BaseWebViewActivity
        // itself.
        click(new ActionDialog$7(activity));

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(BaseWebViewActivity.class.getName(), next.getComponent().getClassName());
        // The recorded intent is started for real so the test can check the title and URL that the
        // page builds from its extras.
        Activity page = Robolectric.buildActivity(BaseWebViewActivity.class, next).setup().get();
        assertEquals("领取福利", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
        // The WebView is reached as the first child of the first child of rl_info, so this line
        // depends on that layout nesting.
        WebView web = (WebView) ((ViewGroup) ((ViewGroup) page.findViewById(R.id.rl_info)).getChildAt(0)).getChildAt(0);
        assertEquals(Constans.AdLinkUrl, shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void closeDismissesOnlyTheDialogAndExitFinishesTheActivity() {
        AlertDialog dialog = new AlertDialog.Builder(activity).setMessage("ad").show();
        // The close listener is given only the dialog, so dismissing it must leave the activity
        // running, while the exit listener ends the activity.
        click(new ActionDialog$3(dialog));
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        click(new ActionDialog$4(activity));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void adImageLayoutShowsWhenGlideLoadsItAndHidesOnFailureOrClose() throws Exception {
        File image = new File(activity.getCacheDir(), "extracted/身体/熊猫人/1.png");
        // The cached sample image is copied as ad.png into the temporary folder passed to
        // GroupSite.start, and the later ad.png load is expected to succeed.
        Files.copy(image.toPath(), folder.getRoot().toPath().resolve("ad.png"));
        GroupSite.start(folder.getRoot().toPath());
        FrameLayout layout = new FrameLayout(activity);
        ImageView view = new ImageView(activity);
        layout.addView(view);
        // The layout starts hidden, so becoming VISIBLE shows that the success callback of
        // listener 5 revealed it.
        layout.setVisibility(View.GONE);

        // override(16) asks Glide for a 16 px target, so only a tiny bitmap is decoded.
        load("http://wx4.sinaimg.cn/mw690/ad.png", layout, view);
        Wait.until(() -> layout.getVisibility() == View.VISIBLE);
        assertNotNull(view.getDrawable());

        click(new ActionDialog$6(layout));
        assertEquals(View.GONE, layout.getVisibility());

        // The layout is made visible again first, so a switch to GONE can only come from the
        // failure callback for missing.png.
        layout.setVisibility(View.VISIBLE);
        load("http://wx4.sinaimg.cn/mw690/missing.png", layout, view);
        Wait.until(() -> layout.getVisibility() == View.GONE);
    }

    private void load(String url, FrameLayout layout, ImageView view) {
        Glide.with(activity).load(url).override(16).listener(new ActionDialog$5(layout, view)).into(view);
    }

    /**
     * performClick calls onClick synchronously, so the listener's effects can be asserted on the
     * very next line.
     */
    private void click(View.OnClickListener listener) {
        View button = new View(activity);
        button.setOnClickListener(listener);
        button.performClick();
    }
}
