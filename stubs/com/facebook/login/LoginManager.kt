// Stand-in for the Facebook SDK's LoginManager (real SDK not served here): there is no Facebook
// account or app, so a login answers (posted to the main thread) with onError, unless a test set
// an account with signInAccount; then it answers onSuccess and that token becomes current.
package com.facebook.login

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException

class LoginManager private constructor() {
    private val callbacks = HashMap<CallbackManager, FacebookCallback<LoginResult>>()
    private val main = Handler(Looper.getMainLooper())

    /** Permissions of each login asked for, in order. */
    val loginRequests: MutableList<List<String>> = java.util.Collections.synchronizedList(ArrayList())

    @Volatile var logOutCount: Int = 0; private set

    fun registerCallback(callbackManager: CallbackManager, callback: FacebookCallback<LoginResult>) {
        synchronized(callbacks) { callbacks[callbackManager] = callback }
    }

    fun unregisterCallback(callbackManager: CallbackManager) {
        synchronized(callbacks) { callbacks.remove(callbackManager) }
    }

    fun logInWithReadPermissions(activity: Activity, callbackManager: CallbackManager, permissions: Collection<String>) {
        loginRequests.add(permissions.toList())
        val account = signInAccount
        Log.d(TAG, "login $permissions -> ${if (account == null) "no account" else account.userId}")
        main.post {
            val callback = synchronized(callbacks) { callbacks[callbackManager] } ?: return@post
            if (account == null) {
                callback.onError(FacebookException("Facebook login unavailable: no Facebook account on this device"))
            } else {
                AccessToken.setCurrentAccessToken(account)
                callback.onSuccess(LoginResult(account))
            }
        }
    }

    fun logOut() {
        logOutCount++
        AccessToken.setCurrentAccessToken(null)
        Log.d(TAG, "logged out")
    }

    companion object {
        private const val TAG = "LoginManager"
        private val instance = LoginManager()
        @Volatile private var signInAccount: AccessToken? = null

        @JvmStatic fun getInstance(): LoginManager = instance

        /** Test hook: later logins succeed as this account (its token becomes current). */
        @JvmStatic fun signInAccount(userId: String, token: String) {
            signInAccount = AccessToken(token, userId)
        }

        /** Test hook: later logins fail again with "no Facebook account". */
        @JvmStatic fun clearSignInAccount() { signInAccount = null }
    }
}
