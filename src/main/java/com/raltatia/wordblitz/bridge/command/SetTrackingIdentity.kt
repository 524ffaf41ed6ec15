/*
 * Passes the required "userHash" string to EventsLogger.setHashedUserId and returns an empty JSON
 * object, matching LogEvent's result shape.
 */
package com.raltatia.wordblitz.bridge.command

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.raltatia.wordblitz.analytics.EventsLogger
import com.raltatia.wordblitz.bridge.Command
import com.raltatia.wordblitz.bridge.mustGet
import javax.inject.Inject

internal class SetTrackingIdentity @Inject constructor(
    private val eventsLogger: EventsLogger,
) : Command {

    override suspend fun execute(params: JsonObject): JsonElement {
        val userHash = params.mustGet("userHash").asString
        eventsLogger.setHashedUserId(userHash)
        return JsonObject()
    }
}
