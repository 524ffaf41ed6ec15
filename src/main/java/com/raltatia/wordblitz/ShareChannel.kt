/*
 * Maps a share-target name to a channel that shares a link and text from an activity. fromName
 * picks the channel, and isAvailable reports whether share can work on this device. Intent-based
 * channels all build one ACTION_SEND text intent in IntentShare and differ only in how
 * createIntent targets it. The Facebook channel uses the SDK share dialog instead, and Messenger
 * is never available.
 */
package com.raltatia.wordblitz

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import com.facebook.share.model.ShareLinkContent
import com.facebook.share.widget.ShareDialog
import java.util.Locale

sealed class ShareChannel {
    abstract fun share(activity: Activity, link: String, text: String)
    abstract fun isAvailable(context: Context): Boolean

    /**
     * Reports itself unavailable and throws on share, so share may only be called on it after
     * isAvailable returns true.
     */
    private object Messenger : ShareChannel() {
        override fun share(activity: Activity, link: String, text: String) {
            throw UnsupportedOperationException("Messenger share not supported")
        }

        override fun isAvailable(context: Context) = false
    }

    private object MessengerLite : IntentShare() {
        /**
         * Availability is a package lookup, and setPackage limits the intent to that same app.
         */
        override fun isAvailable(context: Context) = context.packageManager.isInstalled("com.facebook.mlite")

        override fun createIntent(link: String, text: String): Intent {
            return baseIntent(link, text).setPackage("com.facebook.mlite")
        }
    }

    private object Whatsapp : IntentShare() {
        override fun isAvailable(context: Context) = context.packageManager.isInstalled("com.whatsapp")

        override fun createIntent(link: String, text: String): Intent {
            return baseIntent(link, text).setPackage("com.whatsapp")
        }
    }

    private object Facebook : ShareChannel() {
        /**
         * Availability comes from the SDK's check for link content, which matches the content type
         * that share builds.
         */
        override fun isAvailable(context: Context) =
            ShareDialog.canShow(ShareLinkContent::class.java)

        override fun share(activity: Activity, link: String, text: String) {
            val build = ShareLinkContent.Builder()
                .setContentUrl(Uri.parse(link))
                .setQuote(text)
                .build()
            ShareDialog.show(activity, build)
        }
    }

    private object Custom : IntentShare() {
        /**
         * Always-available fallback: the system chooser lets the user pick any app that accepts
         * plain text, and the null title leaves the chooser's default.
         */
        override fun isAvailable(context: Context) = true

        override fun createIntent(link: String, text: String) =
            Intent.createChooser(baseIntent(link, text), null)
    }

    abstract class IntentShare : ShareChannel() {
        override fun share(activity: Activity, link: String, text: String) {
            activity.startActivity(createIntent(link, text))
        }

        abstract fun createIntent(link: String, text: String): Intent

        fun baseIntent(link: String, text: String) =
            Intent().apply {
                action = Intent.ACTION_SEND
                // Link and text go into one extra, text first; for example, text "Hi" and link "L"
                // give "Hi L".
                putExtra(Intent.EXTRA_TEXT, "$text $link")
                type = "text/plain"
            }
    }

    companion object {
        fun fromName(name: String): ShareChannel {
            // Locale.ROOT keeps lowercasing independent of the device language, so "WhatsApp" and
            // "WHATSAPP" both match; any unknown name, including an empty one, falls back to the
            // chooser.
            return when (name.lowercase(Locale.ROOT)) {
                "whatsapp" -> Whatsapp
                "fbwallpost" -> Facebook
                "messenger" -> Messenger
                "messengerlite" -> MessengerLite
                else -> Custom
            }
        }
    }

}

/**
 * Checks installation by asking for package info. API 33 and up needs the PackageInfoFlags
 * overload, and a NameNotFoundException means the package is not installed.
 */
private fun PackageManager.isInstalled(packageName: String): Boolean {
    return try {
        if (Build.VERSION.SDK_INT >= 33)
            getPackageInfo(packageName, PackageManager.PackageInfoFlags.of(PackageManager.GET_ACTIVITIES.toLong()))
        else
            getPackageInfo(packageName, PackageManager.GET_ACTIVITIES)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }
}
