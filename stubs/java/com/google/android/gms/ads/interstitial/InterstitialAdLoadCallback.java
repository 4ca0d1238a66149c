/* Stand-in for Google Mobile Ads (not served here): no ad is ever served; every load reports no fill. */
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.AdLoadCallback;

public abstract class InterstitialAdLoadCallback extends AdLoadCallback<InterstitialAd> {}
