/*
 * Stand-in for Play Billing's BillingClient (the store is a service that is not here). It connects
 * at once, lists the products of billing/products.json in the content folder (system property
 * content.dir, default stubs/content) with their prices, owns nothing, and every purchase flow ends
 * with USER_CANCELED: nothing can be paid here. Only test code may mark a product as owned, through
 * StoreAccount.
 */
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BillingClient {
    public static final class BillingResponseCode {
        public static final int SERVICE_TIMEOUT = -3;
        public static final int FEATURE_NOT_SUPPORTED = -2;
        public static final int SERVICE_DISCONNECTED = -1;
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int SERVICE_UNAVAILABLE = 2;
        public static final int BILLING_UNAVAILABLE = 3;
        public static final int ITEM_UNAVAILABLE = 4;
        public static final int DEVELOPER_ERROR = 5;
        public static final int ERROR = 6;
        public static final int ITEM_ALREADY_OWNED = 7;
        public static final int ITEM_NOT_OWNED = 8;
    }

    public static final class SkuType {
        public static final String INAPP = "inapp";
        public static final String SUBS = "subs";
    }

    public static final class FeatureType {
        public static final String SUBSCRIPTIONS = "subscriptions";
    }

    private final PurchasesUpdatedListener listener;
    private boolean ready;

    BillingClient(PurchasesUpdatedListener listener) { this.listener = listener; }

    /**
     * The context is ignored here; the real builder keeps it to bind to the Play Store service.
     */
    public static Builder newBuilder(Context context) { return new Builder(); }

    private static void post(Runnable r) { new Handler(Looper.getMainLooper()).post(r); }

    public void startConnection(BillingClientStateListener stateListener) {
        ready = true;
        post(() -> stateListener.onBillingSetupFinished(BillingResult.of(BillingResponseCode.OK, "")));
    }

    public void endConnection() { ready = false; }

    public boolean isReady() { return ready; }

    /**
     * Every feature is reported supported here; the real client can answer FEATURE_NOT_SUPPORTED.
     */
    public BillingResult isFeatureSupported(String feature) {
        return BillingResult.of(BillingResponseCode.OK, "");
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener responseListener) {
        List<SkuDetails> found = new ArrayList<>();
        for (SkuDetails details : StoreAccount.catalog()) {
            if (details.getType().equals(params.getSkuType()) && params.getSkusList().contains(details.getSku())) found.add(details);
        }
        post(() -> responseListener.onSkuDetailsResponse(BillingResult.of(BillingResponseCode.OK, ""), found));
    }

    public Purchase.PurchasesResult queryPurchases(String skuType) {
        return new Purchase.PurchasesResult(BillingResult.of(BillingResponseCode.OK, ""), StoreAccount.owned(skuType));
    }

    public void queryPurchasesAsync(String skuType, PurchasesResponseListener responseListener) {
        List<Purchase> owned = StoreAccount.owned(skuType);
        post(() -> responseListener.onQueryPurchasesResponse(BillingResult.of(BillingResponseCode.OK, ""), owned));
    }

    /** The history is the account's owned purchases of that type (none unless a test set one). */
    public void queryPurchaseHistoryAsync(String skuType, PurchaseHistoryResponseListener responseListener) {
        List<PurchaseHistoryRecord> records = new ArrayList<>();
        try {
            for (Purchase p : StoreAccount.owned(skuType)) records.add(new PurchaseHistoryRecord(p.getOriginalJson()));
        } catch (org.json.JSONException e) {
            throw new IllegalStateException(e);
        }
        post(() -> responseListener.onPurchaseHistoryResponse(BillingResult.of(BillingResponseCode.OK, ""), records));
    }

    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        post(() -> { if (listener != null) listener.onPurchasesUpdated(BillingResult.of(BillingResponseCode.USER_CANCELED, "No payment can be made here."), null); });
        return BillingResult.of(BillingResponseCode.OK, "");
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener responseListener) {
        int code = StoreAccount.acknowledge(params.getPurchaseToken()) ? BillingResponseCode.OK : BillingResponseCode.ITEM_NOT_OWNED;
        post(() -> responseListener.onAcknowledgePurchaseResponse(BillingResult.of(code, "")));
    }

    /**
     * Consuming always fails with ITEM_NOT_OWNED here, even for a purchase in the owned list,
     * whereas the real client consumes an owned purchase and answers OK.
     */
    public void consumeAsync(ConsumeParams params, ConsumeResponseListener responseListener) {
        post(() -> responseListener.onConsumeResponse(BillingResult.of(BillingResponseCode.ITEM_NOT_OWNED, ""), params.getPurchaseToken()));
    }

    public static class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) { this.listener = listener; return this; }
        public Builder enablePendingPurchases() { return this; }
        /**
         * build accepts a missing listener here; the real builder throws IllegalArgumentException
         * without one.
         */
        public BillingClient build() { return new BillingClient(listener); }
    }
}
