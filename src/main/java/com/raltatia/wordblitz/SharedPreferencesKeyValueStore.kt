/*
 * KeyValueStore backed by the private KeyValueStore preferences file. Storing a null value removes
 * the key, and writes are committed asynchronously through apply.
 */
package com.raltatia.wordblitz

import android.content.SharedPreferences
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton

@Singleton
class SharedPreferencesKeyValueStore @Inject constructor(
    @Named("KeyValueStore") private val prefs: SharedPreferences,
) : KeyValueStore {
    /**
     * These methods lock on this instance; removeValue needs no lock because it only calls
     * storeValue.
     */
    @Synchronized
    override fun loadValue(key: String) = prefs.getString(key, null)

    @Synchronized
    override fun storeValue(key: String, value: String?) {
        prefs.edit().also { editor ->
            value?.let {
                editor.putString(key, it)
            } ?: editor.remove(key)
        }.apply()
    }

    override fun removeValue(key: String) {
        storeValue(key, null)
    }

    @Synchronized
    override fun clearAllStorage() {
        prefs.edit().clear().apply()
    }
}
