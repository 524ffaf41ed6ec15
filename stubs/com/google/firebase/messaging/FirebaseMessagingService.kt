// Stand-in for Firebase Cloud Messaging's FirebaseMessagingService (real SDK not served here):
// a plain Service the app extends; nothing ever calls onNewToken since no push service exists.
package com.google.firebase.messaging

import android.app.Service
import android.content.Intent
import android.os.IBinder

abstract class FirebaseMessagingService : Service() {
    open fun onNewToken(token: String) {}

    /**
     * Returns null here, while the real service's onBind hands back a binder.
     */
    override fun onBind(intent: Intent?): IBinder? = null
}
