// Stand-in for the Google Mobile Ads SDK (not served here): what is known about the response
// that filled an ad; here only the mediation adapter's class name.
package com.google.android.gms.ads

class ResponseInfo(val mediationAdapterClassName: String?)
