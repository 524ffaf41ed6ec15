/*
 * Checks the WebViewClient and WebChromeClient that WebActivity installs, calling their callbacks
 * directly with hand-made requests and console messages. It covers the fade-in on load, serving
 * the app from its assets, opening mailto links outside, and reporting console errors only before
 * the page is ready.
 */
package com.raltatia.wordblitz

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.webkit.ConsoleMessage
import android.webkit.ConsoleMessage.MessageLevel
import android.webkit.WebResourceRequest
import com.google.firebase.crashlytics.FirebaseCrashlytics
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class WebViewClientTest {
    /**
     * A plain top-level GET with no headers and no user gesture, so only the URL varies between
     * cases.
     */
    private fun request(url: String) = object : WebResourceRequest {
        override fun getUrl(): Uri = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = false
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }

    private val page = Page.open()
    /**
     * Read once at construction, from the page opened for this test.
     */
    private val client = shadowOf(page.webView).webViewClient
    private val base = "https://appassets.androidplatform.net/assets/web/index.html"

    @Test
    fun finishedPageFadesIn() {
        // The page starts invisible over the window background.
        assertEquals(0f, page.webView.alpha)
        assertNotNull(page.activity.window.decorView.background)
        client.onPageFinished(page.webView, base)
        // 350 ms of looper time covers the fade; afterwards the WebView is opaque and the window
        // background is gone.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(350))
        assertEquals(1f, page.webView.alpha)
        assertNull(page.activity.window.decorView.background)
    }

    @Test
    fun pageIsServedFromAssetsAndJsAsJavascript() {
        val html = client.shouldInterceptRequest(page.webView, request(base))!!
        assertEquals("text/html", html.mimeType)
        assertTrue(html.data.reader().readText().isNotEmpty())
        // The type follows how the whole URL ends, case-insensitively: "?v=.JS" still gets
        // text/javascript.
        assertEquals("text/javascript", client.shouldInterceptRequest(page.webView, request("$base?v=.JS"))!!.mimeType)
        // Requests for other hosts return null, so the WebView loads them itself.
        assertNull(client.shouldInterceptRequest(page.webView, request("https://example.com/app.js")))
    }

    @Test
    fun onlyMailtoLinksOpenOutside() {
        shadowOf(page.activity).clearNextStartedActivities()
        // Handled links return true and open through an ACTION_VIEW intent carrying the same URI.
        assertTrue(client.shouldOverrideUrlLoading(page.webView, request("mailto:help@example.com")))
        val started = shadowOf(page.activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals("mailto:help@example.com", started.dataString)
        // Only the mailto scheme counts: an https URL that merely contains "mailto:" loads in the
        // WebView.
        assertFalse(client.shouldOverrideUrlLoading(page.webView, request("https://example.com/mailto:x")))
        assertNull(shadowOf(page.activity).nextStartedActivity)
    }

    @Test
    fun onlyConsoleErrorsBeforeReadyAreReported() {
        val crashlytics = FirebaseCrashlytics.getInstance()
        // Counts both ways an error can be reported, a recorded exception with the startup prefix
        // and a log line equal to the message, so one full report counts as 2.
        fun reports(marker: String) = crashlytics.recordedExceptions.count { it.message == "JavaScript Error at StartUp: $marker" } +
            crashlytics.logs.count { it == marker }
        // Opened without ready(), so console messages arrive during startup.
        val early = Page.open(ready = false)
        val chrome = shadowOf(early.webView).webChromeClient
        // onConsoleMessage returns true for the error it handles.
        assertTrue(chrome.onConsoleMessage(ConsoleMessage("early-error", "index.js", 1, MessageLevel.ERROR)))
        chrome.onConsoleMessage(ConsoleMessage("early-warning", "index.js", 2, MessageLevel.WARNING))
        early.bridge.ready()
        chrome.onConsoleMessage(ConsoleMessage("late-error", "index.js", 3, MessageLevel.ERROR))

        assertEquals(2, reports("early-error"))
        assertEquals(0, reports("early-warning"))
        assertEquals(0, reports("late-error"))
    }
}
