/*
 * Bridge command that closes the hosting screen by finishing the injected activity on the main
 * thread and replying with JSON null.
 */
package com.raltatia.wordblitz.bridge.command

import android.app.Activity
import android.util.Log
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.raltatia.wordblitz.bridge.Command
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Finishes the hosting activity on the main thread.
 */
class Back @Inject constructor(
    private val activity: Activity
) : Command {

    override suspend fun execute(params: JsonObject): JsonElement {
        // Switching to the main dispatcher suspends the caller until finish has been called.
        withContext(Dispatchers.Main) {
            try {
                activity.finish()
            } catch (e: Exception) {
                Log.e("Bridge", "failed to finish activity", e)
            }
        }
        // JSON null is returned even when finishing failed.
        return JsonNull.INSTANCE
    }
}
