// Stand-in for the Usercentrics consent SDK (not served here): the TCF snapshot handed to
// getTCFData callbacks (TC string, purposes, features and vendors with their consent).
package com.usercentrics.sdk.services.tcf.interfaces

data class TCFData(
    val tcString: String,
    val purposes: List<TCFPurpose>,
    val features: List<TCFFeature>,
    val specialFeatures: List<TCFSpecialFeature>,
    val specialPurposes: List<TCFSpecialPurpose>,
    val vendors: List<TCFVendor>,
)

data class TCFPurpose(val id: Int, val consent: Boolean?, val legitimateInterestConsent: Boolean?)

data class TCFFeature(val id: Int, val name: String, val illustrations: List<String>)

data class TCFSpecialFeature(val id: Int, val consent: Boolean?)

data class TCFSpecialPurpose(val id: Int, val name: String, val illustrations: List<String>)

data class TCFVendor(val id: Int, val consent: Boolean?, val legitimateInterestConsent: Boolean?)
