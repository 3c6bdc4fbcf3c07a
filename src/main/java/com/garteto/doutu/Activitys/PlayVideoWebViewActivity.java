/*
 * Opens a fixed live page in a WebView, with a progress bar and a retry frame shown after load
 * errors. When the page shows a full-screen video, a container takes over the screen in landscape.
 * VideoChromeClient drives the progress bar and the full-screen view. VideoWebViewClient handles
 * errors and decides per URL whether the WebView loads it. onKeyDown reads the state they share,
 * customView and redirectCount, to decide what the back key does.
 */
package com.garteto.doutu.Activitys;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.DownloadListener;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.doutueis.wgsa.R;

public class PlayVideoWebViewActivity extends BaseActivity {
    private static String TAG = PlayVideoWebViewActivity.class.getSimpleName();

    private WebView webView;

    private FrameLayout videoContainer;

    /**
     * Kept so hideCustomView can run the same teardown as the page's own exit from full screen.
     */
    private VideoChromeClient chromeClient;
    /**
     * Non-null exactly while a full-screen view sits in videoContainer.
     */
    private View customView;
    private WebChromeClient.CustomViewCallback customViewCallback;
    private static String HOME_URL = "http://hd.huya.com/liveoperation/?promoter=huya_app_213";

    private FrameLayout noNetFrame;
    private RelativeLayout retryLayout;
    private ProgressBar progressBar;
    private LinearLayout bannerView;

    private Boolean isPortrait = true;//是否是竖屏

    /**
     * Incremented in shouldOverrideUrlLoading for one URL prefix, then used and reset by the back
     * key.
     */
    private int redirectCount = 0;//重定向的次数
    /**
     * Set false by one scheme and true by any URL outside the handled prefixes; the other branches
     * leave it unchanged.
     */
    private boolean shouldShowProgress = true;//是否显示进度条（当遇到yykiwi://这个协议的时候就不显示）

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //设置键盘不自动弹出
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE |
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        setContentView(R.layout.activity_playvideo);

        // The clients are attached here, before the first loadUrl, so that load's progress and
        // errors are handled.
        initWebView();

        HOME_URL = "http://hd.huya.com/liveoperation/?promoter=huya_app_213";

