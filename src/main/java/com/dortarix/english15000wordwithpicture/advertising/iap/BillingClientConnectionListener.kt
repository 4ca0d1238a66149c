/*
 * Reports whether a billing connection succeeded, along with its response code.
 */
package com.dortarix.english15000wordwithpicture.advertising.iap

interface BillingClientConnectionListener {
    fun onConnected(status: Boolean, billingResponseCode: Int)
}
