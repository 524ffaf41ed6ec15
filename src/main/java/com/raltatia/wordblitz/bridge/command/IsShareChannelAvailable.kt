/*
 * Looks up the ShareChannel named by the required "shareChannel" parameter and returns a JSON
 * boolean that is true when that channel can share from the injected activity.
 */
package com.raltatia.wordblitz.bridge.command

import android.app.Activity
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.raltatia.wordblitz.ShareChannel
import com.raltatia.wordblitz.bridge.Command
import com.raltatia.wordblitz.bridge.mustGet
import javax.inject.Inject

internal class IsShareChannelAvailable @Inject constructor(
    private val activity: Activity,
) : Command {

    override suspend fun execute(params: JsonObject): JsonElement {
        // Unknown names are handled by ShareChannel.fromName, not here.
        val channel = ShareChannel.fromName(params.mustGet("shareChannel").asString)
        return JsonPrimitive(channel.isAvailable(activity))
    }
}
