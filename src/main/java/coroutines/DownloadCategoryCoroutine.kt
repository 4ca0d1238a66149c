package coroutines

import com.google.android.material.theme.hub.content.screens.feared.youtube_list_element_categories.fragments.FeaturedYoutubeListElementCategoriesFragment
import com.google.android.youtube.common.youtube.document_directory.YouTubeDocumentDirectoryType
import com.google.firebase.storage.FirebaseStorage
import java.io.File
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Downloads one category's videos file from Storage into the module's folder, then shows it as a
 * shelf (LoadCategoryFromFileCoroutine). A failed download leaves the tab without that shelf.
 */
class DownloadCategoryCoroutine(
    private val fragment: FeaturedYoutubeListElementCategoriesFragment,
    private val category: String
) {
    suspend fun download() {
        val type = YouTubeDocumentDirectoryType.YoutubeCategoriesVideosData
        if (downloadFromStorage(type.directoryPath + category, type.getFilePath(category))) {
            LoadCategoryFromFileCoroutine(fragment, category).load()
        }
    }

    companion object {
        /**
         * Copies the Storage object at path into file; true when it arrived.
         */
        suspend fun downloadFromStorage(path: String, file: File): Boolean {
            file.parentFile?.mkdirs()
            return suspendCancellableCoroutine { continuation ->
                FirebaseStorage.getInstance().reference.child(path).getFile(file)
                    .addOnSuccessListener { continuation.resume(true) }
                    .addOnFailureListener { file.delete(); continuation.resume(false) }
            }
        }
    }
}
