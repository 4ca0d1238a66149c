/*
 * Message with two booleans and an int, each with a presence bit in zzf (1, 2 and 4). The static
 * setters w, x and y set the bit and then the value. zzh, zzi and zza return raw values, so an
 * unset field reads as false or 0. zzj, zzk and zzl are what tell an explicit false or 0 from an
 * unset one. A() returns the shared default, z() casts its f() to abearance, and s() answers zzgxq
 * ordinals as Abdon's does.
 */
package com.google.android.gms.internal.ads;

public final class Abebi extends accomplice implements zzbbq$zzb$zzh {
    public static final int zza = 1;
    public static final int zzb = 2;
    public static final int zzc = 3;
    private static volatile zzgzk<Abebi> zze;
    private static final Abebi zzd = new Abebi();
    private int zzf;
    private boolean zzg;
    private boolean zzh;
    private int zzi;

    static {
        accomplice.l(Abebi.class, zzd);
    }

    public static Abebi A() {
        return zzd;
    }

    public static void w(Abebi message, boolean value) {
        message.zzf |= 1;
        // Setting false still marks the field present: zzj() becomes true while zzh() stays false.
        message.zzg = value;
    }

    public static void x(Abebi message, boolean value) {
        message.zzf |= 2;
        message.zzh = value;
    }

    public static void y(Abebi message, int value) {
        message.zzf |= 4;
        // Example: y(m, 0) leaves zza() at 0 as before, but zzl() turns true.
        message.zzi = value;
    }

    public static abearance z() {
        return (abearance) zzd.f();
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
                            zzgzk parser = Abebi.zze;
                            if (parser == null) {
                                // Second read under the class lock keeps two threads from each
                                // creating and storing a parser.
                                synchronized (Abebi.class) {
                                    parser = Abebi.zze;
                                    if (parser == null) {
                                        parser = new accompli();
                                        Abebi.zze = parser;
                                    }
                                }
                            }
                            return parser;
                        }
                        return Abebi.zzd;
                    }
                    return new abearance(Abebi.zzd);
                }
                return new Abebi();
            }
            Object[] objects = {"", "", "", ""};
            Abebi defaultInstance = Abebi.zzd;
            return new accordable(defaultInstance,
                    "",
                    objects);
        }
        return (byte) 1;
    }

    @Override
    public final int zza() {
        return zzi;
    }

    @Override
    public final boolean zzh() {
        return zzg;
    }

    @Override
    public final boolean zzi() {
        return zzh;
    }

    @Override
    public final boolean zzj() {
        return (zzf & 1) != 0;
    }

    @Override
    public final boolean zzk() {
        return (zzf & 2) != 0;
    }

    @Override
    public final boolean zzl() {
        return (zzf & 4) != 0;
    }
}
