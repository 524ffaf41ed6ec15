// Stand-in for the Google Mobile Ads SDK (not served here): an ad request, which only carries the
// custom targeting pairs added on its builder.
package com.google.android.gms.ads

class AdRequest private constructor(
    /** Custom targeting pairs added on the builder, in the order added. */
    val customTargeting: Map<String, String>,
) {
    class Builder {
        private val targeting = LinkedHashMap<String, String>()

        fun addCustomTargeting(key: String, value: String): Builder = apply { targeting[key] = value }

        fun build(): AdRequest = AdRequest(LinkedHashMap(targeting))
    }
}
