/*
 * Maps ad outcomes to integer codes; Google error codes 3 and 9 become NoFill, other non-negative
 * codes Error, and negative codes NotReady.
 */
package com.raltatia.wordblitz.ads

enum class AdInternalResponse(val code: Int) {
    Success(0),
    NoFill(1),
    Dismiss(2),
    Error(3),
    @Suppress("unused")
    NotReady(4);

    companion object {
        fun fromGadResponseErrorCode(code: Int) = when (code) {
            3, 9 -> NoFill
            in (0..Int.MAX_VALUE) -> Error
            else -> NotReady
        }
    }
}
