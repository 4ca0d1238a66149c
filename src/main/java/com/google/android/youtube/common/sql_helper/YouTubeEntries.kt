/*
 * Defines the schema of the youtube_data SQLite table as string constants: one constant per column
 * name, plus a CREATE TABLE statement built from those same constants. Because the statement
 * interpolates the constants, renaming a column constant changes both the name used in code and
 * the column in the created table. Each row is keyed by a text identification value and holds
 * video metadata, a favorite flag, and three parallel groups of integer counters.
 */
package com.google.android.youtube.common.sql_helper

import android.provider.BaseColumns

import androidx.annotation.Keep

@Keep
object YouTubeEntries : BaseColumns {
    const val TABLE_NAME = "youtube_data"

    /**
     * Declared TEXT PRIMARY KEY, so identification values are unique per row and a second insert
     * with the same value conflicts.
     */
    const val KEY_IDENTIFICATION = "identification"
    const val KEY_TITLE = "title"
    /**
     * The only NOT NULL column without a default: an insert that omits video_thumbnail or passes
     * null for it is rejected.
     */
    const val KEY_VIDEO_THUMBNAIL = "video_thumbnail"
    const val KEY_DESCRIPTION = "description"

    /**
     * SQLite has no boolean type, so this flag is stored as an INTEGER that defaults to 0 when not
     * supplied.
     */
    const val KEY_IS_FAVORITED = "is_favorited"
    const val KEY_READ_CAPTIONS_PROGRESS = "read_captions_progress"
    const val KEY_READ_FAST_CAPTIONS_DRILL_PROGRESS = "read_fast_captions_drill_progress"

    /**
     * Gap group: seven INTEGER columns, each DEFAULT 0, so a fresh row reads 0 here until written.
     * The puzzle and guess groups below repeat the same seven-column pattern.
     */
    const val KEY_GAP_SCORE = "gap_score"
    const val KEY_GAP_HINT_USED = "gap_hint_used"
    const val KEY_GAP_SKIP_USED = "gap_skip_used"
    const val KEY_GAP_WRONG_MOVE_COUNT = "gap_wrong_move_count"
    const val KEY_GAP_RIGHT_MOVE_COUNT = "gap_right_move_count"
    const val KEY_GAP_TOTAL_SENTENCES_LEARNED = "gap_total_sentences_learned"
    const val KEY_GAP_FILLING_PROGRESS = "gap_filling_progress"

    const val KEY_PUZZLE_SCORE = "puzzle_score"
    const val KEY_PUZZLE_HINT_USED = "puzzle_hint_used"
    const val KEY_PUZZLE_SKIP_USED = "puzzle_skip_used"
    const val KEY_PUZZLE_WRONG_MOVE_COUNT = "puzzle_wrong_move_count"
    const val KEY_PUZZLE_RIGHT_MOVE_COUNT = "puzzle_right_move_count"
    const val KEY_PUZZLE_TOTAL_SENTENCES_LEARNED = "puzzle_total_sentences_learned"
    const val KEY_PUZZLE_PROGRESS = "puzzle_progress"

    const val KEY_GUESS_SCORE = "guess_score"
    const val KEY_GUESS_HINT_USED = "guess_hint_used"
    const val KEY_GUESS_SKIP_USED = "guess_skip_used"
    const val KEY_GUESS_WRONG_MOVE_COUNT = "guess_wrong_move_count"
    const val KEY_GUESS_RIGHT_MOVE_COUNT = "guess_right_move_count"
    const val KEY_GUESS_TOTAL_SENTENCES_LEARNED = "guess_total_sentences_learned"
    const val KEY_GUESS_WORD_PROGRESS = "guess_word_progress"

    /**
     * These metadata columns, including views, likes and duration, are TEXT, so SQL comparisons
     * and ORDER BY on them are lexicographic: '9' sorts after '10'.
     */
    const val KEY_LIKES = "likes"
    const val KEY_CHANNEL_ID = "channel_id"
    const val KEY_CHANNEL_NAME = "channel_name"
    const val KEY_CHANNEL_IMAGE = "channel_image"
    const val KEY_VIEWS = "views"
    const val KEY_PUB_DATE = "pub_date"
    const val KEY_DURATION = "duration"
    /**
     * When omitted, this column is filled by strftime('%s','now'), which gives Unix time in whole
     * seconds, not milliseconds.
     */
    const val KEY_CREATED_AT = "created_at"

    /**
     * The raw string's templates are resolved at compile time, so it is itself a const, and SQLite
     * ignores its whitespace and blank lines. BaseColumns supplies an _ID name, but this statement
     * declares no _id column.
     */
    const val CREATE_TABLE = """
        CREATE TABLE $TABLE_NAME (
            $KEY_IDENTIFICATION TEXT PRIMARY KEY,
            $KEY_TITLE TEXT,
            $KEY_VIDEO_THUMBNAIL TEXT NOT NULL,
            $KEY_DESCRIPTION TEXT,
            $KEY_IS_FAVORITED INTEGER DEFAULT 0,
            $KEY_READ_CAPTIONS_PROGRESS INTEGER DEFAULT 0,
            $KEY_READ_FAST_CAPTIONS_DRILL_PROGRESS INTEGER DEFAULT 0,


            $KEY_GAP_SCORE INTEGER DEFAULT 0,
            $KEY_GAP_HINT_USED INTEGER DEFAULT 0,
            $KEY_GAP_SKIP_USED INTEGER DEFAULT 0,
            $KEY_GAP_WRONG_MOVE_COUNT INTEGER DEFAULT 0,
            $KEY_GAP_RIGHT_MOVE_COUNT INTEGER DEFAULT 0,
            $KEY_GAP_TOTAL_SENTENCES_LEARNED INTEGER DEFAULT 0,
            $KEY_GAP_FILLING_PROGRESS INTEGER DEFAULT 0,

            $KEY_PUZZLE_SCORE INTEGER DEFAULT 0,
            $KEY_PUZZLE_HINT_USED INTEGER DEFAULT 0,
            $KEY_PUZZLE_SKIP_USED INTEGER DEFAULT 0,
            $KEY_PUZZLE_WRONG_MOVE_COUNT INTEGER DEFAULT 0,
            $KEY_PUZZLE_RIGHT_MOVE_COUNT INTEGER DEFAULT 0,
            $KEY_PUZZLE_TOTAL_SENTENCES_LEARNED INTEGER DEFAULT 0,
            $KEY_PUZZLE_PROGRESS INTEGER DEFAULT 0,

            $KEY_GUESS_SCORE INTEGER DEFAULT 0,
            $KEY_GUESS_HINT_USED INTEGER DEFAULT 0,
            $KEY_GUESS_SKIP_USED INTEGER DEFAULT 0,
            $KEY_GUESS_WRONG_MOVE_COUNT INTEGER DEFAULT 0,
            $KEY_GUESS_RIGHT_MOVE_COUNT INTEGER DEFAULT 0,
            $KEY_GUESS_TOTAL_SENTENCES_LEARNED INTEGER DEFAULT 0,
            $KEY_GUESS_WORD_PROGRESS INTEGER DEFAULT 0,

            $KEY_LIKES TEXT,
            $KEY_CHANNEL_ID TEXT,
            $KEY_CHANNEL_NAME TEXT,
            $KEY_CHANNEL_IMAGE TEXT,
            $KEY_VIEWS TEXT,
            $KEY_PUB_DATE TEXT,
            $KEY_DURATION TEXT,
            $KEY_CREATED_AT INTEGER DEFAULT (strftime('%s','now'))
        );
    """
}
