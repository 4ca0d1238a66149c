/*
 * Encoder singleton whose static block prepares property maps for tags 1 to 4 and whose encode
 * method throws for any argument.
 */
package com.google.android.gms.internal.mlkit_translate;

import com.google.android.gms.internal.mlkit_common.aarrgh;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class Abagail implements ObjectEncoder {
    public static final Abagail a = new Abagail();

    static {
        // The tags run 1 to 4 in order, each wrapped in an AAEE with zzbr.DEFAULT, keyed by
        // zzbs.class through aarrgh.s and handed to aarrgh.x; nothing is stored.
        aarrgh.x(aarrgh.s(zzbs.class, new AAEE(1, zzbr.DEFAULT)));
        aarrgh.x(aarrgh.s(zzbs.class, new AAEE(2, zzbr.DEFAULT)));
        aarrgh.x(aarrgh.s(zzbs.class, new AAEE(3, zzbr.DEFAULT)));
        aarrgh.x(aarrgh.s(zzbs.class, new AAEE(4, zzbr.DEFAULT)));
    }

    @Override
    public final void encode(Object obj, Object context) {
        // No value is accepted: null ends in a NullPointerException, anything else in a ClassCastException.
        if (obj == null) {
            // For a null obj with a context that is not an ObjectEncoderContext, this cast raises
            // ClassCastException rather than the NullPointerException below.
            ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) context;
            throw null;
        }
        throw new ClassCastException();
    }
}
