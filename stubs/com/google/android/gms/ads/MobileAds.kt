// Stand-in for the Google Mobile Ads SDK (not served here): MobileAds initialisation and the
// app-wide ad volume/mute settings, kept so a test can read them.
package com.google.android.gms.ads

import android.content.Context

/** Told once initialisation is done (posted on the main thread). */
fun interface OnInitializationCompleteListener {
    fun onInitializationComplete(initializationStatus: InitializationStatus)
}

/** Adapter name to state; the stand-in has no adapters, so the map is empty. */
class InitializationStatus(val adapterStatusMap: Map<String, String>)

object MobileAds {
    private var volume = 1f
    private var muted = false

    /** How many times initialize was called. */
    var initializeCount = 0
        private set

    /** Last value given to setAppVolume (1.0 until then). */
    val appVolume: Float get() = volume

    /** Last value given to setAppMuted (false until then). */
    val appMuted: Boolean get() = muted

    @JvmStatic
    fun initialize(context: Context, listener: OnInitializationCompleteListener) {
        initializeCount++
        postOnMain { listener.onInitializationComplete(InitializationStatus(emptyMap())) }
    }

    @JvmStatic
    fun setAppVolume(volume: Float) {
        this.volume = volume
    }

    @JvmStatic
    fun setAppMuted(muted: Boolean) {
        this.muted = muted
    }
}
