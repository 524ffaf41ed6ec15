/*
 * Bridge command that switches the UI to fullscreen or resizing mode on the main dispatcher, based
 * on the "mode" string in params, and answers with JSON null.
 */
package com.raltatia.wordblitz.bridge.command

import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.raltatia.wordblitz.UiModeToggle
import com.raltatia.wordblitz.bridge.Command
import com.raltatia.wordblitz.bridge.mustGet
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Get params.mode("fullscreen"/"resizing") and toggle UI to this mode.
 */
class ToggleUiMode @Inject constructor(
    internal val uiModeToggle: UiModeToggle
) : Command {
    override suspend fun execute(params: JsonObject): JsonElement = withContext(Dispatchers.Main) {
        // Matching is exact and case-sensitive, so "Fullscreen" reaches the else branch and
        // execute throws IllegalArgumentException without touching uiModeToggle.
        when (val mode = params.mustGet("mode").asString) {
            "fullscreen" -> uiModeToggle.fullscreen()
            "resizing" -> uiModeToggle.resizing()
            else -> throw IllegalArgumentException("unknown ui mode $mode")
        }
        // Success yields JSON null, unlike the empty object other commands return.
        JsonNull.INSTANCE
    }
}
