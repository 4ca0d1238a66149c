package coroutines

import com.beust.klaxon.Klaxon
import com.google.android.material.theme.hub.content.screens.feared.youtube_list_element_categories.fragments.FeaturedYoutubeListElementCategoriesFragment
import com.google.android.youtube.common.youtube.data.firebase.model.YoutubeCategoriesVideosData
import com.google.android.youtube.common.youtube.document_directory.YouTubeDocumentDirectoryType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Reads one category's stored videos file and adds it to the Featured tab as a shelf; a file that
 * can't be read adds nothing.
 */
class LoadCategoryFromFileCoroutine(
    private val fragment: FeaturedYoutubeListElementCategoriesFragment,
    private val category: String
) {
    suspend fun load() {
        val file = YouTubeDocumentDirectoryType.YoutubeCategoriesVideosData.getFilePath(category)
        val data = withContext(Dispatchers.IO) {
            runCatching { Klaxon().parse<YoutubeCategoriesVideosData>(file) }.getOrNull()
        } ?: return
        if (fragment.view != null) {
            fragment.featuredYoutubeListElementCategoriesAdapter.addItem(data)
            fragment.hideLoading()
        }
    }
}
