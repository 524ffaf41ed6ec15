/*
 * Loads a new rewarded ad on every show call instead of keeping one ready. It then displays the ad
 * and suspends until the ad finishes. load wraps the SDK callback in a coroutine through
 * CustomAdLoadCallback, which resumes with the ad, or with null after recording the error code.
 * show maps the outcome to a response: Success if the reward was earned before the ad closed,
 * Dismiss if it closed without a reward, Error if it failed to show, or the error-code response if
 * loading failed. No retry is made.
 */
package com.raltatia.wordblitz.ads

import android.app.Activity
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.google.gson.JsonObject
import com.raltatia.wordblitz.ActivityScope
import com.raltatia.wordblitz.bridge.EventBus
import javax.inject.Inject
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

@ActivityScope
class RewardedAdManager @Inject constructor(
    private val activity: Activity,
    private val eventBus: EventBus,
    private val adRequestProvider: AdRequestProvider
) {
    companion object {
        private const val REWARDED_AD_UNIT = "ca-app-pub-0000000000000000/2222222222"
        private const val TEST_REWARDED_AD_UNIT = "ca-app-pub-3940256099942544/5224354917"
        private val rewardedUnitId = REWARDED_AD_UNIT
    }

    /**
     * Holds -1 after a successful load; otherwise it holds the code from the last failed load.
     */
    private var currentErrorCode: Int = -1

    suspend fun show(): AdInternalResponse {
        // load returns null only after setting currentErrorCode, so the early return reports that
        // failure.
        val rewardedAd = load() ?: return AdInternalResponse.fromGadResponseErrorCode(currentErrorCode)
        return suspendCoroutine { continuation ->
            var wasRewarded = false

            // wasRewarded is set by the reward listener and read when the ad closes. For example,
            // if the reward is earned and the user then closes the ad, the result is Success.
            rewardedAd.fullScreenContentCallback = object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    continuation.resume(if (wasRewarded) AdInternalResponse.Success else AdInternalResponse.Dismiss)
                }

                override fun onAdFailedToShowFullScreenContent(error: AdError) {
                    if (!wasRewarded) {
                        continuation.resume(AdInternalResponse.Error)
                    }
                }
            }
            rewardedAd.show(activity, OnUserEarnedRewardListener {
                wasRewarded = true
            })
        }
    }

    private suspend fun load(): RewardedAd? {
        return suspendCoroutine { continuation ->
            RewardedAd.load(
                activity,
                rewardedUnitId,
                adRequestProvider.createAdRequest(),
                CustomAdLoadCallback(continuation)
            )
        }
    }

    /**
     * Declared inner so it can write the manager's currentErrorCode. Each instance resumes the
     * single continuation of the load call that created it.
     */
    private inner class CustomAdLoadCallback(private val continuation: Continuation<RewardedAd?>) : RewardedAdLoadCallback() {

        override fun onAdLoaded(ad: RewardedAd) {
            currentErrorCode = -1
            ad.setOnPaidEventListener { adValue ->
                val revenue = AdmobImpressionRevenue(
                    "rewarded",
                    ad.responseInfo.mediationAdapterClassName,
                    adValue
                )
                val trackEvent = JsonObject()
                trackEvent.addProperty("name", "ad_paid_event")
                trackEvent.add("parameters", revenue.toJson())
                eventBus.emit("track", trackEvent)
            }
            // Resumes with the ad only after the paid listener is attached.
            continuation.resume(ad)
        }

        override fun onAdFailedToLoad(err: LoadAdError) {
            currentErrorCode = err.code
            continuation.resume(null)
        }

    }
}
