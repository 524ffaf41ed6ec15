/*
 * Checks how share channel names reach isShareChannelAvailable and share, using Robolectric's
 * package manager for installed apps. Sharing is observed through the next activity started, or
 * through the dialogs ShareDialog has recorded as shown.
 */
package com.raltatia.wordblitz

import android.content.Intent
import android.content.pm.PackageInfo
import com.facebook.share.widget.ShareDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** ShareChannel.fromName's matching as seen through isShareChannelAvailable and share. */
@RunWith(RobolectricTestRunner::class)
class ShareChannelTest {
    private fun Page.available(channel: String) =
        request("isShareChannelAvailable", """{"shareChannel":"$channel"}""")["data"].asBoolean

    /**
     * Registers a package so that the activity's package manager reports it as installed.
     */
    private fun Page.install(packageName: String) =
        shadowOf(activity.packageManager).installPackage(PackageInfo().also { it.packageName = packageName })

    /**
     * Clears earlier launches first, so the result is this share's activity, or null when none was
     * started.
     */
    private fun Page.share(channel: String): Intent? {
        shadowOf(activity).clearNextStartedActivities()
        request("share", """{"text":"hi","shareChannel":"$channel"}""")
        return shadowOf(activity).nextStartedActivity
    }

    @Test
    fun availabilityFollowsTheChannelAndInstalledApps() {
        val page = Page.open()
        // "custom" is available with nothing installed, while the app channels below are not until
        // their package is present.
        assertEquals(true, page.available("custom"))
        assertEquals(false, page.available("fbWallPost"))
        assertEquals(false, page.available("whatsapp"))
        page.install("com.whatsapp")
        page.install("com.facebook.mlite")
        page.install("com.facebook.orca")
        assertEquals(true, page.available("WhatsApp"))
        assertEquals(true, page.available("messengerLite"))
        // Having com.facebook.orca installed does not make "messenger" available.
        assertEquals(false, page.available("messenger"))
    }

    /** Turkish lower-cases "I" to a dotless "ı": matching must not depend on the device locale. */
    @Test
    @Config(qualifiers = "tr-rTR")
    fun shareGoesToTheNamedChannelWhateverTheCase() {
        val page = Page.open()
        assertEquals("com.whatsapp", page.share("WhatsApp")!!.`package`)
        val mlite = page.share("MESSENGERLITE")!!
        assertEquals("com.facebook.mlite", mlite.`package`)
        // The shared text is the given text, a space and the game's link.
        assertEquals("hi https://game.example/", mlite.getStringExtra(Intent.EXTRA_TEXT))

        // The dialog count is taken first, so the one this share shows is read at that index.
        val shown = ShareDialog.shown.size
        // The wall post starts no activity and shows the Facebook share dialog instead.
        assertNull(page.share("FBWALLPOST"))
        assertEquals("hi", ShareDialog.shown[shown].quote)
        assertEquals("https://game.example/", ShareDialog.shown[shown].contentUrl.toString())

        // "Messenger" is recognized as a channel, but sharing to it answers an
        // UnsupportedOperationException error.
        val error = page.request("share", """{"text":"hi","shareChannel":"Messenger"}""")["error"].asString
        assertTrue(error, error.contains("UnsupportedOperationException"))
    }
}
