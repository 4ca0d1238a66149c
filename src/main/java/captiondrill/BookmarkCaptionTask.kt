/*
 * The drill screen's bookmark step, run as a coroutine block. It opens the saved-sentences store
 * on the application context and writes the caption, marked favourite, at the given position.
 */
package captiondrill

import com.google.android.youtube.common.captions.model.Caption
import com.google.android.youtube.common.sql_helper_save_sentence.YouTubeSentenceDataModel
import com.google.android.youtube.common.sql_helper_save_sentence.YouTubeSentenceDataSQLiteOpenHelper
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import com.google.android.apps.translate.cps.drill.ui.aces.CaptionDrillVideoActivity

/** Saves the caption as a favourite sentence of the video (the saved-sentences table). */
class BookmarkCaptionTask(
    private val activity: CaptionDrillVideoActivity,
    private val caption: Caption,
    private val position: Int,
    private val continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    /**
     * No dispatcher switch happens here. The caller's dispatcher decides which thread does the
     * database write.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val model = YouTubeSentenceDataModel(YouTubeSentenceDataSQLiteOpenHelper(activity.applicationContext))
        // The true argument marks the sentence as favourite. The position is passed on unchanged,
        // with no check that it lies within the caption list.
        model.insertOrUpdate(sentenceOf(activity, caption, position, true))
    }
}
