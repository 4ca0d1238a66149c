/*
 * Stand-in for the Play Store account behind the billing stand-in: the product catalog (read from
 * billing/products.json in the content folder) and the purchases owned, which stay empty here: nothing
 * in the app or the stand-ins adds one; only test code (in the same package under src/test) may.
 */
package com.android.billingclient.api;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONArray;

public final class StoreAccount {
    static final List<Purchase> owned = new ArrayList<>();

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
}
