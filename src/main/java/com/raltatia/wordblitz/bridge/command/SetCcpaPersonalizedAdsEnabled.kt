/*
 * Stores the caller's CCPA personalized-ad flag, then re-runs privacy setup and reloads
 * interstitials on the main thread, replying with JSON null.
 */
package com.raltatia.wordblitz.bridge.command

import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.raltatia.wordblitz.ads.InterstitialManager
import com.raltatia.wordblitz.bridge.Command
import com.raltatia.wordblitz.bridge.mustGet
import com.raltatia.wordblitz.privacy.Privacy
import com.raltatia.wordblitz.privacy.Settings
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SetCcpaPersonalizedAdsEnabled @Inject constructor(
	private val settings: Settings,
	private val interstitialManager: InterstitialManager,
	private val privacy: Privacy
) : Command {

	override suspend fun execute(params: JsonObject): JsonElement {
		// Gson's asBoolean parses a string value, so "true" gives true while "yes" or "1" give
		// false, and an object or array value throws.
		val isEnabled = params.mustGet("enabled").asBoolean
		// The flag is saved first, so the setup and reload below run after the new value is
		// stored.
		settings.isCcpaPersonalizedAdEnabled = isEnabled

		// Resetting Ads SDK and Collectors due to consent parameters change
		withContext(Dispatchers.Main) {
			privacy.setup()
			interstitialManager.load()
		}

		return JsonNull.INSTANCE
	}
}
