// Stand-in for the Facebook SDK's ShareLinkContent (real SDK not served here): a link and quote
// to share, made with its Builder.
package com.facebook.share.model

import android.net.Uri

class ShareLinkContent private constructor(val contentUrl: Uri?, val quote: String?) {
    class Builder {
        private var contentUrl: Uri? = null
        private var quote: String? = null

        fun setContentUrl(contentUrl: Uri?): Builder = apply { this.contentUrl = contentUrl }
        fun setQuote(quote: String?): Builder = apply { this.quote = quote }
        fun build(): ShareLinkContent = ShareLinkContent(contentUrl, quote)
    }
}
