package selection

import com.google.android.material.theme.hub.psenon.scens.feared.stu_stle_scton.StudyStyleSelectionFragment

/**
 * Run once the study-style screen's view stands: shows the description folded or unfolded as last
 * chosen (task is the caller's tag).
 */
class DeferredUiTask(private val fragment: StudyStyleSelectionFragment, val task: Int) : Runnable {
    override fun run() {
        if (fragment.view != null) fragment.setDescriptionExpanded(fragment.hasLoadedDescription)
    }
}
