/*
 * Derives analytics and personalized-ads permission from the default locale's country and the
 * stored SettingsLegacy choices. Every property re-reads both on each access, so a change of
 * locale or of a stored choice shows up at once.
 */
package com.raltatia.wordblitz.privacy.legacy

import com.raltatia.wordblitz.PersonalizeAds
import java.util.Locale
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The privacy rules from before the consent SDK: the region comes from the device locale, the
 * choices from the legacy settings. GDPR and LGPD countries needed consent, CCPA countries could
 * opt out, everywhere else everything was allowed.
 */
@Singleton
class PrivacyLegacy @Inject constructor(
    private val settingsLegacy: SettingsLegacy
) {
    /**
     * The region part of the default locale, checked against the country lists in PersonalizeAds.
     */
    private val country: String
        get() = Locale.getDefault().country

    val isGdprCountry: Boolean
        get() = country in PersonalizeAds.gdprCountries

    val isLgpdCountry: Boolean
        get() = country in PersonalizeAds.lgpdCountries

    val isCcpaCountry: Boolean
        get() = country in PersonalizeAds.ccpaCountries

    /**
     * In a GDPR or LGPD country the stored analytics choice decides. A CCPA country, like any
     * other country, always allows analytics.
     */
    val isAnalyticsAllowed: Boolean
        get() = if (isGdprCountry || isLgpdCountry) settingsLegacy.gdprConsentLegacy.analytics else true

    /**
     * Null in a CCPA country where no choice was ever stored.
     */
    val isOptionalPersonalizedAdsAllowed: Boolean?
        get() = when {
            // The GDPR and LGPD check runs before the CCPA one. A country listed in both groups
            // therefore uses the stored consent choice rather than the CCPA opt-out.
            isGdprCountry || isLgpdCountry -> settingsLegacy.gdprConsentLegacy.personalizedAds
            isCcpaCountry -> settingsLegacy.isOptionalCcpaPersonalizedAdEnabled()
            else -> true
        }
}
