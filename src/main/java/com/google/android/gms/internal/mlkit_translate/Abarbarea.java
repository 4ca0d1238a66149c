/*
 * Encoder singleton that prepares property maps for tags 1 and 2 at class load; encode throws on
 * every call.
 */
package com.google.android.gms.internal.mlkit_translate;

import com.google.android.gms.internal.mlkit_common.aarrgh;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class Abarbarea implements ObjectEncoder {
    public static final Abarbarea a = new Abarbarea();

    static {
        // Tags 1 and 2 each become an AAEE with zzbr.DEFAULT in a zzbs.class-keyed map from
        // aarrgh.s, passed to aarrgh.x and not stored.
        aarrgh.x(aarrgh.s(zzbs.class, new AAEE(1, zzbr.DEFAULT)));
        aarrgh.x(aarrgh.s(zzbs.class, new AAEE(2, zzbr.DEFAULT)));
    }

    @Override
    public final void encode(Object obj, Object context) {
        // No value is accepted: null ends in a NullPointerException, anything else in a ClassCastException.
        if (obj == null) {
            // This cast throws ClassCastException when context is not an ObjectEncoderContext.
            ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) context;
            throw null;
        }
        throw new ClassCastException();
    }
}
