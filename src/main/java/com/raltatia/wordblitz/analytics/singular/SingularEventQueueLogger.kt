/*
 * Buffers Singular event names until init marks the SDK ready, then sends them oldest first; after
 * init each event is sent at once. As a lifecycle observer it also retries the flush on ON_PAUSE,
 * which is a no-op before init or when the queue is empty.
 */
package com.raltatia.wordblitz.analytics.singular

import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.singular.sdk.Singular
import java.util.LinkedList
import java.util.Queue
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SingularEventQueueLogger @Inject constructor() : LifecycleEventObserver {
    private var initialized: Boolean = false
    private val logQueue: Queue<LogObject> = LinkedList<LogObject>()

    fun init() {
        initialized = true
        flushLogQueueIfInitialized()
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_PAUSE -> {
                flushLogQueueIfInitialized()
            }
            else -> {}
        }
    }

    fun logEvent(name: String) {
        logOrAddToQueue(LogObject(name))
    }

    private fun logOrAddToQueue(log: LogObject) {
        if (!initialized) {
            Log.d("${LOG_PREFIX}::queue", log.name)
            logQueue.add(log)
        } else {
            Singular.event(log.name)
            Log.d("${LOG_PREFIX}::flush", log.name)
        }
    }

    private fun flushLogQueueIfInitialized() {
        if (!initialized || logQueue.size == 0) return

        logQueue.apply {
            // The range is built from the size read once at the start, and because initialized is
            // true, each polled event is sent rather than re-queued, so the queue drains.
            for (i in 0 until size) {
                val log = poll() ?: return
                logOrAddToQueue(log)
            }
        }
    }

    private data class LogObject(
        val name: String
    )

    companion object {
        const val LOG_PREFIX = "SingularQueue"
    }
}
