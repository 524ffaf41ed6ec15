// Stand-in for Firebase Cloud Messaging (real SDK not served here): hands out a random token,
// made once per install and kept in the stand-in's own SharedPreferences (like the real SDK, it
// finds the application itself); no push messages ever arrive.
package com.google.firebase.messaging

import android.app.ActivityThread
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.UUID

class FirebaseMessaging private constructor() {
    /**
     * The returned task is already complete, unlike Firebase Messaging, whose token task can
     * finish later, after the SDK talks to its servers.
     */
    val token: Task<String>
        get() = tokenFailure?.let { Tasks.forException<String>(it) } ?: Tasks.forResult(currentToken)

    companion object {
        private val instance = FirebaseMessaging()
        @Volatile private var tokenFailure: Exception? = null

        /** The token of this install. */
        @JvmStatic val currentToken: String
            @Synchronized get() {
                val prefs = ActivityThread.currentApplication()
                    .getSharedPreferences("firebase_messaging_stand_in", 0)
                return prefs.getString("token", null)
                    ?: ("stub-fcm-" + UUID.randomUUID()).also { prefs.edit().putString("token", it).apply() }
            }

        @JvmStatic fun getInstance(): FirebaseMessaging = instance

        /** Test hook: later token tasks fail with this exception (null: succeed again). */
        @JvmStatic fun failTokenWith(failure: Exception?) { tokenFailure = failure }
    }
}
