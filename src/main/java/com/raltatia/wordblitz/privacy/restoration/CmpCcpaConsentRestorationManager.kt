/*
 * Carries a user's CCPA choice into the Usercentrics SDK, first from legacy settings, otherwise
 * from consent data kept in CmpStore under another settings id. restore() tries the one-time
 * legacy migration and falls back to store restoration only when the migration yields VOID. Each
 * step reads the SDK instance fresh through CmpInstanceProvider.
 */
package com.raltatia.wordblitz.privacy.restoration

import com.raltatia.wordblitz.ErrorLogger
import com.raltatia.wordblitz.privacy.CmpDps
import com.raltatia.wordblitz.privacy.CmpInstanceProvider
import com.raltatia.wordblitz.privacy.CmpStore
import com.raltatia.wordblitz.privacy.ConsentProvider
import com.raltatia.wordblitz.privacy.legacy.SettingsLegacy
import com.usercentrics.sdk.UserDecision
import com.usercentrics.sdk.UsercentricsSDK
import com.usercentrics.sdk.models.settings.UsercentricsConsentType
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class CmpCcpaConsentRestorationManager @Inject constructor(
    private val settingsLegacy: SettingsLegacy,
    private val consentProvider: ConsentProvider,
    private val cmpStore: CmpStore,
    private val cmpInstanceProvider: CmpInstanceProvider,
    private val consentRestorationChecker: ConsentRestorationChecker,
    private val errorLogger: ErrorLogger
) {

    private val cmpInstance: UsercentricsSDK
        get() = cmpInstanceProvider.get

    fun restore(): CcpaRestorationResponse {
        try {
            // Outside the region where ConsentProvider requires other-region consent, nothing is
            // touched; any exception below is logged and reported as VOID.
            if (consentProvider.isConsentRequiredOtherRegion().not()) return CcpaRestorationResponse.VOID

            return migrateLegacyCcpaConsent().takeUnless(CcpaRestorationResponse.VOID::equals)
                ?: restoreCcpaFromStore()
        } catch (e: Exception) {
            errorLogger.log(e)
            return CcpaRestorationResponse.VOID
        }
    }

    private fun migrateLegacyCcpaConsent(): CcpaRestorationResponse {
        if (settingsLegacy.ccpaConsentMigrationHandled) {
            return CcpaRestorationResponse.VOID
        }
        // The flag is set before the legacy value is read, so a missing value or a later exception
        // still marks the migration as done.
        settingsLegacy.ccpaConsentMigrationHandled = true

        val ccpaOptedOut = settingsLegacy.isOptionalCcpaPersonalizedAdEnabled()
            ?: return CcpaRestorationResponse.VOID

        // A stored false returns SHOULD_RESURFACE without saving anything; a stored true saves
        // opt-out false with the explicit consent type.
        if (!ccpaOptedOut) {
            return CcpaRestorationResponse.SHOULD_RESURFACE
        }
        cmpInstance.saveOptOutForCCPA(false, UsercentricsConsentType.EXPLICIT)
        return CcpaRestorationResponse.MIGRATED
    }

    private fun restoreCcpaFromStore(): CcpaRestorationResponse {
        val cmpData = cmpInstance.getCMPData()

        // Store data is looked up by the current settings id; with no entry there is nothing to
        // restore.
        val storedData = cmpStore.getCmpData(cmpData.settings.settingsId)
            ?: return CcpaRestorationResponse.VOID

        val shouldRestore = consentRestorationChecker.shouldRestore(
            cmpSettingsId = cmpData.settings.settingsId,
            lastStoredSettingsId = cmpStore.getLastSettingsId(),
            cmpVersion = cmpData.settings.version,
            lastStoredVersion = storedData.version
        )
        if (!shouldRestore) {
            return CcpaRestorationResponse.VOID
        }

        // A store entry without a CCPA value ends here with VOID, after shouldRestore has passed
        // but before anything is saved.
        val ccpaOptedOut = storedData.ccpaOptedOut ?: return CcpaRestorationResponse.VOID
        cmpInstance.saveOptOutForCCPA(ccpaOptedOut, UsercentricsConsentType.EXPLICIT)

        // restore FB SDK consent
        if (ccpaOptedOut) {
            val fbConsent = storedData.consents.find { it.templateId == CmpDps.FB_SDK.templateId }
            // Only a stored status of true is written back; a false status or a missing FB SDK
            // entry leaves the SDK decisions untouched.
            if (fbConsent?.status == true) {
                cmpInstance.saveDecisions(
                    listOf(
                        UserDecision(
                            fbConsent.templateId,
                            true
                        )
                    ), UsercentricsConsentType.EXPLICIT
                )
            }
        }
        return CcpaRestorationResponse.RESTORED
    }
}
