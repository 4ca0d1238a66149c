package captionhelpers

import android.content.Context

/** A caption screen holds one (a game creates it with its config key); none of its members is called. */
class AppSettingsHelper(val context: Context, val key: String)
