/*
 * Opens a fresh page in each test and compares what logEvent and setTrackingIdentity send with the
 * events, user properties and user id the FirebaseAnalytics instance has recorded.
 */
package com.raltatia.wordblitz

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** logEvent's conversion of the page's JSON into Firebase Analytics calls, and its consent gate. */
@RunWith(RobolectricTestRunner::class)
class LogEventTest {
    /**
     * The instance may already hold events, so tests compare counts taken just before a request
     * rather than absolute sizes.
     */
    private val analytics = FirebaseAnalytics.instance

    @Test
    fun parametersAndUserPropertiesAreConverted() {
        val page = Page.open()
        val response = page.request(
            "logEvent",
            """{"eventName":"level_won","userProperties":{"tier":"gold","level":3,"vip":true},
               "parameters":{"score":5,"mode":"blitz","bonus":false,"obj":{"a":1},"none":null}}"""
        )
        // A successful logEvent answers with an empty object.
        assertEquals(JsonObject(), response["data"])
        val event = analytics.events.last()
        assertEquals("level_won", event.name)
        val params = event.params
        // Only number, string and boolean parameters survive; the nested object and the null are
        // dropped.
        assertEquals(setOf("score", "mode", "bonus"), params.keySet())
        // Numbers arrive as doubles: 5 becomes 5.0.
        assertEquals(5.0, params.getDouble("score"), 0.0)
        assertEquals("blitz", params.getString("mode"))
        // Booleans are sent as strings, so false becomes "false".
        assertEquals("false", params.getString("bonus"))
        assertEquals("gold", analytics.userProperties["tier"])
        // Every user property becomes a string: 3 becomes "3" and true becomes "true".
        assertEquals("3", analytics.userProperties["level"])
        assertEquals("true", analytics.userProperties["vip"])
    }

    @Test
    fun missingUserPropertiesIsAnErrorAndLogsNothing() {
        val page = Page.open()
        val before = analytics.events.size
        val response = page.request("logEvent", """{"eventName":"x"}""")
        assertTrue(response["error"].asString.contains("missing userProperties"))
        assertEquals(before, analytics.events.size)
    }

    /** In the TCF region analytics is denied until the person answers the consent dialog. */
    @Test
    @Config(qualifiers = "de-rDE")
    fun withoutAnalyticsConsentNothingIsSent() {
        val page = Page.open()
        val before = analytics.events.size
        // Denied consent still answers as a success, so the page cannot tell that nothing was
        // sent.
        assertEquals(JsonObject(), page.request("logEvent", """{"eventName":"x","userProperties":{"p":"denied"}}""")["data"])
        page.request("setTrackingIdentity", """{"userHash":"denied-hash"}""")
        assertEquals(before, analytics.events.size)
        assertFalse(analytics.userProperties["p"] == "denied")
        assertNotEquals("denied-hash", analytics.userId)
    }
}
