/*
 * Pairs the queried store products with the unconsumed purchase entries.
 */
package com.raltatia.wordblitz.iap

import com.android.billingclient.api.ProductDetails

data class QueryResponse(val availableProducts: List<ProductDetails>, val unconsumedPurchases: List<UnconsumedPurchase>)
