/*
 * Outcomes of CCPA restoration; SHOULD_RESURFACE comes only from a legacy CCPA flag stored as
 * false.
 */
package com.raltatia.wordblitz.privacy.restoration

enum class CcpaRestorationResponse {
    RESTORED, MIGRATED, SHOULD_RESURFACE, VOID
}
