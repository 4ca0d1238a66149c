/* Stand-in for Google Mobile Ads (not served here): no ad is ever served; every load reports no fill. */
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

/** Reports "no fill" to a load callback later on the main looper, as a real load answers later. */
public final class NoFill {
    private NoFill() {}

    public static void report(AdLoadCallback<?> callback) {
        if (callback != null) post(() -> callback.onAdFailedToLoad(LoadAdError.noFill()));
    }

    static void post(Runnable r) { new Handler(Looper.getMainLooper()).post(r); }
}
