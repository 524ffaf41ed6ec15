// Stand-in for the Facebook SDK's LoginResult (real SDK not served here): what a successful
// login hands to onSuccess.
package com.facebook.login

import com.facebook.AccessToken

class LoginResult(val accessToken: AccessToken)
