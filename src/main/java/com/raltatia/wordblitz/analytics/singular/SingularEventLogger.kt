/*
 * Forwards purchase, ad-revenue and named events to the Singular SDK, but only when consent
 * allows: if consent is required and not granted, all three log methods return early. initialize
 * builds the SDK config, starts Singular, sends any buffered FCM token, applies the
 * limit-data-sharing flag and then lets the queue logger flush. setup stores the consent state and
 * reapplies that flag. Named events go through SingularEventQueueLogger, so events logged before
 * initialization are buffered rather than lost.
 */
package com.raltatia.wordblitz.analytics.singular

import android.app.Activity
import android.util.Log
import com.android.billingclient.api.Purchase
import com.raltatia.wordblitz.R
import com.raltatia.wordblitz.ads.AdmobImpressionRevenue
import com.singular.sdk.Singular
import com.singular.sdk.SingularAdData
import com.singular.sdk.SingularConfig
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SingularEventLogger @Inject constructor(
    private val queueLogger: SingularEventQueueLogger,
) {
    /**
     * Held only until it reaches the SDK; sendFcmDeviceToken clears it, so each setFcmDeviceToken
     * call sends the token at most once.
     */
    private var fcmDeviceToken: String? = null
    private var config: SingularConfig? = null
    private var consentGranted: Boolean = false
    /**
     * These defaults mean every log method drops its input until setup says otherwise.
     */
    private var consentRequired: Boolean = true

    fun initialize(userId: String, activity: Activity) {
        val singularConfig = SingularConfig(SINGULAR_API_KEY, SINGULAR_API_SECRET)
            .withCustomUserId(userId)
            .withFacebookAppId(activity.getString(R.string.facebook_app_id))
            .withSessionTimeoutInSec(500)
        // Set before the calls below, because setLimitDataSharing returns early while config is
        // null and setFcmDeviceToken checks it to tell whether the SDK is started.
        config = singularConfig

        Singular.init(activity, singularConfig)
        Log.d("${LOG_PREFIX}::init", "initialized")

        sendFcmDeviceToken()
        setLimitDataSharing()
        Log.d("${LOG_PREFIX}::init", "tracking enabled: ${!Singular.isAllTrackingStopped()}")

        // Called last, once the SDK is started, so events flushed from the queue reach an
        // initialized SDK.
        queueLogger.init()
    }

    fun setFcmDeviceToken(token: String) {
        Log.d("${LOG_PREFIX}::fcmToken", "fcm token saved in memory")
        fcmDeviceToken = token
        // Before initialize the token is only buffered; initialize sends it later.
        if (config != null) {
            sendFcmDeviceToken()
        }
    }

    // we assume purchase objects with at least 1 product
    fun logConsumablePurchase(currencyCode: String, price: Double, purchase: Purchase) {
        if (consentRequired && !consentGranted) return
        assertInitialized()

        Singular.revenue(currencyCode, price, purchase)
        Log.d("${LOG_PREFIX}::logPurchase", "${purchase.products.first()} -> $price $currencyCode")
    }

    fun logAdImpression(admobImpressionRevenue: AdmobImpressionRevenue) {
        if (consentRequired && !consentGranted) return
        assertInitialized()

        // Destructuring is positional, so these names follow the component order of
        // AdmobImpressionRevenue.
        val (adType, _, amount, currencyCode) = admobImpressionRevenue
        Singular.adRevenue(SingularAdData("AdMob", currencyCode, amount).withAdType(adType))
        Log.d("${LOG_PREFIX}::logInterAd", "${admobImpressionRevenue.adFormat} -> $amount $currencyCode")
    }

    fun logEvent(name: String) {
        // No SDK call here; the queue logger either sends the event now or buffers it until its
        // init runs.
        if (consentRequired && !consentGranted) return
        Log.d("${LOG_PREFIX}::logEvent", name)
        queueLogger.logEvent(name)
    }

    private fun setLimitDataSharing() {
        if (config == null) {
            return
        }

        val currentLDSFlag = Singular.getLimitDataSharing()
        val expectedLDSFlag = getLimitDataSharingFlag()

        // Example: required true, granted false gives expected true; if the SDK reports false,
        // limitDataSharing(true) is called. Without required consent, expected is null and nothing
        // changes.
        if (expectedLDSFlag != null && currentLDSFlag != expectedLDSFlag) {
            Log.d("${LOG_PREFIX}::setLDS", "setting LDS flag: $expectedLDSFlag")
            Singular.limitDataSharing(expectedLDSFlag)
        }
    }

    private fun assertInitialized() {
    }

    fun setup(consentRequired: Boolean, consentGranted: Boolean) {
        this.consentGranted = consentGranted
        this.consentRequired = consentRequired
        // May run before initialize; the flag is then skipped at the config check and applied
        // later by initialize.
        setLimitDataSharing()
    }

    // Data sharing is limited only when consent is required and not granted; null keeps the SDK's setting
    private fun getLimitDataSharingFlag(): Boolean? {
        return if (consentRequired) !consentGranted else null
    }

    private fun sendFcmDeviceToken() {
        fcmDeviceToken?.let {
            Singular.setFCMDeviceToken(it)
            Log.d("${LOG_PREFIX}::fcmToken", "fcm token set")
            fcmDeviceToken = null
        }
    }

    companion object {
        const val SINGULAR_API_KEY = "YOUR_SINGULAR_API_KEY"
        const val SINGULAR_API_SECRET = "YOUR_SINGULAR_API_SECRET"
        const val LOG_PREFIX = "Singular"
    }
}
