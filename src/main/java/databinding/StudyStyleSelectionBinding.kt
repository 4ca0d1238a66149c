package databinding

import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.lottie.LottieAnimationView
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.tooltip_pop_word_tv.word_text_view.SelectableWordTextView
import com.github.mikephil.charting.charts.PieChart

/**
 * The views of the study-style screen that its fragment looks up itself, in the fragment's order:
 * the mode list, the difficulty list and the loading screen, the five study cards and three
 * difficulty cards, the video card, the five progress charts, the description and the texts.
 */
class StudyStyleSelectionBinding(
    val rootView: ConstraintLayout,
    val backButton: ImageButton,
    val modeSelectionLayout: ConstraintLayout,
    val difficultySelectionLayout: ConstraintLayout,
    val loadingLayout: ConstraintLayout,
    val easyModeCard: FrameLayout,
    val fastCaptionDrillCard: FrameLayout,
    val hardModeCard: FrameLayout,
    val mediumModeCard: FrameLayout,
    val readCaptionsCard: FrameLayout,
    val sentencePuzzleCard: FrameLayout,
    val guessTheWordCard: FrameLayout,
    val fillTheGapsCard: FrameLayout,
    val videoCard: VideoCardBinding,
    val loadingAnimation: LottieAnimationView,
    val idPieChartOfGapFilling: PieChart,
    val idPieChartOfGuessWords: PieChart,
    val idPieChartOfPuzzle: PieChart,
    val idPieChartOfReadCaptions: PieChart,
    val idPieChartOfReadCaptionsDrill: PieChart,
    val closeDifficultyButton: ImageButton,
    val expandDescriptionButton: ImageButton,
    val descriptionToggleLayout: LinearLayout,
    val mainContent: ScrollView,
    val descriptionText: SelectableWordTextView,
    val fillTheGapsText: TextView,
    val guessTheWordText: TextView,
    val headerText: TextView,
    val loadingText: TextView,
    val readCaptionsText: TextView,
    val sentencePuzzleText: TextView,
    val descriptionTitleText: TextView,
    val beginnerText: TextView,
    val proText: TextView,
    val masterText: TextView,
    val toggleDescriptionText: TextView,
    val fastCaptionDrillText: TextView
)
