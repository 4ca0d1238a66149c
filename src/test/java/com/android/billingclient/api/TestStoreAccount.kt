package com.android.billingclient.api

import org.json.JSONObject

/** Test code only: the billing stand-in's account owns a product as if it were paid, or nothing again. */
object TestStoreAccount {
    /** The account owns sku (of type SkuType.INAPP or SUBS), as if it were paid. */
    fun ownForTest(sku: String, skuType: String) = synchronized(StoreAccount::class.java) {
        val json = JSONObject().put("productId", sku).put("purchaseToken", "test-$sku")
            .put("purchaseState", 0).put("acknowledged", false).put("purchaseTime", System.currentTimeMillis())
        StoreAccount.owned.add(Purchase(json.toString(), "").apply { type = skuType })
    }

    fun clearForTest() = synchronized(StoreAccount::class.java) { StoreAccount.owned.clear() }
}
