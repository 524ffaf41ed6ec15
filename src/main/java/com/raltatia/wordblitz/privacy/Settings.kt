/*
 * Stores privacy choices in one private SharedPreferences file: the CCPA personalized-ad flag as a
 * boolean, and GDPR consent as a Gson JSON string. Every write goes through apply(), so the change
 * is visible in memory at once and written to disk later.
 */
package com.raltatia.wordblitz.privacy

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.raltatia.wordblitz.WordBlitzApplication
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class Settings(private val sharePreferences: SharedPreferences) {
    /**
     * Opens the preferences file from the application for injection; the primary constructor
     * accepts any SharedPreferences.
     */
    @Inject constructor(app: WordBlitzApplication) : this(app.getSharedPreferences(PREFS, Context.MODE_PRIVATE))

    private val gson: Gson = Gson()

    var isCcpaPersonalizedAdEnabled: Boolean
        get() = sharePreferences.getBoolean(CcpaPersonalizedAdDesired, true)
        set(value) {
            sharePreferences.edit().putBoolean(CcpaPersonalizedAdDesired, value).apply()
        }

    val isOptionalCcpaPersonalizedAdEnabled: Boolean?
        get() = when {
            // Null means never chosen, which callers can't tell apart from the getter's default of
            // true.
            !sharePreferences.contains(CcpaPersonalizedAdDesired) -> null
            else -> isCcpaPersonalizedAdEnabled
        }

    var gdprConsent: GdprConsent
        get() {
            val jsonString = sharePreferences.getString(GdprConsentKey, null)
            // A missing key yields all-false consent.
            return jsonString?.let { gson.fromJson(it, GdprConsent::class.java) } ?: GdprConsent(
                personalizedAds = false,
                analytics = false,
                explicit = false
            )
        }
        set(value) {
            sharePreferences.edit().putString(GdprConsentKey, gson.toJson(value)).apply()
        }

    fun clearAllStorage() {
        // Removes every key in this file, so CCPA reads as unset and GDPR as all-false.
        sharePreferences.edit().clear().apply()
    }


    companion object {
        private const val PREFS = "personalizedAds"
        private const val CcpaPersonalizedAdDesired = "enabled"
        private const val GdprConsentKey = "GdprConsent"
    }
}
