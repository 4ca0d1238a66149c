/*
 * Reads, adds and deletes stored lock-screen words through a LockFullScreenDbHelper. Examples and
 * images are kept one per line in their text columns.
 */
package com.dortarix.english15000wordwithpicture.notifications.lockfullscreen.ui.data

import android.content.ContentValues
import com.dortarix.english15000wordwithpicture.notifications.lockfullscreen.ui.data.DBLockFullScreenData as T

/**
 * Every method gets a fresh handle from dbHelper.writableDatabase and closes it with use. Rows are
 * read in id order and written with ContentValues keyed by the DBLockFullScreenData column names.
 */
class Model(private val dbHelper: LockFullScreenDbHelper) {

    fun loadAllData(): List<LockFullScreenData> {
        val list = arrayListOf<LockFullScreenData>()
        // Each writableDatabase access opens the file again. use closes that handle, and the inner
        // use closes the cursor, when the block ends, even on an exception.
        dbHelper.writableDatabase.use { db ->
            db.query(T.TABLE_NAME, null, null, null, null, null, T.ID).use { c ->
                while (c.moveToNext()) {
                    // Looks up each column by name, throwing if the table lacks it. A NULL value
                    // gives null.
                    fun s(column: String): String? = c.getString(c.getColumnIndexOrThrow(column))
                    list.add(LockFullScreenData().apply {
                        id = c.getInt(c.getColumnIndexOrThrow(T.ID))
                        word = s(T.KEY_WORD)
                        partOfSpeech = s(T.KEY_PART_OF_SPEECH)
                        translate = s(T.KEY_TRANSLATE)
                        ipaEnUs = s(T.KEY_IPA_EN_US)
                        ipaEnUK = s(T.KEY_IPA_EN_UK)
                        audioEnUs = s(T.KEY_AUDIO_EN_US)
                        audioEnUk = s(T.KEY_AUDIO_EN_UK)
                        description = s(T.KEY_DESCRIPTION)
                        // Splitting reverses the joining in createLockFullScreenData: "a\nb"
                        // becomes [a, b], and a NULL column stays null.
                        examples = s(T.KEY_EXAMPLE)?.split("\n")?.toTypedArray()
                        images = s(T.KEY_IMAGE)?.split("\n")?.toTypedArray()
                    })
                }
            }
        }
        return list
    }

    /**
     * Returns the new row id from insert, or -1 if the insert fails. data.id is not written, so
     * the table assigns the id.
     */
    fun createLockFullScreenData(data: LockFullScreenData): Long {
        val values = ContentValues().apply {
            put(T.KEY_WORD, data.word)
            put(T.KEY_PART_OF_SPEECH, data.partOfSpeech)
            put(T.KEY_TRANSLATE, data.translate)
            put(T.KEY_IPA_EN_US, data.ipaEnUs)
            put(T.KEY_IPA_EN_UK, data.ipaEnUK)
            put(T.KEY_AUDIO_EN_US, data.audioEnUs)
            put(T.KEY_AUDIO_EN_UK, data.audioEnUk)
            put(T.KEY_DESCRIPTION, data.description)
            // Arrays are stored newline-joined; a null array stores NULL.
            put(T.KEY_EXAMPLE, data.examples?.joinToString("\n"))
            put(T.KEY_IMAGE, data.images?.joinToString("\n"))
        }
        return dbHelper.writableDatabase.use { it.insert(T.TABLE_NAME, null, values) }
    }

    fun deleteData(id: Int) {
        // Deletes the row with that id. An id with no row deletes nothing and does not throw.
        dbHelper.writableDatabase.use { it.delete(T.TABLE_NAME, "${T.ID} = ?", arrayOf(id.toString())) }
    }
}
