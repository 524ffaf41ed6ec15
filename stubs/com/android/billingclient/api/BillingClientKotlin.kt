// Stands in for Google Play Billing (com.android.billingclient.api); the Play Store is not served
// here and every answer is unpaid. The suspend queries, answered straight from PlayStoreStandIn.
package com.android.billingclient.api

data class ProductDetailsResult(
    val billingResult: BillingResult,
    val productDetailsList: List<ProductDetails>?,
)

data class PurchasesResult(
    val billingResult: BillingResult,
    val purchasesList: List<Purchase>,
)

/** The store's products among those asked (OK, possibly empty); SERVICE_DISCONNECTED and null when not connected. */
suspend fun BillingClient.queryProductDetails(params: QueryProductDetailsParams): ProductDetailsResult =
    if (!isConnected) {
        ProductDetailsResult(disconnected(), null)
    } else {
        ProductDetailsResult(BillingResult(BillingClient.BillingResponseCode.OK), PlayStoreStandIn.productsFor(params.productList))
    }

/** The store's purchases of the asked type (OK); SERVICE_DISCONNECTED and empty when not connected. */
suspend fun BillingClient.queryPurchasesAsync(params: QueryPurchasesParams): PurchasesResult =
    if (!isConnected) {
        PurchasesResult(disconnected(), emptyList())
    } else {
        PurchasesResult(BillingResult(BillingClient.BillingResponseCode.OK), PlayStoreStandIn.purchasesOfType(params.productType))
    }

private fun disconnected() =
    BillingResult(BillingClient.BillingResponseCode.SERVICE_DISCONNECTED, "not connected")
