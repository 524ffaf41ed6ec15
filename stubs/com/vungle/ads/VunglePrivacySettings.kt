// Stand-in for the Vungle (Liftoff) SDK (not served here): privacy flags, kept (last value, null
// until set) so a test can read them.
package com.vungle.ads

object VunglePrivacySettings {
    private var ccpa: Boolean? = null
    private var gdpr: Boolean? = null
    private var gdprVersion: String? = null

    val ccpaStatus: Boolean? get() = ccpa
    val gdprStatus: Boolean? get() = gdpr
    val gdprMessageVersion: String? get() = gdprVersion

    @JvmStatic
    fun setCCPAStatus(optedIn: Boolean) {
        ccpa = optedIn
    }

    @JvmStatic
    fun setGDPRStatus(optIn: Boolean, consentMessageVersion: String?) {
        gdpr = optIn
        gdprVersion = consentMessageVersion
    }
}
