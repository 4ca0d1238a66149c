/*
 * Encodes an Abdias object as three named fields, modelType, isDownloaded and modelName, tagged 1
 * to 3. The static block builds one FieldDescriptor per field from a property map, and encode
 * writes them through the context in tag order.
 */
package com.google.android.gms.internal.mlkit_translate;

import androidx.activity.A1_2;
import com.google.android.gms.internal.mlkit_common.aarrgh;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;
import java.util.HashMap;

public final class Abas implements ObjectEncoder {
    public static final Abas a = new Abas();
    public static final FieldDescriptor b;
    public static final FieldDescriptor c;
    public static final FieldDescriptor d;

    static {
        // Each descriptor follows the same steps: aarrgh.s makes a zzbs.class-keyed map holding an
        // AAEE with the tag and zzbr.DEFAULT, A1_2.v turns it into properties, and FieldDescriptor
        // pairs them with the field name.
        HashMap modelTypeProperties = aarrgh.s(zzbs.class, new AAEE(1, zzbr.DEFAULT));
        b = new FieldDescriptor("modelType", A1_2.v(modelTypeProperties));
        HashMap isDownloadedProperties = aarrgh.s(zzbs.class, new AAEE(2, zzbr.DEFAULT));
        c = new FieldDescriptor("isDownloaded", A1_2.v(isDownloadedProperties));
        HashMap modelNameProperties = aarrgh.s(zzbs.class, new AAEE(3, zzbr.DEFAULT));
        d = new FieldDescriptor("modelName", A1_2.v(modelNameProperties));
    }

    @Override
    public final void encode(Object obj, Object context) throws IOException {
        // An obj that is not an Abdias throws ClassCastException before any field is written.
        Abdias abdias = (Abdias) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) context;
        // IOException from any add propagates unchanged, leaving later fields unwritten.
        objectEncoderContext.add(b, abdias.a);
        objectEncoderContext.add(c, abdias.b);
        // modelName is given null on every call, whatever the Abdias holds.
        objectEncoderContext.add(d, null);
    }
}
