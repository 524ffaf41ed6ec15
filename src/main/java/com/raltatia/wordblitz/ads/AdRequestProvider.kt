/*
 * Builds ad requests and sets the app-wide ad volume; interstitial requests carry a targeting
 * value saved earlier through setCtrFilteringValue, while plain requests carry none.
 */
package com.raltatia.wordblitz.ads

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.MobileAds
import com.raltatia.wordblitz.KeyValueStore
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AdRequestProvider @Inject constructor(
        private val keyValueStore: KeyValueStore
){
    fun createAdRequest(): AdRequest {
        return AdRequest.Builder().build()
    }

    fun createInterstitialAdRequest(): AdRequest {
        return AdRequest.Builder().apply {
            // Targeting is added only when a value is stored; without one the interstitial request
            // is the same as a plain one.
            getCtrFilteringValue()?.let {
                addCustomTargeting(CTR_FILTERING_KEY, it)
            }
        }.build()
    }

    fun setCtrFilteringValue(value: String?) {
        keyValueStore.storeValue(CTR_FILTERING_STORAGE_KEY, value)
    }

    private fun getCtrFilteringValue(): String? {
        return keyValueStore.loadValue(CTR_FILTERING_STORAGE_KEY)
    }

    fun setAdVolume(volume: Float) {
        // Volume is clamped to 0..1, so 1.5 becomes 1 and -0.2 becomes 0; a result of 0 also mutes
        // ads.
        val clampedVolume = volume.coerceIn(0f, 1f)
        MobileAds.setAppVolume(clampedVolume)
        if (clampedVolume <= 0f) {
            MobileAds.setAppMuted(true)
        } else {
            MobileAds.setAppMuted(false)
        }
    }

    private companion object {
        const val CTR_FILTERING_KEY = "CTR_FILTERING_TEST_INT"
        const val CTR_FILTERING_STORAGE_KEY = "ad_interstitial_ctr_filtering_value"
    }
}
