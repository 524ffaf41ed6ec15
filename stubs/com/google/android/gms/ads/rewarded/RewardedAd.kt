// Stand-in for the Google Mobile Ads SDK (not served here): rewarded ads. A load answers (posted
// on the main thread) with a blank ad, or with the error code a test set; show gives the reward
// and then reports dismissal (see FullScreenAdStub).
package com.google.android.gms.ads.rewarded

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenAdStub
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.postOnMain

class RewardItem(val amount: Int, val type: String)

open class RewardedAdLoadCallback {
    open fun onAdLoaded(rewardedAd: RewardedAd) {}

    open fun onAdFailedToLoad(loadAdError: LoadAdError) {}
}

class RewardedAd private constructor(adUnitId: String, request: AdRequest) :
    FullScreenAdStub(adUnitId, request) {

    fun show(activity: Activity, onUserEarnedRewardListener: OnUserEarnedRewardListener) =
        answerShow(showErrorCode) { onUserEarnedRewardListener.onUserEarnedReward(rewardItem) }

    companion object {
        /** Test hook: while not null, every load fails with this code (3 = no fill). */
        var loadErrorCode: Int? = null

        /** Test hook: while not null, every show fails with this code: no reward, no dismissal. */
        var showErrorCode: Int? = null

        /** Reward handed to the listener on each successful show. */
        var rewardItem = RewardItem(1, "reward")

        var loadCount = 0
            private set
        var lastAdUnitId: String? = null
            private set
        var lastRequest: AdRequest? = null
            private set

        /** The ad handed to the last successful load's callback. */
        var lastLoadedAd: RewardedAd? = null
            private set

        @JvmStatic
        fun load(context: Context, adUnitId: String, adRequest: AdRequest, loadCallback: RewardedAdLoadCallback) {
            loadCount++
            lastAdUnitId = adUnitId
            lastRequest = adRequest
            val errorCode = loadErrorCode
            postOnMain {
                if (errorCode != null) {
                    loadCallback.onAdFailedToLoad(LoadAdError(errorCode, "Load failed (stand-in)"))
                } else {
                    val ad = RewardedAd(adUnitId, adRequest)
                    lastLoadedAd = ad
                    loadCallback.onAdLoaded(ad)
                }
            }
        }
    }
}
