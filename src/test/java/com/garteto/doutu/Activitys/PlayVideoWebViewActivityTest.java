/*
 * Robolectric tests of PlayVideoWebViewActivity, a WebView screen that opens a fixed live page.
 * JUnit builds a new test instance per method, so each test gets its own activity and WebView from
 * the field initializers. The tests drive the shadowed WebViewClient, WebChromeClient and history
 * directly, and send keys through press, which dispatches a down event and then an up event.
 */
package com.garteto.doutu.Activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.AudioManager;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;

import com.doutueis.wgsa.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class PlayVideoWebViewActivityTest {

    /**
     * The URL the activity loads first, and again when the retry button is tapped.
     */
    private static final String HOME = "http://hd.huya.com/liveoperation/?promoter=huya_app_213";

    private final PlayVideoWebViewActivity activity =
            Robolectric.buildActivity(PlayVideoWebViewActivity.class).setup().get();
    private final WebView web = activity.findViewById(R.id.video_webview);

    @Test
    public void loadsTheLivePageAndRetriesAfterAnError() {
        assertEquals(HOME, shadowOf(web).getLastLoadedUrl());

        // Error code -2 with a failing URL should show the no-network frame and replace the page
        // with about:blank.
        shadowOf(web).getWebViewClient().onReceivedError(web, -2, "offline", HOME);
        View retryFrame = activity.findViewById(R.id.nonet_frame);
        assertEquals(View.VISIBLE, retryFrame.getVisibility());
        assertEquals("about:blank", shadowOf(web).getLastLoadedUrl());

        // Retrying reloads the live page and hides the frame as INVISIBLE, not GONE.
        activity.findViewById(R.id.relative_aginCon).performClick();
        assertEquals(HOME, shadowOf(web).getLastLoadedUrl());
        assertEquals(View.INVISIBLE, retryFrame.getVisibility());
    }

    @Test
    public void backWalksTheHistoryAndLeavesFromTheLivePage() {
        ShadowWebView shadow = shadowOf(web);
        shadow.pushEntryToHistory(HOME);
        // Two history entries are pushed: the first back press returns to the live page, and a
        // second back press there finishes the activity.
        shadow.pushEntryToHistory("http://hd.huya.com/room/1");

        press(KeyEvent.KEYCODE_BACK);
        assertEquals(HOME, web.getUrl());
        assertFalse(activity.isFinishing());

        press(KeyEvent.KEYCODE_BACK);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void volumeKeysChangeTheMusicVolumeOnEveryPage() {
        AudioManager audio = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        // The volume starts at 5, so one up press should give 6 and one down press should bring it
        // back to 5. The down press is sent with a history entry pushed, and neither press
        // finishes the activity.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);

        press(KeyEvent.KEYCODE_VOLUME_UP);
        assertEquals(6, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertFalse(activity.isFinishing());

        shadowOf(web).pushEntryToHistory("http://hd.huya.com/room/1");
        press(KeyEvent.KEYCODE_VOLUME_DOWN);
        assertEquals(5, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void backOnTheLivePageFirstLeavesAFullScreenVideo() {
        View video = new View(activity);
        // A full-screen custom view is shown with a no-op callback. Back must first take it down,
        // leaving the WebView visible and the video view detached, instead of leaving the page.
        shadowOf(web).getWebChromeClient().onShowCustomView(video, () -> { });
        press(KeyEvent.KEYCODE_BACK);
        assertFalse(activity.isFinishing());
        assertEquals(View.VISIBLE, web.getVisibility());
        assertNull(video.getParent());
    }

    @Test
    public void aWechatLinkWithoutWechatKeepsThePage() {
        // With checkActivities on, starting an activity that nothing resolves throws. The weixin:
        // link must still be reported as handled, and the activity must stay open.
        shadowOf(activity.getApplication()).checkActivities(true);
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "weixin://dl/business/?t=1"));
        assertFalse(activity.isFinishing());
    }

    private void press(int keyCode) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
    }
}
