// Stand-in for the Singular SDK (real SDK not served here): keeps what it is sent (config,
// events, revenues, ad revenues, FCM token, data-sharing flag; each list in order) and logs it
// to Logcat; sends nothing.
package com.singular.sdk

import android.content.Context
import android.util.Log
import com.android.billingclient.api.Purchase
import java.util.Collections

object Singular {
    private const val TAG = "SingularStub"

    class Revenue(val currency: String, val price: Double, val purchase: Purchase)

    @Volatile var config: SingularConfig? = null; private set
    @Volatile var fcmDeviceToken: String? = null; private set
    @Volatile private var ldsFlag = false
    val events: MutableList<String> = Collections.synchronizedList(ArrayList())
    val revenues: MutableList<Revenue> = Collections.synchronizedList(ArrayList())
    val adRevenues: MutableList<SingularAdData> = Collections.synchronizedList(ArrayList())

    @JvmStatic fun init(context: Context, config: SingularConfig): Boolean {
        this.config = config
        Log.d(TAG, "init user=${config.customUserId} fbApp=${config.facebookAppId} timeout=${config.sessionTimeoutInSec}")
        return true
    }

    /**
     * Always false here, while Singular returns true once stopAllTracking has been called.
     */
    @JvmStatic fun isAllTrackingStopped(): Boolean = false

    @JvmStatic fun revenue(currency: String, price: Double, purchase: Purchase) {
        revenues.add(Revenue(currency, price, purchase))
        Log.d(TAG, "revenue $price $currency")
    }

    @JvmStatic fun adRevenue(adData: SingularAdData) {
        adRevenues.add(adData)
        Log.d(TAG, "ad revenue $adData")
    }

    @JvmStatic fun getLimitDataSharing(): Boolean = ldsFlag

    @JvmStatic fun limitDataSharing(limit: Boolean) {
        ldsFlag = limit
        Log.d(TAG, "limit data sharing $limit")
    }

    @JvmStatic fun setFCMDeviceToken(token: String) {
        fcmDeviceToken = token
        Log.d(TAG, "fcm token set")
    }

    @JvmStatic fun event(name: String): Boolean {
        events.add(name)
        Log.d(TAG, "event $name")
        return true
    }
}
