// Stand-in for the Usercentrics consent SDK (not served here): the SDK instance for the settings
// picked at initialize(). Decisions (per service history), the TCF choice, the CCPA opt-out and
// the controller id live in the stand-in's own SharedPreferences, so a new process sees them.
package com.usercentrics.sdk

import android.content.Context
import com.google.gson.Gson
import com.usercentrics.ccpa.CCPAData
import com.usercentrics.sdk.models.common.UsercentricsVariant
import com.usercentrics.sdk.models.settings.UsercentricsConsentType
import com.usercentrics.sdk.services.tcf.TCFDecisionUILayer
import com.usercentrics.sdk.services.tcf.interfaces.TCFData
import com.usercentrics.sdk.services.tcf.interfaces.TCFFeature
import com.usercentrics.sdk.services.tcf.interfaces.TCFPurpose
import com.usercentrics.sdk.services.tcf.interfaces.TCFSpecialFeature
import com.usercentrics.sdk.services.tcf.interfaces.TCFSpecialPurpose
import com.usercentrics.sdk.services.tcf.interfaces.TCFVendor
import java.io.ByteArrayOutputStream
import java.util.Base64
import java.util.UUID

class UsercentricsSDK internal constructor(
    context: Context,
    private val settings: RuleSetSettings,
    private val country: String,
) {
    /** services: template id -> decision history (the last entry is the current one). */
    private class StoredState(
        val services: MutableMap<String, MutableList<UsercentricsConsentHistoryEntry>> = mutableMapOf(),
        var tcfConsent: Boolean? = null,
        var ccpaOptedOut: Boolean? = null,
    )

    private val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
    private val gson = Gson()
    private val stateKey = "state:${settings.id}"
    private var state = prefs.getString(stateKey, null)?.let { gson.fromJson(it, StoredState::class.java) }
        ?: StoredState()

    private val isTcf get() = settings.variant == UsercentricsVariant.TCF
    private val isCcpa get() = settings.variant == UsercentricsVariant.CCPA

    /** Only a TCF region with nothing decided yet asks for consent. */
    fun shouldCollectConsent(): Boolean = isTcf && state.tcfConsent == null && state.services.isEmpty()

    internal fun readyStatus() = UsercentricsReadyStatus(shouldCollectConsent())

    /**
     * The region code is always empty here, while Usercentrics fills it from the user's location.
     */
    fun getCMPData() = UsercentricsCMPData(
        settings = UsercentricsSettings(settings.id, settings.version),
        activeVariant = settings.variant,
        userLocation = UsercentricsLocation(country, ""),
    )

    /** Undecided services are denied in TCF and granted (implicitly) elsewhere. */
    fun getConsents(): List<UsercentricsServiceConsent> = settings.services.map { id ->
        val history = state.services[id].orEmpty()
        val last = history.lastOrNull()
        UsercentricsServiceConsent(id, last?.status ?: !isTcf, last?.type ?: UsercentricsConsentType.IMPLICIT, history.toList())
    }

    /**
     * Every purpose, special feature and vendor carries the one TCF choice here, where
     * Usercentrics keeps a separate choice for each.
     */
    fun getTCFData(callback: (TCFData) -> Unit) {
        val consent = if (isTcf) state.tcfConsent else null
        val data = TCFData(
            tcString = tcString(),
            purposes = settings.purposes.map { TCFPurpose(it, consent, consent) },
            features = settings.features.map { TCFFeature(it.id, it.name, it.illustrations) },
            specialFeatures = settings.specialFeatures.map { TCFSpecialFeature(it, consent) },
            specialPurposes = settings.specialPurposes.map { TCFSpecialPurpose(it.id, it.name, it.illustrations) },
            vendors = settings.vendors.map { TCFVendor(it, consent, consent) },
        )
        Usercentrics.postToMain { callback(data) }
    }

    fun getUSPData(): CCPAData {
        if (!isCcpa) return CCPAData("1---", null)
        val optedOut = state.ccpaOptedOut == true
        return CCPAData(if (optedOut) "1YYN" else "1YNN", optedOut)
    }

    /** Providers are granted outside TCF, and in TCF only after accept-all. */
    fun getAdditionalConsentModeData(): AdditionalConsentModeData {
        val granted = !isTcf || state.tcfConsent == true
        val providers = settings.adTechProviders.map { AdTechProvider(it, granted) }
        val acString = "2~" + providers.filter { it.consent }.joinToString(".") { it.id.toString() } + "~dv."
        return AdditionalConsentModeData(acString, providers)
    }

    fun getControllerId(): String = prefs.getString(CONTROLLER_ID_KEY, null)
        ?: UUID.randomUUID().toString().replace("-", "").also {
            prefs.edit().putString(CONTROLLER_ID_KEY, it).commit()
        }

    fun saveDecisions(
        userDecisions: List<UserDecision>,
        userConsentType: UsercentricsConsentType,
    ): List<UsercentricsServiceConsent> {
        val now = System.currentTimeMillis()
        userDecisions.filter { it.templateId in settings.services }
            .forEach { record(it.templateId, it.consent, userConsentType, now) }
        return persist()
    }

    fun saveOptOutForCCPA(isOptedOut: Boolean, consentType: UsercentricsConsentType): List<UsercentricsServiceConsent> {
        state.ccpaOptedOut = isOptedOut
        return decideAll(!isOptedOut, consentType)
    }

    fun acceptAllForTCF(fromLayer: TCFDecisionUILayer, consentType: UsercentricsConsentType): List<UsercentricsServiceConsent> {
        state.tcfConsent = true
        return decideAll(true, consentType)
    }

    /** Wipes every stored decision (and the controller id) and answers with the fresh status. */
    fun clearUserSession(onSuccess: (UsercentricsReadyStatus) -> Unit, onFailure: (UsercentricsError) -> Unit) {
        val cleared = prefs.edit().clear().commit()
        if (cleared) state = StoredState()
        val status = readyStatus()
        Usercentrics.postToMain {
            if (cleared) onSuccess(status) else onFailure(UsercentricsError("Could not clear the user session"))
        }
    }

    /** The banner's "Accept all" / "Deny all" for the active variant. */
    internal fun saveBannerChoice(accept: Boolean) {
        when (settings.variant) {
            UsercentricsVariant.CCPA -> saveOptOutForCCPA(!accept, UsercentricsConsentType.EXPLICIT)
            UsercentricsVariant.TCF -> {
                state.tcfConsent = accept
                decideAll(accept, UsercentricsConsentType.EXPLICIT)
            }
            UsercentricsVariant.DEFAULT -> decideAll(accept, UsercentricsConsentType.EXPLICIT)
        }
    }

    private fun decideAll(consent: Boolean, type: UsercentricsConsentType): List<UsercentricsServiceConsent> {
        val now = System.currentTimeMillis()
        settings.services.forEach { record(it, consent, type, now) }
        return persist()
    }

    private fun record(templateId: String, consent: Boolean, type: UsercentricsConsentType, now: Long) {
        state.services.getOrPut(templateId) { mutableListOf() }
            .add(UsercentricsConsentHistoryEntry(consent, type, now))
    }

    private fun persist(): List<UsercentricsServiceConsent> {
        prefs.edit().putString(stateKey, gson.toJson(state)).commit()
        return getConsents()
    }

    /** Base64 of: settings id, 0, decided flag, then one bit per purpose, special feature and vendor. */
    private fun tcString(): String {
        // The result is not an IAB TC string, unlike Usercentrics, whose tcString is an encoded
        // TCF v2 consent string that vendors can parse.
        if (!isTcf) return ""
        val consent = state.tcfConsent == true
        val bits = settings.purposes.size + settings.specialFeatures.size + settings.vendors.size
        val out = ByteArrayOutputStream()
        out.write(settings.id.toByteArray())
        out.write(0)
        out.write(if (state.tcfConsent == null) 0 else 1)
        repeat((bits + 7) / 8) { byte ->
            val filled = (bits - byte * 8).coerceAtMost(8)
            out.write(if (consent) (0xFF shl (8 - filled)) and 0xFF else 0)
        }
        return Base64.getUrlEncoder().withoutPadding().encodeToString(out.toByteArray())
    }

    private companion object {
        const val PREFS_NAME = "usercentrics_stand_in"
        const val CONTROLLER_ID_KEY = "controller_id"
    }
}
