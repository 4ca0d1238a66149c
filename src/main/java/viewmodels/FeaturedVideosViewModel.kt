package viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.beust.klaxon.Klaxon
import com.google.android.youtube.common.youtube.document_directory.YouTubeDocumentDirectoryType
import com.google.android.youtube.common.youtube.domain.model.videos.Item
import com.google.android.youtube.common.youtube.domain.model.videos.Youtube
import coroutines.DownloadCategoryCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * A YouTube videos screen's lists: a playlist's videos (playlistState), the search results among
 * them (searchState) and one page of a category's further videos (videosState). Each is read from
 * its stored file, downloaded from Storage first when it is missing; a file that can't be read
 * gives an empty list.
 */
class FeaturedVideosViewModel : ViewModel() {
    val videosState = MutableStateFlow<List<Item>?>(null)
    val playlistState = MutableStateFlow<List<Item>?>(null)
    val searchState = MutableStateFlow<List<Item>?>(null)
    private var job: Job? = null

    fun loadLocalVideos(fileName: String) {
        job?.cancel()
        job = viewModelScope.launch { videosState.value = read(YouTubeDocumentDirectoryType.YoutubeLoadMoreVideosData, fileName) }
    }

    fun downloadVideos(fileName: String) {
        job?.cancel()
        job = viewModelScope.launch { videosState.value = fetch(YouTubeDocumentDirectoryType.YoutubeLoadMoreVideosData, fileName) }
    }

    fun loadPlaylistVideos(playlistId: String) {
        job?.cancel()
        job = viewModelScope.launch { playlistState.value = fetch(YouTubeDocumentDirectoryType.YouTubeVideosFromPlaylistData, playlistId) }
    }

    fun cancelLoading() {
        job?.cancel()
    }

    private suspend fun fetch(type: YouTubeDocumentDirectoryType, fileName: String): List<Item> {
        val file = type.getFilePath(fileName)
        if (!file.exists()) DownloadCategoryCoroutine.downloadFromStorage(type.directoryPath + fileName, file)
        return read(type, fileName)
    }

    private suspend fun read(type: YouTubeDocumentDirectoryType, fileName: String): List<Item> = withContext(Dispatchers.IO) {
        runCatching { Klaxon().parse<Youtube>(type.getFilePath(fileName))?.items }.getOrNull().orEmpty()
    }
}

/**
 * Searches a playlist's loaded videos for a query (in their titles, ignoring case) and publishes
 * the matches as the search results (videos, when given, are searched instead).
 */
fun SearchVideosCoroutine(
    viewModel: FeaturedVideosViewModel,
    playlistId: String,
    query: String,
    videos: List<Item>?
): suspend CoroutineScope.() -> Unit = {
    val all = videos ?: viewModel.playlistState.value.orEmpty()
    viewModel.searchState.value = all.filter { it.snippet?.title?.contains(query.trim(), ignoreCase = true) == true }
}
