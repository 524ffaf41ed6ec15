// Stand-in for the Facebook SDK's FacebookException (real SDK not served here): the error a
// failed login reports.
package com.facebook

open class FacebookException(message: String?) : RuntimeException(message)
