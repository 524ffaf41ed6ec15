// Stand-in for the Google Mobile Ads SDK (not served here): the errors a load or a show reports.
package com.google.android.gms.ads

open class AdError(val code: Int, val message: String)

class LoadAdError(code: Int, message: String) : AdError(code, message)
