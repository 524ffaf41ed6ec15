/*
 * Collects OS, app and device details and returns them as a single flat JSON object of string
 * properties, reading everything fresh on each call.
 */
package com.raltatia.wordblitz.bridge.command

import android.app.Activity
import android.content.pm.PackageManager
import android.os.Build

import com.google.gson.JsonObject
import com.raltatia.wordblitz.bridge.Command

import javax.inject.Inject

class DeviceInfo @Inject constructor(
    private val activity: Activity
) : Command {
    override suspend fun execute(params: JsonObject): JsonObject {
        val osVersion = Build.VERSION.RELEASE
        // Flags 0 ask for the basic package info only. versionName is read from this app's own
        // package.
        val versionName = activity.packageManager.getPackageInfo(activity.packageName, 0).versionName
        val bundle = activity.packageName
        // The WebView package may be missing from the device. In that case browserVersion is null,
        // and Gson's addProperty then stores JSON null, so the key is still present.
        val browserVersion: String? = try {
            activity.packageManager.getPackageInfo("com.google.android.webview", 0).versionName
        } catch (ex: PackageManager.NameNotFoundException) {
            null
        }
        val mobileOsHardwareModel = Build.MODEL
        // Built from two build fields, so MANUFACTURER "Google" and MODEL "Pixel 7" give "Google
        // Pixel 7".
        val mobileModelName = "${Build.MANUFACTURER} ${Build.MODEL}"
        val mobileBrandName = Build.MANUFACTURER

        return JsonObject().apply {
            addProperty("os", "Android")
            addProperty("osVersion", osVersion)
            addProperty("appVersion", versionName)
            addProperty("bundle", bundle)
            addProperty("browserVersion", browserVersion)
            addProperty("mobileOsHardwareModel", mobileOsHardwareModel)
            addProperty("mobileBrandName", mobileBrandName)
            addProperty("mobileModelName", mobileModelName)
        }
    }
}
