/*
 * Checks the events WebActivity pushes to the page: lifecycle, back, notification, link and push
 * token. It also checks how the activity hides the system bars and sets the keyboard mode for each
 * UI mode. Each case drives the activity through its Robolectric controller or calls the system
 * callbacks directly, then idles the looper before reading the recorded events.
 */
package com.raltatia.wordblitz

import android.content.Intent
import android.view.View
import android.view.WindowManager.LayoutParams
import com.google.gson.JsonNull
import com.google.gson.JsonPrimitive
import com.raltatia.wordblitz.notifications.FirebaseMessagingService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PageEventsTest {
    /**
     * JUnit makes a new instance per test, so every test starts with a freshly opened page.
     */
    private val page = Page.open()

    @Test
    fun lifecycleFollowsResumeAndPauseOnly() {
        // Stop and restart raise no events: the expected list holds one entry per resume or pause,
        // the first from opening.
        page.controller.pause().stop()
        page.controller.restart().start().resume()
        page.idle()
        assertEquals(listOf("active", "inactive", "active").map(::JsonPrimitive), page.events("lifecycle"))
    }

    @Test
    fun systemBackGoesToThePage() {
        page.activity.onBackPressedDispatcher.onBackPressed()
        page.idle()
        assertEquals(listOf(JsonNull.INSTANCE), page.events("back"))
        // Back is handed to the page instead of closing the activity.
        assertFalse(page.activity.isFinishing)
    }

    @Test
    fun newIntentSendsNotificationOnceThenLink() {
        val intent = Intent().putExtra("payload", "x")
        // The payload extra becomes a notification event whose data is the payload string.
        page.controller.newIntent(intent)
        page.idle()
        assertEquals(listOf(JsonPrimitive("x")), page.events("notification"))
        assertEquals(1, page.events("link").size) // the launch intent's, on ready

        // The same intent again gives a second link event but no second notification.
        page.controller.newIntent(intent)
        page.idle()
        assertEquals(1, page.events("notification").size)
        assertEquals(2, page.events("link").size)
    }

    @Test
    fun newPushTokenGoesToThePage() {
        // A new Firebase token from the messaging service reaches the page as a "pushToken" event.
        Robolectric.setupService(FirebaseMessagingService::class.java).onNewToken("t")
        page.idle()
        assertEquals(listOf(JsonPrimitive("t")), page.events("pushToken"))
    }

    @Test
    fun systemUiIsHiddenAgainOnlyInFullscreenMode() {
        val decor = page.activity.window.decorView
        val hidden = View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        // Both flags must be set: `and` binds tighter than `==`, so the mask is compared whole.
        fun isHidden() = decor.systemUiVisibility and hidden == hidden
        fun showBarsAndRegainFocus() {
            decor.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
            page.activity.onWindowFocusChanged(true)
        }

        // In the default mode, regaining focus hides the bars again.
        showBarsAndRegainFocus()
        assertTrue(isHidden())
        decor.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
        // Losing focus leaves the bars as they are.
        page.activity.onWindowFocusChanged(false)
        assertFalse(isHidden())
        decor.dispatchSystemUiVisibilityChanged(View.SYSTEM_UI_FLAG_VISIBLE) // bars swiped in
        assertTrue(isHidden())

        // Switching to resizing answers null, shows the bars at once and makes the keyboard resize
        // the window.
        assertEquals(JsonNull.INSTANCE, page.request("toggleUiMode", """{"mode":"resizing"}""")["data"])
        assertFalse(isHidden())
        assertEquals(LayoutParams.SOFT_INPUT_ADJUST_RESIZE, page.activity.window.attributes.softInputMode and LayoutParams.SOFT_INPUT_MASK_ADJUST)
        showBarsAndRegainFocus()
        // In resizing mode, neither regaining focus nor a visibility change hides the bars.
        decor.dispatchSystemUiVisibilityChanged(View.SYSTEM_UI_FLAG_VISIBLE)
        assertFalse(isHidden())

        // Mode names are case-sensitive: "Fullscreen" is rejected with this exact error, and the
        // previous mode stays in force.
        val unknown = page.request("toggleUiMode", """{"mode":"Fullscreen"}""")
        assertEquals("Processing request failed with IllegalArgumentException: unknown ui mode Fullscreen", unknown["error"].asString)
        showBarsAndRegainFocus()
        assertFalse(isHidden())

        // Fullscreen hides the bars at once and makes the keyboard pan the window instead of
        // resizing it.
        page.request("toggleUiMode", """{"mode":"fullscreen"}""")
        assertTrue(isHidden())
        assertEquals(LayoutParams.SOFT_INPUT_ADJUST_PAN, page.activity.window.attributes.softInputMode and LayoutParams.SOFT_INPUT_MASK_ADJUST)
    }
}
