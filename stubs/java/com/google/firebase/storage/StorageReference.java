/*
 * Stand-in for Firebase Storage's StorageReference: a path inside the local content folder that
 * FirebaseStorage names. getFile copies it to a local file; getDownloadUrl answers a file Uri of it.
 */
package com.google.firebase.storage;

import android.net.Uri;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.io.File;

public class StorageReference {
    private final FirebaseStorage storage;
    private final String path;

    StorageReference(FirebaseStorage storage, String path) {
        this.storage = storage;
        this.path = trim(path);
    }

    private static String trim(String path) {
        String p = path.replaceAll("/+", "/");
        if (p.startsWith("/")) p = p.substring(1);
        if (p.endsWith("/")) p = p.substring(0, p.length() - 1);
        return p;
    }

    public StorageReference child(String pathString) {
        return new StorageReference(storage, path + "/" + pathString);
    }

    public String getPath() { return "/" + path; }

    public String getName() {
        int slash = path.lastIndexOf('/');
        return slash < 0 ? path : path.substring(slash + 1);
    }

    public FirebaseStorage getStorage() { return storage; }

    private File contentFile() { return new File(FirebaseStorage.contentDir(), path); }

    public FileDownloadTask getFile(File destinationFile) {
        return new FileDownloadTask(contentFile(), destinationFile);
    }

    /**
     * Firebase asks the server and answers an https download URL; this stub answers with a task
     * that is already complete, and it only checks the local content file.
     */
    public Task<Uri> getDownloadUrl() {
        File file = contentFile();
        if (!file.isFile()) {
            return Tasks.forException(new StorageException(StorageException.ERROR_OBJECT_NOT_FOUND,
                    "Object does not exist at location: " + path, null));
        }
        return Tasks.forResult(Uri.fromFile(file));
    }
}
