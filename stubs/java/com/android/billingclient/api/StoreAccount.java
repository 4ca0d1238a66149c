/*
 * Stand-in for the Play Store account behind the billing stand-in: the product catalog (read from
 * billing/products.json in the content folder) and the purchases owned, which stay empty: only test
 * code may add one, with ownForTest.
 */
package com.android.billingclient.api;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONObject;

public final class StoreAccount {
    private static final List<Purchase> owned = new ArrayList<>();

    private StoreAccount() {}

    static List<SkuDetails> catalog() {
        List<SkuDetails> list = new ArrayList<>();
        try {
            File file = new File(System.getProperty("content.dir", "stubs/content"), "billing/products.json");
            JSONArray products = new JSONArray(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
            for (int i = 0; i < products.length(); i++) list.add(new SkuDetails(products.getJSONObject(i).toString()));
        } catch (Exception e) {
            // no catalog: the store lists nothing
        }
        return list;
    }

    static synchronized List<Purchase> owned(String skuType) {
        List<Purchase> list = new ArrayList<>();
        for (Purchase p : owned) if (skuType.equals(p.type)) list.add(p);
        return list;
    }

    static synchronized boolean acknowledge(String token) {
        for (Purchase p : owned) if (p.getPurchaseToken().equals(token)) { p.acknowledged = true; return true; }
        return false;
    }

    /** For tests only: the account owns sku (of type SkuType.INAPP or SUBS), as if it were paid. */
    public static synchronized void ownForTest(String sku, String skuType) {
        try {
            JSONObject json = new JSONObject().put("productId", sku).put("purchaseToken", "test-" + sku)
                    .put("purchaseState", 0).put("acknowledged", false).put("purchaseTime", System.currentTimeMillis());
            Purchase purchase = new Purchase(json.toString(), "");
            purchase.type = skuType;
            owned.add(purchase);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** For tests only: the account owns nothing again. */
    public static synchronized void clearForTest() { owned.clear(); }
}
