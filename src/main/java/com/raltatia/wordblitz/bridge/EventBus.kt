/*
 * A singleton hub that delivers each emitted event synchronously, in registration order, to every
 * added listener.
 */
package com.raltatia.wordblitz.bridge

import com.google.gson.JsonElement
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class EventBus @Inject constructor() {

    private var listeners = mutableListOf<EventListener>()

    fun emit(name: String, data: JsonElement) {
        listeners.forEach { it.onEvent(name, data) }
    }

    fun addListener(listener: EventListener) {
        // Duplicates are kept, so a listener added twice gets each event twice.
        listeners.add(listener)
    }

    fun removeListener(listener: EventListener) {
        listeners.remove(listener)
    }
}
