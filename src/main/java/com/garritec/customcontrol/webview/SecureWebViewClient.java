/*
 * A WebViewClient that refuses navigation outside the bundled assets folder and cancels any page
 * with a certificate error.
 */
package com.garritec.customcontrol.webview;

import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps a web view on the app's own pages: links that leave the bundled assets are not followed,
 * and a page with a certificate error is not loaded.
 */
public class SecureWebViewClient extends WebViewClient {

    private static final String ASSET_BASE_URL = "file:///android_asset/";

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // Returning true stops the web view from loading the address itself, so only asset links
        // load.
        return !request.getUrl().toString().startsWith(ASSET_BASE_URL);
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // Cancelling stops the page load instead of continuing past the error.
        handler.cancel();
    }
}
