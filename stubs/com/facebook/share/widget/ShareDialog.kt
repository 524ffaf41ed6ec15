// Stand-in for the Facebook SDK's ShareDialog (real SDK not served here): no Facebook app here,
// so canShow is false; show only keeps and logs what it was asked to share.
package com.facebook.share.widget

import android.app.Activity
import android.util.Log
import com.facebook.share.model.ShareLinkContent

class ShareDialog private constructor() {
    companion object {
        /** Everything show was asked to share, in order. */
        val shown: MutableList<ShareLinkContent> = java.util.Collections.synchronizedList(ArrayList())

        @JvmStatic fun canShow(contentType: Class<*>): Boolean = false

        @JvmStatic fun show(activity: Activity, content: ShareLinkContent) {
            shown.add(content)
            Log.d("ShareDialog", "not shown (no Facebook app): ${content.contentUrl} \"${content.quote}\"")
        }
    }
}
