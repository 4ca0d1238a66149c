/* Stand-in for Google Mobile Ads' older interstitial API (not served here): no ad is ever served, so a load never
   completes and isLoaded() stays false. */
package com.google.android.gms.ads;

import android.content.Context;

public final class InterstitialAd {
    public InterstitialAd(Context context) {}

    public void setAdUnitId(String adUnitId) {}

    public void loadAd(AdRequest request) {}

    public boolean isLoaded() { return false; }

    public void show() {}
}
