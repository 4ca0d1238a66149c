package viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.google.android.youtube.common.sql_helper.YouTubeDataModel
import com.google.android.youtube.common.sql_helper.YouTubeDataSQLiteOpenHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import mapping.ResultMapper
import state.IdleState

/**
 * The study-style screen: its state (IdleState while it waits for a choice), the studied video's
 * progress in each study and whether it was studied before, from the videos table.
 */
class StudyStyleViewModel(application: Application) : AndroidViewModel(application) {
    val youTubeDataModel = YouTubeDataModel(YouTubeDataSQLiteOpenHelper(application))
    val screenState = MutableStateFlow<Any>(IdleState)
    val progress = MutableStateFlow<Any?>(null)
    val stats = MutableStateFlow<Any?>(null)
}

/** Reads whether the video was studied before into stats. */
fun LoadVideoStatsTask(mapper: ResultMapper, viewModel: StudyStyleViewModel, videoId: String, unused: Any?): suspend CoroutineScope.() -> Unit = {
    viewModel.stats.value = mapper.map(viewModel.youTubeDataModel.getYouTubeDataById(videoId))
}

/** Reads the video's progress in each study into progress. */
fun LoadVideoProgressTask(mapper: ResultMapper, viewModel: StudyStyleViewModel, videoId: String, unused: Any?): suspend CoroutineScope.() -> Unit = {
    viewModel.progress.value = mapper.map(viewModel.youTubeDataModel.getYouTubeDataById(videoId))
}
