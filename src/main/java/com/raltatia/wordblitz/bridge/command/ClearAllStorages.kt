/*
 * Bridge command that wipes both persisted stores and then re-runs privacy setup, answering the
 * caller with JSON null.
 */
package com.raltatia.wordblitz.bridge.command

import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.raltatia.wordblitz.KeyValueStore
import com.raltatia.wordblitz.bridge.Command
import com.raltatia.wordblitz.privacy.Privacy
import com.raltatia.wordblitz.privacy.Settings
import javax.inject.Inject

class ClearAllStorages @Inject constructor(
	private val privacy: Privacy,
	private val settings : Settings,
	private val store: KeyValueStore,
) : Command {

	/**
	 * The params are ignored, so any payload triggers the same full wipe.
	 */
	override suspend fun execute(params: JsonObject): JsonElement {
		clearStorages()
		// This runs after the clears, so any settings that privacy setup reads have already been
		// wiped.
		resetPrivacySettings()

		return JsonNull.INSTANCE
	}

	private fun clearStorages() {
		settings.clearAllStorage()
		store.clearAllStorage()
	}

	private fun resetPrivacySettings() {
		privacy.setup()
	}
}
