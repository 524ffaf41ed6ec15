/*
 * Robolectric tests of start-up. They check the application's onCreate, which prunes stored A/B
 * test groups and initialises the consent SDK. They also check the activity, which hosts the game
 * page in a WebView with the JavaScript bridge, starts the ad SDKs and asks for notification
 * permission. Each test opens the page through Page.open and then checks the Android side through
 * Robolectric shadows or the state the SDK classes expose.
 */
package com.raltatia.wordblitz

import android.Manifest.permission.POST_NOTIFICATIONS
import android.widget.LinearLayout
import com.applovin.sdk.AppLovinSdk
import com.google.android.gms.ads.MobileAds
import com.raltatia.wordblitz.abtest.ABTestRepository
import com.raltatia.wordblitz.abtest.ConsentNewUser
import com.usercentrics.sdk.Usercentrics
import com.usercentrics.sdk.UsercentricsOptions
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    /**
     * A getter rather than a stored value, so each access reads the application of the current
     * test run. The cast fails if the manifest's application class is not WordBlitzApplication.
     */
    private val app get() = RuntimeEnvironment.getApplication() as WordBlitzApplication

    @Test
    fun pageGetsTheVersionThroughTheBridge() {
        val page = Page.open()
        // The answer echoes the command name next to its data, so the page can match answers to
        // the calls it made.
        val response = page.request("version")
        assertEquals("version", response["command"].asString)
        assertEquals("7.91.0", response["data"].asString)
    }

    @Test
    fun appStartDeletesObsoleteTestGroupsOnlyAndInitialisesConsentSdk() {
        val store = SharedPreferencesKeyValueStore(app.getSharedPreferences("KeyValueStore", 0))
        val repository = ABTestRepository(store)
        repository.storeGroup(ConsentNewUser.VARIANT)
        // Written straight to the store under a group key the repository no longer knows, so
        // onCreate has to recognise the prefix and drop it.
        store.storeValue("device_abtest_ConsentExistingUser", "\"RETIRED\"") // no such group now
        // This key has no device_abtest_ prefix, so start-up must leave it untouched.
        store.storeValue("kept", "1")
        // The final assertion expects onCreate to set up an instance whose CMP data reports a US
        // location, replacing this one.
        Usercentrics.initialize(app, UsercentricsOptions(ruleSetId = "not ours")) // SDK unusable

        // Robolectric already ran onCreate before the test, so this second call does the start-up
        // work again on the store prepared above.
        app.onCreate()

        assertEquals(ConsentNewUser.VARIANT, repository.getGroup(ConsentNewUser::class))
        assertNull(store.loadValue("device_abtest_ConsentExistingUser"))
        assertEquals("1", store.loadValue("kept"))
        assertEquals("US", Usercentrics.getInstance().getCMPData().userLocation.countryCode)
    }

    @Test
    fun activityStartLoadsPageWithBridgeStartsAdsAndAsksForNotifications() {
        val appLovin = AppLovinSdk.getInstance(app).settings
        // Set to true first, so the assertFalse below shows that opening the activity turned the
        // debugger off.
        appLovin.isCreativeDebuggerEnabled = true
        // Initialisation counts are global across tests, so the check compares with the count
        // taken before opening.
        val adInits = MobileAds.initializeCount

        val page = Page.open()

        assertSame(page.webView, page.activity.findViewById<LinearLayout>(R.id.rootView).getChildAt(0))
        assertEquals(0f, page.webView.alpha) // faded in only once the page has finished
        val web = shadowOf(page.webView)
        // The page is served over https from the bundled assets rather than loaded as a file URL.
        assertEquals("https://appassets.androidplatform.net/assets/web/index.html", web.lastLoadedUrl)
        // The bridge the activity owns is the very object registered under the name the page's
        // script calls.
        assertSame(page.activity.bridge, web.getJavascriptInterface("androidBridge"))
        assertTrue(page.webView.settings.javaScriptEnabled && page.webView.settings.domStorageEnabled)
        assertEquals(adInits + 1, MobileAds.initializeCount)
        assertFalse(appLovin.isCreativeDebuggerEnabled)
        // Only POST_NOTIFICATIONS is requested, because nothing was granted before the page
        // opened.
        assertArrayEquals(arrayOf(POST_NOTIFICATIONS), shadowOf(page.activity).lastRequestedPermission.requestedPermissions)
    }

    @Test
    fun grantedNotificationPermissionIsNotAskedAgain() {
        // Granting before the page opens makes the activity see the permission and skip the
        // request, so none is recorded.
        shadowOf(app).grantPermissions(POST_NOTIFICATIONS)
        assertNull(shadowOf(Page.open().activity).lastRequestedPermission)
    }

    @Test
    @Config(qualifiers = "de-rDE")
    fun activityStartAsksForConsentInTcfRegion() {
        // The de-rDE qualifier puts the device in the TCF region, where opening the page with no
        // stored decision must raise the consent dialog at once.
        Page.open()
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing)
    }
}
