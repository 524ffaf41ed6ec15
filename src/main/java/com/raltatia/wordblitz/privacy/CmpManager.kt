/*
 * Drives the consent flow for one activity. collectConsent waits for the SDK, tries TCF or CCPA
 * restoration, and then either shows the banner or applies consent silently. showConsentDialog and
 * setConsent also end in applyConsent. applyConsent reconfigures privacy, tracks the change,
 * initializes interstitials and saves the SDK's consent data to CmpStore.
 */
package com.raltatia.wordblitz.privacy

import android.app.Activity
import com.facebook.login.LoginManager
import com.raltatia.wordblitz.ActivityScope
import com.raltatia.wordblitz.ErrorLogger
import com.raltatia.wordblitz.ads.InterstitialManager
import com.raltatia.wordblitz.privacy.restoration.CcpaRestorationResponse
import com.raltatia.wordblitz.privacy.restoration.CmpCcpaConsentRestorationManager
import com.raltatia.wordblitz.privacy.restoration.CmpTcfConsentRestorationManager
import com.raltatia.wordblitz.privacy.restoration.TcfRestorationResponse
import com.raltatia.wordblitz.privacy.serializer.CmpInteraction
import com.raltatia.wordblitz.privacy.serializer.CmpSerializer
import com.usercentrics.sdk.BannerSettings
import com.usercentrics.sdk.GeneralStyleSettings
import com.usercentrics.sdk.UserDecision
import com.usercentrics.sdk.Usercentrics
import com.usercentrics.sdk.UsercentricsBanner
import com.usercentrics.sdk.models.settings.UsercentricsConsentType
import javax.inject.Inject

@ActivityScope
class CmpManager @Inject constructor(
    private val activity: Activity,
    private val privacy: Privacy,
    private val cmpTracker: CmpTracker,
    private val cmpInstanceProvider: CmpInstanceProvider,
    private val cmpSerializer: CmpSerializer,
    private val cmpConsentProvider: ConsentProvider,
    private val tcfConsentRestorationManager: CmpTcfConsentRestorationManager,
    private val ccpaConsentRestorationManager: CmpCcpaConsentRestorationManager,
    private val cmpStore: CmpStore,
    private val errorLogger: ErrorLogger,
    private val interstitialManager: InterstitialManager,
) {

    /**
     * Read through the provider each time, so every use gets the current SDK instance.
     */
    private val cmpInstance get() = cmpInstanceProvider.get

    /**
     * If the ready status asks for consent, TCF restoration is tried; otherwise CCPA restoration
     * is tried. Readiness errors are only logged, and no consent is applied.
     */
    fun collectConsent() {
        Usercentrics.isReady({ status ->
            if (status.shouldCollectConsent) {
                // Restoration runs before the second shouldCollectConsent check, so a successful
                // restore can make the banner unnecessary.
                val tcfRestorationResult = tcfConsentRestorationManager.restore()

                if (cmpInstance.shouldCollectConsent()) {
                    showConsentDialog()
                } else {
                    val interaction = when (tcfRestorationResult) {
                        TcfRestorationResponse.MIGRATED -> CmpInteraction.ACCEPT_ALL_MIGRATION
                        TcfRestorationResponse.RESTORED -> CmpInteraction.ACCEPT_ALL_RESTORATION
                        TcfRestorationResponse.VOID -> null
                    }

                    applyConsent(false, interaction)
                }
            } else {
                val ccpaRestorationResult = ccpaConsentRestorationManager.restore()

                // The when yields the interaction passed to applyConsent. SHOULD_RESURFACE instead
                // shows the banner and returns early, leaving the banner callback to apply
                // consent.
                when (ccpaRestorationResult) {
                    CcpaRestorationResponse.MIGRATED -> {
                        CmpInteraction.ACCEPT_ALL_MIGRATION
                    }
                    CcpaRestorationResponse.RESTORED -> {
                        CmpInteraction.ACCEPT_ALL_RESTORATION
                    }
                    CcpaRestorationResponse.VOID -> {
                        null
                    }
                    CcpaRestorationResponse.SHOULD_RESURFACE -> {
                        showConsentDialog()
                        return@isReady
                    }
                }.let {
                    applyConsent(false, it)
                }
            }
        }, { error ->
            errorLogger.log(error)
        })
    }

    /**
     * Once the user responds to the first layer, this applies consent and passes the callback
     * whether Facebook consent was granted before and after.
     */
    fun showConsentDialog(afterApplyConsentCallback: (Boolean, Boolean) -> Unit = { _, _ -> }) {
        val banner = UsercentricsBanner(
            activity, BannerSettings(
                generalStyleSettings = GeneralStyleSettings(
                    disableSystemBackButton = cmpConsentProvider.isTcfRegion(),
                ),
            )
        )

        cmpTracker.trackConsentShown()

        // Captured before the banner opens, so a grant that turns from true to false logs the user
        // out of Facebook.
        val fbGrantedBefore = cmpConsentProvider.isFbGranted()

        banner.showFirstLayer { userResponse ->

            val interaction = userResponse?.userInteraction
                ?.let { cmpSerializer.serializeInteraction(it) }

            val fbGrantedAfter = cmpConsentProvider.isFbGranted()

            if (fbGrantedBefore && !fbGrantedAfter) {
                LoginManager.getInstance().logOut()
            }

            // Runs even when the response is null, with the interaction left null.
            applyConsent(true, interaction)
            afterApplyConsentCallback(fbGrantedBefore, fbGrantedAfter)
        }
    }

    fun setConsent(service: CmpDps, value: Boolean) {
        cmpInstance.saveDecisions(
            userDecisions = listOf(
                UserDecision(templateId = service.templateId, consent = value),
            ),
            userConsentType = UsercentricsConsentType.EXPLICIT
        )
        // Reapplies consent with no interaction and with dialogShown set to false.
        applyConsent(false, null)
    }

    private fun applyConsent(consentDialogShown: Boolean, interaction: CmpInteraction?) {
        privacy.setup()

        cmpTracker.trackConsentChanged(
            consentDialogShown = consentDialogShown,
            latestInteraction = interaction,
        )

        interstitialManager.initialize()

        // Storing waits for the asynchronous TCF data. All other values are read from the instance
        // when that callback fires.
        cmpInstance.getTCFData { tcfData ->
            cmpStore.store(
                controllerId = cmpInstance.getControllerId(),
                latestInteraction = interaction,
                consents = cmpInstance.getConsents(),
                cmpData = cmpInstance.getCMPData(),
                tcfData = tcfData,
                uspData = cmpInstance.getUSPData(),
                adTechProviders = cmpInstance.getAdditionalConsentModeData().adTechProviders,
            )
        }
    }
}
