// Stand-in for Firebase Cloud Messaging (real SDK not served here): hands out a random token,
// made once per process and kept in memory (no Context is passed in, so nothing is stored);
// no push messages ever arrive.
package com.google.firebase.messaging

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.UUID

class FirebaseMessaging private constructor() {
    val token: Task<String>
        get() = tokenFailure?.let { Tasks.forException<String>(it) } ?: Tasks.forResult(currentToken)

    companion object {
        private val instance = FirebaseMessaging()
        @Volatile private var tokenFailure: Exception? = null

        /** The token of this process. */
        @JvmStatic val currentToken: String = "stub-fcm-" + UUID.randomUUID().toString()

        @JvmStatic fun getInstance(): FirebaseMessaging = instance

        /** Test hook: later token tasks fail with this exception (null: succeed again). */
        @JvmStatic fun failTokenWith(failure: Exception?) { tokenFailure = failure }
    }
}
