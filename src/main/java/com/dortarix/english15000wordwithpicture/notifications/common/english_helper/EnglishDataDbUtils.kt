/*
 * Converts EnglishData to and from rows of the ENGLISH_LANGUAGE_ENTRIES table. createContentValues
 * builds the values for a write, and createDataFromCursor rebuilds an entry from the cursor's
 * current row. getDataByIdentification opens the database through EnglishDataSQLiteOpenHelper,
 * reads at most one row by IDENTIFICATION, and closes both the cursor and the database before
 * returning. The column names are string literals, so they must match the table exactly.
 */
package com.dortarix.english15000wordwithpicture.notifications.common.english_helper

import android.annotation.SuppressLint
import android.content.ContentValues
import android.content.Context
import android.database.Cursor

object EnglishDataDbUtils {
    /**
     * Turns a null item into "" so that joinToString does not write the text "null".
     */
    private fun nullToEmptyForExamples(item: String?): CharSequence {
        return item ?: ""
    }
    private fun nullToEmptyForImages(item: String?): CharSequence {
        return item ?: ""
    }
    fun createContentValues(englishData: EnglishData): ContentValues {
        val values = ContentValues()
        values.put("IDENTIFICATION", englishData.identification)
        values.put("WORD", englishData.word)
        values.put("PART_OF_SPEECH", englishData.partOfSpeech)
        values.put("TRANSLATE", englishData.translate)
        values.put("IPA_EN_US", englishData.ipaEnUs)
        values.put("IPA_EN_GB", englishData.ipaEnGb)
        values.put("AUDIO_EN_US", englishData.audioEnUs)
        values.put("AUDIO_EN_GB", englishData.audioEnGb)
        values.put("DESCRIPTION", englishData.description)
        // Arrays are stored as a single string, one item a line (items may hold "-")
        englishData.examples?.apply {
            values.put("EXAMPLES", this.joinToString(separator = "\n", transform = EnglishDataDbUtils::nullToEmptyForExamples))
        }
        // When the array is null, no IMAGES key is put at all, so the column is left unwritten.
        // Reading SQL NULL back then leaves images null.
        englishData.images?.apply {
            values.put("IMAGES", this.joinToString(separator = "\n", transform = EnglishDataDbUtils::nullToEmptyForImages))
        }
        return values
    }
    /**
     * getColumnIndex returns -1 for a missing column, and the annotation silences lint's warning
     * about that. Every column name here must therefore exist in the queried row set.
     */
    @SuppressLint("Range")
    fun createDataFromCursor(cursor: Cursor): EnglishData {
        // Fields start as null and are overwritten one by one. The two array fields stay null when
        // their column holds SQL NULL.
        val data = EnglishData()
        data.identification = cursor.getString(cursor.getColumnIndex("IDENTIFICATION"))
        data.word = cursor.getString(cursor.getColumnIndex("WORD"))
        data.partOfSpeech = cursor.getString(cursor.getColumnIndex("PART_OF_SPEECH"))
        data.translate = cursor.getString(cursor.getColumnIndex("TRANSLATE"))
        data.ipaEnUs = cursor.getString(cursor.getColumnIndex("IPA_EN_US"))
        data.ipaEnGb = cursor.getString(cursor.getColumnIndex("IPA_EN_GB"))
        data.audioEnUs = cursor.getString(cursor.getColumnIndex("AUDIO_EN_US"))
        data.audioEnGb = cursor.getString(cursor.getColumnIndex("AUDIO_EN_GB"))
        data.description = cursor.getString(cursor.getColumnIndex("DESCRIPTION"))
        cursor.getString(cursor.getColumnIndex("EXAMPLES"))?.let {
            // One item a line, empty items kept: ["a", "", "b-c"] is stored as "a\n\nb-c" and read
            // back as it was; an empty array is stored as "" and read back empty.
            data.examples = if (it.isEmpty()) emptyArray() else it.split("\n").toTypedArray()
        }
        // Follows the same rule as EXAMPLES: "" becomes an empty array and each line becomes one
        // item.
        cursor.getString(cursor.getColumnIndex("IMAGES"))?.let {
            data.images = if (it.isEmpty()) emptyArray() else it.split("\n").toTypedArray()
        }
        return data
    }

    /**
     * Returns the first row whose IDENTIFICATION equals id, or null when no row matches. The id is
     * bound as a query argument and the query is limited to "1".
     */
    fun getDataByIdentification(context: Context, id: String): EnglishData? {
        val db = EnglishDataSQLiteOpenHelper(context).writableDatabase
        val cursor = db.query(
            "ENGLISH_LANGUAGE_ENTRIES",
            null,
            "IDENTIFICATION =?",
            arrayOf(id),
            null,
            null,
            null,
            "1"
        )
        // The finally block closes the cursor and the database on every path, including the early
        // return and any exception thrown by createDataFromCursor. The returned entry is already
        // fully copied out before they close.
        try {
            if (cursor.moveToFirst()) {
                return createDataFromCursor(cursor)
            }
        } finally {
            cursor.close()
            db.close()
        }
        return null
    }


}
