/*
 * Opens the screen's dictionary on the popup's word, then tells the word callbacks that a
 * dictionary was opened, in that order.
 */
package captiongame

import android.view.View
import callbacks.WordActionCallbacks
import com.dortarix.english15000wordwithpicture.dictionaries.common.dictionary.enum_class.DataDictionaryType
import com.dortarix.english15000wordwithpicture.vocabularies.common.topic_categories.dataclass.ElementWord
import com.google.android.material.canvas.gswd.pesenion.ui.ats.R3Vlc3NUaGVXddb3JkRnJvbUNhcHRpb25WaWV3TW9kZWwff

/** The word popup's Google (code 0) or Cambridge (code 1) row: the screen's dictionary opens on the word. */
class DictionaryLayoutClickListener(
    private val activity: R3Vlc3NUaGVXddb3JkRnJvbUNhcHRpb25WaWV3TW9kZWwff,
    private val word: ElementWord,
    private val callbacks: WordActionCallbacks,
    private val code: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        // The dictionary type comes from the screen's stored dictionary name. valueOf throws
        // IllegalArgumentException when that name matches no DataDictionaryType constant.
        activity.showDictionary(word.word, DataDictionaryType.valueOf(activity.dictionaryName))
        callbacks.onDictionaryOpened()
    }
}
