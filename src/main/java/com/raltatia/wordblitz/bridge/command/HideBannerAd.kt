/*
 * Answers a bridge request by destroying the banner ad and replying with an empty JSON object.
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
 * Hides any previously displayed banner ad.
 */
class HideBannerAd @Inject constructor(
    private val bannerAdManager: BannerAdManager
) : Command {
    /**
     * Runs on the main dispatcher, so destroy is called on the UI thread; the empty object is
     * returned only after it finishes.
     */
    override suspend fun execute(params: JsonObject) = withContext(Dispatchers.Main) {
        bannerAdManager.destroy()
        JsonObject()
    }
}
