/*
 * Holds the table and column names shared by the model and the helper, plus the CREATE TABLE
 * statement built from them. Because the schema and every query use these same constants, changing
 * a name updates both together.
 */
package com.google.android.youtube.common.sql_helper_save_sentence

import android.provider.BaseColumns
import androidx.annotation.Keep

@Keep
object YouTubeSentenceEntries : BaseColumns {
    const val TABLE_NAME = "youtube_sentence_data"
    const val KEY_COMPOSITE_ID = "composite_id"
    const val KEY_VIDEO_ID = "video_id"
    const val KEY_CHANNEL_ID = "channel_id"
    const val KEY_SENTENCE_INDEX = "sentence_index"
    const val KEY_TITLE = "title"
    const val KEY_VIDEO_THUMBNAIL = "video_thumbnail"
    const val KEY_IS_FAVORITED = "is_favorited"

    const val KEY_START = "start"
    const val KEY_END = "end"
    const val KEY_DURATION = "duration"
    const val KEY_TEXT = "text"
    const val KEY_IPA_US = "ipa_us"
    const val KEY_IPA_UK = "ipa_uk"
    const val KEY_TEXT_TRANSLATE = "text_translate"

    /**
     * composite_id is the primary key, which lets insert's CONFLICT_REPLACE overwrite a row
     * instead of adding a duplicate. is_favorited defaults to 0, start, end and duration are REAL,
     * and sentence_index is INTEGER, so ordering by it is numeric.
     */
    const val CREATE_TABLE = """
        CREATE TABLE $TABLE_NAME (
            $KEY_COMPOSITE_ID TEXT PRIMARY KEY,
            $KEY_VIDEO_ID TEXT,
            $KEY_CHANNEL_ID TEXT,
            $KEY_SENTENCE_INDEX INTEGER,
            $KEY_TITLE TEXT,
            $KEY_VIDEO_THUMBNAIL TEXT,
            $KEY_IS_FAVORITED INTEGER DEFAULT 0,

            $KEY_START REAL,
            $KEY_END REAL,
            $KEY_DURATION REAL,
            $KEY_TEXT TEXT,
            $KEY_IPA_US TEXT,
            $KEY_IPA_UK TEXT,
            $KEY_TEXT_TRANSLATE TEXT
        );
    """
}
