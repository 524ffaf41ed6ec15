/*
 * Bridge command that ignores params and returns BuildConfig.VERSION_NAME as a JSON string
 * primitive.
 */
package com.raltatia.wordblitz.bridge.command

import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.raltatia.wordblitz.BuildConfig
import com.raltatia.wordblitz.bridge.Command
import javax.inject.Inject

/**
 * Return native app version.
 */
class Version @Inject constructor(
) : Command {
    /**
     * The return type is narrowed to JsonPrimitive.
     */
    override suspend fun execute(params: JsonObject): JsonPrimitive {
        return JsonPrimitive(BuildConfig.VERSION_NAME)
    }
}
