/*
 * Returns the JVM default locale as a BCP 47 language tag string, for example "en-US"; params are
 * ignored.
 */
package com.raltatia.wordblitz.bridge.command

import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.raltatia.wordblitz.bridge.Command
import javax.inject.Inject

internal class Locale @Inject constructor() : Command {

    override suspend fun execute(params: JsonObject): JsonPrimitive {
        return JsonPrimitive(java.util.Locale.getDefault().toLanguageTag())
    }
}
