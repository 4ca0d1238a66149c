/*
 * Exposes the app's cloud-to-device message permission name as a single string constant.
 */
package com.dortarix.english15000wordwithpicture;

public final class Manifest {

    public static final class permission {
        public static final String C2D_MESSAGE = "com.dortarix.english15000wordwithpicture.permission.C2D_MESSAGE";
    }
}
