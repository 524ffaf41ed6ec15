// Stand-in for the Singular SDK's SingularConfig (real SDK not served here): keeps the settings
// the app gives it; each with* returns the same config.
package com.singular.sdk

class SingularConfig(val apiKey: String, val secret: String) {
    var customUserId: String? = null; private set
    var facebookAppId: String? = null; private set
    var sessionTimeoutInSec: Long? = null; private set

    fun withCustomUserId(customUserId: String): SingularConfig = apply { this.customUserId = customUserId }
    fun withFacebookAppId(facebookAppId: String): SingularConfig = apply { this.facebookAppId = facebookAppId }
    fun withSessionTimeoutInSec(timeout: Long): SingularConfig = apply { sessionTimeoutInSec = timeout }
}
