/*
 * Each entry pairs a fixed integer code with its readable text.
 */
package com.raltatia.wordblitz.bridge.command

/**
 * Errors the page receives as {"error": {"code", "message"}} when a part fails to start.
 */
enum class InitializationError(val code: Int, val message: String) {
    /**
     * This is the only entry, using code 1.
     */
    CMP_INITIALIZATION_ERROR(1, "The consent management platform failed to initialize."),
}
