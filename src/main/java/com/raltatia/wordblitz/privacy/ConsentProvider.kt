/*
 * Answers consent questions for the ad, analytics and attribution SDKs by reading the Usercentrics
 * CMP instance on every call, so nothing is cached here. The region checks compare the settings id
 * against a constant and the active variant against TCF. Each provider check looks up a service
 * template id in getConsents, an ad tech provider id in the additional consent mode data, or both,
 * and a missing entry counts as denied. The TCF vendor checks are suspend functions that wrap the
 * callback-based getTCFData in a coroutine.
 */
package com.raltatia.wordblitz.privacy

import com.usercentrics.sdk.AdTechProvider
import com.usercentrics.sdk.UsercentricsServiceConsent
import com.usercentrics.sdk.models.common.UsercentricsVariant
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

@Singleton
class ConsentProvider @Inject constructor(private val cmpInstanceProvider: CmpInstanceProvider) {

    /**
     * A settings id equal to the rest-of-world constant means no consent is required, and any
     * other id means it is.
     */
    fun isConsentRequiredRegion(): Boolean =
        cmpInstanceProvider.get.getCMPData().settings.settingsId != CMP_REGION_ID_REST_OF_THE_WORLD

    /**
     * True only for consent regions whose variant is not TCF, so this and isTcfRegion are never
     * both true.
     */
    fun isConsentRequiredOtherRegion(): Boolean = isConsentRequiredRegion() && !isTcfRegion()

    fun isTcfRegion(): Boolean = UsercentricsVariant.TCF == activeVariant && isConsentRequiredRegion()

    private val activeVariant: UsercentricsVariant
        get() = cmpInstanceProvider.get.getCMPData().activeVariant

    /**
     * Granted if either the service consent or the ad tech provider consent is set, and each
     * lookup gives false when its entry is absent.
     */
    fun isFbAudienceGranted(): Boolean =
        getDpsConsent(CmpDps.FB_AUDIENCE_NETWORK.templateId) ||
            getAtpConsent(CmpAtp.FB_AUDIENCE_NETWORK.id)

    fun isUnityAdsGranted(): Boolean =
        getDpsConsent(CmpDps.UNITY_ADS.templateId) ||
            getAtpConsent(CmpAtp.UNITY_ADS.id)

    fun isApplovinGranted(): Boolean =
        getAtpConsent(CmpAtp.APP_LOVIN.id)

    fun isLiftoffGranted(): Boolean =
        getAtpConsent(CmpAtp.LIFTOFF.id)

    /**
     * TCF regions also need Google advertising products vendor consent, and other consent regions
     * need the AdMob CCPA service instead. Regions without a consent requirement return true. For
     * example, in a non-TCF consent region with Unity and Facebook Audience granted but AdMob CCPA
     * denied, the result is false.
     */
    suspend fun isAllPersonalizedAdsGranted(): Boolean =
        if (isTcfRegion()) {
            isUnityAdsGranted() && isFbAudienceGranted() &&
                isGoogleAdvertisingProductsGranted()
        } else if (isConsentRequiredOtherRegion()) {
            isUnityAdsGranted() && isFbAudienceGranted() &&
                isAdmobInCcpaEnabled()
        } else {
            true
        }

    fun isFbGranted(): Boolean =
        getDpsConsent(CmpDps.FB_SDK.templateId)

    fun isSingularGranted(): Boolean =
        getDpsConsent(CmpDps.SINGULAR.templateId) ||
            getAtpConsent(CmpAtp.SINGULAR.id)

    fun isAdmobInCcpaEnabled(): Boolean =
        getDpsConsent(CmpDps.AD_MOB_CCPA.templateId)

    fun isAnalyticsGranted(): Boolean =
        getDpsConsent(CmpDps.FIREBASE_ANALYTICS.templateId)

    /**
     * Suspends until the CMP hands TCF data to the callback, then resumes with its tc string.
     */
    suspend fun getTcfString() = suspendCoroutine<String> { cont ->
        cmpInstanceProvider.get.getTCFData { data ->
            cont.resume(data.tcString)
        }
    }

    fun getAcString() = cmpInstanceProvider.get.getAdditionalConsentModeData().acString

    fun getUsPrivacyString() = cmpInstanceProvider.get.getUSPData().uspString

    /**
     * A vendor missing from the TCF vendor list gives null, which is mapped to false.
     */
    suspend fun isGoogleAdvertisingProductsGranted() =
        getTcfConsent(CmpTcfVendor.GOOGLE_ADVERTISING_PRODUCTS.id) ?: false

    private fun getDpsConsent(templateId: String): Boolean {
        val dpsConsent = cmpInstanceProvider.get.getConsents().find { it.templateId == templateId }
        return dpsConsent?.status ?: false
    }

    private fun getAtpConsent(id: Int): Boolean {
        val atp = cmpInstanceProvider.get.getAdditionalConsentModeData().adTechProviders.find { it.id == id }
        return atp?.consent ?: false
    }

    private suspend fun getTcfConsent(id: Int): Boolean? {
        return suspendCoroutine<Boolean?> { cont ->
            cmpInstanceProvider.get.getTCFData { data ->
                cont.resume(data.vendors.find { it.id == id }?.consent)
            }
        }
    }

    companion object {
        private const val CMP_REGION_ID_REST_OF_THE_WORLD: String = "YOUR_USERCENTRICS_SETTINGS_ID"
    }
}
