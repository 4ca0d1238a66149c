/* Stand-in for Play Billing (a store service not here): answers unpaid. See BillingClient. */
package com.android.billingclient.api;

public final class BillingResult {
    private int responseCode;
    private String debugMessage = "";

    /**
     * Play Billing's BillingResult has no such factory; callers there build one through
     * newBuilder.
     */
    public static BillingResult of(int code, String message) {
        BillingResult r = new BillingResult();
        r.responseCode = code;
        r.debugMessage = message;
        return r;
    }

    public int getResponseCode() { return responseCode; }
    public String getDebugMessage() { return debugMessage; }

    public static Builder newBuilder() { return new Builder(); }

    public static class Builder {
        private int code;
        private String message = "";
        public Builder setResponseCode(int code) { this.code = code; return this; }
        public Builder setDebugMessage(String message) { this.message = message; return this; }
        public BillingResult build() { return of(code, message); }
    }
}
