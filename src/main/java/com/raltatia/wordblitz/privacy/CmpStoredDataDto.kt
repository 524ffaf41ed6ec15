/*
 * Turns consent state from the Usercentrics SDK (CMP settings, per-service consents, TCF data,
 * CCPA data and ad tech providers) into a tree of immutable Kotlin data classes. The companion
 * create function reads each SDK object and maps every list element by element into the matching
 * nested record, keeping the source order. It passes the active variant and consent type to a
 * CmpSerializer, which turns them into strings. Nothing is shared or mutated, so each result is a
 * standalone snapshot.
 */
package com.raltatia.wordblitz.privacy

import com.raltatia.wordblitz.privacy.serializer.CmpInteraction
import com.raltatia.wordblitz.privacy.serializer.CmpSerializer
import com.usercentrics.ccpa.CCPAData
import com.usercentrics.sdk.UsercentricsCMPData
import com.usercentrics.sdk.UsercentricsServiceConsent
import com.usercentrics.sdk.services.tcf.interfaces.TCFData

/**
 * A null timestamp can only come from calling this constructor directly, because create always
 * passes a non-null Long. Interaction is never null here: create replaces a missing interaction
 * with CmpInteraction.UNKNOWN.
 */
data class CmpStoredDataDto(
    val timestamp: Long?,
    val version: String,
    val controllerId: String,
    val interaction: CmpInteraction,
    val country: String,
    val region: String,
    val activeVariant: String,
    val settingsId: String,
    val consents: List<Consent>,
    val tcfConsent: TcfConsent,
    val ccpaOptedOut: Boolean?,
) {
    /**
     * There is one entry per UsercentricsServiceConsent. The type field holds whatever string
     * CmpSerializer.serializeConsentType returns, not the SDK value itself.
     */
    data class Consent(
        val templateId: String,
        val status: Boolean,
        val type: String,
    )

    /**
     * Mirrors the shape of TCFData. AdTechProviders is nullable, but create always fills it with a
     * list, which is empty when no providers are passed.
     */
    data class TcfConsent(
        val tcString: String,
        val purposes: List<Purpose>,
        val features: List<Feature>,
        val specialFeatures: List<SpecialFeature>,
        val specialPurposes: List<SpecialPurpose>,
        val vendors: List<Vendor>,
        val adTechProviders: List<AdTechProvider>?,
    ) {
        /**
         * A null consent or legitimate-interest value is copied through unchanged. It is never
         * collapsed to false.
         */
        data class Purpose(
            val id: Int,
            val consent: Boolean?,
            val legitimateInterestConsent: Boolean?,
        )

        /**
         * Illustrations are stored as one comma-joined string. For example, ["a", "b"] becomes
         * "a,b", and an empty list becomes empty text.
         */
        data class Feature(
            val id: Int,
            val name: String,
            val illustrations: String,
        )

        /**
         * Only consent is carried for special features; there is no legitimate-interest field.
         */
        data class SpecialFeature(
            val id: Int,
            val consent: Boolean?,
        )

        /**
         * Illustrations are joined with commas, the same way as in Feature.
         */
        data class SpecialPurpose(
            val id: Int,
            val name: String,
            val illustrations: String,
        )

        /**
         * Vendor entries are copied from TCFData vendors with their nullable consent flags kept as
         * they are.
         */
        data class Vendor(
            val id: Int,
            val consent: Boolean?,
            val legitimateInterestConsent: Boolean?,
        )

        /**
         * Built from the SDK's com.usercentrics.sdk.AdTechProvider. Create has to use that fully
         * qualified name because this nested class shadows the short name.
         */
        data class AdTechProvider(
            val id: Int,
            val consent: Boolean?,
        )
    }

    companion object {
        /**
         * This suppresses the LongParameterList static-analysis rule, since create takes eleven
         * parameters, one for each SDK source plus the serializer and context values.
         */
        @Suppress("LongParameterList")
        fun create(
            serializer: CmpSerializer,
            timestamp: Long,
            cmpData: UsercentricsCMPData,
            controllerId: String,
            interaction: CmpInteraction?,
            countryCode: String,
            regionCode: String,
            consents: List<UsercentricsServiceConsent>,
            tcfData: TCFData,
            uspData: CCPAData,
            adTechProviders: List<com.usercentrics.sdk.AdTechProvider>,
        ): CmpStoredDataDto = CmpStoredDataDto(
            timestamp = timestamp,
            version = cmpData.settings.version,
            controllerId = controllerId,
            interaction = interaction ?: CmpInteraction.UNKNOWN,
            country = countryCode,
            region = regionCode,
            activeVariant = serializer.serializeActiveVariant(cmpData.activeVariant),
            settingsId = cmpData.settings.settingsId,
            consents = consents.map { consent ->
                Consent(
                    templateId = consent.templateId,
                    status = consent.status,
                    type = serializer.serializeConsentType(consent.type),
                )
            },
            tcfConsent = TcfConsent(
                tcString = tcfData.tcString,
                purposes = tcfData.purposes.map { purpose ->
                    TcfConsent.Purpose(
                        id = purpose.id,
                        consent = purpose.consent,
                        legitimateInterestConsent = purpose.legitimateInterestConsent,
                    )
                },
                features = tcfData.features.map { feature ->
                    TcfConsent.Feature(
                        id = feature.id,
                        name = feature.name,
                        illustrations = feature.illustrations.joinToString(","),
                    )
                },
                specialFeatures = tcfData.specialFeatures.map { feature ->
                    TcfConsent.SpecialFeature(
                        id = feature.id,
                        consent = feature.consent,
                    )
                },
                specialPurposes = tcfData.specialPurposes.map { purpose ->
                    TcfConsent.SpecialPurpose(
                        id = purpose.id,
                        name = purpose.name,
                        illustrations = purpose.illustrations.joinToString(","),
                    )
                },
                vendors = tcfData.vendors.map { vendor ->
                    TcfConsent.Vendor(
                        id = vendor.id,
                        consent = vendor.consent,
                        legitimateInterestConsent = vendor.legitimateInterestConsent,
                    )
                },
                adTechProviders = adTechProviders.map { provider ->
                    TcfConsent.AdTechProvider(
                        id = provider.id,
                        consent = provider.consent,
                    )
                },
            ),
            ccpaOptedOut = uspData.optedOut,
        )
    }

}
