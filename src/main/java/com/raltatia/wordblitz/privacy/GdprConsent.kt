/*
 * Immutable record of GDPR choices, stored as JSON by Settings.
 */
package com.raltatia.wordblitz.privacy

data class GdprConsent(
    val personalizedAds: Boolean,
    val analytics: Boolean,
    val explicit: Boolean
)
