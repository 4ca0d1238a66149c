package mapping

import com.google.android.youtube.common.sql_helper.YouTubeData

/**
 * Turns a video's stored study data into what the study-style screen shows: kind 5 the progress of
 * the five studies (fast drill, read captions, gap filling, puzzle, guess the word), kind 4 whether
 * the video was studied before.
 */
class ResultMapper(private val kind: Int) {
    fun map(data: YouTubeData?): Any = if (kind == 5) {
        listOf(
            data?.readFastCaptionsDrillProgress ?: 0, data?.readCaptionsProgress ?: 0, data?.gapFillingProgress ?: 0,
            data?.puzzleProgress ?: 0, data?.guessWordProgress ?: 0
        )
    } else {
        data != null
    }
}
