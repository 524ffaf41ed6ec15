// Stand-in for the Google Play services advertising-ID client (not served here): the ID is a
// random UUID made on first use and kept in this stand-in's own SharedPreferences, so it stays
// the same for the install.
package com.google.android.gms.ads.identifier

import android.content.Context
import java.util.UUID

object AdvertisingIdClient {
    private const val PREFS_NAME = "advertising_id_client_stand_in"
    private const val KEY_ID = "advertising_id"

    class Info(val id: String?)

    @JvmStatic
    @Synchronized
    fun getAdvertisingIdInfo(context: Context): Info {
        val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        val id = prefs.getString(KEY_ID, null)
            ?: UUID.randomUUID().toString().also { prefs.edit().putString(KEY_ID, it).commit() }
        return Info(id)
    }
}
