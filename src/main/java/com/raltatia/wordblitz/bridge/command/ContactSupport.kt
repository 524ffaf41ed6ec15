/*
 * Opens an email composer addressed to the support inbox and returns JSON null as soon as the
 * chooser is started, without waiting for the user. The subject line is built from the app label,
 * version, locale, device model, OS release and the caller's userData, in that order.
 */
package com.raltatia.wordblitz.bridge.command

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build

import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.raltatia.wordblitz.BuildConfig
import com.raltatia.wordblitz.bridge.Command
import com.raltatia.wordblitz.bridge.mustGet

import javax.inject.Inject

class ContactSupport @Inject constructor(private val activity: Activity) : Command {
    override suspend fun execute(params: JsonObject): JsonElement {
        val userData = params.mustGet("userData").asString

        val text = mutableListOf<String>()

        val info = activity.applicationInfo
        val label = activity.packageManager.getApplicationLabel(info)
        text += label as String

        text += BuildConfig.VERSION_NAME

        // This name is written in full because an unqualified Locale would resolve to this
        // package's Locale command.
        val locale = java.util.Locale.getDefault()
        text += locale.toLanguageTag()

        text += Build.MODEL

        text += Build.VERSION.RELEASE

        text += userData

        val intent = Intent(Intent.ACTION_SENDTO).apply {
            // With the bare "mailto:" data, ACTION_SENDTO is offered only to apps that handle
            // email.
            data = Uri.parse("mailto:")
            putExtra(Intent.EXTRA_EMAIL, arrayOf("games@studio.example"))
            // The parts are joined with single spaces, for example "App 1.0 en-US Pixel 7 14
            // id42". The subject cannot be split back on spaces, because the model and the label
            // may themselves contain spaces.
            putExtra(Intent.EXTRA_SUBJECT, text.joinToString(" "))
        }

        activity.startActivity(Intent.createChooser(intent, null))
        return JsonNull.INSTANCE
    }
}
