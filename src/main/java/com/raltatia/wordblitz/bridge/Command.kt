/*
 * A suspendable bridge action that maps JSON parameters to a JSON result.
 */
package com.raltatia.wordblitz.bridge

import com.google.gson.JsonElement
import com.google.gson.JsonObject

interface Command {
    suspend fun execute(params: JsonObject): JsonElement
}