        webView.loadUrl(HOME_URL);
    }

    private void initWebView() {

        videoContainer = (FrameLayout) findViewById(R.id.video_view);
        webView = (WebView) findViewById(R.id.video_webview);


        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        // Matches the 0 to 100 range that WebChromeClient reports.
        progressBar.setMax(100);

        webView.setDownloadListener(downloadListener);

        noNetFrame = (FrameLayout) findViewById(R.id.nonet_frame);
        retryLayout = (RelativeLayout) findViewById(R.id.relative_aginCon);
        retryLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                webView.loadUrl(HOME_URL);//重试失败，重新加载
                noNetFrame.setVisibility(View.INVISIBLE);
            }
        });

        WebSettings webSettings = webView.getSettings();


        webSettings.setBuiltInZoomControls(true);//设置webview视图缩放
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);//将图片调整到适合webview的大小
        //设置可以被显示的屏幕控制
        webSettings.setUseWideViewPort(true);//调整到适合webview大小
        // Together with the wide viewport, this opens the page zoomed out to fit the screen width.
        webSettings.setLoadWithOverviewMode(true);

        webSettings.setSavePassword(true);
        webSettings.setSaveFormData(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setGeolocationEnabled(true); //开启地理定位
        // Geolocation data is kept under the app's own data directory.
        webSettings.setGeolocationDatabasePath(getApplicationInfo().dataDir + "/databases/");
        webSettings.setDomStorageEnabled(true); //开启DOM
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);//设置js可以直接打开窗口，如window.open(),默认为false

        webView.setWebViewClient(new VideoWebViewClient());


        chromeClient = new VideoChromeClient();
        webView.setWebChromeClient(chromeClient);


    }

    @Override
    public ViewGroup getBannerContainer() {
        // Looked up on first use and cached.
        if (bannerView == null) {
            bannerView = (LinearLayout) this.findViewById(R.id.live_banner_view);
        }
        return bannerView;
    }

    public boolean isCustomViewShowing() {
        return (customView == null) ? false : true;
    }

    public void hideCustomView() {
        chromeClient.onHideCustomView();
    }

    //横竖屏切换的时候调用
    @Override
    public void onConfigurationChanged(Configuration newConfig) {

        Log.i("testwebview", "=====<<<  onConfigurationChanged  >>>=====");

        super.onConfigurationChanged(newConfig);

        // Other orientation values leave isPortrait unchanged.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            Log.i("webview", "   现在是横屏1");

            isPortrait = false;

        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            Log.i("webview", "   现在是竖屏1");

            isPortrait = true;
        }
    }


    public class VideoChromeClient extends WebChromeClient {

        @Override
        public boolean onJsPrompt(WebView view, String url, String message,
                                  String defaultValue, JsPromptResult result) {

            return super.onJsPrompt(view, url, message, defaultValue, result);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {

            //设置进度条
            super.onProgressChanged(view, newProgress);
            if (shouldShowProgress) {//遇到yykiwi://协议时不显示进度条

                progressBar.setVisibility(View.VISIBLE);

                // Outside the range 1 to 100 the bar is hidden at once. At 100 it stays full for
                // 300 ms before hiding.
                if (newProgress <= 100 && newProgress > 0) {
                    progressBar.setProgress(newProgress);

                    if (newProgress == 100) {
                        // The callback runs on the UI thread, so this Handler and its delayed hide
                        // use that thread too.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                progressBar.setVisibility(View.INVISIBLE);
                            }
                        }, 300L);
                    }
                } else {
                    progressBar.setVisibility(View.INVISIBLE);
                }
            }
        }

        // 以下的是显示alert（）对话框
        @Override
        public boolean onJsAlert(WebView view, String url, String message,
                                 JsResult result) {

            return super.onJsAlert(view, url, message, result);
        }


        @Override
        public boolean onJsConfirm(WebView view, String url, String message,
                                   JsResult result) {
            return super.onJsConfirm(view, url, message, result);
        }


        @Override
        public void onReceivedTitle(WebView view, String title) {

        }

        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {

            // if a view already exists then immediately terminate the new one
            PlayVideoWebViewActivity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);//设置成横屏

            webView.setVisibility(View.GONE);
            if (customView != null) {
                callback.onCustomViewHidden();
                return;
            }

            videoContainer.addView(view);
            customView = view;
            customViewCallback = callback;
            videoContainer.setVisibility(View.VISIBLE);
        }

        @Override
        public void onHideCustomView() {


            if (customView == null) {
                return;
            }
            PlayVideoWebViewActivity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            customView.setVisibility(View.GONE);
            videoContainer.removeView(customView);
            customView = null;
            videoContainer.setVisibility(View.GONE);
            customViewCallback.onCustomViewHidden();

            webView.setVisibility(View.VISIBLE);
        }

        @Override
        public boolean onJsBeforeUnload(WebView view, String url, String message,
                                        JsResult result) {
            return super.onJsBeforeUnload(view, url, message, result);
        }

        @Override
        public boolean onJsTimeout() {
            return super.onJsTimeout();
        }
    }


    /**
     * Decides per URL whether the WebView loads it, and replaces the default error page with the
     * retry frame.
     */
    public class VideoWebViewClient extends WebViewClient {


        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler,
                                       SslError error) {
            super.onReceivedSslError(view, handler, error);
        }


        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {

            super.onReceivedError(view, errorCode, description, failingUrl);


            webView.
                    loadUrl("about:blank");// 避免出现默认的错误界面

            // The bar is hidden and the retry frame shown; tapping retryLayout then reloads
            // HOME_URL.
            progressBar.setVisibility(View.INVISIBLE);

            noNetFrame.setVisibility(View.VISIBLE);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            Log.e("webviewtest----------", "shouldOverrideUrlLoading: " + url);

            if (url.startsWith("yykiwi://")) {
                shouldShowProgress = false;//不显示进度条
            } else if (url.startsWith("weixin://")) {
                //跳转到微信
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // no messaging app here: the page stays
                }
                return true;
            } else if (url.startsWith("http://udb3lgn")) {
                //记录重定向次数，返回时跳过这些页面
                redirectCount++;
            } else {
                shouldShowProgress = true;
            }

            return false;

        }
    }

    /**
     * Any download the page starts is passed to the system as an ACTION_VIEW intent for its URL,
     * so another app handles it.
     */
    DownloadListener downloadListener = new DownloadListener() {
        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            PlayVideoWebViewActivity.this.startActivity(intent);
        }
    };

    //销毁Webview
    @Override
    protected void onDestroy() {

        // The WebView is hidden and emptied of child views before destroy, and all of this happens
        // before super.onDestroy.
        if (webView != null) {
            webView.setVisibility(View.GONE);
            webView.removeAllViews();
            webView.destroy();
        }
        super.onDestroy();
    }


    /*调整声音处理，后退加载原来的，防止退出*/
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Volume is read before any branch, so both volume keys step from the current level.
        AudioManager mgr = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        int streamVolume = mgr.getStreamVolume(AudioManager.STREAM_MUSIC);

        // 处理返回事件
        String homeUrl = webView.getUrl();

        // Only the back key leaves from the live page, and only with no full-screen video
        // showing; the volume keys work there too.
        if (keyCode == KeyEvent.KEYCODE_BACK && !isCustomViewShowing() && (HOME_URL.equals(homeUrl) || "http://hd.huya.com/liveoperation/subscriber?promoter=huya_app_213".equals(homeUrl))) {

            webView.loadUrl("about:blank");
            finish();

        } else {

            // Back first closes a full-screen video, then steps back in history, and only closes
            // the activity when there is no history left.
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (isCustomViewShowing()) {
                    hideCustomView();
                    return true;
                }
                if (webView.canGoBack()) {
                    if (redirectCount > 0) {
                        // After redirects it jumps redirectCount + 2 entries back, for example -4
                        // after two counted redirects, then resets the count.
                        webView.goBackOrForward(-redirectCount - 2);
                        redirectCount = 0;
                    } else {
                        webView.goBack();
                    }
                } else {
                    webView.loadUrl("about:blank");// 避免出现默认的错误界面
                    finish();
                }

            }

            if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {

                // Steps the music stream by one, with the system volume UI shown.
                mgr.setStreamVolume(AudioManager.STREAM_MUSIC, streamVolume + 1, AudioManager.FLAG_SHOW_UI);

            }
            if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
                mgr.setStreamVolume(AudioManager.STREAM_MUSIC, streamVolume - 1, AudioManager.FLAG_SHOW_UI);

            }

        }

        // Other keys go on to the system.
        return keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_VOLUME_UP
                || keyCode == KeyEvent.KEYCODE_VOLUME_DOWN || super.onKeyDown(keyCode, event);

    }

    @Override
    protected void onPause() {
        // Scripts are switched off while the activity is paused and on again in onResume.
        if (webView != null && webView.getSettings() != null)
            webView.getSettings().setJavaScriptEnabled(false);
        super.onPause();
    }

    @Override
    protected void onResume() {
        if (webView != null && webView.getSettings() != null)
            webView.getSettings().setJavaScriptEnabled(true);
        super.onResume();
    }
}
