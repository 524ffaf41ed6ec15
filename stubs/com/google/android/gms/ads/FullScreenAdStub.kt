// Stand-in for the Google Mobile Ads SDK (not served here): what the blank interstitial and
// rewarded ads share. A load answers (posted on the main thread) with a blank ad, or with the error
// code a test set; show() presents nothing and answers (posted) with dismissal, or with a failure
// when the test set a show error code; paid events fire only from a test's firePaidEvent call.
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

/** The load side both formats share (their companions): test switches and what was loaded. */
abstract class FullScreenAdLoader<T : FullScreenAdStub> internal constructor(
    private val create: (String, AdRequest) -> T,
) {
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
    var lastLoadedAd: T? = null
        private set

    internal fun load(adUnitId: String, adRequest: AdRequest, loaded: (T) -> Unit, failed: (LoadAdError) -> Unit) {
        loadCount++
        lastAdUnitId = adUnitId
        lastRequest = adRequest
        val errorCode = loadErrorCode
        postOnMain {
            if (errorCode != null) {
                failed(LoadAdError(errorCode, "Load failed (stand-in)"))
            } else {
                val ad = create(adUnitId, adRequest)
                lastLoadedAd = ad
                loaded(ad)
            }
        }
    }
}
