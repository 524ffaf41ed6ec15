/*
 * Permission manager that never asks, for setups where no runtime notification permission request
 * is needed.
 */
package com.raltatia.wordblitz.notifications

import androidx.appcompat.app.AppCompatActivity

class NotificationPermissionManagerLegacy : NotificationPermissionManager {
    override fun askForPermission(activity: AppCompatActivity) {
        // not needed
    }
}
