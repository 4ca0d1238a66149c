package dialog

import android.app.Dialog
import android.content.Context

/**
 * The popup of a word tapped in the study-style screen.
 */
class WordDialog(context: Context) : Dialog(context)
