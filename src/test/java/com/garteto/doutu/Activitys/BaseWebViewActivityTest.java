/*
 * Robolectric tests for BaseWebViewActivity. They cover which URL and title it picks from its
 * intent extras, how its WebViewClient toggles the loading overlay, and how the back key and back
 * button behave. The helpers build the activity from an intent, find its WebView by searching the
 * rl_info subtree, and feed a back press straight to the WebView's key listener.
 */
package com.garteto.doutu.Activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.doutueis.wgsa.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class BaseWebViewActivityTest {

    @Test
    public void showsTheAdPageWithItsTitleAndALoadingOverlay() {
        // Both URL extras are set, so the assertion on the loaded URL shows that key_ad_url wins
        // over webUrl.
        Activity activity = open(new Intent().putExtra("key_ad_url", "https://ad.example/a")
                .putExtra("webUrl", "https://ad.example/b").putExtra("title", "活动"));
        WebView web = webView(activity);
        assertEquals("https://ad.example/a", shadowOf(web).getLastLoadedUrl());
        assertEquals("活动", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());

        // The client's callbacks are called directly, without a real page load, to show that the
        // overlay and its loading indicator follow page start and finish.
        WebViewClient client = shadowOf(web).getWebViewClient();
        View overlay = activity.findViewById(R.id.rl_load);
        client.onPageFinished(web, "https://ad.example/a");
        assertEquals(View.GONE, overlay.getVisibility());
        // A later navigation shows the overlay again, so the overlay is tied to each page start
        // and not only to the first load.
        client.onPageStarted(web, "https://ad.example/c", null);
        assertEquals(View.VISIBLE, overlay.getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.avi).getVisibility());
        client.onPageFinished(web, "https://ad.example/c");
        assertEquals(View.GONE, overlay.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.avi).getVisibility());
    }

    @Test
    public void withoutAdUrlOrTitleItLoadsWebUrlUnderTheDefaultTitle() {
        // With no key_ad_url and no title, the page loads webUrl and falls back to the same
        // default title the welfare test expects.
        Activity activity = open(new Intent().putExtra("webUrl", "https://ad.example/b"));
        assertEquals("https://ad.example/b", shadowOf(webView(activity)).getLastLoadedUrl());
        assertEquals("领取福利", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void backKeyWalksThePageHistoryAndTheBackButtonCloses() {
        Activity activity = open(new Intent().putExtra("webUrl", "https://ad.example/1"));
        WebView web = webView(activity);
        ShadowWebView shadow = shadowOf(web);
        // Three entries are pushed so that the key listener has two steps back before it reaches
        // the first page.
        shadow.pushEntryToHistory("https://ad.example/1");
        shadow.pushEntryToHistory("https://ad.example/2");
        shadow.pushEntryToHistory("https://ad.example/3");

        assertTrue(pressBack(web));
        assertEquals("https://ad.example/2", web.getUrl());
        assertTrue(pressBack(web));
        assertEquals("https://ad.example/1", web.getUrl());
        // At the first entry the listener no longer takes the back key, which leaves back handling
        // to the activity.
        assertFalse(pressBack(web));

        activity.findViewById(R.id.iv_back).performClick();
        assertTrue(activity.isFinishing());
    }

    private static Activity open(Intent intent) {
        // setClass fills in the component while keeping the extras the caller already put on the
        // intent.
        intent.setClass(RuntimeEnvironment.getApplication(), BaseWebViewActivity.class);
        return Robolectric.buildActivity(BaseWebViewActivity.class, intent).setup().get();
    }

    /**
     * Robolectric's WebView hands no key to its OnKeyListener, so the press (down, then up) goes to
     * the listener as View.dispatchKeyEvent would send it. True when the down was taken.
     */
    private static boolean pressBack(View web) {
        // View keeps its OnKeyListener in the private mListenerInfo holder, so reflection is the
        // only way to reach the listener from a test.
        Object info = ReflectionHelpers.getField(web, "mListenerInfo");
        View.OnKeyListener listener = ReflectionHelpers.getField(info, "mOnKeyListener");
        int back = KeyEvent.KEYCODE_BACK;
        boolean taken = listener.onKey(web, back, new KeyEvent(KeyEvent.ACTION_DOWN, back));
        // The up event is sent so that the listener sees a full press, but only the result for the
        // down event is reported.
        listener.onKey(web, back, new KeyEvent(KeyEvent.ACTION_UP, back));
        return taken;
    }

    private static WebView webView(Activity activity) {
        return find(activity.findViewById(R.id.rl_info));
    }

    /**
     * Depth-first search that returns the first WebView in pre-order, or null when the subtree
     * holds none.
     */
    private static WebView find(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        // The instanceof check in the loop condition stops leaf views after zero iterations, so
        // the cast that follows never fails.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            WebView web = find(((ViewGroup) view).getChildAt(i));
            if (web != null) {
                return web;
            }
        }
        return null;
    }
}
