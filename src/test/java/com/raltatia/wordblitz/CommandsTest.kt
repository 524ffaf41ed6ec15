/*
 * Exercises each bridge command end to end. A test opens the page, sends a request and checks both
 * the data in the answer and the effect on Android: started intents, stored values or the state of
 * SDK classes. The started helper clears Robolectric's started-activity queue first, so the intent
 * it returns is the one this command started. store opens the same KeyValueStore preferences the
 * app reads, so tests can seed values that commands will pick up.
 */
package com.raltatia.wordblitz

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Build
import android.os.Vibrator
import com.facebook.AccessToken
import com.facebook.login.LoginManager
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.raltatia.wordblitz.abtest.ABTestRepository
import com.raltatia.wordblitz.abtest.ConsentNewUser
import com.usercentrics.sdk.Usercentrics
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** One test per bridge command: what the page receives and what Android does. */
@RunWith(RobolectricTestRunner::class)
class CommandsTest {
    private fun json(s: String) = JsonParser.parseString(s)
    /**
     * Params default to an empty object, and only the answer's data member is returned.
     */
    private fun Page.data(command: String, params: String = "{}") = request(command, params)["data"]
    private fun Page.started(command: String, params: String): Intent {
        // Cleared first so an activity started during page start-up is not mistaken for this
        // command's.
        shadowOf(activity).clearNextStartedActivities()
        request(command, params)
        // This is null when the command started nothing, so the caller's later reads on the intent
        // fail.
        return shadowOf(activity).nextStartedActivity
    }
    /**
     * Same file name and mode as the app uses, so values written here are the ones the commands
     * load.
     */
    private fun store() = SharedPreferencesKeyValueStore(
        RuntimeEnvironment.getApplication().getSharedPreferences("KeyValueStore", 0)
    )

    @Test
    fun isReadyOsVersionAndLocale() {
        val page = Page.open()
        // isReady answers with null data rather than a boolean.
        assertTrue(page.data("isReady").isJsonNull)
        assertEquals(35, page.data("osVersion").asInt)
        // The locale comes back as a language and region tag joined by a hyphen.
        assertEquals("en-US", page.data("locale").asString)
    }

    @Test
    fun fbConnectWithoutAccountAnswersAnError() {
        // With no signed-in account, fbConnect still answers with data, not an error field:
        // cancelled is false and a message explains why.
        LoginManager.clearSignInAccount()
        val page = Page.open()
        assertEquals(
            json("""{"cancelled":false,"message":"Facebook login unavailable: no Facebook account on this device"}"""),
            page.data("fbConnect")
        )
    }

    @Test
    @Config(qualifiers = "de-rDE")
    fun fbConnectAnswersTheAccountAndGrantsFacebookConsent() {
        // In the TCF region Facebook consent starts out not granted, so connecting is what flips
        // it.
        val page = Page.open()
        assertFalse(page.data("getPrivacyConfig").asJsonObject["isFbConsentGranted"].asBoolean)
        LoginManager.signInAccount("u1", "t1")
        try {
            // A successful connect answers the user id and token of the signed-in account, and it
            // also grants Facebook consent as a side effect.
            assertEquals(json("""{"userId":"u1","accessToken":"t1"}"""), page.data("fbConnect"))
            assertTrue(page.data("getPrivacyConfig").asJsonObject["isFbConsentGranted"].asBoolean)
        } finally {
            // Sign-in and the current token are static state other tests would see, hence the
            // cleanup in finally.
            LoginManager.clearSignInAccount()
            AccessToken.setCurrentAccessToken(null)
        }
    }

    @Test
    fun fbAccessToken() {
        AccessToken.setCurrentAccessToken(null)
        val page = Page.open()
        // With no current token the command answers null data.
        assertTrue(page.data("fbAccessToken").isJsonNull)
        // isDataAccessExpired = true shows that the answer's isExpired follows the token's data
        // access expiry.
        AccessToken.setCurrentAccessToken(AccessToken("tok", "u", isDataAccessExpired = true))
        try {
            assertEquals(json("""{"isExpired":true,"token":"tok"}"""), page.data("fbAccessToken"))
        } finally {
            AccessToken.setCurrentAccessToken(null)
        }
    }

