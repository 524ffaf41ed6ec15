// Stand-in for the Usercentrics consent SDK (not served here): the US privacy string and the
// CCPA opt-out (null outside the CCPA variant).
package com.usercentrics.ccpa

data class CCPAData(val uspString: String, val optedOut: Boolean?)
