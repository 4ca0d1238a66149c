/*
 * Converts YouTubeData to and from SQLite column form and loads a single row by its identification
 * value. createContentValues and createDataFromCursor mirror each other over the same column
 * names, so a column renamed in one must be renamed in the other and in the table definition.
 * getDataByIdentification queries the youtube_data table through YouTubeDataSQLiteOpenHelper. It
 * builds at most one row with createDataFromCursor and closes everything before returning.
 */
package com.google.android.youtube.common.sql_helper

import android.annotation.SuppressLint
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import androidx.annotation.Keep

/**
 * The object holds no fields, and each call builds its own values or opens its own database, so
 * calls share no state.
 */
@Keep
object YouTubeDataDbUtils {
    /**
     * Copies every YouTubeData field into a column keyed by its database name, giving a value set
     * for writing one row of the same table.
     */
    fun createContentValues(data: YouTubeData): ContentValues {
        val values = ContentValues()
        values.put("identification", data.identification)
        values.put("title", data.title)
        values.put("video_thumbnail", data.videoThumbnail)
        values.put("description", data.description)
        // SQLite has no Boolean type, so the flag is stored as 1 or 0. createDataFromCursor reads
        // it back with == 1, so a stored 1 gives true and any other value gives false.
        values.put("is_favorited", if (data.isFavorited) 1 else 0)
        values.put("read_captions_progress", data.readCaptionsProgress)
        values.put(
            "read_fast_captions_drill_progress",
            data.readFastCaptionsDrillProgress
        )

        // The gap, puzzle and guess groups each store the same seven counters under a matching
        // prefix. A counter added to one mode needs its column both here and in
        // createDataFromCursor.
        values.put("gap_score", data.gapScore)
        values.put("gap_hint_used", data.gapHintUsed)
        values.put("gap_skip_used", data.gapSkipUsed)
        values.put("gap_wrong_move_count", data.gapWrongMoveCount)
        values.put("gap_right_move_count", data.gapRightMoveCount)
        values.put(
            "gap_total_sentences_learned",
            data.gapTotalSentencesLearned
        )
        values.put("gap_filling_progress", data.gapFillingProgress)

        values.put("puzzle_score", data.puzzleScore)
        values.put("puzzle_hint_used", data.puzzleHintUsed)
        values.put("puzzle_skip_used", data.puzzleSkipUsed)
        values.put("puzzle_wrong_move_count", data.puzzleWrongMoveCount)
        values.put("puzzle_right_move_count", data.puzzleRightMoveCount)
        values.put(
            "puzzle_total_sentences_learned",
            data.puzzleTotalSentencesLearned
        )
        values.put("puzzle_progress", data.puzzleProgress)

        values.put("guess_score", data.guessScore)
        values.put("guess_hint_used", data.guessHintUsed)
        values.put("guess_skip_used", data.guessSkipUsed)
        values.put("guess_wrong_move_count", data.guessWrongMoveCount)
        values.put("guess_right_move_count", data.guessRightMoveCount)
        values.put(
            "guess_total_sentences_learned",
            data.guessTotalSentencesLearned
        )
        values.put("guess_word_progress", data.guessWordProgress)

        values.put("likes", data.likes)
        values.put("channel_id", data.channelId)
        values.put("channel_name", data.channelName)
        values.put("channel_image", data.channelImage)
        values.put("views", data.views)
        values.put("pub_date", data.pubDate)
        values.put("duration", data.duration)
        values.put("created_at", data.createdAt)
        return values
    }

