/*
 * Forwards an analytics event from the bridge to EventsLogger. The event name and user properties
 * are required, and user properties become a set of key/string pairs. The optional "parameters"
 * object is flattened into a Bundle. The command returns an empty JSON object once logEvent
 * returns.
 */
package com.raltatia.wordblitz.bridge.command

import android.os.Bundle
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.raltatia.wordblitz.analytics.EventsLogger
import com.raltatia.wordblitz.bridge.Command
import com.raltatia.wordblitz.bridge.mustGet
import javax.inject.Inject

internal class LogEvent @Inject constructor(
    private val eventsLogger: EventsLogger,
) : Command {

    override suspend fun execute(params: JsonObject): JsonElement {
        val eventName = params.mustGet("eventName").asString

        val userPropertiesJson = params.mustGet("userProperties").asJsonObject

        // Every value is read with asString, so a nested object value makes the whole command
        // throw before anything is logged.
        val userHashedProperties = userPropertiesJson
            .entrySet()
            .map { tuple -> tuple.key to tuple.value.asString }
            .toSet()

        // A missing key leaves the bundle empty, but a present value that is not an object, JSON
        // null included, makes asJsonObject throw.
        val parameters = params["parameters"]?.asJsonObject
        val parametersBundle = Bundle()

        // Only primitive parameters are forwarded; numbers are stored as doubles.
        parameters?.entrySet()?.forEach { (key, jsonElement) ->
            if (jsonElement.isJsonPrimitive) {
                val jsonPrimitive = jsonElement.asJsonPrimitive
                if (jsonPrimitive.isNumber) {
                    // For example, a count of 3 arrives in the bundle as 3.0.
                    parametersBundle.putDouble(key, jsonPrimitive.asDouble)
                } else {
                    // Booleans also land here, so true arrives as the string "true".
                    parametersBundle.putString(key, jsonPrimitive.asString)
                }
            }
        }

        eventsLogger.logEvent(
            name = eventName,
            bundle = parametersBundle,
            userProperties = userHashedProperties
        )
        return JsonObject()
    }
}
