/*
 * Translates Usercentrics SDK enums into the app's own values: interactions into CmpInteraction,
 * and variants and consent types into lowercase strings. The class holds no state, so callers can
 * share the injected singleton.
 */
package com.raltatia.wordblitz.privacy.serializer

import com.usercentrics.sdk.UsercentricsUserInteraction
import com.usercentrics.sdk.models.common.UsercentricsVariant
import com.usercentrics.sdk.models.settings.UsercentricsConsentType
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class CmpSerializer @Inject constructor() {

    /**
     * The SDK's four interactions map one-to-one, so this method never returns the migration,
     * restoration or UNKNOWN entries of CmpInteraction.
     */
    fun serializeInteraction(interaction: UsercentricsUserInteraction): CmpInteraction {
        return when (interaction) {
            UsercentricsUserInteraction.ACCEPT_ALL -> CmpInteraction.ACCEPT_ALL
            UsercentricsUserInteraction.DENY_ALL -> CmpInteraction.DENY_ALL
            UsercentricsUserInteraction.GRANULAR -> CmpInteraction.GRANULAR
            UsercentricsUserInteraction.NO_INTERACTION -> CmpInteraction.NO_INTERACTION
        }
    }

    fun serializeActiveVariant(activeVariant: UsercentricsVariant): String {
        return when (activeVariant) {
            UsercentricsVariant.TCF -> "tcf"
            UsercentricsVariant.CCPA -> "ccpa"
            UsercentricsVariant.DEFAULT -> "default"
        }
    }

    fun serializeConsentType(type: UsercentricsConsentType?): String {
        return when (type) {
            UsercentricsConsentType.EXPLICIT -> "explicit"
            UsercentricsConsentType.IMPLICIT -> "implicit"
            // A missing consent type becomes "unknown", so the result is never null.
            null -> "unknown"
        }
    }
}
