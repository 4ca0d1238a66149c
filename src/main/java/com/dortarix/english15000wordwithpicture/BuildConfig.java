package com.dortarix.english15000wordwithpicture;

/**
 * The build constants that the Android Gradle plugin generates; this Maven build writes the one
 * that the code reads (the exercises' data folders are named by the application id).
 */
public final class BuildConfig {
    public static final String APPLICATION_ID = "com.dortarix.english15000wordwithpicture";
}
