package puzzle

import androidx.lifecycle.ViewModelProvider
import com.google.android.material.card.pzle.psenion.ui.ats.WW91VHViZUfda3NhcHRpb25zUHV6emxlQWN0aXZpdHk
import com.google.android.youtube.common.sql_helper.YouTubeDataModel
import com.google.android.youtube.common.sql_helper.YouTubeDataSQLiteOpenHelper
import puzzlemodel.PuzzleViewModel

/** Starts the puzzle once the screen is attached: the videos table, the puzzle's state, then the captions (code: the caller's tag). */
class PuzzleStartRunnable(private val activity: WW91VHViZUfda3NhcHRpb25zUHV6emxlQWN0aXZpdHk, private val code: Int) : Runnable {
    override fun run() {
        activity.youTubeDataModel = YouTubeDataModel(YouTubeDataSQLiteOpenHelper(activity.applicationContext))
        activity.puzzleViewModel = ViewModelProvider(activity)[PuzzleViewModel::class.java]
        activity.showLoading()
        activity.observeCaptions()
    }
}
