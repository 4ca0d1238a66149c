package datasource

import android.content.Context

/**
 * The YouTube hub's local data: the files the Storage download put in the module's folders.
 */
class YouTubeDataSource(val context: Context)
