/*
 * Names the caption_translations table and its columns as constants. The helper and utility
 * classes build queries, ContentValues and cursor lookups from these names, so renaming one
 * changes every access path at once.
 */
package com.google.android.youtube.common.sql_helper_save_translate

import android.provider.BaseColumns
import androidx.annotation.Keep

@Keep
object CaptionTranslationEntries : BaseColumns {
    const val TABLE_NAME = "caption_translations"
    const val KEY_COMPOSITE_ID = "composite_id" // 主键: videoId + "_" + captionIndex + "_" + toLanguage
    const val KEY_VIDEO_ID = "video_id"
    const val KEY_CAPTION_INDEX = "caption_index"
    const val KEY_ORIGINAL_TEXT = "original_text"
    const val KEY_TRANSLATED_TEXT = "translated_text"
    const val KEY_FROM_LANGUAGE = "from_language"
    const val KEY_TO_LANGUAGE = "to_language"

    /**
     * Spells out the same schema the open helper executes, with composite_id as primary key and
     * video_id and caption_index declared NOT NULL.
     */
    const val CREATE_TABLE = """
        CREATE TABLE $TABLE_NAME (
            $KEY_COMPOSITE_ID TEXT PRIMARY KEY,
            $KEY_VIDEO_ID TEXT NOT NULL,
            $KEY_CAPTION_INDEX INTEGER NOT NULL,
            $KEY_ORIGINAL_TEXT TEXT,
            $KEY_TRANSLATED_TEXT TEXT,
            $KEY_FROM_LANGUAGE TEXT,
            $KEY_TO_LANGUAGE TEXT
        );
    """
}