    @Test
    fun storeValueAndLoadValue() {
        val page = Page.open()
        // storeValue answers with an empty object.
        assertEquals(JsonObject(), page.data("storeValue", """{"key":"k","value":"v"}"""))
        assertEquals("v", page.data("loadValue", """{"key":"k"}""").asString)
        // A null value deletes the key, so loading it gives null, the same as for a key never
        // stored.
        page.request("storeValue", """{"key":"k","value":null}""")
        assertTrue(page.data("loadValue", """{"key":"k"}""").isJsonNull)
        assertTrue(page.data("loadValue", """{"key":"never"}""").isJsonNull)
    }

    @Test
    fun forgetAccountClearsStoredValuesAndTheConsentSession() {
        val page = Page.open()
        page.request("storeValue", """{"key":"k","value":"v"}""")
        // Captured before forgetAccount so the check below can show the consent session changed.
        val controllerId = Usercentrics.getInstance().getControllerId()
        assertTrue(page.data("forgetAccount").isJsonNull)
        assertTrue(page.data("loadValue", """{"key":"k"}""").isJsonNull)
        // A new controller id shows that the consent SDK session was reset as well as the stored
        // values.
        assertNotEquals(controllerId, Usercentrics.getInstance().getControllerId())
    }

    @Test
    fun pushToken() {
        val page = Page.open()
        // The answer is the current messaging token. A failed token task gives null data, not an
        // error.
        assertEquals(FirebaseMessaging.currentToken, page.data("pushToken").asString)
        FirebaseMessaging.failTokenWith(Exception("offline"))
        try {
            assertTrue(page.data("pushToken").isJsonNull)
        } finally {
            // Restored in finally so later tests get a token again.
            FirebaseMessaging.failTokenWith(null)
        }
    }

    @Test
    fun shareStartsAChooserForAnUnknownChannel() {
        val page = Page.open()
        // An unknown shareChannel falls back to the system chooser wrapping a plain send intent.
        val chooser = page.started("share", """{"text":"hi","shareChannel":"other"}""")
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        // The shared text is the given text followed by a space and a fixed link.
        assertEquals("hi https://game.example/", send.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun openAppStoreOpensTheStorePage() {
        val page = Page.open()
        val intent = page.started("openAppStore", "{}")
        assertEquals(Intent.ACTION_VIEW, intent.action)
        // With no resolution checks the market URI for the app's package is started directly.
        assertEquals("market://details?id=com.raltatia.wordblitz", intent.dataString)
    }

    @Test
    fun openAppStoreFallsBackToTheWebStoreWithoutAStoreApp() {
        val page = Page.open()
        val web = "https://play.google.com/store/apps/details?id=com.raltatia.wordblitz"
        // checkActivities(true) makes starting an unresolvable intent fail, so the market intent
        // fails. Only the web store intent, registered below, can then start.
        shadowOf(page.activity.application).checkActivities(true)
        shadowOf(page.activity.packageManager).addResolveInfoForIntent(
            Intent(Intent.ACTION_VIEW, Uri.parse(web)),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "browser"; name = "Browser" } }
        )
        assertEquals(web, page.started("openAppStore", "{}").dataString)
    }

    @Test
    fun rateAppAnswersNull() {
        // rateApp answers null data.
        assertTrue(Page.open().data("rateApp").isJsonNull)
    }

    @Test
    fun setTrackingIdentitySetsTheAnalyticsUserId() {
        val page = Page.open()
        // The command answers an empty object and uses userHash as the analytics user id.
        assertEquals(JsonObject(), page.data("setTrackingIdentity", """{"userHash":"hash-42"}"""))
        assertEquals("hash-42", FirebaseAnalytics.instance.userId)
    }

    @Test
    fun getPrivacyConfig() {
        val page = Page.open()
        // The advertising id is read at test time rather than fixed, so the expected JSON carries
        // whatever id the client returns.
        val id = AdvertisingIdClient.getAdvertisingIdInfo(page.activity).id
        // Under the default locale both consent flags report true.
        assertEquals(
            json("""{"isFbConsentGranted":true,"isAnalyticsGranted":true,"advertisingId":"$id"}"""),
            page.data("getPrivacyConfig")
        )
    }

