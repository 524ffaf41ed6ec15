/*
 * In-memory KeyValueStore over a HashMap that follows the same rule as the preferences-backed
 * store: storing null removes the key.
 */
package com.raltatia.wordblitz

class KeyValueStoreFake : KeyValueStore {
    private val values = HashMap<String, String>()

    override fun loadValue(key: String) = values[key]

    override fun storeValue(key: String, value: String?) {
        value?.let { values[key] = it } ?: values.remove(key)
    }

    override fun removeValue(key: String) {
        storeValue(key, null)
    }

    override fun clearAllStorage() {
        values.clear()
    }
}
