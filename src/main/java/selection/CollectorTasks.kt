package selection

import com.google.android.material.theme.hub.psenon.scens.feared.stu_stle_scton.StudyStyleSelectionFragment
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
