package com.dortarix.english15000wordwithpicture.advertising.iap

/** Listener for subscription plans: prices, purchases and restored subscriptions. */
interface SubscriptionServiceListener : BillingServiceListener {
    fun onSubscriptionPurchased(purchaseInfo: DataWrappers.PurchaseInfo)
    fun onSubscriptionRestored(purchaseInfo: DataWrappers.PurchaseInfo)
}
