/*
 * Stands in for the page when testing WebActivity and its bridge. RecordingWebView, used as the
 * WebView shadow, keeps every evaluated script, and Page reads that list both as request answers
 * and as pushed events. A request gets the next numeric id, goes through the bridge's
 * executeRequest, and is matched to the onResponse script with that requestId. All waiting goes
 * through await, which keeps running the main looper so that answers posted from callbacks or
 * other threads reach the WebView.
 */
package com.raltatia.wordblitz

import android.os.Looper
import android.webkit.ValueCallback
import android.webkit.WebView
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowWebView

/**
 * Keeps every script evaluated in a WebView, in order; Robolectric's own shadow keeps the last.
 */
@Implements(WebView::class)
class RecordingWebView : ShadowWebView() {
    val scripts = mutableListOf<String>()

    @Implementation
    override fun evaluateJavascript(script: String, callback: ValueCallback<String>?) {
        scripts += script
        // The superclass call keeps Robolectric's own recording and callback behaviour on top of
        // this list.
        super.evaluateJavascript(script, callback)
    }
}

/**
 * Plays the page's part: launches WebActivity as Android would, calls the bridge that the
 * activity added as "androidBridge", and reads what the WebView receives.
 */
class Page(val controller: ActivityController<WebActivity>) {
    val activity: WebActivity get() = controller.get()
    val webView: WebView get() = activity.findViewById(R.id.webView)
    /**
     * Looks the bridge up by the name it was registered under, so a missing or differently typed
     * interface fails here with a cast error.
     */
    val bridge: com.raltatia.wordblitz.bridge.WebViewBridge
        get() = shadowOf(webView).getJavascriptInterface("androidBridge") as com.raltatia.wordblitz.bridge.WebViewBridge
    val scripts: List<String> get() = Shadow.extract<RecordingWebView>(webView).scripts
    private var lastRequestId = 0

    /** Sends one request as the page does and waits for its response object. */
    fun request(command: String, params: String = "{}"): JsonObject {
        // Pre-incremented, so the first request of a Page has id "1" and ids never repeat within
        // one Page.
        val id = (++lastRequestId).toString()
        bridge.executeRequest(id, command, params)
        return awaitResponse(id)
    }

    /**
     * Fails with every script seen so far in the message, so a missing answer shows what the page
     * did receive instead.
     */
    fun awaitResponse(id: String): JsonObject =
        await { responses().firstOrNull { it["requestId"].asString == id } }
            ?: throw AssertionError("no response to request $id; scripts: $scripts")

    /**
     * Strips the call around the argument: window.androidCaller.onResponse({"requestId":"1",...})
     * parses as {"requestId":"1",...}. Only one trailing ")" is removed, so the argument may
     * contain parentheses.
     */
    fun responses(): List<JsonObject> = scripts.filter { it.startsWith(ON_RESPONSE) }
        .map { JsonParser.parseString(it.removePrefix(ON_RESPONSE).removeSuffix(")")).asJsonObject }

    /** Payloads of the events of that name the page received so far. */
    fun events(name: String): List<JsonElement> = scripts.filter { it.startsWith("$ON_EVENT\"$name\", ") }
        .map { JsonParser.parseString(it.removePrefix("$ON_EVENT\"$name\", ").removeSuffix(")")) }

    /** Runs the main looper until [found] answers, for up to [timeoutMs]. */
    fun <T> await(timeoutMs: Long = 5_000, found: () -> T?): T? {
        // Uses the wall clock, and the looper is idled before every check, so [found] is asked at
        // least once even when the timeout is zero.
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            idle()
            found()?.let { return it }
            if (System.currentTimeMillis() > end) return null
            // The short sleep lets background threads post their work before the next idle.
            Thread.sleep(5)
        }
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    companion object {
        const val ON_RESPONSE = "window.androidCaller.onResponse("
        const val ON_EVENT = "window.androidCaller.onEvent("

        /** Launches WebActivity and, as the page does once loaded, calls androidBridge.ready(). */
        fun open(ready: Boolean = true): Page {
            // setup() takes the activity through create, start and resume, as a launch would.
            val page = Page(Robolectric.buildActivity(WebActivity::class.java).setup())
            // Passing false leaves the page not yet ready, for testing what happens before the
            // page signals it has loaded.
            if (ready) page.bridge.ready()
            page.idle()
            return page
        }
    }
}
