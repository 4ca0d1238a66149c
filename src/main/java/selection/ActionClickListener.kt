package selection

import com.dortarix.english15000wordwithpicture.R
import android.content.Intent
import android.net.Uri
import android.view.View
import com.google.android.material.theme.hub.psenon.scens.feared.stu_stle_scton.StudyStyleSelectionFragment

/**
 * The study-style screen's buttons: 0 closes the difficulty choice, 1-3 pick easy, medium or hard
 * (opening the chosen game), 4 goes back, 5 opens the video on YouTube, 6 folds or unfolds the
 * description.
 */
class ActionClickListener(private val fragment: StudyStyleSelectionFragment, private val action: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> fragment.setContentVisible(true)
            1 -> fragment.onModeSelected(fragment.getString(EASY))
            2 -> fragment.onModeSelected(fragment.getString(MEDIUM))
            3 -> fragment.onModeSelected(fragment.getString(HARD))
            4 -> fragment.parentFragmentManager.popBackStack()
            5 -> fragment.startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/watch?v=" + fragment.videoIdentification))
            )
            else -> {
                fragment.hasLoadedDescription = !fragment.hasLoadedDescription
                fragment.setDescriptionExpanded(fragment.hasLoadedDescription)
            }
        }
    }

    companion object {
        const val EASY = R.string.youtube_easy
        const val MEDIUM = R.string.youtube_medium
        const val HARD = R.string.youtube_hard
    }
}
