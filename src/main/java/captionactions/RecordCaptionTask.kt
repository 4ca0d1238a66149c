/*
 * Runs as a coroutine block. It finds the caption's place in the list and builds an unfavourited
 * sentence from it. Then, on the main thread, it adds a VoiceRecorderFragment holding that
 * sentence to the screen's dictionary container.
 */
package captionactions

import com.dortarix.english15000wordwithpicture.R
import com.google.android.youtube.common.captions.model.Caption
import com.google.android.youtube.helpers.fragments.recorder.ui.VoiceRecorderFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation
import com.google.android.material.search.cps.psaion.ui.ats.VideoCaptionsActivity

/** Opens the voice recorder over the screen with the caption as the sentence to say. */
class RecordCaptionTask(
    private val activity: VideoCaptionsActivity,
    private val caption: Caption,
    private val continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // indexOf relies on the caption's equality. A caption no longer in the list gives -1, so
        // the sentence key ends in _-1.
        val index = activity.captionAdapter.captions.indexOf(caption)
        val sentence = sentenceOf(activity, caption, index, false)
        // Fragment transactions belong on the main thread, so only this part switches there.
        withContext(Dispatchers.Main) {
            val fragment = VoiceRecorderFragment().apply { youTubeSentenceData = sentence }
            // The fragment is added rather than replaced, and pushed to the back stack, so Back
            // removes the recorder and leaves the captions screen under it.
            activity.supportFragmentManager.beginTransaction()
                .add(R.id.video_captions_dictionary_container, fragment, "VoiceRecorderFragment")
                .addToBackStack("VoiceRecorderFragment")
                .commit()
        }
    }
}
