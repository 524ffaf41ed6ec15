/*
 * Places a banner ad in the activity's root layout and reports each paid impression on the event
 * bus as a track event. showBanner first calls destroy to tear down any earlier banner, then
 * builds a new AdView, inserts it and loads a request, so at most one banner is held at a time.
 */
package com.raltatia.wordblitz.ads

import android.app.Activity
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.LinearLayout
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.gson.JsonObject
import com.raltatia.wordblitz.ActivityScope
import com.raltatia.wordblitz.R
import com.raltatia.wordblitz.bridge.EventBus
import javax.inject.Inject

@ActivityScope
class BannerAdManager @Inject constructor(
    private val activity: Activity,
    private val adRequestProvider: AdRequestProvider,
    private val eventBus: EventBus
) {
    private var adView: AdView? = null

    private val linearLayout: LinearLayout by lazy {
        activity.findViewById(R.id.rootView)
    }

    fun showBanner() {
        destroy()

        adView = AdView(activity).apply {
            adUnitId = bannerUnitId
            setAdSize(AdSize.BANNER)

            // Each paid event becomes an ad_paid_event whose parameters are the revenue JSON.
            setOnPaidEventListener { adValue ->
                AdmobImpressionRevenue(
                    adFormat = "banner",
                    mediationAdapterClassName = responseInfo?.mediationAdapterClassName,
                    adValue = adValue
                ).run {
                    JsonObject().apply {
                        addProperty("name", "ad_paid_event")
                        add("parameters", toJson())
                    }
                }.let { eventBus.emit("track", it) }
            }
        }

        // 50 dp converted to pixels for this display, e.g. 100 px at density 2.
        val bannerHeight = TypedValue
            .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50f, activity.resources.displayMetrics)
            .toInt()
        // Index 1 puts the banner second among the root layout's children.
        linearLayout.addView(adView, 1, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, bannerHeight))

        adView?.loadAd(adRequestProvider.createAdRequest())
    }

    fun destroy() {
        // Also runs before the first banner exists, when adView is still null.
        linearLayout.removeView(adView)

        adView?.destroy()
        adView = null
    }

    private companion object {
        private const val BANNER_AD_UNIT = "ca-app-pub-0000000000000000/0000000000"
        private const val TEST_BANNER_AD_UNIT = "ca-app-pub-3940256099942544/6300978111"

        private val bannerUnitId = BANNER_AD_UNIT
    }
}
