package lb

import android.view.View
import com.dortarix.english15000wordwithpicture.dictionaries.common.dictionary.enum_class.DataDictionaryType
import com.dortarix.english15000wordwithpicture.vocabularies.common.topic_categories.dataclass.ElementWord
import com.google.android.material.imageview.gaing.pesnon.ui.gapfilling.CaptionGapFillingActivity
import words.WordPopup

/** A word's pronunciation rows (code 0 US, 1 UK): the popup closes and the word opens in the dictionary. */
class WordPopupDictionaryListener(
    private val activity: CaptionGapFillingActivity,
    private val wordData: ElementWord,
    private val popup: WordPopup,
    private val code: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        popup.dismiss()
        activity.showDictionary(wordData.word, DataDictionaryType.EN_EN)
    }
}
