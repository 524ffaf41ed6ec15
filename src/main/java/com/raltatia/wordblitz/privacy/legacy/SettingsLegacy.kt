/*
 * Reads and writes legacy privacy settings in one private SharedPreferences file: a CCPA ad flag,
 * a JSON-encoded GDPR consent, and two flags that let each restoration manager run its legacy
 * migration once. Every setter writes with apply(), so the in-memory value changes at once and the
 * disk write follows later.
 */
package com.raltatia.wordblitz.privacy.legacy

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.raltatia.wordblitz.WordBlitzApplication
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SettingsLegacy(
    private val sharePreferences: SharedPreferences
) {
    @Inject
    constructor(app: WordBlitzApplication) : this(app.getSharedPreferences(PREFS, Context.MODE_PRIVATE))

    var isCcpaPersonalizedAdEnabled: Boolean
        get() = sharePreferences.getBoolean(CcpaPersonalizedAdDesired, true)
        set(value) {
            sharePreferences.edit().putBoolean(CcpaPersonalizedAdDesired, value).apply()
        }

    /**
     * Tells never-set apart from set: returns null when the key is absent, otherwise the stored
     * value, so the getter's default of true is never reported here.
     */
    fun isOptionalCcpaPersonalizedAdEnabled(): Boolean? {
        if (!sharePreferences.contains(CcpaPersonalizedAdDesired)) {
            return null
        }

        return isCcpaPersonalizedAdEnabled
    }

    private val gson = Gson()

    var gdprConsentLegacy: GdprConsentLegacy
        get() {
            val json = sharePreferences.getString(GdprConsentKey, null)
            val consent = json?.let {
                gson.fromJson(json, GdprConsentLegacy::class.java)
            }
            // An absent key falls back to all three flags false, so a consent that was never
            // stored reads as no consent.
            return consent ?: GdprConsentLegacy(
                personalizedAds = false,
                analytics = false,
                explicit = false
            )
        }
        set(value) {
            val json = gson.toJson(value)
            sharePreferences.edit().putString(GdprConsentKey, json).apply()
        }

    var gdprConsentMigrationHandled: Boolean
        get() = sharePreferences.getBoolean(GdprConsentMigrationHandled, false)
        set(value) = sharePreferences.edit().putBoolean(GdprConsentMigrationHandled, value).apply()

    var ccpaConsentMigrationHandled: Boolean
        get() = sharePreferences.getBoolean(CcpaConsentMigrationHandled, false)
        set(value) = sharePreferences.edit().putBoolean(CcpaConsentMigrationHandled, value).apply()

    /**
     * True if either legacy value was ever written, whatever that value is.
     */
    val hasPreviousConsent: Boolean
        get() = sharePreferences.contains(GdprConsentKey) || sharePreferences.contains(
            CcpaPersonalizedAdDesired
        )

    /**
     * Also removes both migration flags; a later migration would then run again but find no legacy
     * values and return VOID.
     */
    fun clearAllStorage() {
        sharePreferences.edit().clear().apply()
    }

    companion object {
        private const val PREFS = "personalizedAds"
        private const val CcpaPersonalizedAdDesired = "enabled"
        private const val GdprConsentKey = "GdprConsent"
        private const val GdprConsentMigrationHandled = "GdprConsentMigrationHandled"
        private const val CcpaConsentMigrationHandled = "CcpaConsentMigrationHandled"
    }
}
