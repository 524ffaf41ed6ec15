/*
 * Enumerates ad and attribution vendors, each tagged with a fixed integer id.
 */
package com.raltatia.wordblitz.privacy

enum class CmpAtp(val id: Int) {
    FB_AUDIENCE_NETWORK(89),
    SINGULAR(1046),
    APP_LOVIN(1301),
    LIFTOFF(1423),
    IRON_SOURCE(2878),
    UNITY_ADS(3234),
}
