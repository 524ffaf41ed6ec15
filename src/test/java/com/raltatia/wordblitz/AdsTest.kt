/*
 * Robolectric tests that drive the ad commands through Page, using fake ad classes whose static
 * switches force load or show failures and count loads and shows. Each test opens a page, sends
 * commands such as showInterstitial, showRewarded, showBanner and hideBanner, and checks the
 * numeric answer, the tracked events and the views. Time-based retries are driven by advancing the
 * main looper's clock.
 */
package com.raltatia.wordblitz

import android.os.Looper
import android.widget.LinearLayout
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.ResponseInfo
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AdsTest {
    /**
     * The fake ad classes keep these switches in static state that outlives a single test, so each
     * one is reset here to stop one test's forced failures from leaking into the next.
     */
    @After
    fun resetSwitches() {
        InterstitialAd.loadErrorCode = null
        InterstitialAd.showErrorCode = null
        RewardedAd.loadErrorCode = null
        RewardedAd.showErrorCode = null
        RewardedAd.dismissWithoutReward = false
    }

    /**
     * Sends a command and reads its numeric answer. In these tests 0 means success, 1 no fill, 2
     * dismissed without a reward and 3 an error.
     */
    private fun Page.code(command: String) = request(command)["data"].asInt

    private fun Page.tracked(name: String): List<JsonElement> =
        events("track").filter { it.asJsonObject["name"].asString == name }

    /**
     * Advances the main looper's clock by 30 s, running any load retry that was posted with that
     * delay.
     */
    private fun after30s() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30))

    /**
     * The event expected for a paid ad in the given format: 1.5 USD, precise, from network Foo.
     */
    private fun paidEvent(format: String) = JsonParser.parseString(
        """{"name":"ad_paid_event","parameters":{"precision":"precise","currency":"USD",
           "ad_value":1.5,"ad_format":"$format","ad_network":"Foo"}}"""
    )

    /**
     * AdValue is in micros, so 1_500_000 is the 1.5 USD expected in the tracked event.
     */
    private val paid = AdValue(1_500_000, "USD", AdValue.PrecisionType.PRECISE)

    @Test
    fun interstitialShownAndDismissedAnswersSuccessAndLoadsTheNextOne() {
        val page = Page.open()
        // Opening the page has already loaded one interstitial, and that ad is the one the next
        // show uses.
        val loads = InterstitialAd.loadCount
        val shown = InterstitialAd.lastLoadedAd!!

        assertEquals(0, page.code("showInterstitial"))
        assertEquals(1, shown.showCount)
        assertEquals(loads + 1, InterstitialAd.loadCount)
        // The reload has already been counted; idling delivers its ad, so lastLoadedAd no longer
        // points at the ad just shown.
        page.idle()
        assertNotSame(shown, InterstitialAd.lastLoadedAd)
    }

    @Test
    fun interstitialLoadFailureAnswersNoFillForCode3AndErrorOtherwise() {
        // A load failure with code 3 answers no fill (1). After the code is switched to 2 and the
        // 30 s retry fails with it, the same command answers error (3).
        InterstitialAd.loadErrorCode = 3
        val page = Page.open()
        assertEquals(1, page.code("showInterstitial"))

        InterstitialAd.loadErrorCode = 2
        after30s() // the retry fails with the new code
        assertEquals(3, page.code("showInterstitial"))
    }

    @Test
    fun interstitialFailedShowAnswersErrorTracksItAndReloads() {
        val page = Page.open()
        val loads = InterstitialAd.loadCount
        // The load succeeds but the show fails with code 7. The command answers error, the code is
        // tracked as the string "7", and a new ad is loaded.
        InterstitialAd.showErrorCode = 7
        assertEquals(3, page.code("showInterstitial"))
        val expected = JsonParser.parseString(
            """{"name":"didFailToPresentFullScreenContent","parameters":{"code":"7"}}"""
        )
        // await keeps polling while the filtered list is empty, because ifEmpty turns an empty
        // list into null.
        assertEquals(listOf(expected), page.await { page.tracked("didFailToPresentFullScreenContent").ifEmpty { null } })
        assertEquals(loads + 1, InterstitialAd.loadCount)
    }

    @Test
    fun failedLoadsAreRetriedAtMostThreeTimes30sApartAndAShowResetsTheCount() {
        val before = InterstitialAd.loadCount
        InterstitialAd.loadErrorCode = 0
        val page = Page.open()
        // The first load runs when the page opens and fails at once. Its retry waits the full 30
        // s, so after 29 s the count is still 1.
        assertEquals(1, InterstitialAd.loadCount - before)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(29))
        assertEquals(1, InterstitialAd.loadCount - before)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(2, InterstitialAd.loadCount - before) // 2 failures counted

        assertEquals(3, page.code("showInterstitial")) // resets the count to 0
        repeat(6) { after30s() }
        // 1 retry left without the reset (4 loads); with it 3 more retries, then none.
        assertEquals(6, InterstitialAd.loadCount - before)
    }

    @Test
    fun rewardedAnswersSuccessAfterRewardDismissWithoutNoFillOrErrorOnFailedLoadAndErrorOnFailedShow() {
        val page = Page.open()
        val loads = RewardedAd.loadCount
        // A rewarded show that earns its reward answers 0 and starts loading the next ad.
        assertEquals(0, page.code("showRewarded"))
        assertEquals(loads + 1, RewardedAd.loadCount)
        assertEquals(1, RewardedAd.lastLoadedAd!!.showCount)
        RewardedAd.dismissWithoutReward = true
        // Dismissing without a reward answers 2. A load failing with code 3 answers 1, and any
        // other load code answers 3.
        assertEquals(2, page.code("showRewarded"))
        RewardedAd.dismissWithoutReward = false
        RewardedAd.loadErrorCode = 3
        assertEquals(1, page.code("showRewarded"))
        RewardedAd.loadErrorCode = 0
        assertEquals(3, page.code("showRewarded"))
        RewardedAd.loadErrorCode = null
        RewardedAd.showErrorCode = 1
        // A failed show answers error even though the load succeeded.
        assertEquals(3, page.code("showRewarded"))
    }

    @Test
    fun paidEventsOfInterstitialRewardedAndBannerAreTracked() {
        val page = Page.open()
        // The adapter name GADMAdapterFoo is expected to appear as ad_network Foo in the tracked
        // paid event.
        InterstitialAd.lastLoadedAd!!.apply { responseInfo = ResponseInfo("GADMAdapterFoo") }.firePaidEvent(paid)

        assertEquals(0, page.code("showRewarded"))
        // Fired after the show, so a show that replaced the paid listener would lose it.
        RewardedAd.lastLoadedAd!!.apply { responseInfo = ResponseInfo("GADMAdapterFoo") }.firePaidEvent(paid)

        page.request("showBanner")
        // The banner is child 1 of rootView, below the WebView at index 0.
        val banner = page.activity.findViewById<LinearLayout>(R.id.rootView).getChildAt(1) as AdView
        banner.responseInfo = ResponseInfo("GADMAdapterFoo")
        banner.firePaidEvent(paid)

        val expected = listOf(paidEvent("interstitial"), paidEvent("rewarded"), paidEvent("banner"))
        assertEquals(expected, page.await { page.tracked("ad_paid_event").takeIf { it.size == 3 } })
    }

    @Test
    fun bannerIsShownOnceUnderTheWebViewAndHidingRemovesAndDestroysIt() {
        val page = Page.open()
        val root = page.activity.findViewById<LinearLayout>(R.id.rootView)

        page.request("showBanner")
        val first = root.getChildAt(1) as AdView
        assertEquals(1, first.loadCount)

        // A second showBanner replaces the banner: it destroys the first, loads one new AdView and
        // still leaves exactly two children.
        page.request("showBanner")
        val second = root.getChildAt(1) as AdView
        assertEquals(2, root.childCount)
        assertTrue(first.isDestroyed)
        assertEquals(1, second.loadCount)
        assertEquals(page.webView, root.getChildAt(0))

        // Hiding removes the banner view and destroys it, leaving only the WebView.
        page.request("hideBanner")
        assertEquals(1, root.childCount)
        assertTrue(second.isDestroyed)
    }
}
