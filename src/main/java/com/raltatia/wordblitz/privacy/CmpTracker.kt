/*
 * Builds analytics events about the consent state and emits them on the event bus under the track
 * channel. Each event is a JSON object with a name and an optional parameters object. The consent
 * event fills the parameters with the legal framework, per-service consent flags as strings, the
 * consent strings of the applicable framework, and earlier privacy settings when previous consent
 * exists. Region checks on ConsentProvider decide whether an event is sent and which strings it
 * carries.
 */
package com.raltatia.wordblitz.privacy

import com.google.gson.JsonObject
import com.raltatia.wordblitz.bridge.EventBus
import com.raltatia.wordblitz.privacy.legacy.PrivacyLegacy
import com.raltatia.wordblitz.privacy.legacy.SettingsLegacy
import com.raltatia.wordblitz.privacy.serializer.CmpInteraction
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@Singleton
class CmpTracker @Inject constructor(
    private val eventBus: EventBus,
    private val consentProvider: ConsentProvider,
    private val privacyLegacy: PrivacyLegacy,
    private val settingsLegacy: SettingsLegacy
) {
    fun trackConsentShown() {
        eventBus.emit("track", createEvent("consentDialogShown"))
    }

    /**
     * Nothing is emitted outside consent-required regions, or in a consent-required region that is
     * neither TCF nor the other framework.
     */
    fun trackConsentChanged(consentDialogShown: Boolean, latestInteraction: CmpInteraction?) {
        if (consentProvider.isConsentRequiredRegion()) {
            if (consentProvider.isTcfRegion()) {
                // The TCF branch builds and emits its event in a new coroutine on the IO
                // dispatcher, so the event may arrive after this method returns; the other branch
                // emits synchronously.
                CoroutineScope(Dispatchers.IO).launch {
                    val param = createConsentEvent(
                        consentProvider.isGoogleAdvertisingProductsGranted(),
                        consentDialogShown,
                        latestInteraction,
                        consentProvider.getTcfString(),
                        consentProvider.getAcString(),
                        null
                    )
                    eventBus.emit("track", param)
                }
            } else if (consentProvider.isConsentRequiredOtherRegion()) {
                // Outside TCF, the admob flag comes from the CCPA setting instead of a vendor
                // consent, and only the US privacy string is attached.
                val param = createConsentEvent(
                    consentProvider.isAdmobInCcpaEnabled(),
                    consentDialogShown,
                    latestInteraction,
                    null,
                    null,
                    consentProvider.getUsPrivacyString()
                )
                eventBus.emit("track", param)
            }
        }
    }

    private fun createConsentEvent(
        admobConsent: Boolean,
        consentDialogShown: Boolean,
        latestInteraction: CmpInteraction?,
        tcfString: String?,
        acString: String?,
        usPrivacyString: String?
    ) = JsonObject().apply {
        addProperty("framework", frameworkParam)
        addProperty("frameworkLegacy", frameworkLegacyParam)
        addProperty("explicit", consentDialogShown.toString())
        addProperty("analytics", consentProvider.isAnalyticsGranted().toString())
        addProperty("fbSdk", consentProvider.isFbGranted().toString())
        addProperty("fbAds", consentProvider.isFbAudienceGranted().toString())
        addProperty("unityAds", consentProvider.isUnityAdsGranted().toString())
        addProperty("admob", admobConsent.toString())
        addProperty("singular", consentProvider.isSingularGranted().toString())
        // Optional values are added only when present, so a missing key means the value was null.
        latestInteraction?.let { addProperty("interaction", it.code) }
        tcfString?.let { addProperty("tcfString", it) }
        acString?.let { addProperty("acString", it) }
        usPrivacyString?.let { addProperty("usPrivacyString", it) }
        // Legacy values are attached only when earlier consent exists; personalizedAdsPrev is also
        // left out when its legacy value is null.
        if (settingsLegacy.hasPreviousConsent) {
            addProperty("analyticsPrev", privacyLegacy.isAnalyticsAllowed.toString())
            privacyLegacy.isOptionalPersonalizedAdsAllowed?.let { addProperty("personalizedAdsPrev", it.toString()) }
        }
    }.let {
        createEvent("consent", it)
    }

    /**
     * Produces e.g. {"name":"consentDialogShown"}, with no parameters key when parameters is null.
     */
    private fun createEvent(name: String, parameters: JsonObject? = null) = JsonObject().apply {
        addProperty("name", name)
        parameters?.let { add("parameters", it) }
    }

    /**
     * Evaluated on each access; the TCF check comes first, so a region matching both checks
     * reports gdpr.
     */
    private val frameworkParam: String
        get() = when {
            consentProvider.isTcfRegion() -> "gdpr"
            consentProvider.isConsentRequiredOtherRegion() -> "ccpa"
            else -> "none"
        }

    private val frameworkLegacyParam: String
        get() = when {
            // LGPD countries are reported under the same gdpr label as GDPR ones.
            privacyLegacy.isGdprCountry || privacyLegacy.isLgpdCountry -> "gdpr"
            privacyLegacy.isCcpaCountry -> "ccpa"
            else -> "none"
        }
}
