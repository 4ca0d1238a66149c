/*
 * Records in the fragment which game activity the tapped study card opens, then hides the card
 * content so the difficulty choice shows; a later difficulty pick opens the recorded activity.
 */
package selection

import com.dortarix.english15000wordwithpicture.R
import android.view.View
import com.dortarix.english15000wordwithpicture.common.navigation.MainNavigationModuleContracts.ModuleYouTube
import com.google.android.material.theme.hub.psenon.scens.feared.stu_stle_scton.StudyStyleSelectionFragment

/**
 * A study card (its title's string id names it) picks the caption game to open and shows the
 * difficulty choice.
 */
class ModeClickListener(private val fragment: StudyStyleSelectionFragment, private val mode: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        // mode is matched against the constants below, and a value that matches none of them falls
        // through to the guess-word activity.
        fragment.activityClassName = when (mode) {
            FAST_CAPTION_DRILL -> "com.google.android.apps.translate.cps.drill.ui.aces.CaptionDrillVideoActivity"
            READ_CAPTIONS -> ModuleYouTube.YOUTUBE_SUBTITLES_ACTIVITY
            SENTENCE_PUZZLE -> ModuleYouTube.YOUTUBE_PUZZLE_ACTIVITY
            FILL_THE_GAPS -> ModuleYouTube.YOUTUBE_GAP_FILLING_ACTIVITY
            else -> ModuleYouTube.YOUTUBE_GUESS_WORD_FROM_CAPTION_ACTIVITY
        }
        // ActionClickListener's action 0 sets this back to true, which closes the difficulty
        // choice again.
        fragment.setContentVisible(false)
    }

    companion object {
        const val FAST_CAPTION_DRILL = 2132017698
        const val READ_CAPTIONS = R.string.youtube_read_captions
        const val SENTENCE_PUZZLE = 2132017845
        const val FILL_THE_GAPS = 2132017751
    }
}
