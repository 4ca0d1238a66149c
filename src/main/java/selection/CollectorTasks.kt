package selection

import com.google.android.material.theme.hub.psenon.scens.feared.stu_stle_scton.StudyStyleSelectionFragment
import com.google.android.youtube.common.youtube.document_directory.YouTubeDocumentDirectoryType
import coroutines.DownloadCategoryCoroutine
import java.io.File
import kotlinx.coroutines.CoroutineScope
import state.IdleState

/** Shows the mode choice while the screen waits (IdleState), the loading screen otherwise. */
fun StateCollectorTask(fragment: StudyStyleSelectionFragment, unused: Any?): suspend CoroutineScope.() -> Unit = {
    fragment.getViewModel().screenState.collect { state ->
        if (fragment.view == null) return@collect
        if (state == IdleState) fragment.setupButtons() else StudyStyleSelectionFragment.showLoadingState(fragment)
    }
}

/** Shows the video's progress in each study in the five pie charts. */
fun ProgressCollectorTask(fragment: StudyStyleSelectionFragment, unused: Any?): suspend CoroutineScope.() -> Unit = {
    fragment.getViewModel().progress.collect { progress ->
        val values = (progress as? List<*>)?.filterIsInstance<Int>() ?: return@collect
        if (fragment.view != null && values.size == 5) {
            fragment.updatePieCharts(values[0], values[1], values[2], values[3], values[4])
        }
    }
}

/** A video studied for the first time is added to the videos table (the in-progress list). */
fun ResultCollectorTask(fragment: StudyStyleSelectionFragment, unused: Any?): suspend CoroutineScope.() -> Unit = {
    fragment.getViewModel().stats.collect { seenBefore ->
        if (seenBefore == false) fragment.getViewModel().youTubeDataModel.insertIfNotExists(fragment.videoIdentification)
    }
}

/**
 * The video's caption file ("<title>_<video id>.en.json"), fetched from storage into the captions
 * folder unless it is there; the study choice shows once its name is known.
 */
fun CaptionFileTask(fragment: StudyStyleSelectionFragment, unused: Any?): suspend CoroutineScope.() -> Unit = {
    val folder = YouTubeDocumentDirectoryType.YouTubeVideosCaptionData.directoryPath
    val captionsDir = File(fragment.requireContext().filesDir, folder)
    fragment.videoFileNameJson = StudyStyleSelectionFragment.findLocaleFile(
        fragment, fragment.title, fragment.videoIdentification, listOf("en"), captionsDir
    ) { name -> DownloadCategoryCoroutine.downloadFromStorage(folder + name, File(captionsDir, name)) }.fileName
    fragment.getViewModel().screenState.value = IdleState
}
