package com.raltatia.wordblitz.bridge.command

import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.raltatia.wordblitz.bridge.Command
import javax.inject.Inject

/**
 * Return native app version.
 */
class Version @Inject constructor(
) : Command {
    override suspend fun execute(params: JsonObject): JsonPrimitive {
        // Fixed string, not read from the build, so it changes only when edited here.
        return JsonPrimitive("7.91.0")
    }
}
