package com.dortarix.english15000wordwithpicture.advertising.iap

/**
 * Plain copies of what the billing library reports, handed to the purchase and subscription
 * listeners so that screens don't depend on the library's classes.
 */
class DataWrappers {

    data class ProductDetails(
        val title: String?,
        val description: String?,
        val offers: List<Offer>?
    )

    data class Offer(val pricingPhases: List<PricingPhase>?)

    /** price is the store's formatted price; priceAmount the same amount as a number. */
    data class PricingPhase(
        val price: String?,
        val priceAmount: Double?,
        val priceCurrencyCode: String?,
        val billingPeriod: String?
    )

    data class PurchaseInfo(
        val sku: String,
        val purchaseState: Int,
        val purchaseToken: String,
        val purchaseTime: Long,
        val isAcknowledged: Boolean,
        val isAutoRenewing: Boolean,
        val orderId: String?,
        val originalJson: String,
        val signature: String
    )
}
