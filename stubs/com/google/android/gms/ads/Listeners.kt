// Stand-in for the Google Mobile Ads SDK (not served here): the callbacks the app hands to ads.
package com.google.android.gms.ads

import com.google.android.gms.ads.rewarded.RewardItem

/** Told how a full-screen ad's showing ended. */
open class FullScreenContentCallback {
    open fun onAdDismissedFullScreenContent() {}

    open fun onAdFailedToShowFullScreenContent(adError: AdError) {}
}

/** Told the revenue of each paid impression. */
fun interface OnPaidEventListener {
    fun onPaidEvent(adValue: AdValue)
}

/** Told when the user has earned a rewarded ad's reward. */
fun interface OnUserEarnedRewardListener {
    fun onUserEarnedReward(rewardItem: RewardItem)
}
