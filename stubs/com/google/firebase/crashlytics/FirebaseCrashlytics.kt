// Stand-in for Firebase Crashlytics (real SDK not served here): keeps recorded exceptions and
// log lines in order and writes them to Logcat; uploads nothing.
package com.google.firebase.crashlytics

import android.util.Log
import java.util.Collections

class FirebaseCrashlytics private constructor() {
    val recordedExceptions: MutableList<Throwable> = Collections.synchronizedList(ArrayList())
    val logs: MutableList<String> = Collections.synchronizedList(ArrayList())

    fun recordException(throwable: Throwable) {
        recordedExceptions.add(throwable)
        Log.w(TAG, "recorded exception", throwable)
    }

    fun log(message: String) {
        logs.add(message)
        Log.d(TAG, message)
    }

    companion object {
        private const val TAG = "FirebaseCrashlytics"
        private val instance = FirebaseCrashlytics()
        @JvmStatic fun getInstance(): FirebaseCrashlytics = instance
    }
}
