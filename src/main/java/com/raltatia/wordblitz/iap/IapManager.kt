/*
 * Wraps the Play Billing client for one activity, opening its connection on ON_CREATE and closing
 * it on ON_DESTROY, and retrying when setup fails or the service disconnects.
 * queryProductsAndPurchases should run first, because it fills productsMap, and purchaseProduct
 * and consumeProduct only act on ids found there. A purchase suspends until the purchases-updated
 * listener resumes the stored continuation. Updates that arrive while no purchase is waiting are
 * recorded in the PurchasesMemoryCache instead. Every purchase list passes through that cache, so
 * only purchased orders it has not seen are handed back.
 */
package com.raltatia.wordblitz.iap

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.queryProductDetails
import com.android.billingclient.api.queryPurchasesAsync
import com.raltatia.wordblitz.ActivityScope
import com.raltatia.wordblitz.WebActivity
import javax.inject.Inject
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@ActivityScope
class IapManager @Inject constructor(private val activity: WebActivity) : LifecycleEventObserver {
    /**
     * Assigned in startConnection, so any billing call made before ON_CREATE throws
     * UninitializedPropertyAccessException.
     */
    lateinit var billingClient: BillingClient
    /**
     * Non-null only while purchaseProduct is waiting; the listener reads it to choose between
     * resuming that caller and caching the purchases.
     */
    var purchaseContinuation: Continuation<PurchaseResponse>? = null
    /**
     * Lazy, so activity.bus is first read when a purchase list is handled.
     */
    private val purchaseCache by lazy { PurchasesMemoryCache(activity.bus) }

    // Map of products that can be bought by the player, it's not updated automatically
    // and must be updated manually by 'queryAvailableProducts' method
    private var productsMap: Map<String, ProductDetails> = mapOf()

    suspend fun queryProductsAndPurchases(products: List<IapProductDetails>): QueryResponse {
        // Replaces productsMap as a side effect when the query succeeds with results.
        val availableProducts = queryAvailableProducts(products)
        val unconsumedPurchases = queryUnconsumedPurchases()
        return QueryResponse(availableProducts, unconsumedPurchases)
    }

    suspend fun purchaseProduct(productId: String): PurchaseResponse? {
        // Returns null for ids missing from the last successful product query, including every id
        // before any query has run.
        val product = productsMap[productId] ?: return null

        val productDetailsParamsList = listOf(
            BillingFlowParams.ProductDetailsParams.newBuilder()
                // retrieve a value for "productDetails" by calling queryProductDetails()
                .setProductDetails(product)
                .build()
        )

        val billingFlowParams = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(productDetailsParamsList)
            .build()
        // Runs on the main dispatcher, the same one the listener uses, so the continuation is set
        // and read on one thread.
        return withContext(Dispatchers.Main) {
            suspendCoroutine { continuation ->
                purchaseContinuation = continuation
                billingClient.launchBillingFlow(activity, billingFlowParams)
            }.also {
                // Cleared after resumption so later, unsolicited updates fall through to the
                // cache.
                purchaseContinuation = null
            }
        }
    }

    suspend fun consumeProduct(purchaseToken: String): Boolean {
        val queryPurchasesParams = QueryPurchasesParams.newBuilder()
            .setProductType(BillingClient.ProductType.INAPP)

        val purchases = billingClient.queryPurchasesAsync(queryPurchasesParams.build())
            .purchasesList

        // False when the token is not among the currently owned in-app purchases.
        val purchase = purchases.find { it.purchaseToken == purchaseToken } ?: return false

        return handlePurchase(purchase)
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // Takes effect only once this observer is registered on a lifecycle; other events are
        // ignored.
        when (event) {
            Lifecycle.Event.ON_CREATE -> startConnection()
            Lifecycle.Event.ON_DESTROY -> endConnection()
            else -> {}
        }
    }

