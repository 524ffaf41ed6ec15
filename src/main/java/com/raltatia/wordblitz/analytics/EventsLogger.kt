/*
 * Sends events and a hashed user id to Firebase Analytics only while analytics consent is granted;
 * otherwise each call does nothing.
 */
package com.raltatia.wordblitz.analytics

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.raltatia.wordblitz.privacy.ConsentProvider
import javax.inject.Inject
import kotlin.Pair

class EventsLogger @Inject constructor(
    private val analyticsLogger: FirebaseAnalytics,
    private val consentProvider: ConsentProvider
) {
    fun logEvent(name: String, bundle: Bundle = Bundle(), userProperties: Set<Pair<String, String>>) {
        if (!consentProvider.isAnalyticsGranted()) return
        // Properties are set before logging, so they are already in place for this event.
        userProperties.forEach { analyticsLogger.setUserProperty(it.first, it.second) }
        analyticsLogger.logEvent(name, bundle)
    }

    fun setHashedUserId(hashedId: String) {
        if (!consentProvider.isAnalyticsGranted()) return
        analyticsLogger.setUserId(hashedId)
    }
}
