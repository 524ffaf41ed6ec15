// Stand-in for the Usercentrics consent SDK (not served here): the consent banner, a plain
// AlertDialog with "Accept all" / "Deny all" that saves the choice for every service and reports
// it on the main thread (null when dismissed).
package com.usercentrics.sdk

import android.app.AlertDialog
import android.content.Context

data class GeneralStyleSettings(val disableSystemBackButton: Boolean = false)

data class BannerSettings(val generalStyleSettings: GeneralStyleSettings? = null)

class UsercentricsBanner(private val context: Context, private val bannerSettings: BannerSettings? = null) {

    fun showFirstLayer(callback: (UsercentricsConsentUserResponse?) -> Unit) {
        fun answer(accept: Boolean) {
            Usercentrics.getInstance().saveBannerChoice(accept)
            val interaction = if (accept) UsercentricsUserInteraction.ACCEPT_ALL else UsercentricsUserInteraction.DENY_ALL
            Usercentrics.postToMain { callback(UsercentricsConsentUserResponse(interaction)) }
        }
        AlertDialog.Builder(context)
            .setTitle("Privacy settings")
            .setMessage("We and our partners use your data for ads and analytics. You can accept or deny all services.")
            .setPositiveButton("Accept all") { _, _ -> answer(true) }
            .setNegativeButton("Deny all") { _, _ -> answer(false) }
            .setCancelable(bannerSettings?.generalStyleSettings?.disableSystemBackButton != true)
            .setOnCancelListener { Usercentrics.postToMain { callback(null) } }
            .show()
    }
}
