/*
 * Runs as a bridge command that ignores its params, vibrates once and answers JsonNull.
 */
package com.raltatia.wordblitz.bridge.command

import android.app.Activity
import android.os.VibrationEffect
import android.os.Vibrator
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.raltatia.wordblitz.bridge.Command
import javax.inject.Inject

/**
 * Gives the device one short vibration.
 */
internal class Vibrate @Inject constructor(
    private val activity: Activity,
) : Command {

    override suspend fun execute(params: JsonObject): JsonElement {
        // If no Vibrator service is returned, the safe call skips vibrating and the command still
        // answers null. DEFAULT_AMPLITUDE leaves the strength to the device.
        activity.getSystemService(Vibrator::class.java)
            ?.vibrate(VibrationEffect.createOneShot(DURATION_MS, VibrationEffect.DEFAULT_AMPLITUDE))
        return JsonNull.INSTANCE
    }

    private companion object {
        /**
         * The duration passed to createOneShot, in milliseconds.
         */
        const val DURATION_MS = 100L
    }
}
