/*
 * Tests the bridge between the web page and Android. It covers events sent before the page calls
 * ready, the launch notification payload, and the shape of answers and errors for requests. It
 * also covers a fatal command that escapes as an uncaught exception instead of answering. Events
 * are read from the scripts the page evaluated and requests from the responses the Page helper
 * collects. idle() is called after each bridge step, before anything that reached the page is
 * checked.
 */
package com.raltatia.wordblitz

import android.content.Intent
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.JsonNull
import com.google.gson.JsonPrimitive
import com.raltatia.wordblitz.bridge.command.FatalException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BridgeTest {
    /**
     * Keeps only event scripts and drops any that carry a track event, so the remaining lifecycle,
     * back and link events can be compared as an exact list.
     */
    private fun Page.eventScripts() = scripts.filter { it.startsWith(Page.ON_EVENT) && !it.contains("\"track\"") }

    @Test
    fun eventsBeforeReadyReachThePageInOrderAfterIt() {
        // With ready = false the page never signals readiness on its own, so everything the
        // activity sends is held back.
        val page = Page.open(ready = false)
        // A back press arriving before ready must be held, not dropped.
        page.activity.onBackPressedDispatcher.onBackPressed()
        page.idle()
        assertEquals(emptyList<String>(), page.eventScripts())

        // On ready the held events go out in arrival order: lifecycle active, then back, then link
        // with null data.
        page.bridge.ready()
        page.idle()
        assertEquals(
            listOf("\"lifecycle\", \"active\")", "\"back\", null)", "\"link\", null)").map { Page.ON_EVENT + it },
            page.eventScripts()
        )
    }

    @Test
    fun launchNotificationIsSentOnReadyOnce() {
        // The payload extra makes this launch count as coming from a notification.
        val launch = Intent(RuntimeEnvironment.getApplication(), WebActivity::class.java).putExtra("payload", "p1")
        // Built by hand instead of through Page.open so the launch intent carries the extra.
        val page = Page(Robolectric.buildActivity(WebActivity::class.java, launch).setup())
        page.bridge.ready()
        page.idle()
        // The first ready delivers the payload as a notification event and sends no link event
        // alongside it.
        assertEquals(listOf(JsonPrimitive("p1")), page.events("notification"))
        assertEquals(emptyList<Any>(), page.events("link"))

        page.bridge.ready() // the page reloaded: the same intent now counts as a plain link
        page.idle()
        // Still one notification, since each intent's payload is delivered only once. The second
        // ready reports the intent as a link with null data.
        assertEquals(1, page.events("notification").size)
        assertEquals(listOf(JsonNull.INSTANCE), page.events("link"))
    }

    @Test
    fun requestsAnswerSuccessOrErrorWithParams() {
        val page = Page.open()
        val crashlytics = FirebaseCrashlytics.getInstance()
        // Crashlytics reports pile up across tests, so only reports made after this point are
        // counted.
        val recorded = crashlytics.recordedExceptions.size

        val ok = page.request("version", """{"x":1}""")
        // The answer echoes the request id, and params a command does not read cause no error.
        assertEquals("1", ok["requestId"].asString)
        assertFalse(ok.has("error"))

        val badJson = page.request("version", "{")
        // Unparsable params are echoed back as the raw string, and the answer holds error instead
        // of data.
        assertEquals("{", badJson["params"].asString)
        assertTrue(badJson["error"].asString, badJson["error"].asString.startsWith("Processing request failed with"))
        assertFalse(badJson.has("data"))

        val unknown = page.request("noSuchCommand")
        assertEquals("noSuchCommand", unknown["command"].asString)
        // An unknown command still gets an answer naming that command, with the text of an
        // IllegalStateException.
        assertTrue(unknown["error"].asString.contains("IllegalStateException: Command for request"))

        val failing = page.request("toggleUiMode", """{"other":true}""")
        assertEquals("""{"other":true}""", failing["params"].asString)
        // A command that throws IllegalArgumentException has its message wrapped in the same
        // prefix as other failures.
        assertEquals("Processing request failed with IllegalArgumentException: missing mode", failing["error"].asString)

        val logged = crashlytics.recordedExceptions.drop(recorded).map { it.message }
            .filterNot { it == "Bridge not ready after 10 seconds." } // late reports of other tests' pages
        // Each of the three failures (bad JSON, unknown command, missing mode) is reported once
        // and in request order, so the last report is missing mode.
        assertEquals(3, logged.size)
        assertEquals("missing mode", logged.last())
    }

    @Test
    fun fatalEscapesWithoutAnswerOrHandledReport() {
        val page = Page.open()
        val escaped = mutableListOf<Throwable>()
        val previous = Thread.getDefaultUncaughtExceptionHandler()
        // The fatal command escapes as an uncaught exception. This handler collects it instead of
        // letting it end the test run, and the lock guards the list against the thread that
        // throws.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> synchronized(escaped) { escaped += e } }
        try {
            page.bridge.executeRequest("f1", "fatal", """{"reason":"test-crash"}""")
            // Waits until the escaped exception shows up in the list.
            val e = page.await { synchronized(escaped) { escaped.firstOrNull() } }
            assertTrue(e is FatalException)
            assertEquals("fatal web exception test-crash", e!!.message)
            // A short wait of 300 that must end with no answer for f1, because a fatal request is
            // never answered.
            assertNull(page.await(300) { page.responses().firstOrNull() { it["requestId"].asString == "f1" } })
            // It must not be recorded as a handled exception either, unlike the failures of the
            // test above.
            assertFalse(FirebaseCrashlytics.getInstance().recordedExceptions.any { it.message?.contains("test-crash") == true })
        } finally {
            // Restored in finally so later tests keep the handler they started with.
            Thread.setDefaultUncaughtExceptionHandler(previous)
        }
    }
}
