package viewbinding

import android.view.View
import android.widget.TextView

/**
 * The views of a guessed word's popup: US and UK pronunciation with their IPA, the Google and
 * Cambridge dictionary rows, the translator and the lightbulb buttons.
 */
class WordPopupBinding(
    val root: View,
    val usPronounceButton: View,
    val ukPronounceButton: View,
    val googleDictionaryLayout: View,
    val cambridgeDictionaryLayout: View,
    val translatorButton: View,
    val lightbulbButton: View,
    val ipaUsText: TextView,
    val ipaUkText: TextView
)
