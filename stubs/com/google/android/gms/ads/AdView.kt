// Stand-in for the Google Mobile Ads SDK (not served here): a banner view that draws nothing.
// loadAd only records the request; paid events come only from a test's firePaidEvent call.
package com.google.android.gms.ads

import android.content.Context
import android.view.View

class AdView(context: Context) : View(context) {
    private var size: AdSize? = null
    private var paidListener: OnPaidEventListener? = null

    var adUnitId: String? = null

    /** Null, as before a fill; a test may set it before firing a paid event. */
    var responseInfo: ResponseInfo? = null

    /** Last size given to setAdSize. */
    val adSize: AdSize? get() = size

    /** Last listener given to setOnPaidEventListener. */
    val onPaidEventListener: OnPaidEventListener? get() = paidListener

    /** Request of the last loadAd call, and how many calls there were. */
    var lastRequest: AdRequest? = null
        private set
    var loadCount = 0
        private set

    var isDestroyed = false
        private set

    fun setAdSize(adSize: AdSize) {
        size = adSize
    }

    fun setOnPaidEventListener(listener: OnPaidEventListener?) {
        paidListener = listener
    }

    fun loadAd(adRequest: AdRequest) {
        lastRequest = adRequest
        loadCount++
    }

    fun destroy() {
        isDestroyed = true
    }

    /** Test hook: hands [adValue] to the paid-event listener set, as an impression would. */
    fun firePaidEvent(adValue: AdValue) {
        paidListener?.onPaidEvent(adValue)
    }
}
