// Stands in for Google Play Billing (com.android.billingclient.api); the Play Store is not served
// here and every answer is unpaid. A purchase held by PlayStoreStandIn; immutable, a state change
// replaces it.
package com.android.billingclient.api

class Purchase(
    val products: List<String>,
    val purchaseToken: String,
    val orderId: String?,
    val purchaseState: Int,
) {
    object PurchaseState {
        const val UNSPECIFIED_STATE = 0
        const val PURCHASED = 1
        const val PENDING = 2
    }

    override fun toString() =
        "Purchase(products=$products, purchaseToken=$purchaseToken, orderId=$orderId, purchaseState=$purchaseState)"
}
