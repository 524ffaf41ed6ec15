/*
 * Tests that an earlier consent decision is carried forward instead of asked again. Legacy GDPR
 * and CCPA settings are migrated on first start, and snapshots stored per consent settings id are
 * restored when that id changes. The rules of the restoration checker are tested on their own.
 * Each test seeds legacy settings or the KeyValueStore preferences before Page.open. It then reads
 * the consent track event sent to the page, whether consentDialogShown appeared, and what is left
 * in storage.
 */
package com.raltatia.wordblitz

import com.raltatia.wordblitz.privacy.legacy.GdprConsentLegacy
import com.raltatia.wordblitz.privacy.legacy.SettingsLegacy
import com.raltatia.wordblitz.privacy.restoration.ConsentRestorationChecker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class ConsentRestorationTest {
    /**
     * A fresh SettingsLegacy over the application on each access, so values written here are what
     * the app reads at start.
     */
    private val legacy get() = SettingsLegacy(cmpApp)

    /**
     * Writes the snapshot and the last stored settings id in one commit before the page opens, so
     * start-up sees both together.
     */
    private fun storeSnapshot(key: String, json: String, lastSettingsId: String) =
        cmpKeyValues().edit().putString(key, json).putString("cmp.data.last_stored_settings_id", lastSettingsId).commit()

    @Test
    @Config(qualifiers = "de-rDE")
    fun fullLegacyGdprConsentMigratesToAcceptAllWithoutDialog() {
        // Legacy consent with everything true migrates without asking. It reports
        // accept_all_migration with explicit false, and the Prev fields carry the old choices.
        legacy.gdprConsentLegacy = GdprConsentLegacy(personalizedAds = true, analytics = true, explicit = true)
        val page = Page.open()

        val consent = page.cmpConsent()
        assertEquals("accept_all_migration", consent["interaction"].asString)
        assertEquals("false", consent["explicit"].asString)
        assertEquals("true", consent["admob"].asString)
        assertEquals("true", consent["analyticsPrev"].asString)
        assertEquals("true", consent["personalizedAdsPrev"].asString)
        assertTrue(page.cmpTracks("consentDialogShown").isEmpty())
        // Migration is marked handled so it is not attempted again.
        assertTrue(legacy.gdprConsentMigrationHandled)
    }

    @Test
    @Config(qualifiers = "de-rDE")
    fun partialLegacyGdprConsentShowsDialogAndMigrationRunsOnlyOnce() {
        // Analytics false makes the legacy consent partial, so the dialog is shown instead of
        // migrating.
        legacy.gdprConsentLegacy = GdprConsentLegacy(personalizedAds = true, analytics = false, explicit = true)
        val page = Page.open()
        assertNotNull(page.await { page.cmpTracks("consentDialogShown").firstOrNull() })
        assertTrue(legacy.gdprConsentMigrationHandled)

        // Full legacy consent now, but the migration was handled: collecting again shows the dialog.
        legacy.gdprConsentLegacy = GdprConsentLegacy(personalizedAds = true, analytics = true, explicit = true)
        // initializeCmp answers null and runs collection again. Because migration was already
        // handled, the new full legacy consent is ignored and a second dialog appears.
        assertTrue(page.request("initializeCmp")["data"].isJsonNull)
        assertNotNull(page.await { page.cmpTracks("consentDialogShown").getOrNull(1) })
        // No consent event yet, because neither dialog was answered.
        assertTrue(page.cmpTracks("consent").isEmpty())
    }

    @Test
    fun legacyCcpaOptOutResurfacesDialog() {
        // Under the default locale a legacy opt-out of personalised ads is not migrated, and the
        // dialog asks again.
        legacy.isCcpaPersonalizedAdEnabled = false
        val page = Page.open()
        assertNotNull(page.await { page.cmpTracks("consentDialogShown").firstOrNull() })
        assertTrue(page.cmpTracks("consent").isEmpty())

        // Denying records deny_all with explicit true. The Prev fields keep the legacy values:
        // analytics true, personalised ads false.
        page.cmpAnswer(accept = false)
        val consent = page.cmpConsent()
        assertEquals("deny_all", consent["interaction"].asString)
        assertEquals("true", consent["explicit"].asString)
        assertEquals("1YYN", consent["usPrivacyString"].asString)
        assertEquals("true", consent["analyticsPrev"].asString)
        assertEquals("false", consent["personalizedAdsPrev"].asString)
    }

    @Test
    fun legacyCcpaOptInMigratesWithoutDialog() {
        // A legacy opt-in migrates without a dialog and marks CCPA migration handled.
        legacy.isCcpaPersonalizedAdEnabled = true
        val page = Page.open()

        val consent = page.cmpConsent()
        assertEquals("accept_all_migration", consent["interaction"].asString)
        assertEquals("1YNN", consent["usPrivacyString"].asString)
        assertEquals("true", consent["personalizedAdsPrev"].asString)
        assertTrue(page.cmpTracks("consentDialogShown").isEmpty())
        assertTrue(legacy.ccpaConsentMigrationHandled)
    }

    @Test
    fun checkerRestoresOnlyAfterSettingsIdChangeWithinMajorVersion() {
        val checker = ConsentRestorationChecker()
        // The ids differ and both versions share major 3, so this restores; minor and patch parts
        // do not matter.
        assertTrue(checker.shouldRestore("new", "old", "3.1.0", "3.7"))
        // Major 4 against 3 blocks restoration even though the ids differ.
        assertFalse(checker.shouldRestore("new", "old", "4.0", "3.1"))
        // The same settings id means nothing changed, so nothing is restored.
        assertFalse(checker.shouldRestore("same", "same", "3.1", "3.1"))
        // With no last stored id there is nothing to restore from.
        assertFalse(checker.shouldRestore("new", null, "3.1", "3.1"))
    }

    @Test
    @Config(qualifiers = "de-rDE")
    fun tcfAcceptAllIsRestoredFromStoreWithoutDialog() {
        // The snapshot sits under the current TCF settings id, while the last stored id names
        // another, so start-up sees a settings id change and restores accept_all.
        storeSnapshot(
            "cmp.data:STANDIN_TCF_SETTINGS",
            """{"version":"3.2","interaction":"accept_all","settingsId":"STANDIN_TCF_SETTINGS","consents":[]}""",
            lastSettingsId = "OLD_TCF_SETTINGS",
        )
        val page = Page.open()

        val consent = page.cmpConsent()
        // Restored consent is reported as accept_all_restoration with explicit false, and no
        // dialog is shown.
        assertEquals("accept_all_restoration", consent["interaction"].asString)
        assertEquals("false", consent["explicit"].asString)
        assertEquals("true", consent["admob"].asString)
        assertTrue(page.cmpTracks("consentDialogShown").isEmpty())
        // After restoring, the last stored id becomes the current settings id, so the next start
        // finds no change.
        assertNotNull(page.await {
            cmpKeyValues().getString("cmp.data.last_stored_settings_id", null).takeIf { it == "STANDIN_TCF_SETTINGS" }
        })
    }

    @Test
    fun ccpaOptOutIsRestoredFromStoreKeepingGrantedFacebookSdk() {
        // A deny_all snapshot with the opt-out flag set and one explicitly granted service.
        storeSnapshot(
            "cmp.data:STANDIN_CCPA_SETTINGS",
            """{"version":"2.0.0","interaction":"deny_all","settingsId":"STANDIN_CCPA_SETTINGS","ccpaOptedOut":true,
            "consents":[{"templateId":"ocv9HNX_g","status":true,"type":"explicit"}]}""",
            lastSettingsId = "OLD_CCPA_SETTINGS",
        )
        val page = Page.open()

        val consent = page.cmpConsent()
        // Restoration is reported as accept_all_restoration even from deny_all. The opt-out still
        // shows in the privacy string and in analytics false, while fbSdk stays true.
        assertEquals("accept_all_restoration", consent["interaction"].asString)
        assertEquals("1YYN", consent["usPrivacyString"].asString)
        assertEquals("false", consent["analytics"].asString)
        assertEquals("true", consent["fbSdk"].asString)
    }

    @Test
    fun storeMigratesLegacyRegionRecordIntoSettingsSnapshot() {
        // An older record keyed by region, plus a separate last interaction type, with no snapshot
        // under a settings id.
        cmpKeyValues().edit()
            .putString("cmp.data:US:", """{"timestamp":12345,"interaction":"accept_all","version":"1.0","settingsId":"x"}""")
            .putString("cmp.last_interaction_type", "accept_all")
            .commit()
        val page = Page.open()

        // The record moves to the snapshot key of the current CCPA settings, keeping timestamp and
        // interaction, and both old keys are removed.
        val stored = page.await { cmpKeyValues().getString("cmp.data:STANDIN_CCPA_SETTINGS", null) }
        assertNotNull(stored)
        assertEquals(12345L, cmpJson(stored!!)["timestamp"].asLong)
        assertEquals("accept_all", cmpJson(stored)["interaction"].asString)
        assertFalse(cmpKeyValues().contains("cmp.data:US:"))
        assertFalse(cmpKeyValues().contains("cmp.last_interaction_type"))
    }

    @Test
    fun storeKeepsExistingSnapshotWhenNoNewInteraction() {
        // The last stored id equals the snapshot's id, so there is no settings change to restore
        // from.
        storeSnapshot(
            "cmp.data:STANDIN_CCPA_SETTINGS",
            """{"timestamp":777,"version":"2.1.0","interaction":"deny_all","settingsId":"STANDIN_CCPA_SETTINGS","consents":[]}""",
            lastSettingsId = "STANDIN_CCPA_SETTINGS",
        )
        val page = Page.open()

        // The consent event has no interaction field, since nothing new was decided.
        assertNull(page.cmpConsent()["interaction"])
        val stored = cmpJson(cmpKeyValues().getString("cmp.data:STANDIN_CCPA_SETTINGS", null)!!)
        // The stored record keeps its timestamp and interaction unchanged.
        assertEquals(777L, stored["timestamp"].asLong)
        assertEquals("deny_all", stored["interaction"].asString)
    }
}
