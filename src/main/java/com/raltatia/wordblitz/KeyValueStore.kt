/*
 * Contract for persistent string storage by key, with nullable loads and stores.
 */
package com.raltatia.wordblitz

interface KeyValueStore {
    fun loadValue(key: String): String?
    fun storeValue(key: String, value: String?)
    fun removeValue(key: String)
    fun clearAllStorage()
}
