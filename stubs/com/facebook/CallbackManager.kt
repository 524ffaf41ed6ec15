// Stand-in for the Facebook SDK's CallbackManager (real SDK not served here): an opaque key
// that LoginManager uses to find the callback registered for a login.
package com.facebook

interface CallbackManager {
    object Factory {
        @JvmStatic fun create(): CallbackManager = object : CallbackManager {}
    }
}
