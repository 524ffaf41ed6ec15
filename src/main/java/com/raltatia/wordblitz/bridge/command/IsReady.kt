/*
 * Reports whether the Usercentrics SDK is ready, suspending until one of its callbacks fires.
 * Success resumes with JSON null. Failure logs the error and resumes with an object whose "error"
 * member holds the code and message of CMP_INITIALIZATION_ERROR, so the caller gets a result
 * either way and nothing is thrown.
 */
package com.raltatia.wordblitz.bridge.command

import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.raltatia.wordblitz.ErrorLogger
import com.raltatia.wordblitz.bridge.Command
import com.usercentrics.sdk.Usercentrics
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

internal class IsReady @Inject constructor(
    private val errorLogger: ErrorLogger,
) : Command {

    override suspend fun execute(params: JsonObject): JsonElement {
        // No cancellation handler is registered, so if the caller's coroutine is cancelled first,
        // the SDK callback's later resume is ignored.
        return suspendCancellableCoroutine { continuation ->
            Usercentrics.isReady(
                onSuccess = {
                    continuation.resume(JsonNull.INSTANCE)
                },
                onFailure = {
                    errorLogger.log(it)
                    continuation.resume(createCmpInitializationError())
                })
        }
    }

    /**
     * Builds the shape {"error": {"code": ..., "message": ...}} from the InitializationError
     * entry.
     */
    private fun createCmpInitializationError() = JsonObject().apply {
        val error = JsonObject().apply {
            addProperty(
                "code",
                InitializationError.CMP_INITIALIZATION_ERROR.code
            )
            addProperty(
                "message",
                InitializationError.CMP_INITIALIZATION_ERROR.message
            )
        }
        add("error", error)
    }
}
