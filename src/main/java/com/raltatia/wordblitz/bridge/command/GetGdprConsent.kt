/*
 * Reads the stored GDPR consent and returns its three flags to the bridge caller as a JSON object.
 */
package com.raltatia.wordblitz.bridge.command

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.raltatia.wordblitz.bridge.Command
import com.raltatia.wordblitz.privacy.Settings
import javax.inject.Inject

class GetGdprConsent @Inject constructor(private val settings: Settings)
	: Command {
	/**
	 * The params are unused, and the output keys match the ones SetGdprConsent reads.
	 */
	override suspend fun execute(params: JsonObject): JsonElement {
		val consent = settings.gdprConsent
		return JsonObject().apply {
			addProperty("personalizedAds", consent.personalizedAds)
			addProperty("analytics", consent.analytics)
			addProperty("explicit", consent.explicit)
		}
	}
}
