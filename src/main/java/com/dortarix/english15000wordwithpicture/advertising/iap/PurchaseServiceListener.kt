package com.dortarix.english15000wordwithpicture.advertising.iap

/** Listener for one-time products (lifetime plans): prices, purchases and restored purchases. */
interface PurchaseServiceListener : BillingServiceListener {
    fun onProductPurchased(purchaseInfo: DataWrappers.PurchaseInfo)
    fun onProductRestored(purchaseInfo: DataWrappers.PurchaseInfo)
}
