/*
 * Callbacks for product details keyed by id and for failed purchases, where both failure arguments
 * are nullable.
 */
package com.dortarix.english15000wordwithpicture.advertising.iap

interface BillingServiceListener {

    fun onPricesUpdated(iapKeyPrices: Map<String, DataWrappers.ProductDetails>)

    fun onPurchaseFailed(purchaseInfo: DataWrappers.PurchaseInfo?, billingResponseCode: Int?)
}
