/*
 * Reads the value stored under the required "key" parameter from KeyValueStore and returns it as a
 * JSON primitive.
 */
package com.raltatia.wordblitz.bridge.command

import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.raltatia.wordblitz.KeyValueStore
import com.raltatia.wordblitz.bridge.Command
import com.raltatia.wordblitz.bridge.mustGet
import javax.inject.Inject

internal class LoadValue @Inject constructor(
    private val store: KeyValueStore,
) : Command {

    override suspend fun execute(params: JsonObject): JsonElement {
        val key = params.mustGet("key").asString
        val value = store.loadValue(key = key)
        // A missing entry becomes JsonNull rather than an exception, so the caller always gets a
        // JSON element and checks for null to detect absence.
        return if (value == null) {
            JsonNull.INSTANCE
        } else {
            JsonPrimitive(value)
        }
    }
}
