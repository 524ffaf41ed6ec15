/*
 * Switches the activity between immersive fullscreen with a panning keyboard and a resizing layout
 * with visible system bars. The fullscreen flag records the chosen mode, so the visibility
 * listener and the focus callback can hide the bars again after the system shows them.
 */
package com.raltatia.wordblitz

import android.app.Activity
import android.view.View
import android.view.WindowManager
import javax.inject.Inject

@ActivityScope
class UiModeToggle @Inject constructor(
    private val activity: Activity
) {
    var fullscreen = true

    fun fullscreen() {
        fullscreen = true
        hideSystemUI()
        // Pan moves the window so the focused field stays above the keyboard, instead of shrinking
        // the layout.
        activity.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
    }

    fun resizing() {
        fullscreen = false
        showSystemUI()
        activity.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
    }

    fun setSystemUiVisibilityChangeListener() {
        activity.window.decorView
            .setOnSystemUiVisibilityChangeListener { visibility ->
                if (fullscreen) {
                    hideSystemUI()
                }
            }
    }

    fun onWindowFocusChanged(hasFocus: Boolean) {
        // Regaining focus can leave the bars shown, so the flags are applied again, but only in
        // fullscreen mode.
        if (hasFocus && fullscreen) {
            hideSystemUI()
        }
    }

    @Suppress("DEPRECATION")
    private fun hideSystemUI() {
        activity.window.decorView.systemUiVisibility =
                (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_FULLSCREEN
                        or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
    }

    // Shows the system bars by clearing all the flags.
    @Suppress("DEPRECATION")
    private fun showSystemUI() {
        activity.window.decorView.systemUiVisibility =
            (View.SYSTEM_UI_FLAG_VISIBLE)
    }
}
