package captiondrill

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation
import com.google.android.apps.translate.cps.drill.ui.aces.CaptionDrillVideoActivity

/** Prepares the drill's view model (opens the videos table) off the main thread, then runs the next step on it. */
class LoadDrillTask(
    private val activity: CaptionDrillVideoActivity,
    private val function: () -> Unit,
    private val continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.viewModel.prepare(activity.applicationContext)
        withContext(Dispatchers.Main) { function() }
    }
}
