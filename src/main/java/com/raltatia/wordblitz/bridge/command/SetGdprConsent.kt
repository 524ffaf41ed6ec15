/*
 * Builds a GdprConsent from three caller flags, stores it, then re-runs privacy setup and reloads
 * interstitials on the main thread, replying with JSON null.
 */
package com.raltatia.wordblitz.bridge.command

import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.raltatia.wordblitz.ads.InterstitialManager
import com.raltatia.wordblitz.bridge.Command
import com.raltatia.wordblitz.privacy.GdprConsent
import com.raltatia.wordblitz.privacy.Privacy
import com.raltatia.wordblitz.privacy.Settings
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SetGdprConsent @Inject constructor(
	private val settings: Settings,
	private val privacy: Privacy,
	private val interstitialManager: InterstitialManager
) : Command {
	override suspend fun execute(params: JsonObject): JsonElement {
		// These keys use plain indexing rather than mustGet, so a missing key gives null and
		// asBoolean then throws, which makes all three keys effectively required.
		val gdprConsent = GdprConsent(
			personalizedAds = params["personalizedAds"].asBoolean,
			analytics = params["analytics"].asBoolean,
			explicit = params["explicit"].asBoolean
		)

		// The consent is saved before the reset below, so setup and reload happen after it is
		// stored.
		settings.gdprConsent = gdprConsent

		// Resetting Ads SDK and Collectors due to consent parameters change
		withContext(Dispatchers.Main) {
			// Setup comes before load, so the interstitial reload follows the privacy reset.
			privacy.setup()
			interstitialManager.load()
		}

		return JsonNull.INSTANCE
	}
}
