// Stands in for Google Play Billing (com.android.billingclient.api); the Play Store is not served
// here and every answer is unpaid. A response code with its debug message.
package com.android.billingclient.api

class BillingResult(val responseCode: Int, val debugMessage: String = "") {
    override fun toString() = "BillingResult(responseCode=$responseCode, debugMessage=$debugMessage)"
}
