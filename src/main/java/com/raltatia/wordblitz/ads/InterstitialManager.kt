/*
 * Keeps one interstitial ad loaded for the activity and shows it through a suspending call.
 * initialize starts the first load. A failed load schedules another load through the retry
 * handler, up to three times, and the count is reset only when show is called. Each dismissal or
 * show failure starts a fresh load, so the next show can use a new ad once it arrives. The last
 * load error is kept so show can turn a missing ad into a response, and paid events go to the
 * event bus as "track" events.
 */
package com.raltatia.wordblitz.ads

import android.app.Activity
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.gson.JsonObject
import com.raltatia.wordblitz.ActivityScope
import com.raltatia.wordblitz.RetryHandler
import com.raltatia.wordblitz.bridge.EventBus
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

@ActivityScope
class InterstitialManager @Inject constructor(
    private val activity: Activity,
    private val retryHandler: RetryHandler,
    private val adRequestProvider: AdRequestProvider,
    private val eventBus: EventBus,
) {

    companion object {
        private const val MAX_LOAD_RETRIES = 3
        private const val INTERSTITIAL_AD_UNIT = "ca-app-pub-0000000000000000/1111111111"
        private const val TEST_INTERSTITIAL_AD_UNIT = "ca-app-pub-3940256099942544/1033173712"
        private val interstitialUnitId = INTERSTITIAL_AD_UNIT
    }

    /**
     * Counts the retries scheduled since the last show. Failures at counts 0, 1 and 2 each
     * schedule a retry. At count 3 they stop, so one round makes at most four load attempts.
     */
    private var retryCount = 0
    /**
     * -1 means no load error is recorded. Otherwise it holds the code of the most recent failed
     * load.
     */
    private var currentErrorCode = -1
    private var mInterstitialAd: InterstitialAd? = null
    private val interstitialAdLoadListener: InterstitialAdLoadCallback =
        object : InterstitialAdLoadCallback() {
            override fun onAdLoaded(interstitialAd: InterstitialAd) {
                // Cleared so that a later show does not report an error from an earlier failed
                // attempt.
                currentErrorCode = -1
                interstitialAd.setOnPaidEventListener { adValue ->
                    val revenue = AdmobImpressionRevenue(
                        "interstitial", interstitialAd.responseInfo.mediationAdapterClassName, adValue
                    )
                    val trackEvent = JsonObject()
                    trackEvent.addProperty("name", "ad_paid_event")
                    trackEvent.add("parameters", revenue.toJson())
                    eventBus.emit("track", trackEvent)
                }
                // The ad is stored only after its paid listener is attached, so any ad that show
                // uses already reports revenue.
                mInterstitialAd = interstitialAd
            }

            override fun onAdFailedToLoad(error: LoadAdError) {
                currentErrorCode = error.code
                if (retryCount >= MAX_LOAD_RETRIES) {
                    return
                }
                retryCount++
                retryHandler.postDelayed({ this@InterstitialManager.load() }, 30000)
            }
        }

    fun initialize() {
        load()
    }

    internal fun load() {
        // Cleared before each load. A show that runs while a load is pending therefore gets an
        // error response built from currentErrorCode, which may still be -1.
        mInterstitialAd = null
        InterstitialAd.load(
            activity,
            interstitialUnitId,
            adRequestProvider.createInterstitialAdRequest(),
            interstitialAdLoadListener
        )
    }

    suspend fun show(): AdInternalResponse {
        // Gives the retry budget back on every show call, even when no ad is ready.
        retryCount = 0
        if (mInterstitialAd == null) {
            return AdInternalResponse.fromGadResponseErrorCode(currentErrorCode)
        }
        return suspendCoroutine { continuation ->
            if (mInterstitialAd == null) {
                continuation.resume(AdInternalResponse.fromGadResponseErrorCode(currentErrorCode))
                load()
            } else {
                mInterstitialAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
                    override fun onAdDismissedFullScreenContent() {
                        // The caller gets Success only after the user closes the ad. The following
                        // load then drops the used ad and requests its replacement.
                        continuation.resume(AdInternalResponse.Success)
                        load()
                    }

                    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                        // The caller gets Error, and the SDK error code is sent as a string
                        // parameter on a tracking event.
                        continuation.resume(AdInternalResponse.Error)
                        val trackEvent = JsonObject()
                        trackEvent.addProperty("name", "didFailToPresentFullScreenContent")
                        val parameters = JsonObject()
                        parameters.addProperty("code", adError.code.toString())
                        trackEvent.add("parameters", parameters)
                        eventBus.emit("track", trackEvent)
                        load()
                    }
                }
                // The coroutine stays suspended until one of the two callbacks above resumes it.
                mInterstitialAd?.show(activity)
            }
        }
    }
}
