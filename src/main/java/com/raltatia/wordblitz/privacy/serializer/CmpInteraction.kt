/*
 * Maps each consent-interaction outcome to the string code it is stored under, and groups the
 * outcomes into accept-all or not.
 */
package com.raltatia.wordblitz.privacy.serializer

enum class CmpInteraction(val code: String) {
    ACCEPT_ALL("accept_all"),
    ACCEPT_ALL_MIGRATION("accept_all_migration"),
    ACCEPT_ALL_RESTORATION("accept_all_restoration"),
    DENY_ALL("deny_all"),
    GRANULAR("granular"),
    NO_INTERACTION("no_interaction"),
    UNKNOWN("unknown");

    /**
     * The exhaustive when makes any new entry a compile error until it is classified here.
     */
    fun isAcceptAll(): Boolean = when (this) {
        ACCEPT_ALL, ACCEPT_ALL_MIGRATION, ACCEPT_ALL_RESTORATION -> true
        DENY_ALL, GRANULAR, NO_INTERACTION, UNKNOWN -> false
    }
}
