/*
 * Runs the start command's session inside one JUnit test. After opening the page, each input line
 * is dispatched either to Android-side actions or to a bridge request. After every step, only the
 * scripts not yet printed are written out, and stdout is flushed so a caller reading the pipe sees
 * them at once. When input ends, the looper runs a little longer to catch late scripts, and main
 * turns the JUnit result into the process exit code.
 */
package com.raltatia.wordblitz.start

import android.content.DialogInterface
import android.content.Intent
import com.raltatia.wordblitz.Page
import com.raltatia.wordblitz.notifications.FirebaseMessagingService
import kotlin.system.exitProcess
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowAlertDialog

/**
 * The start command's host (see README and ./start): Robolectric plays Android, creating
 * WordBlitzApplication from the manifest and launching WebActivity; this class plays the page and
 * the person. Standard input holds one line a step:
 * `<command> [params JSON]` sends a request through androidBridge.executeRequest and waits for its
 * answer; `back`, `pause`, `resume`, `intent <payload>`, `token <value>`, `accept` and `deny` act
 * for Android. Every script the bridge evaluates in the WebView is printed, in order. The start
 * script sets the device locale through this package's robolectric.properties.
 */
@RunWith(RobolectricTestRunner::class)
class StartSession {
    @Test
    fun session() {
        val page = Page.open()
        // Number of scripts already printed; scripts are only appended, so dropping this many
        // leaves the new ones.
        var printed = 0
        fun printScripts() {
            // Idles first so scripts posted to the main looper are included.
            page.idle()
            page.scripts.drop(printed).forEach { println(it) }
            printed = page.scripts.size
            System.out.flush()
        }
        printScripts()
        var requestId = 0
        // Reads until end of input; lines are trimmed and blank lines are skipped.
        System.`in`.bufferedReader().lineSequence().map { it.trim() }.filter { it.isNotEmpty() }.forEach { line ->
            val word = line.substringBefore(' ')
            // For "IapQuery {"products":[]}", word is IapQuery and rest is the JSON; a line
            // without a space gets an empty rest.
            val rest = line.substringAfter(' ', "").trim()
            when (word) {
                "back" -> page.activity.onBackPressedDispatcher.onBackPressed()
                "pause" -> page.controller.pause()
                "resume" -> page.controller.resume()
                "intent" -> page.controller.newIntent(Intent().putExtra("payload", rest))
                "token" -> Robolectric.setupService(FirebaseMessagingService::class.java).onNewToken(rest)
                "accept", "deny" -> ShadowAlertDialog.getLatestAlertDialog()
                    ?.getButton(if (word == "accept") DialogInterface.BUTTON_POSITIVE else DialogInterface.BUTTON_NEGATIVE)
                    ?.performClick()
                    ?: System.err.println("no consent dialog is open")
                else -> {
                    val id = (++requestId).toString()
                    // An empty rest is sent as "{}", so commands without params still get a JSON
                    // object.
                    page.bridge.executeRequest(id, word, rest.ifEmpty { "{}" })
                    // A missing answer is reported on stderr without stopping the session.
                    page.await(ANSWER_TIMEOUT_MS) { page.responses().firstOrNull { it["requestId"].asString == id } }
                        ?: System.err.println("no answer to request $id ($word) within $ANSWER_TIMEOUT_MS ms")
                }
            }
            printScripts()
        }
        // The check always returns null, so this simply runs the looper for SETTLE_MS to collect
        // scripts that arrive after the last step.
        page.await<Unit>(SETTLE_MS) { null }
        printScripts()
    }

    companion object {
        private const val ANSWER_TIMEOUT_MS = 10_000L
        private const val SETTLE_MS = 200L

        @JvmStatic
        fun main(args: Array<String>) {
            // Runs the session through JUnit so Robolectric sets up Android; any failure's trace
            // goes to stderr and the exit code is 1.
            val result = JUnitCore().run(StartSession::class.java)
            result.failures.forEach { System.err.println(it.trace) }
            exitProcess(if (result.wasSuccessful()) 0 else 1)
        }
    }
}
