// Stands in for Google Play Billing (com.android.billingclient.api); the Play Store is not served
// here and every answer is unpaid. A client talking to the in-process PlayStoreStandIn: setup always
// succeeds, and every answer is posted on the main thread like the real service's callbacks.
package com.android.billingclient.api

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper

class BillingClient private constructor(private val purchasesListener: PurchasesUpdatedListener) {
    object ProductType {
        const val INAPP = "inapp"
        const val SUBS = "subs"
    }

    object BillingResponseCode {
        const val SERVICE_DISCONNECTED = -1
        const val OK = 0
        const val USER_CANCELED = 1
        const val ITEM_UNAVAILABLE = 4
        const val ERROR = 6
        const val ITEM_NOT_OWNED = 8
    }

    class Builder internal constructor() {
        private var listener: PurchasesUpdatedListener? = null
        fun setListener(listener: PurchasesUpdatedListener) = apply { this.listener = listener }
        /**
         * The params are ignored, and build() does not require this call, whereas Play Billing's
         * build() throws when pending purchases were not enabled.
         */
        fun enablePendingPurchases(params: PendingPurchasesParams) = apply { }
        fun build() = BillingClient(requireNotNull(listener) { "a PurchasesUpdatedListener is required" })
    }

    @Volatile
    internal var isConnected = false
        private set

    fun startConnection(listener: BillingClientStateListener) {
        isConnected = true
        PlayStoreStandIn.connect(this)
        postToMain { listener.onBillingSetupFinished(BillingResult(BillingResponseCode.OK)) }
    }

    fun endConnection() {
        isConnected = false
        PlayStoreStandIn.disconnect(this)
    }

    /** Returns OK for a product the store holds; the outcome reaches the purchases listener. */
    fun launchBillingFlow(activity: Activity, params: BillingFlowParams): BillingResult {
        val productId = params.productDetailsParamsList.firstOrNull()?.productDetails?.productId
        val refusal = when {
            !isConnected -> BillingResult(BillingResponseCode.SERVICE_DISCONNECTED, "not connected")
            productId == null || !PlayStoreStandIn.hasProduct(productId) ->
                BillingResult(BillingResponseCode.ITEM_UNAVAILABLE, "unknown product $productId")
            else -> null
        }
        if (refusal != null) {
            postToMain { purchasesListener.onPurchasesUpdated(refusal, null) }
            return refusal
        }
        val (result, purchase) = PlayStoreStandIn.runPurchaseFlow(productId!!)
        deliverPurchases(result, purchase)
        return BillingResult(BillingResponseCode.OK)
    }

    fun consumeAsync(params: ConsumeParams, listener: ConsumeResponseListener) {
        val result = when {
            !isConnected -> BillingResult(BillingResponseCode.SERVICE_DISCONNECTED, "not connected")
            PlayStoreStandIn.consume(params.purchaseToken) -> BillingResult(BillingResponseCode.OK)
            else -> BillingResult(BillingResponseCode.ITEM_NOT_OWNED, "purchase not owned")
        }
        postToMain { listener.onConsumeResponse(result, params.purchaseToken) }
    }

    internal fun deliverPurchases(result: BillingResult, purchase: Purchase?) {
        postToMain { purchasesListener.onPurchasesUpdated(result, purchase?.let { mutableListOf(it) }) }
    }

    private fun postToMain(block: () -> Unit) {
        Handler(Looper.getMainLooper()).post { block() }
    }

    companion object {
        @JvmStatic fun newBuilder(context: Context) = Builder()
    }
}
