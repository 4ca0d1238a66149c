/*
 * Stand-in for Firebase Storage's FileDownloadTask: copies the referenced file of the local content
 * folder (see FirebaseStorage) into the destination file in chunks, reporting progress after each
 * chunk, then success; a missing content file fails with ERROR_OBJECT_NOT_FOUND. The copy is posted
 * to the main looper, so that listeners chained after getFile are in place when it runs.
 */
package com.google.firebase.storage;

import android.os.Handler;
import android.os.Looper;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileDownloadTask extends StorageTask<FileDownloadTask.TaskSnapshot> {

    public class TaskSnapshot {
        private final long bytesTransferred;
        private final long totalByteCount;

        TaskSnapshot(long bytesTransferred, long totalByteCount) {
            this.bytesTransferred = bytesTransferred;
            this.totalByteCount = totalByteCount;
        }

        public long getBytesTransferred() { return bytesTransferred; }
        public long getTotalByteCount() { return totalByteCount; }
        public StorageTask<TaskSnapshot> getTask() { return FileDownloadTask.this; }
    }

    private final File from;
    private final File to;

    FileDownloadTask(File from, File to) {
        this.from = from;
        this.to = to;
        new Handler(Looper.getMainLooper()).post(this::run);
    }

    private void run() {
        if (!from.isFile()) {
            source.setException(new StorageException(StorageException.ERROR_OBJECT_NOT_FOUND,
                    "Object does not exist at location: " + from.getName(), null));
            return;
        }
        long total = from.length();
        long done = 0;
        try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(to)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
                done += n;
                notifyProgress(new TaskSnapshot(done, total));
            }
        } catch (IOException e) {
            to.delete();
            source.setException(new StorageException(StorageException.ERROR_UNKNOWN, e.getMessage(), e));
            return;
        }
        source.setResult(new TaskSnapshot(done, total));
    }
}
