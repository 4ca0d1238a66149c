/*
 * Handles a word selected in a sentence's text by opening it in the gap-filling screen's
 * dictionary as an English-to-English lookup.
 */
package gc

import android.widget.TextView
import com.dortarix.english15000wordwithpicture.dictionaries.common.dictionary.enum_class.DataDictionaryType
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.tooltip_pop_word_tv.listeners.SelectableWordListeners
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.tooltip_pop_word_tv.tooltip_popup_Windows.ToolPopupWindows
import com.google.android.material.imageview.gaing.pesnon.ui.gapfilling.CaptionGapFillingActivity

/** A word tapped in the gap-filling sentence opens in the screen's dictionary. */
class GapSentenceWordListener(
    private val code: Int,
    private val activity: CaptionGapFillingActivity,
    private val textView: TextView
) : SelectableWordListeners {
    /**
     * Each selection makes one call to showDictionary with the selected string as given; nothing
     * here trims it or changes its case.
     */
    override fun onWordSelected(toolPopupWindows: ToolPopupWindows, wordSelected: String) {
        // The dictionary type is fixed to EN_EN, whichever text view raised the selection.
        activity.showDictionary(wordSelected, DataDictionaryType.EN_EN)
    }
}
