package lb

import android.view.View
import com.dortarix.english15000wordwithpicture.vocabularies.common.topic_categories.dataclass.ElementWord
import com.dortarix.english15000wordwithpicture.vocabularies.common.words_api.dataclass.ObjectWordAPI
import com.google.android.material.imageview.gaing.pesnon.ui.gapfilling.CaptionGapFillingActivity

/** A word's audio buttons (code 0 US, 1 UK): the word's recording plays in the chosen accent. */
class GapFillingWordAudioListener(
    private val apiWord: ObjectWordAPI,
    private val activity: CaptionGapFillingActivity,
    private val wordData: ElementWord,
    private val code: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        CaptionGapFillingActivity.playWordAudio(activity, apiWord)
    }
}
