/*
 * Message with an int-coded zzbbq$zzq value in zzf, an abducting in zzg and presence bits in zze,
 * with no setters, only getters. s() answers zzgxq ordinals like Abdon's, returning an abbacomes
 * over the default instance for ordinal 4 and the parser cached in zzd for ordinal 6.
 */
package com.google.android.gms.internal.ads;

public final class Abdu extends accomplice implements zzbbq$zzad {
    public static final int zza = 1;
    public static final int zzb = 2;
    private static volatile zzgzk<Abdu> zzd;
    private static final Abdu zzc = new Abdu();
    private int zze;
    private int zzf;
    private abducting zzg;

    static {
        accomplice.l(Abdu.class, zzc);
    }

    public static Abdu w() {
        return zzc;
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
                                // Ordinal 1 and any ordinal above 6 reach throw null, which raises
                                // NullPointerException.
                                throw null;
                            }
                            zzgzk parser = Abdu.zzd;
                            if (parser == null) {
                                // Re-reads zzd under the class lock so only one thread creates the
                                // parser; the field is volatile so others see it once written.
                                synchronized (Abdu.class) {
                                    parser = Abdu.zzd;
                                    if (parser == null) {
                                        parser = new accompli();
                                        Abdu.zzd = parser;
                                    }
                                }
                            }
                            return parser;
                        }
                        return Abdu.zzc;
                    }
                    return new abbacomes(Abdu.zzc, 12);
                }
                return new Abdu();
            }
            Object[] objects = {"", "", zzbbq$zzq.zze(), ""};
            Abdu defaultInstance = Abdu.zzc;
            return new accordable(defaultInstance, "",
                    objects);
        }
        return (byte) 1;
    }

    @Override
    public final zzbbq$zzq zza() {
        zzbbq$zzq value = zzbbq$zzq.zzb(zzf);
        // A stored number that zzb does not map reads as ENUM_FALSE, not as ENUM_UNKNOWN the way
        // Abednego's getters do.
        return value == null ? zzbbq$zzq.ENUM_FALSE : value;
    }

    @Override
    public final abducting zzh_5() {
        abducting value = this.zzg;
        // An unset zzg is replaced by abducting.zzi() rather than returned as null.
        return value == null ? abducting.zzi() : value;
    }

    @Override
    public final boolean zzi() {
        return (zze & 2) != 0;
    }

    @Override
    public final boolean zzj() {
        return (zze & 1) != 0;
    }
}
