/*
 * Runs as a bridge command that ignores its params and answers JsonNull once a store page has been
 * started.
 */
package com.raltatia.wordblitz.bridge.command

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.raltatia.wordblitz.bridge.Command
import javax.inject.Inject

/**
 * Opens this app's page in the store app, or on the store's web site when no store app is there.
 */
internal class OpenAppStore @Inject constructor(
    private val activity: Activity,
) : Command {

    override suspend fun execute(params: JsonObject): JsonElement {
        val packageName = activity.packageName
        // The market: scheme is tried first. When no installed app handles it, startActivity
        // throws ActivityNotFoundException and the same package id is opened as an https link
        // instead.
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
        } catch (e: ActivityNotFoundException) {
            // An ActivityNotFoundException from this second startActivity is not caught, so it
            // propagates out of execute to the caller.
            activity.startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName"))
            )
        }
        return JsonNull.INSTANCE
    }
}
