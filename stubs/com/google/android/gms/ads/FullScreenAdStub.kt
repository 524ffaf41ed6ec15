// Stand-in for the Google Mobile Ads SDK (not served here): what the blank interstitial and
// rewarded ads share. show() presents nothing and answers (posted on the main thread) with
// dismissal, or with a failure when the test set a show error code; paid events fire only from a
// test's firePaidEvent call.
package com.google.android.gms.ads

import android.os.Handler
import android.os.Looper

/** Runs [block] later on the main thread, as the SDK's callbacks arrive. */
internal fun postOnMain(block: () -> Unit) {
    Handler(Looper.getMainLooper()).post(block)
}

abstract class FullScreenAdStub internal constructor(
    /** Ad unit and request this ad was loaded with. */
    val adUnitId: String,
    val request: AdRequest,
) {
    private var paidListener: OnPaidEventListener? = null

    var fullScreenContentCallback: FullScreenContentCallback? = null

    /** No mediation adapter named; a test may replace it before firing a paid event. */
    var responseInfo: ResponseInfo = ResponseInfo(null)

    /** Last listener given to setOnPaidEventListener. */
    val onPaidEventListener: OnPaidEventListener? get() = paidListener

    /** How many times show was called on this ad. */
    var showCount = 0
        private set

    fun setOnPaidEventListener(listener: OnPaidEventListener?) {
        paidListener = listener
    }

    /** Test hook: hands [adValue] to the paid-event listener set, as an impression would. */
    fun firePaidEvent(adValue: AdValue) {
        paidListener?.onPaidEvent(adValue)
    }

    /** Posts the show's outcome: failure with [errorCode] if not null, else [presented] then dismissal. */
    protected fun answerShow(errorCode: Int?, presented: () -> Unit = {}) {
        showCount++
        postOnMain {
            val callback = fullScreenContentCallback
            if (errorCode != null) {
                callback?.onAdFailedToShowFullScreenContent(AdError(errorCode, "Show failed (stand-in)"))
            } else {
                presented()
                callback?.onAdDismissedFullScreenContent()
            }
        }
    }
}
