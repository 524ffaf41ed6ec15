/*
 * Requests the POST_NOTIFICATIONS permission through the AndroidX activity result API and does
 * nothing if it is already granted. The result callback is empty, so the user's answer is not
 * acted on.
 */
package com.raltatia.wordblitz.notifications

import android.Manifest
import android.content.pm.PackageManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

class NotificationPermissionManagerImpl : NotificationPermissionManager {

    override fun askForPermission(activity: AppCompatActivity) {
        if (isGranted(activity)) return
        // AndroidX only allows registerForActivityResult before the activity is started, so call
        // this early in the activity's lifecycle.
        activity
            .registerForActivityResult(ActivityResultContracts.RequestPermission()) { }
            .launch(requiredPermission)
    }

    private fun isGranted(activity: AppCompatActivity): Boolean {
        return ContextCompat.checkSelfPermission(
            activity,
            requiredPermission
        ) == PackageManager.PERMISSION_GRANTED
    }
}

const val requiredPermission = Manifest.permission.POST_NOTIFICATIONS
