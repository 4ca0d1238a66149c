/*
 * Builds a dialog with one free-text field. The send button shares the typed text as plain text
 * through the system chooser, and cancel just closes the dialog.
 */
package feedback

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.dortarix.english15000wordwithpicture.R

/** Feedback on a caption: the typed text is handed to the share sheet. */
class FeedbackFragment : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The field is made in code rather than from a layout, so the button reads its text
        // straight from this local.
        val input = EditText(requireContext())
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.ytcap_feedback)
            .setView(input)
            .setPositiveButton(R.string.ytcap_send) { _, _ ->
                val intent = Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_TEXT, input.text.toString())
                intent.type = "text/plain"
                // A null title gives the chooser its default heading, and an empty field still
                // sends an empty string.
                startActivity(Intent.createChooser(intent, null))
            }
            .setNegativeButton(android.R.string.cancel, null)
            .create()
    }
}
