// Stand-in for the Google Mobile Ads SDK (not served here): interstitial ads. A load answers
// (posted on the main thread) with a blank ad, or with the error code a test set; see
// FullScreenAdStub for show and paid events.
package com.google.android.gms.ads.interstitial

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenAdStub
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.postOnMain

open class InterstitialAdLoadCallback {
    open fun onAdLoaded(interstitialAd: InterstitialAd) {}

    open fun onAdFailedToLoad(loadAdError: LoadAdError) {}
}

class InterstitialAd private constructor(adUnitId: String, request: AdRequest) :
    FullScreenAdStub(adUnitId, request) {

    fun show(activity: Activity) = answerShow(showErrorCode)

    companion object {
        /** Test hook: while not null, every load fails with this code (3 = no fill). */
        var loadErrorCode: Int? = null

        /** Test hook: while not null, every show fails with this code instead of dismissing. */
        var showErrorCode: Int? = null

        var loadCount = 0
            private set
        var lastAdUnitId: String? = null
            private set
        var lastRequest: AdRequest? = null
            private set

        /** The ad handed to the last successful load's callback. */
        var lastLoadedAd: InterstitialAd? = null
            private set

        @JvmStatic
        fun load(context: Context, adUnitId: String, adRequest: AdRequest, loadCallback: InterstitialAdLoadCallback) {
            loadCount++
            lastAdUnitId = adUnitId
            lastRequest = adRequest
            val errorCode = loadErrorCode
            postOnMain {
                if (errorCode != null) {
                    loadCallback.onAdFailedToLoad(LoadAdError(errorCode, "Load failed (stand-in)"))
                } else {
                    val ad = InterstitialAd(adUnitId, adRequest)
                    lastLoadedAd = ad
                    loadCallback.onAdLoaded(ad)
                }
            }
        }
    }
}
