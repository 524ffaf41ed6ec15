// Stand-in for the Usercentrics consent SDK (not served here): the plain values the SDK hands
// out and takes in (decisions, service consents, CMP data, ad-tech providers, banner responses).
package com.usercentrics.sdk

import com.usercentrics.sdk.models.common.UsercentricsVariant
import com.usercentrics.sdk.models.settings.UsercentricsConsentType

data class UserDecision(val templateId: String, val consent: Boolean)

data class UsercentricsConsentHistoryEntry(
    val status: Boolean,
    val type: UsercentricsConsentType,
    val timestampInMillis: Long,
)

data class UsercentricsServiceConsent(
    val templateId: String,
    val status: Boolean,
    val type: UsercentricsConsentType?,
    val history: List<UsercentricsConsentHistoryEntry>,
)

data class UsercentricsSettings(val settingsId: String, val version: String)

data class UsercentricsLocation(val countryCode: String, val regionCode: String)

data class UsercentricsCMPData(
    val settings: UsercentricsSettings,
    val activeVariant: UsercentricsVariant,
    val userLocation: UsercentricsLocation,
)

data class AdTechProvider(val id: Int, val consent: Boolean)

data class AdditionalConsentModeData(val acString: String, val adTechProviders: List<AdTechProvider>)

data class UsercentricsReadyStatus(val shouldCollectConsent: Boolean)

enum class UsercentricsUserInteraction { ACCEPT_ALL, DENY_ALL, GRANULAR, NO_INTERACTION }

data class UsercentricsConsentUserResponse(val userInteraction: UsercentricsUserInteraction)

class UsercentricsError(message: String, cause: Throwable? = null) : Exception(message, cause)
