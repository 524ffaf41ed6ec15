/*
 * Handles a bridge command that turns personalized ads on or off, then reruns privacy setup and
 * reloads the interstitial on the main thread, answering with JSON null.
 */
package com.raltatia.wordblitz.bridge.command

import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.raltatia.wordblitz.PersonalizeAdsSettings
import com.raltatia.wordblitz.ads.InterstitialManager
import com.raltatia.wordblitz.bridge.Command
import com.raltatia.wordblitz.bridge.mustGet
import com.raltatia.wordblitz.privacy.Privacy
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SetPersonalizedAdsEnabled @Inject constructor(
    private val personalizeAdsSettings: PersonalizeAdsSettings,
    private val interstitialManager: InterstitialManager,
    private val privacy: Privacy
) : Command {
    override suspend fun execute(params: JsonObject): JsonElement {
        val value = params.mustGet("enabled").asBoolean
        // The three calls run in this order on the main thread, and the command returns only after
        // all of them have finished.
        withContext(Dispatchers.Main) {
            personalizeAdsSettings.setEnabled(value)
            privacy.setup()
            interstitialManager.load()
        }
        return JsonNull.INSTANCE
    }
}
