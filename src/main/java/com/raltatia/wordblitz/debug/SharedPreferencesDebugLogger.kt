/*
 * Exposes a debug hook that takes a context and does nothing.
 */
package com.raltatia.wordblitz.debug

import android.content.Context

object SharedPreferencesDebugLogger {

    private var counter = 0

    fun logAllSharedPrefKeyValues(context:Context){
        // No-op.
    }
}
