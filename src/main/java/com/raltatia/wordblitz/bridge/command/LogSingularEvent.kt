/*
 * Bridge command that reads the required "eventName" string and passes it to
 * SingularEventLogger.logEvent, returning an empty JSON object whether the event was sent, queued
 * or dropped for lack of consent.
 */
package com.raltatia.wordblitz.bridge.command

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.raltatia.wordblitz.analytics.singular.SingularEventLogger
import com.raltatia.wordblitz.bridge.Command
import com.raltatia.wordblitz.bridge.mustGet
import javax.inject.Inject

class LogSingularEvent @Inject constructor(private val singular: SingularEventLogger) : Command {

    override suspend fun execute(params: JsonObject): JsonElement {
        val eventName = params.mustGet("eventName").asString

        singular.logEvent(eventName)

        return JsonObject()
    }
}
