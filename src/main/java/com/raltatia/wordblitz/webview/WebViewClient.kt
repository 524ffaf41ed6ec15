/*
 * Wraps the platform WebViewClient so that a callback runs after every finished page load.
 */
package com.raltatia.wordblitz.webview

import android.webkit.WebView

class WebViewClient(private val onPageFinished: () -> Unit) : android.webkit.WebViewClient() {
    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        onPageFinished()
    }
}
