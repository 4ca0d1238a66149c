package fa

import android.view.View
import android.widget.Button
import android.widget.TextView
import com.dortarix.english15000wordwithpicture.R

/**
 * The message a YouTube videos screen shows when it has nothing to list, with a retry button.
 */
class ErrorLayoutBinding private constructor(
    val errorContainer: View,
    val errorMessage: TextView,
    val retryButton: Button
) {
    companion object {
        @JvmStatic
        fun bind(view: View) = ErrorLayoutBinding(view, view.findViewById(R.id.error_message), view.findViewById(R.id.retry_button))
    }
}
