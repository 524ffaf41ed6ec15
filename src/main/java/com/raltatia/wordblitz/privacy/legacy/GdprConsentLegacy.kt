/*
 * Three legacy GDPR consent flags, which SettingsLegacy stores as a Gson-serialized JSON string.
 */
package com.raltatia.wordblitz.privacy.legacy

data class GdprConsentLegacy(
    val personalizedAds: Boolean,
    val analytics: Boolean,
    val explicit: Boolean
)
