/*
 * Runs delayed runnables on the looper of the thread that first builds this singleton.
 */
package com.raltatia.wordblitz

import android.os.Handler
import android.os.Looper
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class RetryHandler @Inject constructor(
    val errorLogger: ErrorLogger,
) {
    /**
     * The looper is captured at construction; with no looper the failure is logged and the handler
     * stays null, so postDelayed then drops every runnable.
     */
    private val retryHandler = Looper.myLooper()?.let {
        Handler(it)
    } ?: run {
        errorLogger.log(
            IllegalStateException(
                "Can't create handler inside thread " + Thread.currentThread() + " that has not called Looper.prepare()"
            )
        )
        null
    }

    fun postDelayed(r: Runnable, delayMillis: Long) {
        retryHandler?.postDelayed(r, delayMillis)
    }
}
