/*
 * Callback that receives a named bridge event with its JSON payload.
 */
package com.raltatia.wordblitz.bridge

import com.google.gson.JsonElement

interface EventListener {
    fun onEvent(name: String, data: JsonElement)
}
