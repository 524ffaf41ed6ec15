// Stand-in for the Facebook SDK's FacebookSdk (real SDK not served here): keeps the last
// data-processing options and advertiser-ID setting so a test can read them; sends nothing.
package com.facebook

import android.util.Log

object FacebookSdk {
    // Read-only views over private fields, so no setter clashes with the SDK's set* methods.
    @Volatile private var options: List<String> = emptyList()
    @Volatile private var country = 0
    @Volatile private var state = 0
    @Volatile private var advertiserIds = true

    /** Last options given (empty: Limited Data Use off), with their country and state. */
    val dataProcessingOptions: List<String> get() = options
    val dataProcessingCountry: Int get() = country
    val dataProcessingState: Int get() = state
    val advertiserIDCollectionEnabled: Boolean get() = advertiserIds

    @JvmStatic
    fun setDataProcessingOptions(options: Array<String>) = setDataProcessingOptions(options, 0, 0)

    @JvmStatic
    fun setDataProcessingOptions(options: Array<String>, country: Int, state: Int) {
        this.options = options.toList()
        this.country = country
        this.state = state
        Log.d("FacebookSdk", "data processing options ${options.toList()} ($country, $state)")
    }

    @JvmStatic
    fun setAdvertiserIDCollectionEnabled(enabled: Boolean) {
        advertiserIds = enabled
        Log.d("FacebookSdk", "advertiser ID collection $enabled")
    }
}
