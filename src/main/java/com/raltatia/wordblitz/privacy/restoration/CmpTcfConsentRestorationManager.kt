/*
 * Puts TCF consent into the Usercentrics SDK through three paths tried in order, each returning
 * VOID when its conditions fail: a one-time legacy GDPR migration, a DPS-to-ATP migration for the
 * same settings id, and restoration from another settings id's stored data. Every successful path
 * calls acceptAllForTCF on the first layer, so only an earlier accept-all choice is carried over.
 */
package com.raltatia.wordblitz.privacy.restoration

import com.raltatia.wordblitz.ErrorLogger
import com.raltatia.wordblitz.privacy.CmpDps
import com.raltatia.wordblitz.privacy.CmpInstanceProvider
import com.raltatia.wordblitz.privacy.CmpStore
import com.raltatia.wordblitz.privacy.ConsentProvider
import com.raltatia.wordblitz.privacy.legacy.SettingsLegacy
import com.usercentrics.sdk.UsercentricsSDK
import com.usercentrics.sdk.models.settings.UsercentricsConsentType
import com.usercentrics.sdk.services.tcf.TCFDecisionUILayer
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class CmpTcfConsentRestorationManager @Inject constructor(
    private val settingsLegacy: SettingsLegacy,
    private val consentProvider: ConsentProvider,
    private val cmpStore: CmpStore,
    private val cmpInstanceProvider: CmpInstanceProvider,
    private val consentRestorationChecker: ConsentRestorationChecker,
    private val errorLogger: ErrorLogger
) {

    private val cmpInstance: UsercentricsSDK
        get() = cmpInstanceProvider.get

    /**
     * Runs in order: legacy GDPR migration, then DPS-to-ATP migration, then restoration from the
     * store. Exceptions are logged and returned as VOID.
     */
    fun restore(): TcfRestorationResponse {
        try {
            if (consentProvider.isTcfRegion().not()) return TcfRestorationResponse.VOID

            return migrateLegacyGdprConsent().takeUnless(TcfRestorationResponse.VOID::equals)
                ?: migrateDpsToAtp().takeUnless(TcfRestorationResponse.VOID::equals)
                ?: restoreTcfFromStore()
        } catch (e: Exception) {
            errorLogger.log(e)
            return TcfRestorationResponse.VOID
        }
    }

    /**
     * The flag is marked handled before the legacy value is read, so this runs at most once per
     * preferences file, even when the result is VOID.
     */
    private fun migrateLegacyGdprConsent(): TcfRestorationResponse {
        if (settingsLegacy.gdprConsentMigrationHandled) {
            return TcfRestorationResponse.VOID
        }
        settingsLegacy.gdprConsentMigrationHandled = true

        val legacyGdprConsent = settingsLegacy.gdprConsentLegacy
        // Both personalizedAds and analytics must be true. The explicit flag is not consulted, and
        // any other combination returns VOID.
        return if (legacyGdprConsent.personalizedAds && legacyGdprConsent.analytics) {
            cmpInstance.acceptAllForTCF(TCFDecisionUILayer.FIRST_LAYER, UsercentricsConsentType.EXPLICIT)
            TcfRestorationResponse.MIGRATED
        } else {
            TcfRestorationResponse.VOID
        }
    }

    private fun restoreTcfFromStore(): TcfRestorationResponse {
        val currentCmpData = cmpInstance.getCMPData()

        val storedData = cmpStore.getCmpData(currentCmpData.settings.settingsId)
            ?: return TcfRestorationResponse.VOID

        // Needs a known last settings id that differs from the current one and has the same major
        // version, e.g. current 3.1 against stored 3.0.
        val shouldRestore = consentRestorationChecker.shouldRestore(
            cmpSettingsId = currentCmpData.settings.settingsId,
            lastStoredSettingsId = cmpStore.getLastSettingsId(),
            cmpVersion = currentCmpData.settings.version,
            lastStoredVersion = storedData.version
        )
        if (!shouldRestore) {
            return TcfRestorationResponse.VOID
        }

        if (!storedData.interaction.isAcceptAll()) return TcfRestorationResponse.VOID // if user has rejected all before then skip
        cmpInstance.acceptAllForTCF(TCFDecisionUILayer.FIRST_LAYER, UsercentricsConsentType.EXPLICIT)

        return TcfRestorationResponse.RESTORED
    }

    private fun migrateDpsToAtp(): TcfRestorationResponse {
        val currentCmpData = cmpInstance.getCMPData()

        val storedData = cmpStore.getCmpData(currentCmpData.settings.settingsId)
            ?: return TcfRestorationResponse.VOID

        // Unlike store restoration, this path applies only when the last stored settings id equals
        // the current one, so for a given id at most one of the two can proceed.
        if (currentCmpData.settings.settingsId != cmpStore.getLastSettingsId()) return TcfRestorationResponse.VOID

        val atpVendors = setOf(CmpDps.FB_AUDIENCE_NETWORK, CmpDps.UNITY_ADS, CmpDps.SINGULAR)
        val adTrackingVendors = atpVendors.map { it.templateId }
        // All three ATP templates must appear in the stored consents, meaning their matching entry
        // count must equal 3; their statuses are not checked.
        val allAtpVendorsPresent =
            storedData.consents
                .filter { adTrackingVendors.contains(it.templateId) }
                .size == adTrackingVendors.size
        if (!allAtpVendorsPresent) return TcfRestorationResponse.VOID

        if (!storedData.interaction.isAcceptAll()) return TcfRestorationResponse.VOID // if user has rejected all before then skip
        cmpInstance.acceptAllForTCF(TCFDecisionUILayer.FIRST_LAYER, UsercentricsConsentType.EXPLICIT)

        return TcfRestorationResponse.MIGRATED
    }
}
