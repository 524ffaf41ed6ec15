/*
 * Runs a Facebook login that asks for the user_friends read permission, and suspends until the SDK
 * reports success, cancellation or error. It then resumes with a JSON result. The callback is
 * registered on the injected CallbackManager before the login starts, and each of the three
 * outcomes unregisters it before resuming. That way each call resumes its own continuation once.
 * After a successful login, Facebook SDK consent is also set to granted through CmpManager if
 * ConsentProvider does not already report it granted.
 */
package com.raltatia.wordblitz.bridge.command

import androidx.appcompat.app.AppCompatActivity

import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.raltatia.wordblitz.bridge.Command
import com.raltatia.wordblitz.privacy.CmpDps
import com.raltatia.wordblitz.privacy.CmpManager
import com.raltatia.wordblitz.privacy.ConsentProvider

import javax.inject.Inject

import kotlin.coroutines.resume

import kotlinx.coroutines.suspendCancellableCoroutine

class FbConnect @Inject constructor(
    private val activity: AppCompatActivity,
    val callbackManager: CallbackManager,
    val consentProvider: ConsentProvider,
    val cmpManager: CmpManager,
) : Command {
    override suspend fun execute(params: JsonObject): JsonElement = suspendCancellableCoroutine { continuation ->
        val loginManager = LoginManager.getInstance()

        loginManager.registerCallback(callbackManager, object : FacebookCallback<LoginResult> {
            override fun onSuccess(result: LoginResult) {
                loginManager.unregisterCallback(callbackManager)

                // Consent is written only when it is missing, so a login that already has consent
                // leaves the CMP state unchanged.
                if (!consentProvider.isFbGranted()) {
                    cmpManager.setConsent(CmpDps.FB_SDK, true)
                }

                // Success results carry userId and accessToken and have no "cancelled" field.
                // Callers can tell them apart from the other two outcomes by that field being
                // absent.
                continuation.resume(successResponse(
                    result.accessToken.userId,
                    result.accessToken.token
                ))
            }

            override fun onCancel() {
                loginManager.unregisterCallback(callbackManager)
                continuation.resume(cancelResponse())
            }

            override fun onError(error: FacebookException) {
                loginManager.unregisterCallback(callbackManager)
                continuation.resume(errorResponse(error))
            }
        })

        // The login outcome arrives through callbackManager at the callback registered above,
        // which is why registration has to come first.
        loginManager.logInWithReadPermissions(activity, callbackManager, listOf("user_friends"))
    }

    fun successResponse(userId: String, token: String): JsonElement {
        return JsonObject().apply {
            addProperty("userId", userId)
            addProperty("accessToken", token)
        }
    }

    /**
     * "cancelled" is true only here and false in errorResponse, so callers can tell a user cancel
     * from an SDK failure.
     */
    fun cancelResponse(): JsonElement {
        return JsonObject().apply {
            addProperty("cancelled", true)
            addProperty("message", "user cancelled")
        }
    }

    fun errorResponse(error: FacebookException): JsonElement {
        return JsonObject().apply {
            addProperty("cancelled", false)
            // If the exception has no message, Gson stores JSON null under "message".
            addProperty("message", error.message)
        }
    }
}
