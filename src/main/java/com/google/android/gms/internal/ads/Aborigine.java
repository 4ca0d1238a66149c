/*
 * Supplies one of three objects from a shared aboriginary, chosen by the index given at
 * construction.
 */
package com.google.android.gms.internal.ads;

public final class Aborigine implements zzher {
    public final int a;
    public final aboriginary b;

    public Aborigine(aboriginary source, int i) {
        this.a = i;
        this.b = source;
    }

    @Override // com.google.android.gms.internal.ads.zzher
    public final Object zzb() {
        switch (this.a) {
            case 0:
                Abra sizeTracker = this.b.b;
                // Falls back to a fresh aboriginals when no Abra is present, so the result is
                // never built around null.
                return sizeTracker != null ? new abrading(sizeTracker, ablative.g) : new abrading(new aboriginals(), ablative.g);
            case 1:
                // Case 1 returns b.b as is, which can be null.
                return this.b.b;
            default:
                return this.b.a;
        }
    }
}
