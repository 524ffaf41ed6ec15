package com.raltatia.wordblitz.notifications

import android.Manifest

/**
 * POST_NOTIFICATIONS exists from Android 13; the check and the request use this value.
 */
const val requiredPermission = Manifest.permission.POST_NOTIFICATIONS
