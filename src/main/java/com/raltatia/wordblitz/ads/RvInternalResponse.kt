/*
 * Lists five response outcomes, each paired with a fixed integer code from 0 to 4.
 */
package com.raltatia.wordblitz.ads

enum class RvInternalResponse(val code : Int) {
		Success(0), NoFill(1), Dismiss(2), Error(3), NotReady(4)
}
