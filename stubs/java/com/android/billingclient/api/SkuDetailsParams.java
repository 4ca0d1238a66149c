/* Stand-in for Play Billing (a store service not here): answers unpaid. See BillingClient. */
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

public class SkuDetailsParams {
    private final String skuType;
    private final List<String> skusList;

    SkuDetailsParams(String skuType, List<String> skusList) {
        this.skuType = skuType;
        this.skusList = skusList;
    }

    public String getSkuType() { return skuType; }
    public List<String> getSkusList() { return skusList; }

    public static Builder newBuilder() { return new Builder(); }

    public static class Builder {
        private String skuType;
        private List<String> skusList = new ArrayList<>();
        public Builder setSkusList(List<String> skus) { skusList = new ArrayList<>(skus); return this; }
        public Builder setType(String type) { skuType = type; return this; }
        /**
         * build checks nothing here; the real builder throws IllegalArgumentException when no SKU
         * type was set.
         */
        public SkuDetailsParams build() { return new SkuDetailsParams(skuType, skusList); }
    }
}
