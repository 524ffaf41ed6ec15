/*
 * Turns a call into a crash. execute never returns normally and always throws FatalException
 * carrying the given reason.
 */
package com.raltatia.wordblitz.bridge.command

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.raltatia.wordblitz.bridge.Command

import javax.inject.Inject

class Fatal @Inject constructor() : Command {
    override suspend fun execute(params: JsonObject): JsonElement {
        // A missing key, JSON null, or any value whose asString throws becomes "unknown".
        val reason = runCatching { params.get("reason")?.asString }.getOrNull() ?: "unknown"
        throw FatalException("fatal web exception $reason")
    }
}
