// Stand-in for the AppLovin SDK (not served here): privacy flags, kept (last value, null until
// set) so a test can read them.
package com.applovin.sdk

import android.content.Context

object AppLovinPrivacySettings {
    private var doNotSellValue: Boolean? = null
    private var userConsentValue: Boolean? = null

    val doNotSell: Boolean? get() = doNotSellValue
    val hasUserConsent: Boolean? get() = userConsentValue

    @JvmStatic
    fun setDoNotSell(doNotSell: Boolean, context: Context) {
        doNotSellValue = doNotSell
    }

    @JvmStatic
    fun setHasUserConsent(hasUserConsent: Boolean, context: Context) {
        userConsentValue = hasUserConsent
    }
}
