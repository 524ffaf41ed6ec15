/*
 * Decides which purchase updates are new by tracking order ids in a mutex-guarded set, always
 * touched on the main dispatcher. Pending and manually cached purchases add their order ids. When
 * a non-pending purchase arrives whose order id is in the set, it is sent to the web side as a
 * purchaseResponse event and removed from the set. Non-pending purchases not in the set are
 * returned to the caller.
 */
package com.raltatia.wordblitz.iap

import com.android.billingclient.api.Purchase
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.raltatia.wordblitz.bridge.EventBus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

class PurchasesMemoryCache(private val bus: EventBus) {
        private val cacheLock = Mutex()
        /**
         * Order ids are added for pending or manually cached purchases and removed once seen again
         * outside the pending state.
         */
        private val cachedOrders = mutableSetOf<String>()

        suspend fun handlePurchases(purchases: List<Purchase>?): List<Purchase> {
                // A null list counts as empty; every non-pending state, not only PURCHASED, lands
                // in the second list.
                val (pending, purchased) = purchases?.partition { purchase ->
                        purchase.purchaseState == Purchase.PurchaseState.PENDING
                } ?: (Pair(emptyList(), emptyList()))


                return withContext(Dispatchers.Main) {
                        cacheLock.withLock {
                                // For example, with the set holding {A} and non-pending orders A
                                // and B, A is emitted and removed while B is returned.
                                val (purchasesInCache, purchasesNotInCache) =
                                        purchased.partition { p ->
                                                cachedOrders.contains(p.orderId)
                                        }

                                //listOf of purchases which are not in a cache are our new purchases, these are not acknowledged yet.
                                cachedOrders.addAll(pending.mapNotNull { it.orderId })
                                cachedOrders.removeAll(purchasesInCache.map { it.orderId }.toSet())


                                notifyWeb(purchasesInCache)
                                purchasesNotInCache

                        }
                }
        }


        fun cachePurchasesManually(purchases: List<Purchase>?) {
                purchases ?: return
                // The ids are added asynchronously, after this call has already returned.
                CoroutineScope(Dispatchers.Main).launch {
                        cacheLock.withLock {
                                cachedOrders.addAll(purchases.mapNotNull { it.orderId })
                        }
                }
        }

        private fun notifyWeb(purchases: List<Purchase>) {
                if (purchases.isEmpty()) return

                val purchaseObj = JsonObject()
                val purchaseArray = JsonArray()
                purchases.forEach { p ->
                        val jsonPurchase = JsonObject()
                        // Only the first product id of each purchase is sent.
                        jsonPurchase.addProperty("id", p.products.first())
                        jsonPurchase.addProperty("token", p.purchaseToken)
                        purchaseArray.add(jsonPurchase)
                }
                purchaseObj.add("purchases", purchaseArray)
                // The payload has the form {"purchases":[{"id":…,"token":…}]}.
                bus.emit("purchaseResponse", purchaseObj)
        }
}
