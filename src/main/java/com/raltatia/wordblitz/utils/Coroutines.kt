package com.raltatia.wordblitz.utils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation
import kotlin.coroutines.suspendCoroutine

// Runs the callback on the main dispatcher and suspends until it resumes the continuation.
suspend fun <T> suspendCoroutineInMainThread(callback: (Continuation<T>) -> Unit): T {
    return coroutineScope {
        // After the continuation resumes, withContext returns the result on the caller's
        // dispatcher, whichever thread resumed it.
        withContext(Dispatchers.Main) {
            suspendCoroutine(callback)
        }
    }
}
