/*
 * Holds the table and column names shared by the helper and the model, plus the CREATE TABLE
 * statement the helper runs in onCreate.
 */
package com.dortarix.english15000wordwithpicture.notifications.common.english_helper

import android.provider.BaseColumns

object EnglishEntries : BaseColumns {
    const val TABLE_NAME = "ENGLISH_LANGUAGE_ENTRIES"
    /**
     * _ID from BaseColumns; declared INTEGER PRIMARY KEY, it becomes SQLite's ROWID alias, and
     * AUTOINCREMENT stops ids from being reused, which is why the model treats MIN(ROWID) as the
     * oldest row and ROWID DESC as newest first.
     */
    const val ID = BaseColumns._ID
    /**
     * Declared NOT NULL but not UNIQUE, so only insertAtFirstRow's existence check keeps duplicate
     * identifications out.
     */
    const val KEY_IDENTIFICATION = "IDENTIFICATION"
    const val KEY_WORD = "WORD"
    const val KEY_PART_OF_SPEECH = "PART_OF_SPEECH"
    const val KEY_TRANSLATE = "TRANSLATE"
    const val KEY_IPA_EN_US = "IPA_EN_US"
    const val KEY_IPA_EN_GB = "IPA_EN_GB"
    const val KEY_AUDIO_EN_US = "AUDIO_EN_US"
    const val KEY_AUDIO_EN_GB = "AUDIO_EN_GB"
    const val KEY_DESCRIPTION = "DESCRIPTION"
    const val KEY_EXAMPLES = "EXAMPLES"
    const val KEY_IMAGES = "IMAGES"

    const val CREATE_TABLE = """
    CREATE TABLE $TABLE_NAME (
        $ID INTEGER PRIMARY KEY AUTOINCREMENT, -- Primary key column, automatically increments
        $KEY_IDENTIFICATION TEXT NOT NULL,  -- Unique identifier for the word (required)
        $KEY_WORD TEXT NOT NULL,            -- Word itself (required)
        $KEY_PART_OF_SPEECH TEXT,           -- Part of speech (optional)
        $KEY_TRANSLATE TEXT,                -- Translation (optional)
        $KEY_IPA_EN_US TEXT,                -- US English IPA (optional)
        $KEY_IPA_EN_GB TEXT,                -- UK English IPA (optional)
        $KEY_AUDIO_EN_US TEXT,              -- US audio (optional)
        $KEY_AUDIO_EN_GB TEXT,              -- UK audio (optional)
        $KEY_DESCRIPTION TEXT,              -- Word description (optional)
        $KEY_EXAMPLES TEXT,                 -- Examples (optional)
        $KEY_IMAGES TEXT                   -- Images (optional)
    );
"""

}
