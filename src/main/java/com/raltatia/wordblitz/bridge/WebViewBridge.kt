/*
 * Connects a WebView page to native command handlers in both directions. The page calls
 * executeRequest, which runs the named command on an IO coroutine and sends a Success or Error
 * response back on the main thread through window.androidCaller.onResponse. Native events go
 * through a QueuingEventListener and reach window.androidCaller.onEvent. That queue is started
 * only from ready(), which also sets the shared ready flag read by the startup timeout and by
 * console error reporting.
 */
package com.raltatia.wordblitz.bridge

import android.util.Log
import android.webkit.ConsoleMessage
import android.webkit.JavascriptInterface
import android.webkit.WebView
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.raltatia.wordblitz.ErrorLogger
import com.raltatia.wordblitz.bridge.command.FatalException
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class WebViewBridge internal constructor(
    private val webView: WebView,
    private val commands: Map<String, @JvmSuppressWildcards Provider<Command>>,
    private val errorLogger: ErrorLogger,
    private val requestExecutor: CoroutineScope,
) : EventListener {

    /**
     * Used for injection and supplies its own IO-dispatcher scope, while the primary constructor
     * accepts any scope.
     */
    @Inject constructor(
        webView: WebView,
        commands: Map<String, @JvmSuppressWildcards Provider<Command>>,
        errorLogger: ErrorLogger,
    ) : this(webView, commands, errorLogger, CoroutineScope(Dispatchers.IO)) {
        // Reports when the page has not signalled readiness in time.
        requestExecutor.launch {
            delay(10_000)

            if (!ready.get()) {
                errorLogger.log(Exception("Bridge not ready after 10 seconds."))
            }
        }
    }

    private val gson: Gson = GsonBuilder().serializeNulls().create()
    /**
     * For example, an event named score with data {"x":1} evaluates
     * window.androidCaller.onEvent("score", {"x":1}) on the main thread.
     */
    private val eventListener = QueuingEventListener(object : EventListener {
        override fun onEvent(name: String, data: JsonElement) {
            requestExecutor.launch(Dispatchers.Main) {
                evaluate("$ON_EVENT(\"$name\", $data)")
            }
        }
    })

    var readyListener: () -> Unit = {}
    /**
     * Atomic because it is set from a JavaScript interface call and read from coroutines on other
     * threads.
     */
    private val ready = AtomicBoolean(false)

    override fun onEvent(name: String, data: JsonElement) = eventListener.onEvent(name, data)

    fun onConsoleMessage(message: ConsoleMessage) {
        if (message.messageLevel() != ConsoleMessage.MessageLevel.ERROR) return

        // Console errors are only logged before readiness and are ignored after ready().
        if (!ready.get()) {
            Log.e("JavaScriptError", message.message())
            errorLogger.log(message.message())
            errorLogger.log(Exception("JavaScript Error at StartUp: ${message.message()}"))
        }
    }

    @JavascriptInterface
    fun ready() {
        // The flag is set before the listener and the queue start, so anything they trigger
        // already sees the bridge as ready.
        ready.set(true)
        readyListener()
        eventListener.start()
    }

    @JavascriptInterface
    fun executeRequest(requestId: String, commandName: String, paramsJson: String) {
        requestExecutor.launch {
            val response: Response = try {
                // Parsing throws if paramsJson is malformed or not a JSON object, and that failure
                // becomes an Error response like any other.
                val request = Request(requestId, commandName, JsonParser.parseString(paramsJson).asJsonObject)
                val command = commands[request.command]?.get()
                    ?: throw IllegalStateException("Command for request $request not found.")
                val response = command.execute(request.params)

                Response.Success(requestId, commandName, response)
            } catch (e: FatalException) {
                throw e
            } catch (e: Exception) {
                errorLogger.log(e)

                Response.Error(
                    requestId,
                    commandName,
                    paramsJson,
                    "Processing request failed with ${e.javaClass.simpleName}: ${e.message}"
                )
            }

            dispatchResponse(response)
        }
    }

    /**
     * The Gson instance is built with serializeNulls, so a null params value on an Error still
     * appears as "params":null in the JSON.
     */
    private suspend fun dispatchResponse(response: Response) = withContext(Dispatchers.Main) {
         evaluate("$ON_RESPONSE(${gson.toJson(response)})")
    }

    private fun evaluate(script: String) {
        webView.evaluateJavascript(script, null)
    }

    private data class Request(
        val id: String,
        val command: String,
        val params: JsonObject,
    )

    private sealed class Response(
        val requestId: String,
        val command: String,
    ) {
        class Success(requestId: String, command: String, val data: JsonElement): Response(requestId, command)
        class Error(
            requestId: String,
            command: String,
            val params: String?,
            val error: String
        ): Response(requestId, command)
    }

    companion object {
        const val INTERFACE_NAME = "androidBridge"

        private const val ON_EVENT = "window.androidCaller.onEvent"
        private const val ON_RESPONSE = "window.androidCaller.onResponse"
    }
}
