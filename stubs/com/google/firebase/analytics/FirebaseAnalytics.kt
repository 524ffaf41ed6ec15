// Stand-in for Firebase Analytics (real SDK not served here): one shared instance that keeps
// logged events (in order), user properties, user id, collection flag and consent, and writes
// events to Logcat; sends nothing.
package com.google.firebase.analytics

import android.os.Bundle
import android.util.Log

class FirebaseAnalytics private constructor() {
    enum class ConsentType { ANALYTICS_STORAGE, AD_STORAGE, AD_USER_DATA, AD_PERSONALIZATION }
    enum class ConsentStatus { GRANTED, DENIED }

    class Event(val name: String, val params: Bundle)

    private val lock = Any()
    private val _events = ArrayList<Event>()
    private val _userProperties = LinkedHashMap<String, String?>()
    private val _consent = LinkedHashMap<ConsentType, ConsentStatus>()

    val events: List<Event> get() = synchronized(lock) { _events.toList() }
    val userProperties: Map<String, String?> get() = synchronized(lock) { LinkedHashMap(_userProperties) }
    val consent: Map<ConsentType, ConsentStatus> get() = synchronized(lock) { LinkedHashMap(_consent) }
    @Volatile private var id: String? = null
    @Volatile private var collection = true
    val userId: String? get() = id
    val analyticsCollectionEnabled: Boolean get() = collection

    /**
     * Any event name is kept and logged here, while Firebase Analytics drops events whose name is
     * invalid or reserved; params must also be non-null here, where the real method accepts null.
     */
    @Suppress("DEPRECATION")
    fun logEvent(name: String, params: Bundle) {
        synchronized(lock) { _events.add(Event(name, Bundle(params))) }
        Log.d(TAG, "event $name ${params.keySet().associateWith { params.get(it) }}")
    }

    fun setUserProperty(name: String, value: String?) {
        synchronized(lock) { _userProperties[name] = value }
        Log.d(TAG, "user property $name=$value")
    }

    fun setUserId(id: String?) {
        this.id = id
        Log.d(TAG, "user id $id")
    }

    fun setAnalyticsCollectionEnabled(enabled: Boolean) {
        collection = enabled
        Log.d(TAG, "collection enabled $enabled")
    }

    fun setConsent(consentSettings: Map<ConsentType, ConsentStatus>) {
        synchronized(lock) { _consent.putAll(consentSettings) }
        Log.d(TAG, "consent $consentSettings")
    }

    companion object {
        private const val TAG = "FirebaseAnalytics"
        @JvmStatic val instance = FirebaseAnalytics()
    }
}
