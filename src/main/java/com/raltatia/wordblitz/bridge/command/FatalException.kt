/*
 * Exception thrown by the Fatal command; it carries only a message.
 */
package com.raltatia.wordblitz.bridge.command

class FatalException(message: String) : Exception(message)