    /**
     * getColumnIndex returns -1 for a column absent from the cursor, which lint flags. With the
     * warning suppressed, every lookup assumes the cursor carries all the columns named here, as
     * the all-columns query in getDataByIdentification does.
     */
    @SuppressLint("Range")
    fun createDataFromCursor(cursor: Cursor): YouTubeData {
        // Most text columns fall back to an empty string when the stored value is null, but title
        // and description keep null. For example, a row with a null channel_name gives channelName
        // == "", while a null title stays null.
        return YouTubeData(
            identification = cursor.getString(cursor.getColumnIndex("identification")) ?: "",
            title = cursor.getString(cursor.getColumnIndex("title")),
            videoThumbnail = cursor.getString(cursor.getColumnIndex("video_thumbnail")) ?: "",
            description = cursor.getString(cursor.getColumnIndex("description")),
            isFavorited = cursor.getInt(cursor.getColumnIndex("is_favorited")) == 1,
            readCaptionsProgress = cursor.getInt(cursor.getColumnIndex("read_captions_progress")),
            readFastCaptionsDrillProgress = cursor.getInt(
                cursor.getColumnIndex("read_fast_captions_drill_progress")
            ),

            gapScore = cursor.getInt(cursor.getColumnIndex("gap_score")),
            gapHintUsed = cursor.getInt(cursor.getColumnIndex("gap_hint_used")),
            gapSkipUsed = cursor.getInt(cursor.getColumnIndex("gap_skip_used")),
            gapWrongMoveCount = cursor.getInt(cursor.getColumnIndex("gap_wrong_move_count")),
            gapRightMoveCount = cursor.getInt(cursor.getColumnIndex("gap_right_move_count")),
            gapTotalSentencesLearned = cursor.getInt(
                cursor.getColumnIndex("gap_total_sentences_learned")
            ),
            gapFillingProgress = cursor.getInt(cursor.getColumnIndex("gap_filling_progress")),


            puzzleScore = cursor.getInt(cursor.getColumnIndex("puzzle_score")),
            puzzleHintUsed = cursor.getInt(cursor.getColumnIndex("puzzle_hint_used")),
            puzzleSkipUsed = cursor.getInt(cursor.getColumnIndex("puzzle_skip_used")),
            puzzleWrongMoveCount = cursor.getInt(cursor.getColumnIndex("puzzle_wrong_move_count")),
            puzzleRightMoveCount = cursor.getInt(cursor.getColumnIndex("puzzle_right_move_count")),
            puzzleTotalSentencesLearned = cursor.getInt(
                cursor.getColumnIndex("puzzle_total_sentences_learned")
            ),
            puzzleProgress = cursor.getInt(cursor.getColumnIndex("puzzle_progress")),

            guessScore = cursor.getInt(cursor.getColumnIndex("guess_score")),
            guessHintUsed = cursor.getInt(cursor.getColumnIndex("guess_hint_used")),
            guessSkipUsed = cursor.getInt(cursor.getColumnIndex("guess_skip_used")),
            guessWrongMoveCount = cursor.getInt(cursor.getColumnIndex("guess_wrong_move_count")),
            guessRightMoveCount = cursor.getInt(cursor.getColumnIndex("guess_right_move_count")),
            guessTotalSentencesLearned = cursor.getInt(
                cursor.getColumnIndex("guess_total_sentences_learned")
            ),
            guessWordProgress = cursor.getInt(cursor.getColumnIndex("guess_word_progress")),

            likes = cursor.getString(cursor.getColumnIndex("likes")) ?: "",
            channelId = cursor.getString(cursor.getColumnIndex("channel_id")) ?: "",
            channelName = cursor.getString(cursor.getColumnIndex("channel_name")) ?: "",
            channelImage = cursor.getString(cursor.getColumnIndex("channel_image")) ?: "",
            views = cursor.getString(cursor.getColumnIndex("views")) ?: "",
            pubDate = cursor.getString(cursor.getColumnIndex("pub_date")) ?: "",
            duration = cursor.getString(cursor.getColumnIndex("duration")) ?: "",
            createdAt = cursor.getLong(cursor.getColumnIndex("created_at"))
        )
    }

    /**
     * Returns the first row whose identification equals id, or null when none matches. The limit
     * of "1" stops reading after one row, and with no ordering, the row picked among duplicates is
     * whichever SQLite returns first.
     */
    fun getDataByIdentification(context: Context, id: String): YouTubeData? {
        // A new helper and database connection are made on every call and closed in the finally
        // block, so callers never close anything themselves.
        val db = YouTubeDataSQLiteOpenHelper(context).writableDatabase
        val selection = "identification =?"
        // The id is bound to the ? placeholder rather than spliced into the SQL, so quotes in it
        // need no escaping.
        val selectionArgs = arrayOf(id)
        val cursor: Cursor = db.query(
            "youtube_data", null, selection, selectionArgs, null, null, null, "1"
        )
        val data: YouTubeData?
        try {
            // moveToFirst returns false for an empty result, which is how an unknown id becomes
            // null rather than an exception.
            data = if (cursor.moveToFirst()) {
                createDataFromCursor(cursor)
            } else {
                null
            }
        } finally {
            // Closing in finally releases the cursor and the database even when building the row
            // throws an exception.
            cursor.close()
            db.close()
        }
        return data
    }
}
