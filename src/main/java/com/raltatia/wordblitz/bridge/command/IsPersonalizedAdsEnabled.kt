/*
 * A bridge command that answers with the stored personalized-ads toggle as a JSON boolean and
 * ignores params. It reports the raw setting, which is true by default, not the country-aware
 * result of PersonalizeAds.isAllowed.
 */
package com.raltatia.wordblitz.bridge.command

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.raltatia.wordblitz.PersonalizeAdsSettings
import com.raltatia.wordblitz.bridge.Command
import javax.inject.Inject

class IsPersonalizedAdsEnabled @Inject constructor(
    private val personalizeAdsSettings: PersonalizeAdsSettings
) : Command {
    override suspend fun execute(params: JsonObject): JsonElement {
        return JsonPrimitive(personalizeAdsSettings.isEnabled)
    }
}
