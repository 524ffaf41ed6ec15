// Stand-in for the AppLovin SDK (not served here): one shared SDK instance whose settings keep
// what they are told.
package com.applovin.sdk

import android.content.Context

class AppLovinSdkSettings {
    /** True until the app turns it off, as the shake-to-open debugger is on by default. */
    var isCreativeDebuggerEnabled: Boolean = true
}

class AppLovinSdk private constructor() {
    val settings = AppLovinSdkSettings()

    companion object {
        private val instance = AppLovinSdk()

        @JvmStatic
        fun getInstance(context: Context): AppLovinSdk = instance
    }
}
