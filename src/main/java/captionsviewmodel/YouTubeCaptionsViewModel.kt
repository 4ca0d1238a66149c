/*
 * Loads a video's captions from a JSON file on the IO dispatcher and publishes them, along with
 * any saved position, through LiveData. Player time then arrives through updateProgress, which
 * moves the current index, raises the score and writes the index back. setup, or its alias
 * setVideo, must run first; before that, neither the saved position is restored nor progress
 * saved. readProgressType selects which of two progress columns is read and written.
 */
package captionsviewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.android.youtube.common.captions.model.Caption
import com.google.android.youtube.common.captions.model.RawCaption
import com.google.android.youtube.common.captions.viewmodel.LoadingStateYouTubeCaptionsViewModel
import com.google.android.youtube.common.captions.viewmodel.ReadProgressType
import com.google.android.youtube.common.sql_helper.YouTubeData
import com.google.android.youtube.common.sql_helper.YouTubeDataModel
import com.google.android.youtube.common.youtube.document_directory.YouTubeDocumentDirectoryType
import com.google.gson.Gson
import coroutines.DownloadCategoryCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File

/**
 * The caption screen's state: the video's captions (a JSON array of RawCaption in the content
 * folder's data_youtube/youtube_videos_caption_data/, copied into the app's files on first use),
 * the index of the caption the player is in, and the score (captions followed). The reached
 * caption is saved as the video's reading progress in the videos table.
 */
class YouTubeCaptionsViewModel(application: Application) : AndroidViewModel(application) {
    val captionsLiveData = MutableLiveData<List<Caption>>()
    /**
     * Holds only valid indexes: loadCaptions checks the saved value against the list, and
     * updateProgress never stores -1.
     */
    val progressLiveData = MutableLiveData<Int>()
    /**
     * Holds the highest caption number reached (index + 1); it never decreases while the view
     * model lives.
     */
    val score = MutableLiveData<Int>()
    /**
     * NORMAL reads and writes readCaptionsProgress; any other value uses
     * readFastCaptionsDrillProgress instead.
     */
    var readProgressType: ReadProgressType = ReadProgressType.NORMAL
    val errorMessage = MutableLiveData<String>()
    val loadingState = MutableLiveData<LoadingStateYouTubeCaptionsViewModel>()

    // The caption games observe the same captions and current caption index under their own names.
    val captions get() = captionsLiveData
    val captionEvents get() = captionsLiveData
    val scrollEvents get() = progressLiveData
    val activeCaption get() = progressLiveData
    val currentCaption get() = progressLiveData
    val wordFile get() = progressLiveData

    private var videoIdentification = ""
    private var youTubeDataModel: YouTubeDataModel? = null
    private var videoData: YouTubeData? = null

    fun setup(
        videoIdentification: String,
        youTubeDataModel: YouTubeDataModel,
        title: String,
        thumbnail: String,
        description: String,
        views: String,
        duration: String
    ) {
        this.videoIdentification = videoIdentification
        this.youTubeDataModel = youTubeDataModel
        videoData = YouTubeData(
            identification = videoIdentification, title = title, videoThumbnail = thumbnail,
            description = description, views = views, duration = duration
        )
    }

    fun setVideo(
        videoIdentification: String, youTubeDataModel: YouTubeDataModel, title: String, thumbnail: String,
        description: String, views: String, duration: String
    ) = setup(videoIdentification, youTubeDataModel, title, thumbnail, description, views, duration)

    fun loadCaptions(fileNameJson: String) {
        // Set synchronously so observers see LOADING before the background work starts; later
        // states are posted from the IO thread.
        loadingState.value = LoadingStateYouTubeCaptionsViewModel.LOADING
        viewModelScope.launch(Dispatchers.IO) {
            val path = YouTubeDocumentDirectoryType.YouTubeVideosCaptionData.directoryPath + fileNameJson
            val file = File(getApplication<Application>().filesDir, path)
            // If the file is still missing after the download, reader() throws, and the catch
            // below reports ERROR.
            if (!file.exists()) DownloadCategoryCoroutine.downloadFromStorage(path, file)
            var state = LoadingStateYouTubeCaptionsViewModel.LOADED
            val captions = try {
                file.reader().use { Gson().fromJson(it, Array<RawCaption>::class.java) }.map { it.toCaption() }
            } catch (e: Exception) {
                // Any read or parse failure posts an error message and an empty list, with the
                // state ERROR.
                state = LoadingStateYouTubeCaptionsViewModel.ERROR
                errorMessage.postValue(e.message ?: "Captions not found")
                emptyList()
            }
            captionsLiveData.postValue(captions)
            loadingState.postValue(state)
            // Saved progress is restored only when a row exists and the index fits the loaded
            // list. For example, progress 40 with 30 captions leaves the index unset.
            val saved = youTubeDataModel?.getDataByIdentification(videoIdentification)
            if (saved != null) {
                val progress = if (readProgressType == ReadProgressType.NORMAL) saved.readCaptionsProgress
                else saved.readFastCaptionsDrillProgress
                if (progress in captions.indices) progressLiveData.postValue(progress)
            }
        }
    }

    /** The player is at [second]: the caption it is in becomes the current one. */
    fun updateProgress(second: Float) {
        val captions = captionsLiveData.value ?: return
        val millis = (second * 1000).toLong()
        // Picks the last caption that has started by this time. For example, starts of 0, 2000 and
        // 5000 ms with second 3.1 give 3100 ms and index 1. Before the first start the result is
        // -1.
        val index = captions.indexOfLast { it.start <= millis }
        // Ticks within the same caption return here, so the score and the database change only
        // when the caption changes.
        if (index < 0 || index == progressLiveData.value) return
        progressLiveData.value = index
        // maxOf keeps the best value, so seeking back does not lower the score.
        score.value = maxOf(score.value ?: 0, index + 1)
        saveProgress(index)
    }

    /**
     * Skipped without error until setup has provided a data model and video data.
     */
    private fun saveProgress(index: Int) {
        val model = youTubeDataModel ?: return
        val data = videoData ?: return
        viewModelScope.launch(Dispatchers.IO) {
            // Re-reads the row each time, so an existing row keeps its other fields and only the
            // progress column changes. A missing row is created from the video data built in
            // setup.
            val row = model.getDataByIdentification(videoIdentification)
            if (row == null) {
                model.createMySQLiteData(progressOf(data, index))
            } else {
                model.updateData(progressOf(row, index))
            }
        }
    }

    private fun progressOf(data: YouTubeData, index: Int) =
        if (readProgressType == ReadProgressType.NORMAL) data.copy(readCaptionsProgress = index)
        else data.copy(readFastCaptionsDrillProgress = index)
}
