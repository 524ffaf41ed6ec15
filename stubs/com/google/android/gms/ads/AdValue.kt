// Stand-in for the Google Mobile Ads SDK (not served here): the revenue of one paid impression,
// as handed to an OnPaidEventListener.
package com.google.android.gms.ads

class AdValue(val valueMicros: Long, val currencyCode: String, val precisionType: Int) {
    /** How precise valueMicros is. */
    object PrecisionType {
        const val UNKNOWN = 0
        const val ESTIMATED = 1
        const val PUBLISHER_PROVIDED = 2
        const val PRECISE = 3
    }
}
