/*
 * Abstraction for reporting exceptions and plain text messages to an error backend.
 */
package com.raltatia.wordblitz

interface ErrorLogger {
    fun log(e: Exception)
    fun log(message: String)
}
