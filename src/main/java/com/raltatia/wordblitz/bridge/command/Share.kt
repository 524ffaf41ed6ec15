/*
 * Shares the required text, together with the fixed SHARE_URL, through the ShareChannel named by
 * "shareChannel" from the injected activity. It returns JSON true once share returns; exceptions
 * from share propagate to the caller.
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

internal class Share @Inject constructor(
    private val activity: Activity,
) : Command {

    override suspend fun execute(params: JsonObject): JsonElement {
        val text = params.mustGet("text").asString
        // This is read with a plain get rather than mustGet, so a missing key fails with a
        // NullPointerException when asString is called.
        val name = params["shareChannel"].asString
        val channel = ShareChannel.fromName(name)
        channel.share(activity, SHARE_URL, text)
        return JsonPrimitive(true)
    }

    companion object {

        /**
         * Sent with every share alongside the caller's text.
         */
        const val SHARE_URL = "https://game.example/"
    }
}
