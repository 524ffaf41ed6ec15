/*
 * Bridge command that shows the banner through BannerAdManager on the main dispatcher, ignores
 * params, and answers with an empty JSON object once showBanner returns.
 */
package com.raltatia.wordblitz.bridge.command

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.raltatia.wordblitz.ads.BannerAdManager
import com.raltatia.wordblitz.bridge.Command
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Call native code that shows the banner.
 */
class ShowBannerAd @Inject constructor(
    private val bannerAdManager: BannerAdManager
) : Command {
    /**
     * The caller stays suspended while the main thread runs showBanner.
     */
    override suspend fun execute(params: JsonObject): JsonElement = withContext(Dispatchers.Main) {
        bannerAdManager.showBanner()
        JsonObject()
    }
}
