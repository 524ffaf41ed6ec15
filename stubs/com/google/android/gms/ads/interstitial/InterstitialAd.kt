// Stand-in for the Google Mobile Ads SDK (not served here): interstitial ads; see
// FullScreenAdStub for loading, show and paid events.
package com.google.android.gms.ads.interstitial

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenAdLoader
import com.google.android.gms.ads.FullScreenAdStub
import com.google.android.gms.ads.LoadAdError

open class InterstitialAdLoadCallback {
    open fun onAdLoaded(interstitialAd: InterstitialAd) {}

    open fun onAdFailedToLoad(loadAdError: LoadAdError) {}
}

class InterstitialAd private constructor(adUnitId: String, request: AdRequest) :
    FullScreenAdStub(adUnitId, request) {

    fun show(activity: Activity) = answerShow(showErrorCode)

    companion object : FullScreenAdLoader<InterstitialAd>(::InterstitialAd) {
        @JvmStatic
        fun load(context: Context, adUnitId: String, adRequest: AdRequest, loadCallback: InterstitialAdLoadCallback) =
            load(adUnitId, adRequest, loadCallback::onAdLoaded, loadCallback::onAdFailedToLoad)
    }
}
