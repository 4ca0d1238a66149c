package dictionary

import android.content.Context

/** The puzzle screen's word helper, made for the session's user; the screen calls none of its members. */
class DictionaryHelper(val context: Context, val userId: String)
