package support

import android.view.View
import android.widget.ImageButton
import android.widget.TextView

/**
 * The views of a tapped word's popup: US and UK pronunciation (play, pick, IPA), close and a second
 * button.
 */
class WordPopupBinding(
    val root: View,
    val playUsButton: ImageButton,
    val playUkButton: ImageButton,
    val usOptionLayout: View,
    val ukOptionLayout: View,
    val closeButton: View,
    val secondaryButton: View,
    val usIpaText: TextView,
    val ukIpaText: TextView
)
