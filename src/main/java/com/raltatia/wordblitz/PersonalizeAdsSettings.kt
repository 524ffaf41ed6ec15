/*
 * Stores one personalized-ads flag in a private SharedPreferences file, and reads return true
 * until setEnabled writes a value. The @Inject secondary constructor lets dependency injection
 * build it from the application.
 */
package com.raltatia.wordblitz

import android.content.Context
import android.content.SharedPreferences
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PersonalizeAdsSettings(private val sharePreferences: SharedPreferences) {

    @Inject
    constructor(app: WordBlitzApplication) :
            this(app.getSharedPreferences(PREFS, Context.MODE_PRIVATE))

    val isEnabled: Boolean
        get() = sharePreferences.getBoolean(KEY, true)

    fun setEnabled(value: Boolean) {
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so a following isEnabled read already sees the new value.
        sharePreferences.edit().putBoolean(KEY, value).apply()
    }

    companion object {
        private const val PREFS = "personalizedAds"
        private const val KEY = "enabled"
    }
}
