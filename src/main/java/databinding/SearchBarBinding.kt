package databinding

import android.view.View
import android.widget.EditText
import android.widget.ImageButton
import com.dortarix.english15000wordwithpicture.R

/**
 * The search bar at the top of a YouTube videos screen: back, the search field, voice input and
 * the filter button.
 */
class SearchBarBinding private constructor(
    val root: View,
    val backBtnFromPages: ImageButton,
    val searchInput: EditText,
    val voiceInputBtn: ImageButton,
    val filterBtn: ImageButton
) {
    companion object {
        @JvmStatic
        fun bind(view: View) = SearchBarBinding(
            view,
            view.findViewById(R.id.back_btn_from_pages),
            view.findViewById(R.id.search_input),
            view.findViewById(R.id.voice_input_btn),
            view.findViewById(R.id.filter_btn)
        )
    }
}
