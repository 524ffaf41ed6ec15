/*
 * Outcomes of TCF restoration; VOID is returned when no path applied or an exception was caught.
 */
package com.raltatia.wordblitz.privacy.restoration

enum class TcfRestorationResponse {
    RESTORED, MIGRATED, VOID
}
