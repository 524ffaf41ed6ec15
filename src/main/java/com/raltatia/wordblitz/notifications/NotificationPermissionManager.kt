/*
 * Abstraction for asking the user to allow notifications from an activity.
 */
package com.raltatia.wordblitz.notifications

import androidx.appcompat.app.AppCompatActivity

interface NotificationPermissionManager {
    fun askForPermission(activity: AppCompatActivity)
}
