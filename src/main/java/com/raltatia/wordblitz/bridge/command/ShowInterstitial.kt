/*
 * Bridge command that ignores params and shows an interstitial through InterstitialManager on the
 * main dispatcher. It waits for show to return, then answers with that response's code as a JSON
 * primitive.
 */
package com.raltatia.wordblitz.bridge.command

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.raltatia.wordblitz.ads.InterstitialManager
import com.raltatia.wordblitz.bridge.Command
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ShowInterstitial @Inject constructor(
    private val manager: InterstitialManager,
) : Command {
    override suspend fun execute(params: JsonObject): JsonElement {
        val showResponse = withContext(Dispatchers.Main) {
            manager.show()
        }
        // Only the code crosses the bridge, not the whole response.
        return JsonPrimitive(showResponse.code)
    }
}
