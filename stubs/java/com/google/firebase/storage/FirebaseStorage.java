/*
 * Replacement for Firebase Storage (not served here): the bucket is a local content folder, named by
 * the system property content.dir (default stubs/content under the working folder). References
 * resolve to files in it; see StorageReference and FileDownloadTask.
 */
package com.google.firebase.storage;

import java.io.File;

public class FirebaseStorage {
    private static final FirebaseStorage INSTANCE = new FirebaseStorage();

    public static FirebaseStorage getInstance() { return INSTANCE; }

    static File contentDir() {
        return new File(System.getProperty("content.dir", "stubs/content"));
    }

    public StorageReference getReference() { return new StorageReference(this, ""); }

    public StorageReference getReference(String location) { return new StorageReference(this, location); }
}
