// Stands in for Google Play Billing (com.android.billingclient.api); the Play Store is not served
// here and every answer is unpaid. The process-wide store behind every BillingClient: it holds no
// products and no purchases until a test's own call adds them. Nothing in the app calls these hooks.
package com.android.billingclient.api

import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.Purchase.PurchaseState

object PlayStoreStandIn {
    private class HeldPurchase(val productType: String, val purchase: Purchase)
    private class NextFlow(val responseCode: Int, val state: Int, val purchaseToken: String?, val orderId: String?)

    private val products = LinkedHashMap<String, ProductDetails>()
    private val purchases = LinkedHashMap<String, HeldPurchase>()
    private val clients = LinkedHashSet<BillingClient>()
    private var nextFlow: NextFlow? = null
    private var flowCount = 0

    /** Offers a product (one-time offer with these price details) to every client. */
    @Synchronized
    fun addProduct(
        productId: String,
        formattedPrice: String,
        priceAmountMicros: Long,
        currencyCode: String,
        productType: String = BillingClient.ProductType.INAPP,
    ): ProductDetails {
        val offer = ProductDetails.OneTimePurchaseOfferDetails(formattedPrice, priceAmountMicros, currencyCode)
        return ProductDetails(productId, productType, offer).also { products[productId] = it }
    }

    /** Puts an owned (or pending) purchase in the store, as if bought earlier; returns it. */
    @Synchronized
    fun addPurchase(
        productId: String,
        purchaseToken: String,
        orderId: String? = "GPA.$purchaseToken",
        state: Int = PurchaseState.PURCHASED,
        productType: String = BillingClient.ProductType.INAPP,
    ): Purchase {
        val purchase = Purchase(listOf(productId), purchaseToken, orderId, state)
        purchases[purchaseToken] = HeldPurchase(productType, purchase)
        return purchase
    }

    /**
     * Makes the next purchase flow succeed: the purchase (token and order id generated unless given)
     * is added to the store with [state] and the listener gets OK with it. One flow only.
     */
    @Synchronized
    fun completeNextPurchase(state: Int = PurchaseState.PURCHASED, purchaseToken: String? = null, orderId: String? = null) {
        nextFlow = NextFlow(BillingResponseCode.OK, state, purchaseToken, orderId)
    }

    /** Makes the next purchase flow answer [responseCode] with no purchase. One flow only. */
    @Synchronized
    fun failNextPurchase(responseCode: Int) {
        nextFlow = NextFlow(responseCode, PurchaseState.UNSPECIFIED_STATE, null, null)
    }

    /**
     * Changes a held purchase's state (e.g. PENDING to PURCHASED) and sends it with OK to the
     * purchases listener of every connected client. False when the store holds no such token.
     */
    fun updatePurchase(purchaseToken: String, newState: Int): Boolean {
        val (updated, targets) = synchronized(this) {
            val held = purchases[purchaseToken] ?: return false
            val old = held.purchase
            val replacement = Purchase(old.products, old.purchaseToken, old.orderId, newState)
            purchases[purchaseToken] = HeldPurchase(held.productType, replacement)
            replacement to clients.toList()
        }
        targets.forEach { it.deliverPurchases(BillingResult(BillingResponseCode.OK), updated) }
        return true
    }

    /** Purchases the store holds now, oldest first. */
    val heldPurchases: List<Purchase>
        @Synchronized get() = purchases.values.map { it.purchase }

    /** Forgets products, purchases, the next-flow setting and connected clients. */
    @Synchronized
    fun reset() {
        products.clear()
        purchases.clear()
        clients.clear()
        nextFlow = null
        flowCount = 0
    }

    @Synchronized internal fun connect(client: BillingClient) { clients.add(client) }

    @Synchronized internal fun disconnect(client: BillingClient) { clients.remove(client) }

    @Synchronized internal fun hasProduct(productId: String) = products.containsKey(productId)

    @Synchronized
    internal fun productsFor(asked: List<QueryProductDetailsParams.Product>): List<ProductDetails> =
        asked.mapNotNull { a -> products[a.productId]?.takeIf { it.productType == a.productType } }
            .distinctBy { it.productId }

    @Synchronized
    internal fun purchasesOfType(productType: String): List<Purchase> =
        purchases.values.filter { it.productType == productType }.map { it.purchase }

    /** Removes a held purchase; false when the store does not hold the token. */
    @Synchronized internal fun consume(purchaseToken: String) = purchases.remove(purchaseToken) != null

    /** Answers a purchase flow for a known product: USER_CANCELED unless a test set otherwise. */
    @Synchronized
    internal fun runPurchaseFlow(productId: String): Pair<BillingResult, Purchase?> {
        val flow = nextFlow ?: return BillingResult(BillingResponseCode.USER_CANCELED, "user canceled") to null
        nextFlow = null
        if (flow.responseCode != BillingResponseCode.OK) return BillingResult(flow.responseCode, "purchase failed") to null
        flowCount++
        val token = flow.purchaseToken ?: "standin-token-$flowCount"
        val productType = products[productId]?.productType ?: BillingClient.ProductType.INAPP
        val purchase = Purchase(listOf(productId), token, flow.orderId ?: "GPA.standin-$flowCount", flow.state)
        purchases[token] = HeldPurchase(productType, purchase)
        return BillingResult(BillingResponseCode.OK) to purchase
    }
}
