/*
 * Adds a JSON lookup that throws IllegalArgumentException when a key is absent.
 */
package com.raltatia.wordblitz.bridge

import com.google.gson.JsonElement
import com.google.gson.JsonObject

fun JsonObject.mustGet(key: String): JsonElement =
    get(key)
        ?: throw IllegalArgumentException("missing $key")
