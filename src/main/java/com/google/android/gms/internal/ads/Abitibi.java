/*
 * Holds request data as a Parcelable. writeToParcel writes each field under a numeric field id
 * inside a block that begins with abdicant.j and ends with abdicant.l. CREATOR supplies the
 * matching reader through Abyss.
 */
package com.google.android.gms.internal.ads;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.mlkit_common.abdicant;

import java.util.ArrayList;

public final class Abitibi extends safeparcel.ParcelableBase {
    public static final Parcelable.Creator<Abitibi> CREATOR = new Abyss(4);
    public final Bundle a;
    public final com.google.android.gms.ads.internal.util.client.a_2 b;
    public final String d;
    public final ApplicationInfo c;
    public final ArrayList e;
    public final PackageInfo f;
    public final String g;
    public final String h;
    /**
     * i and j are not final, unlike the other fields, so they can be replaced after construction,
     * before writing.
     */
    public abusively i;
    public String j;
    public final boolean k;
    public final boolean l;
    public final Bundle m;
    public final Bundle n;

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // j holds the position returned by the opening call, and abdicant.l(parcel, j) uses it to
        // close the block, so every field write must stay between those two calls.
        int j = abdicant.j(parcel, 20293);
        abdicant.a(parcel, 1, this.a);
        abdicant.d(parcel, 2, this.b, i);
        abdicant.d(parcel, 3, this.c, i);
        abdicant.e(parcel, 4, this.d);
        abdicant.g(parcel, 5, this.e);
        abdicant.d(parcel, 6, this.f, i);
        abdicant.e(parcel, 7, this.g);
        // The field ids skip 8 and go from 7 to 9. Each id must stay as the reading side expects
        // it.
        abdicant.e(parcel, 9, this.h);
        abdicant.d(parcel, 10, this.i, i);
        abdicant.e(parcel, 11, this.j);
        // The 4 passed here equals the byte size of the int written next. Booleans are written as
        // 1 or 0.
        abdicant.m(parcel, 12, 4);
        parcel.writeInt(this.k ? 1 : 0);
        abdicant.m(parcel, 13, 4);
        parcel.writeInt(this.l ? 1 : 0);
        abdicant.a(parcel, 14, this.m);
        abdicant.a(parcel, 15, this.n);
        abdicant.l(parcel, j);
    }

    /**
     * Parameter order does not follow field letters: applicationInfo is stored in c and
     * packageName in d. writeToParcel writes c under id 3 and d under id 4, so the ids follow the
     * parameter order.
     */
    public Abitibi(Bundle extras, com.google.android.gms.ads.internal.util.client.a_2 versionInfo, ApplicationInfo applicationInfo, String packageName, ArrayList entries, PackageInfo packageInfo, String signature, String identifier, abusively adInfo, String transferId, boolean flagOne, boolean flagTwo, Bundle sessionExtras, Bundle globalExtras) {
        this.a = extras;
        this.b = versionInfo;
        this.d = packageName;
        this.c = applicationInfo;
        this.e = entries;
        this.f = packageInfo;
        this.g = signature;
        this.h = identifier;
        this.i = adInfo;
        this.j = transferId;
        this.k = flagOne;
        this.l = flagTwo;
        this.m = sessionExtras;
        this.n = globalExtras;
    }
}
