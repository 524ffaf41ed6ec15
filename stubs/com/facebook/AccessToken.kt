// Stand-in for the Facebook SDK's AccessToken (real SDK not served here): holds the current
// token in memory (set by a stand-in login, cleared by logOut); refreshing only counts calls.
package com.facebook

class AccessToken(
    val token: String,
    val userId: String,
    val isExpired: Boolean = false,
    val isDataAccessExpired: Boolean = false,
) {
    companion object {
        @Volatile private var current: AccessToken? = null
        @Volatile var refreshCount: Int = 0; private set

        @JvmStatic fun getCurrentAccessToken(): AccessToken? = current

        /** Sets or clears the current token (the stand-in login and tests use this). */
        @JvmStatic fun setCurrentAccessToken(token: AccessToken?) { current = token }

        /** No Facebook server here: the token stays as it is; the call is only counted. */
        @JvmStatic fun refreshCurrentAccessTokenAsync() { refreshCount++ }
    }
}