    private fun startConnection() {
        val purchaseUpdateListener =
            PurchasesUpdatedListener { billingResult: BillingResult, purchases: MutableList<Purchase>? ->
                CoroutineScope(Dispatchers.Main).launch {
                    // Pending purchases and already-seen orders are filtered out here, so the
                    // waiting caller only receives new purchased orders.
                    val handledPurchases = purchaseCache.handlePurchases(purchases)
                    if (purchaseContinuation != null) {
                        purchaseContinuation?.resume(
                            PurchaseResponse(
                                billingResult.responseCode,
                                handledPurchases
                            )
                        )
                    } else {
                        purchaseCache.cachePurchasesManually(handledPurchases)
                    }
                }
            }

        // Builds a new client each time, with pending one-time purchases enabled.
        billingClient = BillingClient.newBuilder(activity)
            .setListener(purchaseUpdateListener)
            .enablePendingPurchases(
                PendingPurchasesParams.newBuilder().enableOneTimeProducts().build()
            )
            .build()

        billingClient.startConnection(object : BillingClientStateListener {
            // reference to the listener itself, used when reconnecting from a coroutine
            val that = this

            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    // The BillingClient is ready. You can query purchases here.
                } else {
                    // A failed setup retries with the same listener after 4000 ms, with no limit
                    // on attempts.
                    CoroutineScope(Dispatchers.Main).launch {
                        delay(4000)
                        billingClient.startConnection(that)
                    }
                }
            }

            override fun onBillingServiceDisconnected() {
                // A dropped connection is retried at once.
                CoroutineScope(Dispatchers.Main).launch {
                    billingClient.startConnection(that)
                }
            }
        })
    }

    private fun endConnection() {
        billingClient.endConnection()
    }

    // check if given products are known to the game
    private suspend fun handlePurchase(purchase: Purchase): Boolean {
        // Every product in the purchase must be known; for example products [a] with productsMap
        // holding only b gives false without consuming.
        return if (purchase.products.all { productsMap.containsKey(it) }) {
            handleConsumablePurchase(purchase)
        } else {
            false
        }
    }

    private suspend fun handleConsumablePurchase(purchase: Purchase): Boolean {
        val consumeParams = ConsumeParams.newBuilder()
            .setPurchaseToken(purchase.purchaseToken)
            .build()
        // Suspends until consumeAsync calls back, and yields true only for an OK response code.
        return suspendCoroutine { continuation ->
            billingClient.consumeAsync(consumeParams) { billingResult, _ ->
                continuation.resume(billingResult.responseCode == BillingClient.BillingResponseCode.OK)
            }
        }
    }

    // returns list of products that are eligible to purchase
    // by the player
    private suspend fun queryAvailableProducts(products: List<IapProductDetails>): List<ProductDetails> {
        // An empty request skips the billing call and leaves productsMap unchanged.
        if (products.isEmpty()) { return listOf() }

        val productList = products.map {
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId(it.sku)
                .setProductType(BillingClient.ProductType.INAPP)
                .build()
        }

        val queryProductDetailsParams = QueryProductDetailsParams.newBuilder()
            .setProductList(productList)
            .build()

        val productDetailsResponse = billingClient.queryProductDetails(queryProductDetailsParams)
        val productsList = productDetailsResponse.productDetailsList

        // On an error code or an empty result, the previous productsMap is kept and an empty list
        // is returned; on success the map is replaced wholesale, keyed by productId.
        return if (productDetailsResponse.billingResult.responseCode ==
            BillingClient.BillingResponseCode.OK &&
            !productsList.isNullOrEmpty()
        ) {
            productsMap = productsList.associateBy { it.productId }
            productsMap.values.toList()
        } else {
            listOf()
        }
    }

    // check if there are any purchases that were not consumed, returning them
    // in a list, so they can be consumed by the game

    // Note that purchased products are cached by the IapManager instance, and such cache lings as
    // long as the Activity itself.

    private suspend fun queryUnconsumedPurchases(): List<UnconsumedPurchase> {
        return with(billingClient) {
            val purchases = queryPurchasesAsync(
                QueryPurchasesParams.newBuilder()
                    .setProductType(BillingClient.ProductType.INAPP)
                    .build()
            ).purchasesList
                .let { purchases ->
                    withContext(Dispatchers.Main) { purchaseCache.handlePurchases(purchases) }
                }
            // Flattens to one entry per product, so a purchase with token t and products [a, b]
            // yields UnconsumedPurchase(a, t) and UnconsumedPurchase(b, t).
            purchases.map { purchase ->
                val purchaseToken = purchase.purchaseToken
                purchase.products.map { purchaseToken to it }
            }.flatten().map { UnconsumedPurchase(it.second, it.first) }
        }
    }
}
