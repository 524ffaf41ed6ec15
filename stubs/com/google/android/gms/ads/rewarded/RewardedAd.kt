// Stand-in for the Google Mobile Ads SDK (not served here): rewarded ads; show gives the reward
// and then reports dismissal, unless a test asked for a dismissal without reward (see
// FullScreenAdStub for loading, show and paid events).
package com.google.android.gms.ads.rewarded

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenAdLoader
import com.google.android.gms.ads.FullScreenAdStub
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnUserEarnedRewardListener

class RewardItem(val amount: Int, val type: String)

open class RewardedAdLoadCallback {
    open fun onAdLoaded(rewardedAd: RewardedAd) {}

    open fun onAdFailedToLoad(loadAdError: LoadAdError) {}
}

class RewardedAd private constructor(adUnitId: String, request: AdRequest) :
    FullScreenAdStub(adUnitId, request) {

    fun show(activity: Activity, onUserEarnedRewardListener: OnUserEarnedRewardListener) =
        answerShow(showErrorCode) {
            if (!dismissWithoutReward) onUserEarnedRewardListener.onUserEarnedReward(rewardItem)
        }

    companion object : FullScreenAdLoader<RewardedAd>(::RewardedAd) {
        /** Reward handed to the listener on each successful show. */
        var rewardItem = RewardItem(1, "reward")

        /** Test hook: while true, a show is closed before the reward is earned. */
        var dismissWithoutReward = false

        @JvmStatic
        fun load(context: Context, adUnitId: String, adRequest: AdRequest, loadCallback: RewardedAdLoadCallback) =
            load(adUnitId, adRequest, loadCallback::onAdLoaded, loadCallback::onAdFailedToLoad)
    }
}
