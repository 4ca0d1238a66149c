package com.dortarix.english15000wordwithpicture.ads

/**
 * One row of the purchase list: a store product and whether this user already owns it (isSub).
 */
data class PurchaseModel(
    val id: String,
    val isSub: Boolean,
    val title: String,
    val description: String,
    val price: String,
    val priceAmountMicros: Long
)
