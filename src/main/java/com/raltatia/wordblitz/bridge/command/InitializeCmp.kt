/*
 * Handles a bridge request by initializing the consent platform with the application, then
 * collecting consent, and replying with JSON null.
 */
package com.raltatia.wordblitz.bridge.command

import android.app.Activity
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.raltatia.wordblitz.bridge.Command
import com.raltatia.wordblitz.privacy.CmpInitializer
import com.raltatia.wordblitz.privacy.CmpManager
import javax.inject.Inject

class InitializeCmp @Inject constructor(
    private val initializer: CmpInitializer,
    private val cmpManager: CmpManager,
    private val activity: Activity,
) : Command {
    override suspend fun execute(params: JsonObject): JsonElement {
        // The initializer is given the application rather than the activity, and runs before
        // consent collection starts.
        initializer.initialize(activity.application)
        cmpManager.collectConsent()
        return JsonNull.INSTANCE
    }
}
