/*
 * Message holding two enums kept as ints, a network type in zzf and a cellular network type in
 * zzg, with presence bits in zze. The static setters z and y store an enum's zza() number and set
 * bit 1 or bit 2. Getters turn the number back into a constant, falling back to the UNSPECIFIED
 * constant, and zzh and zzg report the bits. s() returns a different object for each zzgxq
 * ordinal.
 */
package com.google.android.gms.internal.ads;

public final class Abdon extends accomplice implements zzbbq$zzae {
    public static final int zza = 1;
    public static final int zzb_3 = 2;
    private static volatile zzgzk<Abdon> zzd;
    private static final Abdon zzc = new Abdon();
    private int zze;
    private int zzf;
    private int zzg;

    static {
        // Passes the class and its shared default instance to accomplice.l once, when the class
        // loads.
        accomplice.l(Abdon.class, zzc);
    }

    public static abdominovesical w() {
        return (abdominovesical) zzc.f();
    }

    public static Abdon x() {
        return zzc;
    }

    public static void y(Abdon message, zzbbq$zzab$zzb cellularNetworkType) {
        // Throws NullPointerException on a null message, and cellularNetworkType.zza() throws on a
        // null value, both before any field changes.
        message.getClass();
        message.zzg = cellularNetworkType.zza();
        message.zze |= 2;
    }

    public static void z(Abdon message, zzbbq$zzab$zzc networkType) {
        message.getClass();
        message.zzf = networkType.zza();
        message.zze |= 1;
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
                            zzgzk parser = Abdon.zzd;
                            if (parser == null) {
                                // Double-checked locking: the volatile read skips the lock once
                                // set, and the second read under the lock keeps two threads from
                                // installing different parsers.
                                synchronized (Abdon.class) {
                                    parser = Abdon.zzd;
                                    if (parser == null) {
                                        parser = new accompli();
                                        Abdon.zzd = parser;
                                    }
                                }
                            }
                            return parser;
                        }
                        return zzc;
                    }
                    return new abdominovesical(zzc);
                }
                return new Abdon();
            }
            Object[] objects = {"", "", zzbbq$zzab$zzc.zze(), "", zzbbq$zzab$zzb.zze()};
            Abdon defaultInstance = zzc;
            return new accordable(defaultInstance, "",
                    objects);
        }
        return (byte) 1;
    }

    @Override
    public final zzbbq$zzab$zzb zze() {
        zzbbq$zzab$zzb value = zzbbq$zzab$zzb.zzb(zzg);
        // A stored number for which zzb gives null reads as CELLULAR_NETWORK_TYPE_UNSPECIFIED
        // instead of null.
        return value == null ? zzbbq$zzab$zzb.CELLULAR_NETWORK_TYPE_UNSPECIFIED : value;
    }

    @Override
    public final zzbbq$zzab$zzc zzf() {
        zzbbq$zzab$zzc value = zzbbq$zzab$zzc.zzb(zzf);
        return value == null ? zzbbq$zzab$zzc.NETWORKTYPE_UNSPECIFIED : value;
    }

    @Override
    public final boolean zzg() {
        return (zze & 2) != 0;
    }

    @Override
    public final boolean zzh() {
        return (zze & 1) != 0;
    }
}
