/*
 * Buffers events for a wrapped listener until start(), then replays them in order and forwards
 * later ones directly.
 */
package com.raltatia.wordblitz.bridge

import com.google.gson.JsonElement

class QueuingEventListener(private val listener: EventListener) : EventListener {

    private val queue = mutableListOf<Pair<String, JsonElement>>()
    private var started = false // events are queued until start() is called

    @Synchronized
    fun start() {
        started = true
        // started is already true here, so replayed events reach the wrapped listener rather than
        // the queue.
        queue.forEach { onEvent(it.first, it.second) }
        queue.clear()
    }

    @Synchronized
    override fun onEvent(name: String, data: JsonElement) {
        if (!started) queue.add(name to data)
        else {
            listener.onEvent(name, data)
        }
    }
}
