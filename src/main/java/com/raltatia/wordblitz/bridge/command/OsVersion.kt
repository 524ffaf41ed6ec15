/*
 * Returns the device's Android API level as a JSON number, for example 34 on Android 14; params
 * are ignored.
 */
package com.raltatia.wordblitz.bridge.command

import android.os.Build
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.raltatia.wordblitz.bridge.Command
import javax.inject.Inject

internal class OsVersion @Inject constructor() : Command {

    override suspend fun execute(params: JsonObject): JsonElement {
        return JsonPrimitive(Build.VERSION.SDK_INT)
    }
}
