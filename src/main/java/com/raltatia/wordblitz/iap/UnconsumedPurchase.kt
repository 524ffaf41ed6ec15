/*
 * Pairs one purchased product id with its purchase token.
 */
package com.raltatia.wordblitz.iap

data class UnconsumedPurchase(val sku: String, val token: String)
