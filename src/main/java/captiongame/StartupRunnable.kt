/*
 * Runs the screen's deferred first setup. It returns early if the activity is finishing or
 * destroyed. Otherwise it shows loading, gets the game view model, builds the videos data model
 * and sets up the captions view model.
 */
package captiongame

import androidx.lifecycle.ViewModelProvider
import com.google.android.material.canvas.gswd.pesenion.ui.ats.R3Vlc3NUaGVXddb3JkRnJvbUNhcHRpb25WaWV3TW9kZWwff
import com.google.android.youtube.common.sql_helper.YouTubeDataModel
import com.google.android.youtube.common.sql_helper.YouTubeDataSQLiteOpenHelper
import guessword.GuessWordViewModel

/** After the guess screen's first layout: loading shows, the view models are made and the captions load. */
class StartupRunnable(
    private val activity: R3Vlc3NUaGVXddb3JkRnJvbUNhcHRpb25WaWV3TW9kZWwff,
    private val code: Int
) : Runnable {
    override fun run() {
        if (activity.isFinishing || activity.isDestroyed) return
        activity.showLoading()
        // A ViewModelProvider scoped to the activity returns the same GuessWordViewModel across
        // configuration changes.
        activity.guessTheWordFromCaptionViewModel = ViewModelProvider(activity)[GuessWordViewModel::class.java]
        activity.dataModel = YouTubeDataModel(YouTubeDataSQLiteOpenHelper(activity.applicationContext))
        activity.setupCaptionsViewModel()
    }
}
