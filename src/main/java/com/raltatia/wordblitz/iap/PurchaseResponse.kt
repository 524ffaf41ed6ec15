/*
 * Carries a billing response code and the purchases it returned.
 */
package com.raltatia.wordblitz.iap

import com.android.billingclient.api.Purchase

data class PurchaseResponse(val responseCode: Int, val purchases: List<Purchase>)
