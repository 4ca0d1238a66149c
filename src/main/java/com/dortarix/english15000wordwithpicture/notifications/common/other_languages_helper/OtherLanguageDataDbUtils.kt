package com.dortarix.english15000wordwithpicture.notifications.common.other_languages_helper

import android.annotation.SuppressLint
import android.content.ContentValues
import android.content.Context
import android.database.Cursor

object OtherLanguageDataDbUtils {

    // Array fields are stored as a single column, one item a line; empty arrays are not stored.
    fun createContentValues(otherLanguageData: OtherLanguageData): ContentValues {
        return ContentValues().apply {
            put("IDENTIFICATION", otherLanguageData.identification)
            put("WORD", otherLanguageData.word)
            put("PART_OF_SPEECH", otherLanguageData.partOfSpeech)
            put("TRANSLATE", otherLanguageData.translate)
            put("IPA", otherLanguageData.ipa)
            put("AUDIO", otherLanguageData.audio)
            put("DESCRIPTION", otherLanguageData.description)
            otherLanguageData.examples?.takeIf { it.isNotEmpty() }?.let {
                // An element may hold "-": ["a-b", "c"] is stored as "a-b\nc" and returns as it was.
                put("EXAMPLES",
                    it.joinToString("\n") ) }
            otherLanguageData.images?.takeIf { it.isNotEmpty() }?.let {
                put("IMAGES",
                    it.joinToString("\n") ) }
        }
    }

    @SuppressLint("Range")
    fun createDataFromCursor(cursor: Cursor): OtherLanguageData = OtherLanguageData().apply {
        identification = cursor.getString(cursor.getColumnIndexOrThrow("IDENTIFICATION"))
        word = cursor.getString(cursor.getColumnIndexOrThrow("WORD"))
        partOfSpeech = cursor.getString(cursor.getColumnIndexOrThrow("PART_OF_SPEECH"))
        translate = cursor.getString(cursor.getColumnIndexOrThrow("TRANSLATE"))
        ipa = cursor.getString(cursor.getColumnIndexOrThrow("IPA"))
        audio = cursor.getString(cursor.getColumnIndexOrThrow("AUDIO"))
        description = cursor.getString(cursor.getColumnIndexOrThrow("DESCRIPTION"))
        // Empty pieces are kept, so "a\n\nb" reads as ["a", "", "b"]; an empty array was not
        // stored and reads as null.
        cursor.getString(cursor.getColumnIndexOrThrow("EXAMPLES"))?.let {
            examples = it.split("\n").toTypedArray()
        }
        cursor.getString(cursor.getColumnIndexOrThrow("IMAGES"))?.let {
            images = it.split("\n").toTypedArray()
        }
    }

    /**
     * Opens a new helper on each call and closes it along with the cursor; returns null when no
     * row matches.
     */
    fun getDataByIdentification(context: Context, id: String): OtherLanguageData? {
        val dbHelper = OtherLanguageSQLiteOpenHelper(context)
        val db = dbHelper.readableDatabase
        var cursor: Cursor? = null
        try {
            cursor = db.query(
                "OTHER_LANGUAGE_ENTRIES",
                null,
                "IDENTIFICATION =?",
                arrayOf(id),
                null, null, null, "1"
            )
            if (cursor?.moveToFirst() == true) {
                return createDataFromCursor(cursor)
            }
        } finally {
            cursor?.close()
            dbHelper.close()
        }
        return null
    }

}
