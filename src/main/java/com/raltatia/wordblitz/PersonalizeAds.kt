/*
 * Sorts a locale's country code into three fixed sets named for privacy regimes and decides
 * whether personalized ads may be requested. Countries in the CCPA set follow the user's stored
 * toggle from PersonalizeAdsSettings. Countries in the GDPR or LGPD sets are never allowed, and
 * every other country is always allowed.
 */
package com.raltatia.wordblitz

import java.util.Locale
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PersonalizeAds @Inject constructor(private val settings: PersonalizeAdsSettings) {
    companion object {
        internal val gdprCountries = setOf(
            "AT",
            "BE",
            "BG",
            "HR",
            "CY",
            "CZ",
            "DK",
            "EE",
            "FI",
            "FR",
            "DE",
            "GR",
            "HU",
            "IE",
            "IT",
            "LV",
            "LT",
            "LU",
            "MT",
            "NL",
            "PL",
            "PT",
            "RO",
            "SK",
            "SI",
            "ES",
            "SE",
            "GB",
            "IS",
            "LI",
            "NO",
            "CH"
        )
        internal val lgpdCountries = setOf("BR")
        internal val ccpaCountries = setOf("US")
    }

    /**
     * The country sets hold uppercase two-letter codes, and the lookup compares Locale.country
     * against them exactly.
     */
    fun isCcpaCountry(locale: Locale): Boolean {
        return locale.country in ccpaCountries
    }

    fun isGdprCountry(locale: Locale): Boolean {
        return locale.country in gdprCountries
    }

    fun isLgpdCountry(locale: Locale): Boolean {
        return locale.country in lgpdCountries
    }

    /**
     * The CCPA check runs first. For example, Locale("en", "US") returns settings.isEnabled, which
     * is true until setEnabled(false) is stored. Locale("de", "DE") returns false, and
     * Locale("ja", "JP") returns true.
     */
    fun isAllowed(locale: Locale): Boolean {
        return if (isCcpaCountry(locale)) {
            settings.isEnabled
        } else {
            isGdprCountry(locale).not()
                    && isLgpdCountry(locale).not()
        }
    }
}
