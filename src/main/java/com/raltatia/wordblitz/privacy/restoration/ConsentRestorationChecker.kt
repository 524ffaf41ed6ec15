/*
 * Allows restoring stored consent only when a last settings id exists, differs from the current
 * one, and shares the same major version.
 */
package com.raltatia.wordblitz.privacy.restoration

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ConsentRestorationChecker @Inject constructor() {
    fun shouldRestore(
        cmpSettingsId: String,
        lastStoredSettingsId: String?,
        cmpVersion: String,
        lastStoredVersion: String
    ): Boolean {
        return lastStoredSettingsId != null
                && lastStoredSettingsId != cmpSettingsId
                // check major settings versions
                && hasSameMajorVersion(cmpVersion, lastStoredVersion)
    }

    /**
     * Compares the text before the first dot: 2.7 matches 2.0, but 10.1 does not match 1.0.
     */
    private fun hasSameMajorVersion(version1: String, version2: String): Boolean =
        version1.split(".")[0] == version2.split(".")[0]
}
