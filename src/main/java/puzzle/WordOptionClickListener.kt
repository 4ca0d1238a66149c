/*
 * Sends the tapped word from its dialog to the activity's dictionary, in the dictionary type fixed
 * when the listener was made.
 */
package puzzle

import android.view.View
import com.google.android.material.card.pzle.psenion.ui.ats.WW91VHViZUfda3NhcHRpb25zUHV6emxlQWN0aXZpdHk
import com.dortarix.english15000wordwithpicture.dictionaries.common.dictionary.enum_class.DataDictionaryType
import com.dortarix.english15000wordwithpicture.vocabularies.common.topic_categories.dataclass.ElementWord
import dialogs.WordDialog

/** A word dialog's dictionary row (code 0: English, 1: English-Vietnamese) closes the dialog and opens the word there. */
class WordOptionClickListener(
    private val activity: WW91VHViZUfda3NhcHRpb25zUHV6emxlQWN0aXZpdHk,
    private val word: ElementWord,
    private val wordDialog: WordDialog,
    private val code: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        // The dialog is dismissed first so the dictionary does not open beneath it. Code 0 chooses
        // EN_EN and every other code EN_VI.
        wordDialog.dismiss()
        activity.showDictionary(word.word, if (code == 0) DataDictionaryType.EN_EN else DataDictionaryType.EN_VI)
    }
}
