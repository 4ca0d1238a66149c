/*
 * Listener bridge: each loaded zzbht is wrapped in a new Abipon and handed to the stored listener.
 */
package com.google.android.gms.internal.ads;

public final class Abiquiu extends abevacuation {
    public final abysmal a;

    @Override
    public final void zze(zzbht loadedAd) {
        Abipon nativeAd = new Abipon(loadedAd);
        this.a.onNativeAdLoaded(nativeAd);
    }

    public Abiquiu(abysmal unifiedNativeAdLoadedListener) {
        this.a = unifiedNativeAdLoadedListener;
    }
}
