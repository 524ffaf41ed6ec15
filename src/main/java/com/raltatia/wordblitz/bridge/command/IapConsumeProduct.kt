/*
 * Consumes the purchase named by the request's purchaseToken and hands the manager's result back
 * as a bare JSON primitive.
 */
package com.raltatia.wordblitz.bridge.command

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.raltatia.wordblitz.bridge.Command
import com.raltatia.wordblitz.bridge.mustGet
import com.raltatia.wordblitz.iap.IapManager
import javax.inject.Inject

class IapConsumeProduct @Inject constructor(
    val iap: IapManager
) : Command {
    override suspend fun execute(params: JsonObject): JsonElement {
        // The token must be a JSON string; asString on an object or array throws.
        val purchaseToken = params.mustGet("purchaseToken").asString
        val result = iap.consumeProduct(purchaseToken)
        return JsonPrimitive(result)
    }
}
