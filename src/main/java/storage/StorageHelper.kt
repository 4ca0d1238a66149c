package storage

import android.content.Context
import java.io.File

/**
 * The study-style screen's files for one visit (session): kept under the app's files folder.
 */
class StorageHelper(context: Context, sessionId: String) {
    val folder = File(context.filesDir, "study_style/$sessionId")
}
