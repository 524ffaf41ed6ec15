/*
 * Maps services to the Usercentrics template id that CmpManager.setConsent sends with a user
 * decision.
 */
package com.raltatia.wordblitz.privacy

enum class CmpDps(val templateId: String) {
    UNITY_ADS("hpb62D82I"),
    FB_AUDIENCE_NETWORK("ax0Nljnj2szF_r"),
    AD_MOB_CCPA("r7rvuoyDz"),
    FIREBASE_ANALYTICS("diWdt4yLB"),
    SINGULAR("OxsYgtMfe7aP8u"),
    FB_SDK("ocv9HNX_g"),
}
