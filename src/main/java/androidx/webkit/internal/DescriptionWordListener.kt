package androidx.webkit.internal

import com.dortarix.english15000wordwithpicture.dictionaries.common.dictionary.enum_class.DataDictionaryType
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.tooltip_pop_word_tv.tooltip_popup_Windows.ToolPopupWindows
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.tooltip_pop_word_tv.listeners.SelectableWordListeners
import com.google.android.material.theme.hub.psenon.scens.feared.stu_stle_scton.StudyStyleSelectionFragment

/**
 * A word tapped in the study-style screen's video description opens it in the host's dictionary
 * (code is the caller's tag).
 */
class DescriptionWordListener(val code: Int, private val fragment: StudyStyleSelectionFragment) : SelectableWordListeners {
    override fun onWordSelected(toolPopupWindows: ToolPopupWindows, wordSelected: String) {
        fragment.dictionaryHandler?.showDictionary(wordSelected, DataDictionaryType.EN_EN)
    }
}
