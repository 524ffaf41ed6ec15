/*
 * Sends logged exceptions and messages to Firebase Crashlytics, fetching its shared instance on
 * each call.
 */
package com.raltatia.wordblitz

import com.google.firebase.crashlytics.FirebaseCrashlytics

class Crashlytics : ErrorLogger {
    override fun log(e: Exception) {
        FirebaseCrashlytics.getInstance().recordException(e)
    }

    override fun log(message: String) {
        FirebaseCrashlytics.getInstance().log(message)
    }
}
