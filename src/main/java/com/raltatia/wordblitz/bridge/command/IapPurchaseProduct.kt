/*
 * Starts a purchase for the request's productId and replies with the response code, plus a
 * purchase token when one came back.
 */
package com.raltatia.wordblitz.bridge.command

import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.raltatia.wordblitz.bridge.Command
import com.raltatia.wordblitz.bridge.mustGet
import com.raltatia.wordblitz.iap.IapManager
import javax.inject.Inject

class IapPurchaseProduct @Inject constructor(
    private val iap: IapManager
) : Command {
    override suspend fun execute(params: JsonObject): JsonElement {
        val productId = params.mustGet("productId").asString
        // A null result from the manager ends the command with JSON null, so no response code is
        // sent.
        val result = iap.purchaseProduct(productId) ?: return JsonNull.INSTANCE
        return JsonObject().apply {
            add("responseCode", JsonPrimitive(result.responseCode))
            val purchases = result.purchases.map { it.purchaseToken }
            // Only the first purchase's token is sent; with no purchases the object holds
            // responseCode alone.
            if (purchases.isNotEmpty()) {
                add("purchaseToken", JsonPrimitive(purchases.first()))
            }
        }
    }
}
