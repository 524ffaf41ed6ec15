/*
 * Reports every A/B test segment as a string property of one JSON object, keyed as in the
 * manager's map and valued by the segment's name.
 */
package com.raltatia.wordblitz.bridge.command

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.raltatia.wordblitz.abtest.ABTestManager
import com.raltatia.wordblitz.bridge.Command
import javax.inject.Inject

class GetTestSegments @Inject constructor(
    private val abTestManager: ABTestManager,
) : Command {
    override suspend fun execute(params: JsonObject): JsonElement {
        val segments = abTestManager.getSegments().mapValues { it.value.name }
        // An empty segment map yields an empty object.
        return segments.entries.fold(JsonObject()) { json, (k, v) -> json.apply { addProperty(k, v) } }
    }
}
