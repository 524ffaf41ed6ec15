// Stand-in for the Singular SDK's SingularAdData (real SDK not served here): one ad impression's
// revenue, as handed to Singular.adRevenue.
package com.singular.sdk

class SingularAdData(val adPlatform: String, val currency: String, val revenue: Float) {
    var adType: String? = null; private set

    fun withAdType(adType: String): SingularAdData = apply { this.adType = adType }

    override fun toString() = "$adPlatform $adType $revenue $currency"
}
