/*
 * Pushes privacy signals into the Facebook, AppLovin, IronSource and Unity ads SDKs, based on the
 * device's default locale and the same country sets as PersonalizeAds. setup() takes one of three
 * branches. CCPA countries forward the user's opt-out as do-not-sell flags, GDPR and LGPD
 * countries declare no consent, and other countries clear Facebook's data-processing options and
 * grant Unity GDPR consent. setup() reads the setting only when it runs, so a later toggle change
 * reaches the SDKs only if setup() runs again.
 */
package com.raltatia.wordblitz

import android.content.Context
import com.applovin.sdk.AppLovinPrivacySettings
import com.facebook.FacebookSdk
import com.facebook.ads.AdSettings as FacebookAdSettings
import com.ironsource.mediationsdk.IronSource
import com.unity3d.ads.metadata.MetaData
import java.util.Locale
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton

@Singleton
class Privacy @Inject constructor(
    private val personalizeAds: PersonalizeAds,
    private val personalizeAdsSettings: PersonalizeAdsSettings,
    @Named("application") private val context: Context
) {
    fun setup() {
        val locale = Locale.getDefault()

        if (personalizeAds.isCcpaCountry(locale)) {
            // doNotSell is the inverse of the stored toggle. With the default true it is false, so
            // the else branch clears Facebook's options.
            val doNotSell = isCcpaOptOut()
            if (doNotSell) {
                FacebookSdk.setDataProcessingOptions(arrayOf("LDU"), 0, 0)
                FacebookAdSettings.setDataProcessingOptions(arrayOf("LDU"), 0, 0)
            } else {
                FacebookAdSettings.setDataProcessingOptions(emptyArray())
                FacebookSdk.setDataProcessingOptions(emptyArray())
            }
            AppLovinPrivacySettings.setDoNotSell(doNotSell, context)
            IronSource.setMetaData("do_not_sell", if (doNotSell) "true" else "false")
            // Unity's privacy.consent is the opposite of doNotSell, while gdpr.consent is granted
            // because this branch lies outside the GDPR set.
            updateUnityAdsMetaData("privacy.consent", doNotSell.not())
            updateUnityAdsMetaData("gdpr.consent", true)
        } else if (personalizeAds.isGdprCountry(locale) || personalizeAds.isLgpdCountry(locale)) {
            FacebookAdSettings.setDataProcessingOptions(emptyArray())
            AppLovinPrivacySettings.setHasUserConsent(false, context)
            FacebookSdk.setDataProcessingOptions(emptyArray())
            IronSource.setConsent(false)
            updateUnityAdsMetaData("gdpr.consent", false)
        } else {
            FacebookAdSettings.setDataProcessingOptions(emptyArray())
            FacebookSdk.setDataProcessingOptions(emptyArray())
            updateUnityAdsMetaData("gdpr.consent", true)
        }
    }

    private fun isCcpaOptOut(): Boolean {
        return !personalizeAdsSettings.isEnabled
    }

    /**
     * Each call builds and commits its own MetaData object, so the two keys in the CCPA branch are
     * written in separate commits.
     */
    private fun updateUnityAdsMetaData(key: String, value: Boolean) {
        MetaData(context).apply {
            set(key, value)
            commit()
        }
    }
}
