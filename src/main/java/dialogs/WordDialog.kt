package dialogs

import android.app.Dialog
import android.content.Context

/** The dialog a caption word opens in (its pronunciations and dictionaries). */
class WordDialog(context: Context) : Dialog(context)
