/*
 * Passes the required "volume" parameter to AdRequestProvider.setAdVolume and returns JSON null.
 */
package com.raltatia.wordblitz.bridge.command

import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.raltatia.wordblitz.ads.AdRequestProvider
import com.raltatia.wordblitz.bridge.Command
import com.raltatia.wordblitz.bridge.mustGet
import javax.inject.Inject

internal class SetAdVolume @Inject constructor(
    private val adRequestProvider: AdRequestProvider,
) : Command {

    override suspend fun execute(params: JsonObject): JsonElement {
        // asFloat accepts a JSON number or a numeric string; no range check is done here, so 0.5
        // or 2.0 is passed on unchanged.
        val volume = params.mustGet("volume").asFloat
        adRequestProvider.setAdVolume(volume)
        return JsonNull.INSTANCE
    }
}
