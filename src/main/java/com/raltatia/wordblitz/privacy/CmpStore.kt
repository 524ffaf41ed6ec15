/*
 * Saves consent-management snapshots as Gson JSON in a key-value store. There is one record per
 * settings id under cmp.data:<settingsId>, plus a pointer to the settings id written last. The
 * public store call records a fresh snapshot when a user interaction is known. When none is known
 * and the current settings id has no record yet, it migrates an older record kept per country and
 * region, carrying over its timestamp and interaction and then removing the old keys. getCmpData
 * and getLastSettingsId return null when nothing has been written.
 */
package com.raltatia.wordblitz.privacy

import com.google.gson.Gson
import com.raltatia.wordblitz.KeyValueStore
import com.raltatia.wordblitz.privacy.serializer.CmpInteraction
import com.raltatia.wordblitz.privacy.serializer.CmpInteractionTypeAdapter
import com.raltatia.wordblitz.privacy.serializer.CmpSerializer
import com.usercentrics.ccpa.CCPAData
import com.usercentrics.sdk.AdTechProvider
import com.usercentrics.sdk.UsercentricsCMPData
import com.usercentrics.sdk.UsercentricsServiceConsent
import com.usercentrics.sdk.services.tcf.interfaces.TCFData
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class CmpStore @Inject constructor(
    private val store: KeyValueStore,
    private val serializer: CmpSerializer
) {
    companion object {
        const val CMP_DATA_PREFIX = "cmp.data"
        const val CMP_LAST_INTERACTION_KEY = "cmp.last_interaction_type"
        const val CMP_DATA_LAST_STORED_SETTINGS_ID_KEY = "cmp.data.last_stored_settings_id"
    }

    /**
     * A dedicated adapter is registered for CmpInteraction, so the interaction inside
     * CmpStoredDataDto goes through CmpInteractionTypeAdapter both when written and when read
     * back.
     */
    val gson: Gson = Gson().newBuilder()
        .registerTypeAdapter(CmpInteraction::class.java, CmpInteractionTypeAdapter())
        .create()

    fun store(
        controllerId: String,
        latestInteraction: CmpInteraction?,
        consents: List<UsercentricsServiceConsent>,
        cmpData: UsercentricsCMPData,
        tcfData: TCFData,
        uspData: CCPAData,
        adTechProviders: List<AdTechProvider>
    ) {
        val country = cmpData.userLocation.countryCode
        val regionCode = cmpData.userLocation.regionCode
        // A known interaction always produces a new snapshot stamped with the current time,
        // overwriting any earlier record for the same settings id.
        if (latestInteraction != null) {
            store(
                CmpStoredDataDto.create(
                    serializer, System.currentTimeMillis(), cmpData, controllerId,
                    latestInteraction, country, regionCode, consents, tcfData, uspData, adTechProviders
                )
            )
        } else {
            // Without an interaction, a record is written only the first time a settings id is
            // seen; later calls leave the existing record untouched.
            val noSettingsStored = getCmpData(cmpData.settings.settingsId) == null
            if (noSettingsStored) {
                val (timestamp, interaction) = getLastKnownTimestampAndInteractionStoredByRegion(country, regionCode)
                // The timestamp comes from the legacy region record first, then the newest consent
                // history entry, then the current time; e.g. with no legacy record and histories
                // [100, 250] and [300], the result is 300.
                val lastTimestampFromConsents = timestamp ?: getLastTimestampFromConsents(consents)
                store(
                    CmpStoredDataDto.create(
                        serializer, lastTimestampFromConsents ?: System.currentTimeMillis(), cmpData, controllerId,
                        interaction, country, regionCode, consents, tcfData, uspData, adTechProviders
                    )
                )
                // We have migrated the data. We can now delete obsolete data
                if (interaction != null || timestamp != null) {
                    deleteObsoleteData(country, regionCode)
                }
            }
        }
    }

    private fun getLastKnownTimestampAndInteractionStoredByRegion(country: String, region: String): TimestampAndInteraction {
        val data = getCmpDataByRegion(country, region)
        return if (data != null) TimestampAndInteraction(data.timestamp, data.interaction) else TimestampAndInteraction(null, null)
    }

    /**
     * Consents with an empty history are skipped; the result is null when no consent has any
     * history entry.
     */
    private fun getLastTimestampFromConsents(consents: List<UsercentricsServiceConsent>): Long? {
        return consents
            .filter { it.history.isNotEmpty() }
            .map { it.history.maxOf { interaction -> interaction.timestampInMillis } }
            .maxOrNull()
    }

    /**
     * The record is written before the pointer, so getLastSettingsId names a settings id whose
     * record has already been stored.
     */
    private fun store(data: CmpStoredDataDto) {
        store.storeValue(getKeyWithPrefix(data.settingsId), gson.toJson(data))
        store.storeValue(CMP_DATA_LAST_STORED_SETTINGS_ID_KEY, data.settingsId)
    }

    fun getCmpData(settingsId: String): CmpStoredDataDto? {
        return store.loadValue(getKeyWithPrefix(settingsId)).toCmpData()
    }

    private fun getCmpDataByRegion(country: String, region: String): CmpStoredDataDto? {
        return store.loadValue(getLegacyKey(country, region)).toCmpData()
    }

    fun getLastSettingsId(): String? {
        return store.loadValue(CMP_DATA_LAST_STORED_SETTINGS_ID_KEY)
    }

    /**
     * A missing value yields null instead of being passed to Gson.
     */
    private fun String?.toCmpData() = this?.let { gson.fromJson(it, CmpStoredDataDto::class.java) }

    private fun deleteObsoleteData(country: String, region: String) {
        deleteObsoleteData()
        store.removeValue(getLegacyKey(country, region))
    }

    private fun deleteObsoleteData() {
        store.removeValue(CMP_LAST_INTERACTION_KEY)
    }

    /**
     * E.g. settings id abc gives cmp.data:abc, and the legacy key for country DE and region BY
     * gives cmp.data:DE:BY.
     */
    private fun getKeyWithPrefix(key: String) = "${CMP_DATA_PREFIX}:${key}"

    private fun getLegacyKey(country: String, region: String) = getKeyWithPrefix("$country:$region")

    private data class TimestampAndInteraction(val timestamp: Long?, val interaction: CmpInteraction?)
}
