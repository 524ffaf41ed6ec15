/*
 * Builds shortened Firebase Dynamic Links for sharing by combining fixed app and domain settings
 * with caller-supplied preview text, image and query string. The result is an asynchronous Task,
 * so callers must attach listeners to get the short link or its failure.
 */
package com.raltatia.wordblitz.bridge.command

import android.net.Uri
import com.google.android.gms.tasks.Task
import com.google.firebase.dynamiclinks.DynamicLink
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.dynamiclinks.ShortDynamicLink

internal object DynamicLinkFactory {

    /**
     * The short links are issued under this prefix, while URI below is the deep link they resolve
     * to.
     */
    private val DOMAIN_PREFIX = "https://app-links.example/links"
    private val URI = "https://app-links.example/"
    private val ANDROID_BUNDLE_ID = "com.raltatia.wordblitz"
    private val ANDROID_MIN_VERSION = 1
    private val IOS_BUNDLE_ID = "com.raltatia.wordblitz"
    private val IOS_APP_STORE_ID = "APP_STORE_ID_PLACEHOLDER"

    /**
     * queryString is appended after "?" as given, unescaped, so "room=42" yields the URI value
     * followed by "?room=42". The caller must encode it.
     */
    fun create(title: String, description: String, imageUrl: String, queryString: String): Task<ShortDynamicLink> {
        return FirebaseDynamicLinks.getInstance().createDynamicLink()
                .setLink(Uri.parse("$URI?$queryString"))
                .setDomainUriPrefix(DOMAIN_PREFIX)
                .setAndroidParameters(
                        DynamicLink.AndroidParameters.Builder(ANDROID_BUNDLE_ID)
                                .setMinimumVersion(ANDROID_MIN_VERSION)
                                .build())
                .setIosParameters(
                        DynamicLink.IosParameters.Builder(IOS_BUNDLE_ID)
                                .setAppStoreId(IOS_APP_STORE_ID)
                                .build())
                .setSocialMetaTagParameters(
                        DynamicLink.SocialMetaTagParameters.Builder()
                                .setTitle(title)
                                .setDescription(description)
                                .setImageUrl(Uri.parse(imageUrl))
                                .build())
                .buildShortDynamicLink()
    }
}
