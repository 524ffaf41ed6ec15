/*
 * Holds one ad impression's paid revenue, built from an AdMob AdValue and a mediation adapter
 * class name, and turns it into a JSON object for event tracking.
 */
package com.raltatia.wordblitz.ads

import com.google.android.gms.ads.AdValue
import com.google.gson.JsonObject

data class AdmobImpressionRevenue(
    val adFormat: String,
    val adNetwork: String?,
    val value: Float,
    val currency: String,
    val precision: String
) {
    constructor(adFormat: String, mediationAdapterClassName: String?, adValue: AdValue) : this(
        adFormat = adFormat,
        // Strip the AdMob adapter prefix from the mediation adapter class name
        adNetwork = mediationAdapterClassName?.takeIf { it.isNotEmpty() }?.run {
            // A name made of the prefix followed by Foo yields Foo, names without the prefix stay
            // whole, and null or empty names give a null network.
            if (startsWith(ADMOB_MEDIATION_ADAPTER)) drop(ADMOB_MEDIATION_ADAPTER.length) else this
        },
        value = adValue.valueMicros / 1_000_000F,
        currency = adValue.currencyCode,
        precision = when (adValue.precisionType) {
            AdValue.PrecisionType.UNKNOWN -> "unknown"
            AdValue.PrecisionType.ESTIMATED -> "estimated"
            AdValue.PrecisionType.PUBLISHER_PROVIDED -> "publisherProvided"
            AdValue.PrecisionType.PRECISE -> "precise"
            else -> "unsupported"
        }
    )

    fun toJson(): JsonObject {
        return JsonObject().apply {
            addProperty("precision", precision)
            addProperty("currency", currency)
            addProperty("ad_value", value)
            addProperty("ad_format", adFormat)
            // The ad_network key is left out when no network is known.
            adNetwork?.let { addProperty("ad_network", it) }
        }
    }

    private companion object {
        private const val ADMOB_MEDIATION_ADAPTER = "GADMAdapter"
    }
}
