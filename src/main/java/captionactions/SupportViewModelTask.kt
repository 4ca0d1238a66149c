package captionactions

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation
import com.google.android.material.search.cps.psaion.ui.ats.VideoCaptionsActivity

/** Prepares the support view model off the main thread, then runs the next step on it. */
class SupportViewModelTask(
    private val activity: VideoCaptionsActivity,
    private val function: () -> Unit,
    private val continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.supportViewModel.prepare(activity.applicationContext)
        withContext(Dispatchers.Main) { function() }
    }
}
