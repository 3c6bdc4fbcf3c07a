package com.garteto.doutu.Activitys;

import android.annotation.TargetApi;
import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.doutueis.wgsa.R;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.DefaultWebClient;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.HashMap;

public class BaseWebViewActivity extends Activity {

    TextView titleView;
    ImageView backButton;
    RelativeLayout infoContainer;
    private AgentWeb agentWeb;
    private String title;
    private String adUrl;
    TextView loadTextView;
    RelativeLayout loadLayout;
    AVLoadingIndicatorView loadingIndicator;
    /**
     * The overlay views used here are set by initViews, which onCreate runs before initAgentWeb,
     * so they exist before the first page can start.
     */
    protected WebViewClient webViewClient = new WebViewClient() {
        // Keyed by URL, so loading the same URL again replaces its earlier start time.
        private HashMap<String, Long> pageStartTimes = new HashMap();

        @Override
        public void onPageFinished(WebView webView, String url) {
            super.onPageFinished(webView, url);
            // The progress callback below only logs, so the indicator is pushed to full here when
            // the page is done.
            agentWeb.getIndicatorController().setProgress(100);

            loadLayout.setVisibility(View.GONE);
            loadTextView.setVisibility(View.GONE);
            loadingIndicator.hide();
            Log.i("url", "onPageFinished" + url);
            // Only URLs that went through onPageStarted have a start time; for example, a start at
            // 1000 ms and a finish at 1350 ms give 350 ms.
            if (pageStartTimes.get(url) != null) {
                long timeSpend = System.currentTimeMillis() - pageStartTimes.get(url);

            }
        }

        @Override
        public void onPageStarted(WebView webView, String url, Bitmap favicon) {
            Log.i("url", "onPageStarted" + url);
            pageStartTimes.put(url, System.currentTimeMillis());
            loadLayout.setVisibility(View.VISIBLE);
            loadTextView.setVisibility(View.VISIBLE);
            loadingIndicator.show();

        }

        @Override
        public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
            super.onReceivedError(webView, errorCode, description, failingUrl);
        }

        @TargetApi(android.os.Build.VERSION_CODES.M)
        @Override
        public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
            super.onReceivedError(webView, webResourceRequest, webResourceError);
            Log.i("url", "onReceivedError");
        }

        @TargetApi(android.os.Build.VERSION_CODES.LOLLIPOP)
        @Override
        public void onReceivedHttpError(WebView webView, WebResourceRequest webResourceRequest, WebResourceResponse webResourceResponse) {
            super.onReceivedHttpError(webView, webResourceRequest, webResourceResponse);
            Log.i("url", "onReceivedHttpError");
        }

        @TargetApi(android.os.Build.VERSION_CODES.LOLLIPOP)
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest webResourceRequest) {
            Log.i("url", "shouldInterceptRequest");
            return super.shouldInterceptRequest(webView, webResourceRequest);
        }

        @TargetApi(android.os.Build.VERSION_CODES.LOLLIPOP)
        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
            Log.i("url", "shouldOverrideUrlLoading");
            String url = webResourceRequest.getUrl() + "";
            return shouldOverrideUrlLoading(webView, url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            boolean handled = false;
            if (url.startsWith("intent://") && url.contains("com.youku.phone")) {
                handled = true;
            } else {
                Log.i("url", "shouldOverrideUrlLoading" + url);
                handled = false;
            }
            return handled;
        }
    };
    private WebChromeClient webChromeClient = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView webView, int newProgress) {
            Log.i("url", "onProgressChanged:" + newProgress);
        }
    };

    /**
     * Runs before initAgentWeb, so the overlay views and infoContainer are found before the web
     * view is placed and starts loading.
     */
    private void initViews() {
        backButton = (ImageView) findViewById(R.id.iv_back);
        titleView = (TextView) findViewById(R.id.tv_title);
        infoContainer = (RelativeLayout) findViewById(R.id.rl_info);
        loadingIndicator = (AVLoadingIndicatorView) findViewById(R.id.avi);
        loadTextView = (TextView) findViewById(R.id.tv_load);

        loadLayout = (RelativeLayout) findViewById(R.id.rl_load);

        // isEmpty covers both a missing extra (null) and an empty string, and either one gets the
        // fixed default title.
        if (TextUtils.isEmpty(title)) {
            titleView.setText("领取福利");
        } else {
            titleView.setText(title);
        }
        // The title-bar button closes the activity at once, whatever web history there is.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void initAgentWeb() {
        // The web view fills infoContainer. go(adUrl) starts loading at once, even when adUrl is
        // null.
        agentWeb = AgentWeb.with(this).setAgentWebParent(infoContainer, -1, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator(-1, 3)
                .setWebViewClient(webViewClient)
                .setWebChromeClient(webChromeClient)
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .setMainFrameErrorView(R.layout.agentweb_error_page, -1)
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.DISALLOW)
                .interceptUnkownUrl()
                .createAgentWeb()
                .ready()
                .go(adUrl);

        // The hardware back key steps back through the web history first. When there is nothing to
        // go back to, the key is left unhandled and the activity's default back closes it.
        agentWeb.getWebCreator().getWebView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent event) {
                boolean handled = false;
                // A press sends a down and an up event; only the down may walk back a page.
                if (event.getAction() != KeyEvent.ACTION_DOWN) {
                    return handled;
                }
                if ((keyCode == KeyEvent.KEYCODE_BACK) && agentWeb.getWebCreator().getWebView().canGoBack()) {
                    agentWeb.back();
                    handled = true;
                }
                return handled;
            }
        });
        this.agentWeb.getWebCreator().getWebView().setOverScrollMode(View.OVER_SCROLL_NEVER);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_web_view);
        if (getIntent() != null) {
            // The first key is preferred, and the second is read only when the first is absent, so
            // adUrl can still end up null.
            adUrl = getIntent().getStringExtra("key_ad_url");
            if (adUrl == null) {
                adUrl = getIntent().getStringExtra("webUrl");
            }
            title = getIntent().getStringExtra("title");
        }

        // This order matters because initViews fills the title from the extras read above.
        initViews();
        initAgentWeb();

    }


    @Override
    protected void onDestroy() {
        // The lifecycle call goes to the web view before the activity's own.
        agentWeb.getWebLifeCycle().onDestroy();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        agentWeb.getWebLifeCycle().onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        agentWeb.getWebLifeCycle().onResume();
        super.onResume();
    }

}
