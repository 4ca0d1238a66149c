/*
 * Immutable value holding two nullable strings, with equality, hashing and text all built from
 * both fields.
 */
package com.google.android.gms.internal.ads;

public final class Acanthodidae extends acanthoma {

    public final String sessionToken;
    public final String appId;

    public Acanthodidae(String str, String str2) {
        this.sessionToken = str;
        this.appId = str2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof acanthoma) {
            acanthoma acanthomaVar = (acanthoma) obj;
            String str = this.sessionToken;
            // Each field equals the other's only if both are null or both hold equal strings; the
            // argument is cast to Acanthodidae after the acanthoma check.
            if (str != null ? str.equals(((Acanthodidae) acanthomaVar).sessionToken) : ((Acanthodidae) acanthomaVar).sessionToken == null) {
                String str2 = this.appId;
                if (str2 != null ? str2.equals(((Acanthodidae) acanthomaVar).appId) : ((Acanthodidae) acanthomaVar).appId == null) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        String str = this.sessionToken;
        int iHashCode = str == null ? 0 : str.hashCode();
        String str2 = this.appId;
        // Null fields hash as 0. With both null, the result is 1000003 * 1000003, which wraps in
        // int arithmetic to -721379959.
        return ((iHashCode ^ 1000003) * 1000003) ^ (str2 != null ? str2.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return com.google.android.gms.internal.mlkit_common.aarrgh.o(new StringBuilder("OverlayDisplayUpdateRequest{sessionToken=")
                .append(this.sessionToken).append(", appId="), this.appId, "}");
    }
}
