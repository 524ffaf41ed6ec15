/*
 * Bridge command that returns the stored CCPA personalized-ad flag and ignores its params.
 */
package com.raltatia.wordblitz.bridge.command

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.raltatia.wordblitz.bridge.Command
import com.raltatia.wordblitz.privacy.Settings
import javax.inject.Inject

class IsCcpaPersonalizedAdEnabled @Inject constructor(private val settings: Settings)
	: Command {
	override suspend fun execute(params: JsonObject): JsonElement {
		// The value is wrapped as a bare JSON boolean, so the caller gets true or false rather
		// than an object.
		return JsonPrimitive(settings.isCcpaPersonalizedAdEnabled)
	}
}
