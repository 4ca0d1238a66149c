/*
 * Copies an Intent and fills its unset parts with fixed placeholder values, after checks on the
 * component and on the 67108864 flag.
 */
package com.google.android.gms.internal.ads;

import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;

public abstract class Acanthocereus {
    public static final ClipData EMPTY_CLIP_DATA = ClipData.newIntent("", new Intent());

    /**
     * True only when every bit of expectedFlags is set in flags; hasFlags(6, 4) is true, while
     * hasFlags(6, 5) is false.
     */
    public static boolean hasFlags(int flags, int expectedFlags) {
        return (flags & expectedFlags) == expectedFlags;
    }

    public static Intent sanitizeIntent(int flags, Intent intent) {
        Acalypha.S("Must set component on Intent.", intent.getComponent() != null);
        // 67108864 is PendingIntent.FLAG_IMMUTABLE
        if (hasFlags(0, 1)) {
            Acalypha.S("Cannot set mutability flags if PendingIntent.FLAG_IMMUTABLE is set.", !hasFlags(flags, 67108864));
        } else {
            // hasFlags(0, 1) is false because 0 & 1 is 0, so this branch is the one taken, and it
            // requires 67108864 in flags.
            Acalypha.S("Must set PendingIntent.FLAG_IMMUTABLE for SDK >= 23 if no parts of intent are mutable.", hasFlags(flags, 67108864));
        }
        Intent intent2 = new Intent(intent);
        // A request with 67108864 gets the plain copy back; only requests without it reach the
        // placeholders below.
        if (hasFlags(flags, 67108864)) {
            return intent2;
        }
        if (intent2.getPackage() == null) {
            // A missing package is taken from the component, which the first check requires to be
            // set.
            intent2.setPackage(intent2.getComponent().getPackageName());
        }
        // Each guard below passes 0 and a nonzero mask, which yields false, so any missing action,
        // category, data or clip data gets its placeholder.
        if (!hasFlags(0, 3)) {
            if (intent2.getAction() == null) {
                intent2.setAction("");
            }
        }
        if (!hasFlags(0, 9)) {
            if (intent2.getCategories() == null) {
                intent2.addCategory("");
            }
        }
        if (!hasFlags(0, 5)) {
            if (intent2.getData() == null) {
                intent2.setDataAndType(Uri.EMPTY, "*/*");
            }
        }
        if (!hasFlags(0, 17)) {
            if (intent2.getClipData() == null) {
                intent2.setClipData(EMPTY_CLIP_DATA);
            }
        }
        return intent2;
    }
}
