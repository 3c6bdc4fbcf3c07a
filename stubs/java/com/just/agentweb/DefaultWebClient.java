/*
 * Stand-in for AgentWeb's com.just.agentweb.DefaultWebClient (no registry serves that library
 * here). Wraps the client BaseWebViewActivity gives AgentWeb: every call the app's client
 * overrides is passed on to it; on top of that a main-page error shows AgentWeb's error layout,
 * and, when asked, links with a scheme a web view cannot show are not loaded.
 */
package com.just.agentweb;

import android.graphics.Bitmap;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class DefaultWebClient extends WebViewClient {

    public enum OpenOtherPageWays {
        DISALLOW
    }

    private final WebViewClient client;
    private final boolean interceptUnknownUrl;
    private final AgentWeb agentWeb;

    DefaultWebClient(WebViewClient client, boolean interceptUnknownUrl, AgentWeb agentWeb) {
        this.client = client == null ? new WebViewClient() : client;
        this.interceptUnknownUrl = interceptUnknownUrl;
        this.agentWeb = agentWeb;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        if (client.shouldOverrideUrlLoading(view, request)) {
            return true;
        }
        String scheme = request.getUrl().getScheme();
        boolean webScheme = "http".equals(scheme) || "https".equals(scheme) || "about".equals(scheme)
                || "file".equals(scheme) || "data".equals(scheme) || "javascript".equals(scheme);
        return interceptUnknownUrl && !webScheme;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        client.onPageStarted(view, url, favicon);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        client.onPageFinished(view, url);
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        client.onReceivedError(view, request, error);
        if (request.isForMainFrame()) {
            agentWeb.showErrorView();
        }
    }

    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        client.onReceivedHttpError(view, request, errorResponse);
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        return client.shouldInterceptRequest(view, request);
    }
}
