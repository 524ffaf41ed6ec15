/*
 * Exposes the Usercentrics SDK instance, calling Usercentrics.getInstance() on every read instead
 * of caching it.
 */
package com.raltatia.wordblitz.privacy

import com.usercentrics.sdk.Usercentrics
import com.usercentrics.sdk.UsercentricsSDK
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class CmpInstanceProvider @Inject constructor() {
    val get: UsercentricsSDK get() = Usercentrics.getInstance()
}
