/*
 * Builds a saved-sentence record for one drill caption and opens the voice recorder fragment with
 * it. The record is built on whichever dispatcher runs the task, and the fragment transaction is
 * switched to the main thread.
 */
package captiondrill

import com.dortarix.english15000wordwithpicture.R
import com.google.android.youtube.common.captions.model.Caption
import com.google.android.youtube.helpers.fragments.recorder.ui.VoiceRecorderFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation
import com.google.android.apps.translate.cps.drill.ui.aces.CaptionDrillVideoActivity

/** Opens the voice recorder over the drill with the caption as the sentence to say. */
class SoundRecordTask(
    private val activity: CaptionDrillVideoActivity,
    private val caption: Caption,
    private val continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The index is the caption's place in the adapter's list. A caption missing from that list
        // gives -1.
        val sentence = sentenceOf(activity, caption, activity.captionDrillAdapter.items.indexOf(caption), false)
        withContext(Dispatchers.Main) {
            val fragment = VoiceRecorderFragment().apply { youTubeSentenceData = sentence }
            // Adding the fragment to the back stack under the same tag lets Back remove the
            // recorder and return to the drill.
            activity.supportFragmentManager.beginTransaction()
                .add(R.id.video_captions_dictionary_container, fragment, "VoiceRecorderFragment")
                .addToBackStack("VoiceRecorderFragment")
                .commit()
        }
    }
}
