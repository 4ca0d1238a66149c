/*
 * Names the one SQLite table of word entries, its columns and its creation statement; the open
 * helper runs CREATE_TABLE on first creation and again after dropping the table on upgrade.
 */
package com.dortarix.english15000wordwithpicture.notifications.common.other_languages_helper

import android.provider.BaseColumns

object OtherLanguageEntries : BaseColumns {
    const val TABLE_NAME = "OTHER_LANGUAGE_ENTRIES"
    /**
     * Same column name as the BaseColumns _id convention; it is the column deleteData matches on.
     */
    const val ID = "_id"
    /**
     * Required, but not declared UNIQUE, so duplicates are kept out only by the existence check
     * before insertAtFirstRow.
     */
    const val KEY_IDENTIFICATION = "IDENTIFICATION"
    const val KEY_WORD = "WORD"
    const val KEY_PART_OF_SPEECH = "PART_OF_SPEECH"
    const val KEY_TRANSLATE = "TRANSLATE"
    const val KEY_IPA = "IPA"
    const val KEY_AUDIO = "AUDIO"
    const val KEY_DESCRIPTION = "DESCRIPTION"
    const val KEY_EXAMPLES = "EXAMPLES"
    const val KEY_IMAGES = "IMAGES"

    /**
     * AUTOINCREMENT keeps deleted _id values from being reused; the double-dash notes are SQL
     * comments inside the string, which SQLite ignores.
     */
    const val CREATE_TABLE = """
    CREATE TABLE $TABLE_NAME (
        $ID INTEGER PRIMARY KEY AUTOINCREMENT,  -- Primary key column, automatically increments
        $KEY_IDENTIFICATION TEXT NOT NULL,  -- Unique identifier for the word (required)
        $KEY_WORD TEXT NOT NULL,           -- Word itself (required)
        $KEY_PART_OF_SPEECH TEXT,          -- Part of speech (optional)
        $KEY_TRANSLATE TEXT,               -- Translation (optional)
        $KEY_IPA TEXT,                     -- IPA (optional)
        $KEY_AUDIO TEXT,                   -- Audio (optional)
        $KEY_DESCRIPTION TEXT,             -- Word description (optional)
        $KEY_EXAMPLES TEXT,                -- Examples (optional)
        $KEY_IMAGES TEXT                   -- Images (optional)
    );
"""


}
