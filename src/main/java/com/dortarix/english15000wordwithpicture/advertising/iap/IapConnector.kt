/*
 * Builds a billing client whose purchase updates go to onPurchasesUpdated and starts the
 * connection at construction. On a successful setup it queries product details for the in-app and
 * subscription ids and reports the purchases already owned. Details are cached in skuDetails,
 * which launch needs, so purchase and subscribe fail with ITEM_UNAVAILABLE until the matching
 * query has returned. Purchases are routed to the subscription or purchase listeners by whether
 * their sku is a subscription key. Listeners added after setup finishes miss the connection report
 * and the restored purchases.
 */
package com.dortarix.english15000wordwithpicture.advertising.iap

import android.app.Activity
import android.content.Context
import android.util.Log
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.dortarix.english15000wordwithpicture.ads.Security
import java.io.IOException

/**
 * Connects to Play Billing for the given product ids, reports the connection, the prices and the
 * purchases already owned, and starts purchases. A purchase counts only when its signature checks
 * out against key, the app's licence key (Base64 RSA public key).
 */
class IapConnector(
    context: Context,
    private val nonConsumableKeys: List<String>,
    private val consumableKeys: List<String>,
    private val subscriptionKeys: List<String>,
    private val key: String?,
    private val enableLogging: Boolean = false
) {
    private val connectionListeners = mutableListOf<BillingClientConnectionListener>()
    private val purchaseListeners = mutableListOf<PurchaseServiceListener>()
    private val subscriptionListeners = mutableListOf<SubscriptionServiceListener>()
    /**
     * Keyed by sku; queryProducts fills it and launch reads it.
     */
    private val skuDetails = mutableMapOf<String, SkuDetails>()

    private val billingClient: BillingClient = BillingClient.newBuilder(context)
        .setListener { result, purchases -> onPurchasesUpdated(result, purchases) }
        .enablePendingPurchases()
        .build()

    init {
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(result: BillingResult) {
                // Only OK counts as connected, but listeners get the raw response code either way.
                val connected = result.responseCode == BillingClient.BillingResponseCode.OK
                log("Billing setup finished: ${result.responseCode}")
                connectionListeners.forEach { it.onConnected(connected, result.responseCode) }
                if (connected) {
                    // Consumable and non-consumable ids go out in one INAPP request, and the later
                    // steps treat both lists the same.
                    queryProducts(BillingClient.SkuType.INAPP, nonConsumableKeys + consumableKeys)
                    queryProducts(BillingClient.SkuType.SUBS, subscriptionKeys)
                    restorePurchases()
                }
            }

            // Each disconnect is reported with SERVICE_DISCONNECTED; this class makes no reconnect
            // attempt.
            override fun onBillingServiceDisconnected() {
                connectionListeners.forEach { it.onConnected(false, BillingClient.BillingResponseCode.SERVICE_DISCONNECTED) }
            }
        })
    }

    fun addBillingClientConnectionListener(listener: BillingClientConnectionListener) { connectionListeners.add(listener) }
    fun addPurchaseListener(listener: PurchaseServiceListener) { purchaseListeners.add(listener) }
    fun addSubscriptionListener(listener: SubscriptionServiceListener) { subscriptionListeners.add(listener) }

    /**
     * Both entry points take the same path, because the product type comes from the cached
     * details.
     */
    fun purchase(activity: Activity, sku: String) = launch(activity, sku)
    fun subscribe(activity: Activity, sku: String) = launch(activity, sku)

    private fun launch(activity: Activity, sku: String) {
        val details = skuDetails[sku]
        // With no cached details, the failure is routed by sku like any other, with null purchase
        // info.
        if (details == null) {
            log("No product details for $sku")
            failed(sku, null, BillingClient.BillingResponseCode.ITEM_UNAVAILABLE)
            return
        }
        billingClient.launchBillingFlow(activity, BillingFlowParams.newBuilder().setSkuDetails(details).build())
    }

    private fun queryProducts(type: String, skus: List<String>) {
        // An empty id list sends no query, so the matching listeners never get onPricesUpdated.
        if (skus.isEmpty()) return
        val params = SkuDetailsParams.newBuilder().setSkusList(skus).setType(type).build()
        billingClient.querySkuDetailsAsync(params) { result, list ->
            if (result.responseCode != BillingClient.BillingResponseCode.OK) return@querySkuDetailsAsync
            // Each returned details object is cached and mapped to its wrapper. A null list gives
            // an empty map, which is still sent to the listeners.
            val prices = list.orEmpty().associate { details ->
                skuDetails[details.sku] = details
                details.sku to details.toProductDetails()
            }
            // Prices from the SUBS query go to subscription listeners and prices from the INAPP
            // query go to purchase listeners.
            if (type == BillingClient.SkuType.SUBS) subscriptionListeners.forEach { it.onPricesUpdated(prices) }
            else purchaseListeners.forEach { it.onPricesUpdated(prices) }
        }
    }

    private fun restorePurchases() {
        for (type in listOf(BillingClient.SkuType.INAPP, BillingClient.SkuType.SUBS)) {
            // queryPurchases returns its result directly. Only PURCHASED entries count, so pending
            // purchases are not reported as restored.
            billingClient.queryPurchases(type).purchasesList.orEmpty()
                .filter { it.purchaseState == Purchase.PurchaseState.PURCHASED }
                .forEach { purchase ->
                    val info = purchase.toPurchaseInfo()
                    when {
                        // The signature is checked first, so a bad signature is reported as a
                        // failure with a null code even for a subscription key.
                        !isSignatureValid(purchase) -> failed(info.sku, info, null)
                        info.sku in subscriptionKeys -> subscriptionListeners.forEach { it.onSubscriptionRestored(info) }
                        else -> purchaseListeners.forEach { it.onProductRestored(info) }
                    }
                }
        }
    }

    private fun onPurchasesUpdated(result: BillingResult, purchases: List<Purchase>?) {
        // On a non-OK result, such as a cancelled flow, no sku is known, so both listener kinds
        // are told.
        if (result.responseCode != BillingClient.BillingResponseCode.OK || purchases == null) {
            log("Purchase not made: ${result.responseCode} ${result.debugMessage}")
            (purchaseListeners + subscriptionListeners).forEach { it.onPurchaseFailed(null, result.responseCode) }
            return
        }
        for (purchase in purchases) {
            val info = purchase.toPurchaseInfo()
            // Pending or unverified purchases are reported as failed with the batch's response
            // code, which is OK at this point.
            if (purchase.purchaseState != Purchase.PurchaseState.PURCHASED || !isSignatureValid(purchase)) {
                failed(info.sku, info, result.responseCode)
                continue
            }
            // Only purchases not yet acknowledged are acknowledged; the answer is only logged, and
            // the listener is told without waiting for it.
            if (!purchase.isAcknowledged) {
                billingClient.acknowledgePurchase(
                    AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
                ) { log("Acknowledged ${info.sku}: ${it.responseCode}") }
            }
            if (info.sku in subscriptionKeys) subscriptionListeners.forEach { it.onSubscriptionPurchased(info) }
            else purchaseListeners.forEach { it.onProductPurchased(info) }
        }
    }

    private fun failed(sku: String, info: DataWrappers.PurchaseInfo?, code: Int?) {
        if (sku in subscriptionKeys) subscriptionListeners.forEach { it.onPurchaseFailed(info, code) }
        else purchaseListeners.forEach { it.onPurchaseFailed(info, code) }
    }

    /**
     * A null key becomes empty, which verifyPurchase rejects, so every purchase then counts as
     * unverified.
     */
    private fun isSignatureValid(purchase: Purchase): Boolean {
        return try {
            Security.verifyPurchase(key.orEmpty(), purchase.originalJson, purchase.signature)
        } catch (e: IOException) {
            log("Signature not verified: $e")
            false
        }
    }

    /**
     * The price is priceAmountMicros divided by a million, so 4990000 becomes 4.99; each product
     * is wrapped as one offer with one pricing phase.
     */
    private fun SkuDetails.toProductDetails() = DataWrappers.ProductDetails(
        title = title,
        description = description,
        offers = listOf(
            DataWrappers.Offer(
                listOf(DataWrappers.PricingPhase(price, priceAmountMicros / 1_000_000.0, priceCurrencyCode, subscriptionPeriod))
            )
        )
    )

    /**
     * Only the first sku is kept. A purchase with none gets an empty sku, which is not a
     * subscription key, so it goes to the purchase listeners.
     */
    private fun Purchase.toPurchaseInfo() = DataWrappers.PurchaseInfo(
        sku = skus.firstOrNull().orEmpty(),
        purchaseState = purchaseState,
        purchaseToken = purchaseToken,
        purchaseTime = purchaseTime,
        isAcknowledged = isAcknowledged,
        isAutoRenewing = isAutoRenewing,
        orderId = orderId,
        originalJson = originalJson,
        signature = signature
    )

    /**
     * Messages are written to the debug log only when enableLogging was set at construction.
     */
    private fun log(message: String) {
        if (enableLogging) Log.d("IapConnector", message)
    }
}
