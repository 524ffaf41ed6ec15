/*
 * Tests consent collection per region, and how a decision is tracked, applied to the ad and
 * analytics SDKs and stored. The top-level helpers are shared with the restoration tests.
 * cmpConsent waits for the nth consent event's parameters, cmpAnswer clicks the latest alert
 * dialog, and cmpDialogRequest drives showConsentDialog through its own dialog to the answer.
 * cmpAwaitFirebase waits for Firebase consent to settle. The locale qualifier picks the region:
 * de-DE for TCF, the default for CCPA and pt-BR for the rest of the world.
 */
package com.raltatia.wordblitz

import android.content.DialogInterface
import android.content.SharedPreferences
import com.applovin.sdk.AppLovinPrivacySettings
import com.facebook.FacebookSdk
import com.facebook.login.LoginManager
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.FirebaseAnalytics.ConsentStatus
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.unity3d.ads.metadata.MetaData
import com.vungle.ads.VunglePrivacySettings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog

internal val cmpApp get() = RuntimeEnvironment.getApplication() as WordBlitzApplication
/**
 * The same preferences file holds app values and the consent snapshots with their cmp. keys.
 */
internal fun cmpKeyValues(): SharedPreferences = cmpApp.getSharedPreferences("KeyValueStore", 0)
internal fun cmpJson(text: String): JsonObject = JsonParser.parseString(text).asJsonObject

/** `track` events of that name the page received. */
internal fun Page.cmpTracks(name: String) =
    events("track").map { it.asJsonObject }.filter { it["name"].asString == name }

/** Parameters of the [n]th `track` consent event, waited for. */
internal fun Page.cmpConsent(n: Int = 1): JsonObject =
    await { cmpTracks("consent").getOrNull(n - 1) }?.getAsJsonObject("parameters")
        ?: throw AssertionError("no consent event $n; scripts: $scripts")

/**
 * The positive button accepts and the negative denies. idle() then lets the choice be processed
 * before the caller checks results.
 */
internal fun Page.cmpAnswer(accept: Boolean) {
    ShadowAlertDialog.getLatestAlertDialog()
        .getButton(if (accept) DialogInterface.BUTTON_POSITIVE else DialogInterface.BUTTON_NEGATIVE).performClick()
    idle()
}

/** Sends showConsentDialog, answers the dialog it opens and returns the response data. */
internal fun Page.cmpDialogRequest(id: String, accept: Boolean): JsonElement {
    // Remembered so the wait below needs a new dialog, not one left over from start-up.
    val before = ShadowAlertDialog.getLatestAlertDialog()
    bridge.executeRequest(id, "showConsentDialog", "{}")
    // Fails the test if showConsentDialog never opens a dialog of its own.
    assertNotNull(await { ShadowAlertDialog.getLatestAlertDialog()?.takeIf { it !== before } })
    cmpAnswer(accept)
    // The answer only arrives after the dialog is answered, so this waits for the response with
    // this id.
    return awaitResponse(id)["data"]
}

/** Waits until Firebase got all four consent types as [status] and the matching collection flag. */
internal fun Page.cmpAwaitFirebase(status: ConsentStatus) = assertNotNull(await {
    val fa = FirebaseAnalytics.instance
    // All four consent types must carry the status, and analytics collection must be on exactly
    // when the status is GRANTED.
    true.takeIf {
        fa.consent.size == 4 && fa.consent.values.all { it == status } &&
            fa.analyticsCollectionEnabled == (status == ConsentStatus.GRANTED)
    }
})

@RunWith(RobolectricTestRunner::class)
class ConsentTest {
    @Test
    @Config(qualifiers = "de-rDE")
    fun tcfWithoutDecisionShowsDialogAndAcceptAllIsTrackedAppliedAndStored() {
        val page = Page.open()
        assertNotNull(page.await { page.cmpTracks("consentDialogShown").firstOrNull() })
        assertEquals(cmpJson("""{"name":"consentDialogShown"}"""), page.cmpTracks("consentDialogShown")[0])
        assertTrue(page.cmpTracks("consent").isEmpty())
        // Nothing is stored before the user decides.
        assertEquals(null, cmpKeyValues().getString("cmp.data.last_stored_settings_id", null))

        page.cmpAnswer(accept = true)

        val consent = page.cmpConsent()
        // The TCF string is only checked for being non-empty and then removed, so the remaining
        // parameters can be compared as a whole.
        assertTrue(consent.remove("tcfString").asString.isNotEmpty())
        assertEquals(
            cmpJson(
                """{"framework":"gdpr","frameworkLegacy":"gdpr","explicit":"true","analytics":"true",
                "fbSdk":"true","fbAds":"true","unityAds":"true","admob":"true","singular":"true",
                "interaction":"accept_all","acString":"2~89.1046.1301.1423.2878.3234~dv."}"""
            ),
            consent,
        )
        // Privacy.setup for TCF after accept all
        assertEquals(true, AppLovinPrivacySettings.hasUserConsent)
        // After accepting all, each ad SDK gets consent true, and Facebook gets no data processing
        // options.
        assertEquals(true, VunglePrivacySettings.gdprStatus)
        assertEquals(true, MetaData.committed["gdpr.consent"])
        assertEquals(emptyList<String>(), FacebookSdk.dataProcessingOptions)
        page.cmpAwaitFirebase(ConsentStatus.GRANTED)
        // CmpStore snapshot per settings id
        val stored = page.await { cmpKeyValues().getString("cmp.data:STANDIN_TCF_SETTINGS", null) }
        assertNotNull(stored)
        assertEquals("accept_all", cmpJson(stored!!)["interaction"].asString)
        assertEquals("STANDIN_TCF_SETTINGS", cmpKeyValues().getString("cmp.data.last_stored_settings_id", null))
    }

