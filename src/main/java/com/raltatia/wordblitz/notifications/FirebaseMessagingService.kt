/*
 * Relays each new Firebase messaging token onto the app's event bus as a "pushToken" event. The
 * bus is injected in onCreate, which runs before onNewToken can use it.
 */
package com.raltatia.wordblitz.notifications

import com.google.gson.JsonPrimitive
import com.raltatia.wordblitz.WordBlitzApplication
import com.raltatia.wordblitz.bridge.EventBus
import javax.inject.Inject

class FirebaseMessagingService : com.google.firebase.messaging.FirebaseMessagingService() {

    @Inject
    lateinit var bus: EventBus

    override fun onCreate() {
        super.onCreate()
        (application as WordBlitzApplication).applicationComponent.inject(this)
    }

    override fun onNewToken(token: String) {
        bus.emit("pushToken", JsonPrimitive(token))
    }

}
