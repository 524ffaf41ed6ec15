/*
 * Pushes the consent choices from ConsentProvider into each ad, attribution and analytics SDK
 * every time setup is called. setup takes one of three paths. Non-TCF consent regions get the US
 * privacy settings, TCF regions get the GDPR-style settings, and both then configure Facebook and
 * Firebase. Regions with no consent requirement get every consent granted. In consent regions the
 * Firebase step runs in an IO coroutine, because the combined ad decision may suspend on TCF data,
 * so that step can finish after setup returns.
 */
package com.raltatia.wordblitz.privacy

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import com.applovin.sdk.AppLovinPrivacySettings
import com.facebook.FacebookSdk
import com.facebook.ads.AdSettings
import com.google.firebase.Firebase
import com.google.firebase.analytics.FirebaseAnalytics.ConsentStatus
import com.google.firebase.analytics.FirebaseAnalytics.ConsentStatus.DENIED
import com.google.firebase.analytics.FirebaseAnalytics.ConsentStatus.GRANTED
import com.google.firebase.analytics.FirebaseAnalytics.ConsentType.AD_PERSONALIZATION
import com.google.firebase.analytics.FirebaseAnalytics.ConsentType.AD_STORAGE
import com.google.firebase.analytics.FirebaseAnalytics.ConsentType.AD_USER_DATA
import com.google.firebase.analytics.FirebaseAnalytics.ConsentType.ANALYTICS_STORAGE
import com.google.firebase.analytics.analytics
import com.unity3d.ads.metadata.MetaData
import com.vungle.ads.VunglePrivacySettings
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@Singleton
class Privacy @Inject constructor(
    @Named("application") private val context: Context,
    private val consentProvider: ConsentProvider,
    @Named("DefaultPrefs") private val defaultPrefs: SharedPreferences,
) {

    fun setup() {
        // The non-TCF consent check comes first, and a TCF region fails it because
        // isConsentRequiredOtherRegion excludes TCF.
        if (consentProvider.isConsentRequiredOtherRegion()) {
            setupCcpa()
            setupConsentRequiredCountries()
        } else if (consentProvider.isTcfRegion()) {
            setupTcf()
            setupConsentRequiredCountries()
        } else {
            setupNonConsentCountry()
        }
    }

    private fun setupCcpa() {
        setupAdMobInCcpa()
        setupUnityAds(UNITY_ADS_CCPA_CONSENT_KEY, consentProvider.isUnityAdsGranted())
        // AppLovin takes a do-not-sell flag, so the granted value is inverted here, while Unity
        // and Vungle receive the granted value as it is.
        AppLovinPrivacySettings.setDoNotSell(!consentProvider.isApplovinGranted(), context)
        VunglePrivacySettings.setCCPAStatus(consentProvider.isLiftoffGranted())
    }

    private fun setupAdMobInCcpa() {
        // Writes the CMP's US privacy string into the default shared preferences under the IAB US
        // privacy key name.
        defaultPrefs.edit {
            putString("IABUSPrivacy_String", consentProvider.getUsPrivacyString())
        }
    }

    private fun setupTcf() {
        // Sends the same Unity, AppLovin and Vungle consent values as the CCPA path, but through
        // their GDPR setters and the Unity GDPR key.
        setupUnityAds(UNITY_ADS_GDPR_CONSENT_KEY, consentProvider.isUnityAdsGranted())
        AppLovinPrivacySettings.setHasUserConsent(consentProvider.isApplovinGranted(), context)
        VunglePrivacySettings.setGDPRStatus(consentProvider.isLiftoffGranted(), "v1.0.0")
    }

    private fun setupConsentRequiredCountries() {
        setupFacebook(consentProvider.isFbGranted(), consentProvider.isFbAudienceGranted())
        // isAllPersonalizedAdsGranted can wait on the TCF callback, so Firebase consent is set
        // inside a launched coroutine rather than inline. Facebook is configured synchronously
        // before that.
        CoroutineScope(Dispatchers.IO).launch {
            val allAdvertismentNetworksAllowed = consentProvider.isAllPersonalizedAdsGranted()
            setupFirebaseAnalytics(
                allAdvertismentNetworksAllowed,
                consentProvider.isAnalyticsGranted(),
            )
        }
    }

    /**
     * Grants everything, and Unity receives true under the GDPR key, not the CCPA key.
     */
    private fun setupNonConsentCountry() {
        setupUnityAds(UNITY_ADS_GDPR_CONSENT_KEY, true)
        setupFacebook(true, true)
        setupFirebaseAnalytics(true, true)
    }

    private fun setupUnityAds(key: String, value: Boolean) {
        // Each call builds a fresh MetaData object and commits it, so one key is written per call.
        val unityAdsMetaData = MetaData(context)
        unityAdsMetaData.set(key, value)
        unityAdsMetaData.commit()
    }

    private fun setupFacebook(
        facebookSdkConsentGranted: Boolean,
        facebookAudienceNetworkConsentGranted: Boolean,
    ) {
        // Advertiser ID collection follows only the Audience Network consent, while the data
        // processing options use the two flags separately.
        setupFbCollectionOfAdvertiserIDs(facebookAudienceNetworkConsentGranted)
        setupFbLimitDataUsage(facebookSdkConsentGranted, facebookAudienceNetworkConsentGranted)
    }

    private fun setupFbCollectionOfAdvertiserIDs(audienceNetworkConsentGranted: Boolean) {
        FacebookSdk.setAdvertiserIDCollectionEnabled(audienceNetworkConsentGranted)
    }

    private fun setupFbLimitDataUsage(
        sdkConsentGranted: Boolean,
        audienceNetworkConsentGranted: Boolean,
    ) {
        // An empty options array removes the limit, and missing consent applies the LDU option
        // with the two numeric arguments shown. For example, with the SDK granted and Audience
        // Network denied, FacebookSdk gets empty options and AdSettings gets LDU.
        if (sdkConsentGranted) {
            FacebookSdk.setDataProcessingOptions(arrayOf())
        } else {
            FacebookSdk.setDataProcessingOptions(arrayOf("LDU"), 0, 0)
        }

        if (audienceNetworkConsentGranted) {
            AdSettings.setDataProcessingOptions(arrayOf())
        } else {
            AdSettings.setDataProcessingOptions(arrayOf("LDU"), 0, 0)
        }
    }

    private fun setupFirebaseAnalytics(
        personalizeAdsAllowed: Boolean,
        analyticsAllowed: Boolean,
    ) {
        // Analytics consent controls both collection and analytics storage. The single
        // personalized-ads flag drives all three ad-related consent types, so one denied network
        // denies all three.
        Firebase.analytics.setAnalyticsCollectionEnabled(analyticsAllowed)
        Firebase.analytics.setConsent(
            mapOf(
                ANALYTICS_STORAGE to analyticsAllowed.getConsentStatusForFirebase(),
                AD_STORAGE to personalizeAdsAllowed.getConsentStatusForFirebase(),
                AD_USER_DATA to personalizeAdsAllowed.getConsentStatusForFirebase(),
                AD_PERSONALIZATION to personalizeAdsAllowed.getConsentStatusForFirebase(),
            ),
        )
    }

    /**
     * Maps true to GRANTED and false to DENIED.
     */
    private fun Boolean.getConsentStatusForFirebase(): ConsentStatus {
        return if (this) {
            GRANTED
        } else {
            DENIED
        }
    }

    companion object {
        /**
         * The GDPR key is used on the TCF and non-consent paths, and the privacy key only on the
         * CCPA path.
         */
        private const val UNITY_ADS_GDPR_CONSENT_KEY: String = "gdpr.consent"
        private const val UNITY_ADS_CCPA_CONSENT_KEY: String = "privacy.consent"
    }
}