    @Test
    @Config(qualifiers = "de-rDE")
    fun tcfDenyAllFromShowConsentDialogRevokesFacebookAndDeniesEverySdk() {
        val page = Page.open()
        // Accepting first sets up a granted state, so the later deny shows as a change.
        page.cmpAnswer(accept = true)
        page.cmpAwaitFirebase(ConsentStatus.GRANTED)
        val logOuts = LoginManager.getInstance().logOutCount

        // The answer reports Facebook consent going from true to false, and the user is logged out
        // once.
        assertEquals(
            cmpJson("""{"fbConsent":{"oldValue":true,"newValue":false}}"""),
            page.cmpDialogRequest("deny1", accept = false),
        )
        assertEquals(logOuts + 1, LoginManager.getInstance().logOutCount)
        // The second consent event is the deny: every SDK now gets consent false and Facebook gets
        // LDU.
        val consent = page.cmpConsent(2)
        assertEquals("deny_all", consent["interaction"].asString)
        assertEquals("true", consent["explicit"].asString)
        assertEquals("false", consent["admob"].asString)
        assertEquals(false, AppLovinPrivacySettings.hasUserConsent)
        assertEquals(false, VunglePrivacySettings.gdprStatus)
        assertEquals(false, MetaData.committed["gdpr.consent"])
        assertEquals(listOf("LDU"), FacebookSdk.dataProcessingOptions)
        page.cmpAwaitFirebase(ConsentStatus.DENIED)

        // Facebook consent unchanged: empty answer, no logout
        assertEquals(JsonObject(), page.cmpDialogRequest("deny2", accept = false))
        assertEquals(logOuts + 1, LoginManager.getInstance().logOutCount)
    }

    @Test
    fun ccpaAppliesConsentAtOnceWithUsPrivacyString() {
        // In the CCPA region consent is applied at start without a dialog, with explicit false.
        val page = Page.open()

        assertEquals(
            cmpJson(
                """{"framework":"ccpa","frameworkLegacy":"ccpa","explicit":"false","analytics":"true",
                "fbSdk":"true","fbAds":"true","unityAds":"true","admob":"true","singular":"true",
                "usPrivacyString":"1YNN"}"""
            ),
            page.cmpConsent(),
        )
        assertTrue(page.cmpTracks("consentDialogShown").isEmpty())
        assertEquals(false, AppLovinPrivacySettings.doNotSell)
        assertEquals(true, VunglePrivacySettings.ccpaStatus)
        assertEquals(true, MetaData.committed["privacy.consent"])
        // The US privacy string is also written to the default shared preferences under
        // IABUSPrivacy_String.
        assertEquals(
            "1YNN",
            cmpApp.getSharedPreferences("com.raltatia.wordblitz_preferences", 0).getString("IABUSPrivacy_String", null),
        )
        page.cmpAwaitFirebase(ConsentStatus.GRANTED)
    }

    @Test
    @Config(qualifiers = "pt-rBR")
    fun restOfWorldAppliesEverythingGrantedWithoutDialogOrTracking() {
        val page = Page.open()

        // Consent was applied: the snapshot for the rest-of-world settings is stored.
        assertNotNull(page.await { cmpKeyValues().getString("cmp.data:YOUR_USERCENTRICS_SETTINGS_ID", null) })
        // The page is usable as usual even though no consent was collected.
        assertTrue(page.request("isReady")["data"].isJsonNull)
        // Outside the TCF and CCPA regions nothing about consent is tracked, yet every SDK still
        // gets full consent.
        assertTrue(page.cmpTracks("consent").isEmpty())
        assertTrue(page.cmpTracks("consentDialogShown").isEmpty())
        assertEquals(true, MetaData.committed["gdpr.consent"])
        assertEquals(emptyList<String>(), FacebookSdk.dataProcessingOptions)
        assertTrue(FacebookSdk.advertiserIDCollectionEnabled)
        page.cmpAwaitFirebase(ConsentStatus.GRANTED)
    }
}
