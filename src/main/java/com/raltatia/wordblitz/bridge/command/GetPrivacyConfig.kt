/*
 * Answers a bridge request with two consent flags and the advertising ID in one JSON object; the
 * ID is fetched first, off the main thread, then both flags are read from the consent provider.
 */
package com.raltatia.wordblitz.bridge.command

import android.app.Activity
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.raltatia.wordblitz.bridge.Command
import com.raltatia.wordblitz.privacy.ConsentProvider
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetPrivacyConfig @Inject constructor(
    private val consentProvider: ConsentProvider,
    private val context: Activity,
) : Command {
    override suspend fun execute(params: JsonObject): JsonElement {
        val advertisingId = getAdvertisingId()
        return JsonObject().apply {
            addProperty("isFbConsentGranted", consentProvider.isFbGranted())
            addProperty("isAnalyticsGranted", consentProvider.isAnalyticsGranted())
            addProperty("advertisingId", advertisingId)
        }
    }

    /**
     * Any exception from the lookup is caught and becomes null, so the reply still carries the
     * consent flags, with advertisingId written as JSON null.
     */
    private suspend fun getAdvertisingId() = withContext(Dispatchers.IO) {
        try {
            val adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context)
            adInfo.id
        } catch (e: Exception) {
            null
        }
    }
}
