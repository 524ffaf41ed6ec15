/*
 * Wipes locally stored account data and then clears the Usercentrics user session, suspending
 * until that call reports back. The result is JSON null either way; only a failure is logged.
 */
package com.raltatia.wordblitz.bridge.command

import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.raltatia.wordblitz.ErrorLogger
import com.raltatia.wordblitz.KeyValueStore
import com.raltatia.wordblitz.bridge.Command
import com.raltatia.wordblitz.privacy.legacy.SettingsLegacy
import com.usercentrics.sdk.Usercentrics

import javax.inject.Inject

import kotlin.coroutines.suspendCoroutine
import kotlin.coroutines.resume

class ForgetAccount @Inject constructor(
    private val settingsLegacy: SettingsLegacy,
    private val store: KeyValueStore,
    private val errorLogger: ErrorLogger,
) : Command {
    override suspend fun execute(params: JsonObject): JsonElement {
        // Local storage is cleared first and unconditionally, so it is erased even if the session
        // clear then fails.
        clearStorages()
        return suspendCoroutine {
            // Failure still resumes the continuation, so the caller is never left suspended. The
            // logged exception does not include the callback's argument.
            Usercentrics.getInstance().clearUserSession(
                onSuccess = { _ -> it.resume(JsonNull.INSTANCE) },
                onFailure = { _ ->
                    errorLogger.log(Exception("Usercentrics clearUserSession failed."))
                    it.resume(JsonNull.INSTANCE)
                }
            )
        }
    }

    /**
     * The legacy settings are cleared before the key-value store.
     */
    private fun clearStorages() {
        settingsLegacy.clearAllStorage()
        store.clearAllStorage()
    }
}
