/*
 * Queries the requested products and any unconsumed purchases, then returns both as JSON arrays
 * under fixed keys. Request items are reduced to their id strings before the query, and the
 * results are reshaped into small objects.
 */
package com.raltatia.wordblitz.bridge.command

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.raltatia.wordblitz.bridge.Command
import com.raltatia.wordblitz.bridge.mustGet
import com.raltatia.wordblitz.iap.IapManager
import com.raltatia.wordblitz.iap.IapProductDetails
import javax.inject.Inject

class IapQuery @Inject constructor(
    private val iap: IapManager
) : Command {
    override suspend fun execute(params: JsonObject): JsonElement {
        // Other fields on each request item are ignored; only id reaches IapProductDetails.
        val products = params.mustGet("products").asJsonArray.map {
            val productId = it.asJsonObject.mustGet("id").asString
            IapProductDetails(productId)
        }
        val queryResult = iap.queryProductsAndPurchases(products)
        val productDetails = queryResult.availableProducts.mapNotNull {
            // Products without one-time purchase offer details are dropped instead of being sent
            // without a price.
            val offerDetails = it.oneTimePurchaseOfferDetails ?: return@mapNotNull null
            JsonObject().apply {
                addProperty("id", it.productId)
                addProperty("price", offerDetails.formattedPrice)
                // Micros are divided by a million as a float, so 1990000 micros gives 1.99.
                addProperty("value", offerDetails.priceAmountMicros / 1e6f)
                addProperty("currencyCode", offerDetails.priceCurrencyCode)
            }
        }
        val pendingPurchases = queryResult.unconsumedPurchases.map {
            JsonObject().apply {
                addProperty("id", it.sku)
                addProperty("token", it.token)
            }
        }

        // The folds keep list order, and an empty list gives an empty array.
        val productJson = productDetails.fold(JsonArray()) { json, product -> json.apply { add(product) } }
        val purchaseJson = pendingPurchases.fold(JsonArray()) { json, purchase -> json.apply { add(purchase) } }
        return JsonObject().apply {
            add("availableProducts", productJson)
            add("unconsumedPurchases", purchaseJson)
        }
    }
}
