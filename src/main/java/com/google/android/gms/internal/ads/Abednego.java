/*
 * Message with a string in zzi, a list of abed in zzj and three int-coded zzbbq$zzq values in zzk,
 * zzl and zzm, plus presence bits 1, 2, 4 and 8 in zzh. Only the string has a setter in this
 * class, w, which also sets bit 1. The list is exposed by count, by index and as a whole, and the
 * int fields are mapped to enum constants on each read. s() answers zzgxq ordinals as Abdon's
 * does, with an abedge over the default instance for ordinal 4.
 */
package com.google.android.gms.internal.ads;

import java.util.List;

public final class Abednego extends accomplice implements zzbbq$zzj {
    public static final int zza = 1;
    public static final int zzb = 2;
    public static final int zzc = 3;
    public static final int zzd = 4;
    public static final int zze = 5;
    private static volatile zzgzk<Abednego> zzg;
    private static final Abednego zzf = new Abednego();
    private int zzh;
    private String zzi = "";
    private zzgyd<abed> zzj = accord.e;
    /**
     * The three enum fields start at 1000, not 0, so a fresh message passes 1000 to zzbbq$zzq.zzb
     * in zzu, zzv and zzw.
     */
    private int zzk = 1000;
    private int zzl = 1000;
    private int zzm = 1000;

    static {
        accomplice.l(Abednego.class, zzf);
    }

    public static void w(Abednego message, String value) {
        message.getClass();
        // Both message and value are null-checked with getClass() before the bit is set, so a null
        // argument leaves the message unchanged.
        value.getClass();
        message.zzh |= 1;
        message.zzi = value;
    }

    public static Abednego x() {
        return zzf;
    }

    @Override
    public final Object s(zzgxq operation, accomplice other) {
        int ordinal = operation.ordinal();
        if (ordinal != 0) {
            if (ordinal != 2) {
                if (ordinal != 3) {
                    if (ordinal != 4) {
                        if (ordinal != 5) {
                            if (ordinal != 6) {
                                throw null;
                            }
                            zzgzk parser = Abednego.zzg;
                            if (parser == null) {
                                synchronized (Abednego.class) {
                                    parser = Abednego.zzg;
                                    if (parser == null) {
                                        parser = new accompli();
                                        Abednego.zzg = parser;
                                    }
                                }
                            }
                            return parser;
                        }
                        return Abednego.zzf;
                    }
                    return new abedge(Abednego.zzf);
                }
                return new Abednego();
            }
            // The object array lists abed.class for the list and zzbbq$zzq.zze() three times, once
            // beside each int-coded enum field.
            Object[] objects = {"", "", "", abed.class, "", zzbbq$zzq.zze(), "", zzbbq$zzq.zze(), "",
                    zzbbq$zzq.zze()};
            Abednego defaultInstance = Abednego.zzf;
            return new accordable(defaultInstance,
                    "",
                    objects);
        }
        return (byte) 1;
    }

    @Override
    public final boolean zzA() {
        return (zzh & 8) != 0;
    }

    @Override
    public final boolean zzB() {
        return (zzh & 1) != 0;
    }

    @Override
    public final boolean zzC() {
        return (zzh & 4) != 0;
    }

    @Override
    public final boolean zzD() {
        return (zzh & 2) != 0;
    }

    @Override
    public final int zza() {
        return zzj.size();
    }

    @Override
    public final abed zzb(int i) {
        // The index goes straight to the list; zza() gives the count, so valid indexes run from 0
        // to zza() - 1.
        return zzj.get(i);
    }

    @Override
    public final zzbbq$zzq zzu() {
        zzbbq$zzq value = zzbbq$zzq.zzb(zzm);
        // zzu, zzv and zzw read zzm, zzl and zzk respectively; a number that zzb does not map
        // becomes ENUM_UNKNOWN.
        return value == null ? zzbbq$zzq.ENUM_UNKNOWN : value;
    }

    @Override
    public final zzbbq$zzq zzv() {
        zzbbq$zzq value = zzbbq$zzq.zzb(zzl);
        return value == null ? zzbbq$zzq.ENUM_UNKNOWN : value;
    }

    @Override
    public final zzbbq$zzq zzw() {
        zzbbq$zzq value = zzbbq$zzq.zzb(zzk);
        return value == null ? zzbbq$zzq.ENUM_UNKNOWN : value;
    }

    @Override
    public final accommodators zzx() {
        return accommodators.q(zzi);
    }

    @Override
    public final String zzy() {
        return zzi;
    }

    @Override
    public final List zzz() {
        // Returns the stored list object itself rather than a copy.
        return zzj;
    }
}
