/*
 * Routes the WebView's requests through a WebViewAssetLoader, runs a callback whenever a page
 * finishes loading, and hands mailto: links to another app instead of navigating to them.
 */
package com.raltatia.wordblitz

import android.content.Intent
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import androidx.webkit.WebViewAssetLoader

class WebViewClient(
    private val onPageFinished: () -> Unit,
    private val assetLoader: WebViewAssetLoader
) : android.webkit.WebViewClient() {
    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        onPageFinished()
    }

    override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest): WebResourceResponse? {
        // A null result means the loader matched no path handler, so the WebView fetches the URL
        // itself; when it does match, URLs ending in "js" in any case are given the
        // text/javascript MIME type.
        val response = assetLoader.shouldInterceptRequest(request.url)

        if (response != null && request.url.toString().endsWith("js", ignoreCase = true))
            response.mimeType = "text/javascript"

        return response
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        // A mailto: URL opens through an ACTION_VIEW intent, and returning true stops the WebView
        // from loading it; every other URL falls through to the default handling.
        if (view != null && request?.url?.toString()?.startsWith("mailto:") == true) {
            view.context.startActivity(Intent(Intent.ACTION_VIEW, request.url))
            return true
        }
        return super.shouldOverrideUrlLoading(view, request)
    }
}
