package gpt

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

/**
 * The dialog the exercise screen opens for a question's explanation; it shows the question asked.
 */
class GptDialogFragment : DialogFragment() {
    var query: String = ""

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        savedInstanceState?.getString("query")?.let { query = it }
        return AlertDialog.Builder(requireContext()).setMessage(query).setPositiveButton(android.R.string.ok, null).create()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("query", query)
    }
}
