/*
 * Passes the optional "value" string to AdRequestProvider.setCtrFilteringValue and returns JSON
 * null.
 */
package com.raltatia.wordblitz.bridge.command

import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.raltatia.wordblitz.ads.AdRequestProvider
import com.raltatia.wordblitz.bridge.Command
import javax.inject.Inject

internal class SetInterstitialTargeting @Inject constructor(
    private val adRequestProvider: AdRequestProvider,
) : Command {

    override suspend fun execute(params: JsonObject): JsonElement {
        // An absent key and an explicit JSON null both become Kotlin null, so either reaches
        // setCtrFilteringValue as null.
        val value: String? = params["value"]?.takeIf { !it.isJsonNull }?.asString
        adRequestProvider.setCtrFilteringValue(value)
        return JsonNull.INSTANCE
    }
}
