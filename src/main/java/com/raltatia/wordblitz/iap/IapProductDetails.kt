/*
 * Names a store product id to query for purchase.
 */
package com.raltatia.wordblitz.iap

data class IapProductDetails(val sku: String)
