/*
 * Bridge command that reads "key" and "value" from params, writes them to KeyValueStore, and
 * replies with an empty JSON object.
 */
package com.raltatia.wordblitz.bridge.command

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.raltatia.wordblitz.KeyValueStore
import com.raltatia.wordblitz.bridge.Command
import com.raltatia.wordblitz.bridge.mustGet
import javax.inject.Inject

/**
 * Store [params].value into Native's data storage [KeyValueStore] under [params].key.
 */
class StoreValue @Inject constructor(
    private val store: KeyValueStore
) : Command {
    override suspend fun execute(params: JsonObject): JsonElement {
        val key = params.mustGet("key").asString
        // A JSON null value becomes Kotlin null, which is passed on as is, so
        // {"key":"a","value":null} calls storeValue("a", null). Any other element goes through
        // asString.
        val value: String? = params.mustGet("value").let { if (it.isJsonNull) null else it.asString }
        store.storeValue(key, value)
        return JsonObject()
    }
}
