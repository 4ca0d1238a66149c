package supportvm

import android.content.Context
import androidx.lifecycle.ViewModel
import com.google.android.youtube.common.sql_helper.YouTubeDataSQLiteOpenHelper

/** Opens the videos table once, off the main thread, before the captions screen reads it. */
class SupportViewModel : ViewModel() {
    var prepared = false
        private set

    fun prepare(context: Context) {
        if (prepared) return
        val helper = YouTubeDataSQLiteOpenHelper(context)
        helper.writableDatabase
        helper.close()
        prepared = true
    }
}
