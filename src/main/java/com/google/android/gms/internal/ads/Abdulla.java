/*
 * Message with three optional fields: an enum stored as its zza() number in zzg, an abear in zzh
 * and an Abebi in zzi, marked present by bits 1, 2 and 4 of zzf. Static setters w, x and y each
 * write one field and its bit. Getters return the field, or a default when it is unset, and zzn,
 * zzo and zzp report the bits. z() casts zzd_3.f() to Abdul, and s() answers zzgxq ordinals as
 * Abdon's does.
 */
package com.google.android.gms.internal.ads;

public final class Abdulla extends accomplice implements zzbbq$zzb$zzb {
    public static final int zza = 1;
    public static final int zzb_3 = 2;
    public static final int zzc = 3;
    private static volatile zzgzk<Abdulla> zze;
    private static final Abdulla zzd_3 = new Abdulla();
    private int zzf;
    private int zzg;
    private abear zzh;
    private Abebi zzi;

    static {
        accomplice.l(Abdulla.class, zzd_3);
    }

    public static void w(Abdulla message, zzbbq$zzb$zzd value) {
        message.getClass();
        // value.zza() runs before anything is written, so a null value throws and leaves the
        // message unchanged.
        message.zzg = value.zza();
        message.zzf |= 1;
    }

    public static void x(Abdulla message, abear value) {
        message.getClass();
        // Unlike y, the value is null-checked here, so a null abear throws before zzh or bit 2
        // changes.
        value.getClass();
        message.zzh = value;
        message.zzf |= 2;
    }

    public static void y(Abdulla message, Abebi value) {
        message.getClass();
        // No null check on value: a null is stored and bit 4 is still set, after which zzm returns
        // Abebi.A() while zzp reports true.
        message.zzi = value;
        message.zzf |= 4;
    }

    public static Abdul z() {
        return (Abdul) zzd_3.f();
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
                                // Any ordinal other than 0, 2, 3, 4, 5 or 6 reaches throw null,
                                // raising NullPointerException.
                                throw null;
                            }
                            zzgzk parser = Abdulla.zze;
                            if (parser == null) {
                                synchronized (Abdulla.class) {
                                    parser = Abdulla.zze;
                                    if (parser == null) {
                                        parser = new accompli();
                                        Abdulla.zze = parser;
                                    }
                                }
                            }
                            return parser;
                        }
                        return Abdulla.zzd_3;
                    }
                    return new Abdul(Abdulla.zzd_3);
                }
                return new Abdulla();
            }
            Object[] objects = {"", "", zzbbq$zzb$zzd.zze(), "", ""};
            Abdulla defaultInstance = Abdulla.zzd_3;
            return new accordable(defaultInstance,
                    "",
                    objects);
        }
        return (byte) 1;
    }

    @Override
    public final zzbbq$zzb$zzd zzk() {
        zzbbq$zzb$zzd value = zzbbq$zzb$zzd.zzb(zzg);
        return value == null ? zzbbq$zzb$zzd.UNSPECIFIED : value;
    }

    @Override
    public final abear zzl() {
        abear value = this.zzh;
        // An unset zzh reads as abear.x() rather than null.
        return value == null ? abear.x() : value;
    }

    @Override
    public final Abebi zzm() {
        Abebi value = this.zzi;
        return value == null ? Abebi.A() : value;
    }

    @Override
    public final boolean zzn() {
        return (zzf & 1) != 0;
    }

    @Override
    public final boolean zzo() {
        return (zzf & 2) != 0;
    }

    @Override
    public final boolean zzp() {
        return (zzf & 4) != 0;
    }
}
