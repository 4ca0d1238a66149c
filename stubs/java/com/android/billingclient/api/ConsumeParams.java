/* Stand-in for Play Billing (a store service not here): answers unpaid. See BillingClient. */
package com.android.billingclient.api;

public class ConsumeParams {
    private final String purchaseToken;

    ConsumeParams(String token) { purchaseToken = token; }

    public String getPurchaseToken() { return purchaseToken; }

    public static Builder newBuilder() { return new Builder(); }

    public static class Builder {
        private String token;
        public Builder setPurchaseToken(String token) { this.token = token; return this; }
        public ConsumeParams build() { return new ConsumeParams(token); }
    }
}