    @Test
    fun contactSupportStartsAMailChooser() {
        val page = Page.open()
        // userData closes the subject line, after the app name and version, the locale, the device
        // model and the OS release.
        val chooser = page.started("contactSupport", """{"userData":"u42"}""")
        val mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        // A bare mailto: on ACTION_SENDTO limits the choice to mail apps, while the recipient
        // travels in EXTRA_EMAIL.
        assertEquals("mailto:", mail.dataString)
        assertArrayEquals(arrayOf("games@studio.example"), mail.getStringArrayExtra(Intent.EXTRA_EMAIL))
        assertEquals(
            "Word game 7.91.0 en-US ${Build.MODEL} ${Build.VERSION.RELEASE} u42",
            mail.getStringExtra(Intent.EXTRA_SUBJECT)
        )
        // Without userData the command answers an error instead of opening mail.
        assertTrue(page.request("contactSupport")["error"].asString.contains("missing userData"))
    }

    @Test
    fun vibrateVibratesTheDevice() {
        val page = Page.open()
        // vibrate answers null data, and the check below expects a 100 ms vibration.
        assertTrue(page.data("vibrate").isJsonNull)
        val vibrator = shadowOf(page.activity.getSystemService(Vibrator::class.java))
        assertTrue(vibrator.isVibrating)
        assertEquals(100L, vibrator.milliseconds)
    }

    @Test
    fun getTestSegmentsListsStoredGroups() {
        val page = Page.open()
        // With no groups stored the answer is an empty object.
        assertEquals(JsonObject(), page.data("getTestSegments"))
        ABTestRepository(store()).storeGroup(ConsentNewUser.VARIANT)
        // Groups are keyed by the test class's simple name, with the variant name as the value.
        assertEquals(json("""{"ConsentNewUser":"VARIANT"}"""), page.data("getTestSegments"))
    }

    @Test
    fun deviceInfo() {
        val info = Page.open().data("deviceInfo").asJsonObject
        assertEquals("Android", info["os"].asString)
        assertEquals(Build.VERSION.RELEASE, info["osVersion"].asString)
        assertEquals("7.91.0", info["appVersion"].asString)
        assertEquals("com.raltatia.wordblitz", info["bundle"].asString)
        // browserVersion is always null in the answer.
        assertTrue(info["browserVersion"].isJsonNull)
        assertEquals(Build.MODEL, info["mobileOsHardwareModel"].asString)
        assertEquals(Build.MANUFACTURER, info["mobileBrandName"].asString)
        // mobileModelName joins manufacturer and model with one space.
        assertEquals("${Build.MANUFACTURER} ${Build.MODEL}", info["mobileModelName"].asString)
    }

    @Test
    fun setAdVolumeIsClamped() {
        val page = Page.open()
        // Volume is clamped to 0..1. Here 1.5 becomes 1 and is not muted, while -0.2 becomes 0 and
        // mutes ads.
        page.request("setAdVolume", """{"volume":1.5}""")
        assertEquals(1f, MobileAds.appVolume)
        assertFalse(MobileAds.appMuted)
        page.request("setAdVolume", """{"volume":-0.2}""")
        assertEquals(0f, MobileAds.appVolume)
        assertTrue(MobileAds.appMuted)
    }

    @Test
    fun setInterstitialTargetingGoesOnTheNextInterstitialRequest() {
        val page = Page.open()
        page.request("setInterstitialTargeting", """{"value":"7"}""")
        // The load count is read before showInterstitial, so waiting for a higher count catches
        // the load this request caused.
        var loads = InterstitialAd.loadCount
        page.request("showInterstitial")
        page.await { InterstitialAd.loadCount.takeIf { it > loads } }
        // The targeting value is sent under the CTR_FILTERING_TEST_INT key.
        assertEquals(mapOf("CTR_FILTERING_TEST_INT" to "7"), InterstitialAd.lastRequest!!.customTargeting)

        // A null value clears the targeting, so the next request carries none.
        page.request("setInterstitialTargeting", """{"value":null}""")
        loads = InterstitialAd.loadCount
        page.request("showInterstitial")
        page.await { InterstitialAd.loadCount.takeIf { it > loads } }
        assertEquals(emptyMap<String, String>(), InterstitialAd.lastRequest!!.customTargeting)
    }
}
