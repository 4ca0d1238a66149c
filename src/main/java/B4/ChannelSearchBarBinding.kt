package B4

import android.view.View
import android.widget.EditText
import android.widget.ImageButton
import com.dortarix.english15000wordwithpicture.R

/**
 * The search bar of a channel's videos screen: refresh, the search field, search and voice input.
 */
class ChannelSearchBarBinding private constructor(
    val root: View,
    val refreshButton: ImageButton,
    val searchInput: EditText,
    val searchButton: ImageButton,
    val voiceButton: ImageButton
) {
    companion object {
        @JvmStatic
        fun bind(view: View) = ChannelSearchBarBinding(
            view,
            view.findViewById(R.id.refresh_button),
            view.findViewById(R.id.search_input),
            view.findViewById(R.id.search_button),
            view.findViewById(R.id.voice_button)
        )
    }
}
