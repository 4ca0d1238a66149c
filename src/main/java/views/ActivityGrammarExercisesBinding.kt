package views

import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * The views of activity_grammar_exercises that the exercise screen looks up: its root, the
 * fragment container, the background image and the ad container.
 */
class ActivityGrammarExercisesBinding(
    val root: ConstraintLayout,
    val rootLayout: ConstraintLayout,
    val fragmentContainer: FrameLayout,
    val backgroundImage: ImageView,
    val adContainer: LinearLayout,
    val layoutId: Int
)
