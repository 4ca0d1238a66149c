/* Stand-in for Play Billing (a store service not here): answers unpaid. See BillingClient. */
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public class PurchaseHistoryRecord {
    private final JSONObject json;

    public PurchaseHistoryRecord(String jsonPurchaseInfo) throws JSONException { this.json = new JSONObject(jsonPurchaseInfo); }

    public String getSku() { return json.optString("productId"); }
    public String getPurchaseToken() { return json.optString("purchaseToken"); }
    public long getPurchaseTime() { return json.optLong("purchaseTime"); }
}
