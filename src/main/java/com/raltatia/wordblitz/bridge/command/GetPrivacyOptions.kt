/*
 * Answers a bridge command with a JSON object holding one boolean under "isFbConsentGranted",
 * taken from the injected consent provider.
 */
package com.raltatia.wordblitz.bridge.command

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.raltatia.wordblitz.bridge.Command
import com.raltatia.wordblitz.privacy.ConsentProvider

import javax.inject.Inject

class GetPrivacyOptions @Inject constructor(private val consentProvider: ConsentProvider) : Command {

    /**
     * Params are ignored, and a new object is built on each call, so the value reflects the
     * provider's state at that moment.
     */
    override suspend fun execute(params: JsonObject): JsonElement {
        val json = JsonObject()
        json.addProperty("isFbConsentGranted", consentProvider.isFbGranted())
        return json
    }
}
