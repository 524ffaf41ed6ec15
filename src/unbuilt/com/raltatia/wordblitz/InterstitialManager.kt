/*
 * Loads and shows AdMob interstitial ads within one activity scope, reloading after each close and
 * retrying failed loads. start() triggers the first load only once, and the listener set in init
 * chains all later loads. show() reports whether a loaded ad was displayed. Each request asks for
 * non-personalized ads when PersonalizeAds.isAllowed rejects the default locale.
 */
package com.raltatia.wordblitz

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.InterstitialAd
import com.google.android.gms.ads.LoadAdError
import java.util.Locale
import javax.inject.Inject

@ActivityScope
class InterstitialManager @Inject constructor(
    activity: Activity,
    private val personalizedAds: PersonalizeAds
) {
    private val testAdUnit = "ca-app-pub-3940256099942544/1033173712"
    private val adUnit = "ca-app-pub-0000000000000000/0000000000"
    private val interstitialAd = InterstitialAd(activity)
    private var started = false

    init {
        interstitialAd.adUnitId = adUnit
        interstitialAd.adListener = object : AdListener() {
            override fun onAdClosed() {
                load()
            }

            override fun onAdFailedToLoad(error: LoadAdError) {
                // At most maxRetries retries follow failed loads. Only show() resets retryCount,
                // so after three failures no further retry happens until show() is called.
                if (retryCount >= maxRetries) return
                retryCount++
                retryHandler.postDelayed({
                    load()

                }, 1000*30)
            }
        }
    }

    fun start() {
        // This guard stops repeated start() calls from loading again, but reload() skips the guard
        // and always loads.
        if (started) return
        started = true
        load()
    }

    fun reload() {
        load()
    }

    private fun load() {
        val adRequestBuilder = AdRequest.Builder()

        val locale = Locale.getDefault()
        // The "npa" = "1" extra on the AdMob adapter bundle requests non-personalized ads for this
        // load.
        if (!personalizedAds.isAllowed(locale)) {
            val extras = Bundle(1)
            extras.putString("npa", "1")
            adRequestBuilder.addNetworkExtrasBundle(AdMobAdapter::class.java, extras)
        }
        interstitialAd.loadAd(adRequestBuilder.build())
    }

    internal var retryCount = 0
    internal val maxRetries = 3
    internal val retryHandler = Handler()

    fun show(): Boolean {
        retryCount = 0
        if(! interstitialAd.isLoaded) return false
        interstitialAd.show()
        return true
    }
}
