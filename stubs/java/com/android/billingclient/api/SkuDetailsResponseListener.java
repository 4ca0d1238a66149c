/* Stand-in for Play Billing (a store service not here): answers unpaid. See BillingClient. */
package com.android.billingclient.api;

public interface SkuDetailsResponseListener {
    void onSkuDetailsResponse(BillingResult result, java.util.List<SkuDetails> skuDetailsList);
}
