/*
 * Describes one in-app product by id, with billing details attached later, and holds the app's
 * catalogue of five product ids. The companion builds fresh models that hold only an id, and it
 * splits the same ids into two non-consumables and three subscriptions.
 */
package com.dortarix.english15000wordwithpicture.advertising.activity.model

import com.dortarix.english15000wordwithpicture.advertising.iap.DataWrappers

data class IAPModel(
    val productId: String,
    var isAdsRemoved: Boolean? = null,
    var productDetails: DataWrappers.ProductDetails? = null,
    var purchaseInfo: DataWrappers.PurchaseInfo? = null,
    var offer: DataWrappers.Offer? = null,
    var pricingPhase: DataWrappers.PricingPhase? = null
) {
    companion object {
        /**
         * Each call returns a new list, so callers can change the models freely. The ids here must
         * match the two lists below, or a product belongs to neither group.
         */
        fun getIAPModelList(): MutableList<IAPModel> {
            val iapModelList: MutableList<IAPModel> = mutableListOf()
            iapModelList.add(IAPModel("com.dortarix.english15000wordwithpicture.ads.remove"))
            iapModelList.add(IAPModel("premium_sub_lifetime"))
            iapModelList.add(IAPModel("premium_sub_month"))
            iapModelList.add(IAPModel("premium_sub_6month"))
            iapModelList.add(IAPModel("premium_sub_annual"))
            return iapModelList
        }

        fun getIPANonConsumablesList(): List<String> {
            return listOf(
                "com.dortarix.english15000wordwithpicture.ads.remove",
                "premium_sub_lifetime"
            )
        }

        fun getIAPSubsList(): List<String> {
            return listOf(
                "premium_sub_month",
                "premium_sub_6month",
                "premium_sub_annual"
            )
        }
    }
}
