/*
 * Turns lifecycle callbacks from whatever owner it observes into bridge events on the shared bus.
 */
package com.raltatia.wordblitz.bridge

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.google.gson.JsonPrimitive
import javax.inject.Inject

class BridgeLifecycle @Inject constructor(
    private val bus: EventBus
): LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            // Resume and pause become a "lifecycle" event carrying "active" or "inactive"; every
            // other lifecycle event is ignored.
            Lifecycle.Event.ON_RESUME -> bus.emit("lifecycle", JsonPrimitive("active"))
            Lifecycle.Event.ON_PAUSE -> {
                bus.emit("lifecycle", JsonPrimitive("inactive"))
            }
            else -> Unit
        }
    }
}
