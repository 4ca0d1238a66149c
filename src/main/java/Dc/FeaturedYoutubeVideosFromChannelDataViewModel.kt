package Dc

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.beust.klaxon.Klaxon
import com.dortarix.english15000wordwithpicture.conversations.common.pages.models.PagesModel
import com.google.android.youtube.common.youtube.document_directory.YouTubeDocumentDirectoryType
import com.google.android.youtube.common.youtube.domain.model.videos.Item
import com.google.android.youtube.common.youtube.domain.model.videos.Youtube
import coroutines.DownloadCategoryCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * A channel's videos, in batches: the channel's file (data_youtube/youtube_videos_from_channel_data/
 * <channel id>, a JSON array of batch file names) gives the pages, each batch file (a videos list)
 * one page of videos. Files are read from the module's folder, downloaded from Storage first when
 * missing; what can't be had is reported in errorState.
 */
class FeaturedYoutubeVideosFromChannelDataViewModel : ViewModel() {
    val videosState = MutableStateFlow<List<Item>?>(null)
    val pagesState = MutableStateFlow<List<PagesModel>?>(null)
    val searchState = MutableStateFlow<List<Item>?>(null)
    val errorState = MutableStateFlow<String?>(null)
    private var loadedChannelId: String? = null

    /**
     * Shows the channel's first page when the query is blank, else the videos of its batches whose
     * titles hold the query.
     */
    suspend fun searchFeaturedVideos(channelId: String, searchValue: String) {
        if (loadedChannelId != channelId || pagesState.value == null) {
            loadedChannelId = channelId
            val names = fetch(channelId)?.let { runCatching { Klaxon().parseArray<String>(it) }.getOrNull() }
            if (names == null) {
                pagesState.value = null
                errorState.value = "No videos for $channelId"
                return
            }
            pagesState.value = names.mapIndexed { index, name ->
                PagesModel(id = index, pageNumber = index + 1, youtubeVideosFromChannelDataVideosBatchFileName = name)
            }
        }
        val pages = pagesState.value.orEmpty().mapNotNull { it.youtubeVideosFromChannelDataVideosBatchFileName }
        if (searchValue.isBlank()) {
            pages.firstOrNull()?.let { videosState.value = readBatch(it) }
        } else {
            searchState.value = pages.flatMap { readBatch(it) }
                .filter { it.snippet?.title?.contains(searchValue.trim(), ignoreCase = true) == true }
        }
    }

    fun downloadVideosBatch(fileName: String) {
        viewModelScope.launch {
            fetch(fileName)
            videosState.value = readBatch(fileName)
        }
    }

    fun loadVideosBatch(fileName: String) {
        viewModelScope.launch { videosState.value = readBatch(fileName) }
    }

    private suspend fun fetch(fileName: String): java.io.File? {
        val type = YouTubeDocumentDirectoryType.YoutubeVideosFromChannelData
        val file = type.getFilePath(fileName)
        return if (file.exists() || DownloadCategoryCoroutine.downloadFromStorage(type.directoryPath + fileName, file)) file else null
    }

    private suspend fun readBatch(fileName: String): List<Item> {
        val file = fetch(fileName) ?: return emptyList()
        return withContext(Dispatchers.IO) { runCatching { Klaxon().parse<Youtube>(file)?.items }.getOrNull().orEmpty() }
    }
}
