/*
 * Fetches the Firebase Cloud Messaging registration token and returns it as a JSON string,
 * suspending until the token task completes. A failed task resumes with JSON null instead of
 * throwing, so callers must treat null as "no token available".
 */
package com.raltatia.wordblitz.bridge.command

import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.raltatia.wordblitz.bridge.Command
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

internal class PushToken @Inject constructor() : Command {

    override suspend fun execute(params: JsonObject): JsonElement {
        return suspendCancellableCoroutine { continuation ->
            val messaging = FirebaseMessaging.getInstance()
            // The listener runs once when the task completes, so the continuation is resumed
            // exactly once.
            messaging.token.addOnCompleteListener {
                if (it.isSuccessful) {
                    continuation.resume(JsonPrimitive(it.result))
                } else {
                    continuation.resume(JsonNull.INSTANCE)
                }
            }
        }
    }
}
