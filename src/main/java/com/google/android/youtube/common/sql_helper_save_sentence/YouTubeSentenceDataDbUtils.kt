package com.google.android.youtube.common.sql_helper_save_sentence

import android.annotation.SuppressLint
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase

import androidx.annotation.Keep

@Keep
object YouTubeSentenceDataDbUtils {

    /**
     * Keys here are the column names of youtube_sentence_data and must stay in step with
     * createDataFromCursor.
     */
    fun createContentValues(data: YouTubeSentenceData): ContentValues {
        val values = ContentValues()
        values.put("composite_id", data.compositeId)
        values.put("video_id", data.videoId)
        values.put("channel_id", data.channelId)
        values.put("sentence_index", data.sentenceIndex)
        values.put("title", data.title)
        values.put("video_thumbnail", data.videoThumbnail)
        // SQLite has no boolean type; true is stored as 1 and false as 0.
        values.put("is_favorited", if (data.isFavorited) 1 else 0)
        values.put("start", data.start)
        values.put("end", data.end)
        values.put("duration", data.duration)
        values.put("text", data.text)
        values.put("ipa_us", data.ipaUs)
        values.put("ipa_uk", data.ipaUk)
        values.put("text_translate", data.textTranslate)
        return values
    }

    /**
     * getColumnIndex returns -1 for a missing column; the lint check is suppressed, so a renamed
     * column fails at read time instead.
     */
    @SuppressLint("Range")
    fun createDataFromCursor(cursor: Cursor): YouTubeSentenceData {
        // Null text columns become empty strings, so a stored row never yields null fields.
        return YouTubeSentenceData(
            compositeId = cursor.getString(cursor.getColumnIndex("composite_id")) ?: "",
            videoId = cursor.getString(cursor.getColumnIndex("video_id")) ?: "",
            channelId = cursor.getString(cursor.getColumnIndex("channel_id")) ?: "",
            sentenceIndex = cursor.getInt(cursor.getColumnIndex("sentence_index")),
            title = cursor.getString(cursor.getColumnIndex("title")) ?: "",
            videoThumbnail = cursor.getString(cursor.getColumnIndex("video_thumbnail")) ?: "",
            isFavorited = cursor.getInt(cursor.getColumnIndex("is_favorited")) == 1,
            start = cursor.getFloat(cursor.getColumnIndex("start")),
            end = cursor.getFloat(cursor.getColumnIndex("end")),
            duration = cursor.getFloat(cursor.getColumnIndex("duration")),
            text = cursor.getString(cursor.getColumnIndex("text")) ?: "",
            // Lấy IPA đã lưu
            ipaUs = cursor.getString(cursor.getColumnIndex("ipa_us")) ?: "",
            ipaUk = cursor.getString(cursor.getColumnIndex("ipa_uk")) ?: "",
            textTranslate = cursor.getString(cursor.getColumnIndex("text_translate")) ?: ""
        )
    }

    /**
     * Returns null when no row matches; the limit of one picks an arbitrary row if duplicates ever
     * existed.
     */
    fun getDataByCompositeId(context: Context, compositeId: String): YouTubeSentenceData? {
        val dbHelper = YouTubeSentenceDataSQLiteOpenHelper(context)
        val db = dbHelper.readableDatabase

        // Truy vấn bản ghi có cột composite_id khớp với compositeId
        val cursor = db.query(
            "youtube_sentence_data",
            null, // Lấy tất cả các cột
            "composite_id = ?",
            arrayOf(compositeId),
            null, null, null,
            "1" // Chỉ cần lấy 1 bản ghi
        )

        // The finally block closes the cursor even when conversion throws.
        return try {
            if (cursor.moveToFirst()) {
                // Nếu tìm thấy, chuyển đổi Cursor thành đối tượng YouTubeSentenceData
                createDataFromCursor(cursor)
            } else {
                null // Không tìm thấy câu này trong DB
            }
        } finally {
            cursor.close() // Đảm bảo đóng cursor sau khi sử dụng
            dbHelper.close()
        }
    }

    /**
     * Opens a new helper on every call and closes it when done.
     */
    fun insertOrUpdate(context: Context, data: YouTubeSentenceData) {
        val dbHelper = YouTubeSentenceDataSQLiteOpenHelper(context)
        val db = dbHelper.writableDatabase
        val values = createContentValues(data)

        // Sử dụng insertWithOnConflict để thực hiện UPSERT (Update or Insert)
        // Cơ chế: SQLiteDatabase.CONFLICT_REPLACE
        try {
            db.insertWithOnConflict(
                "youtube_sentence_data",
                null, // nullColumnHack
                values,
                SQLiteDatabase.CONFLICT_REPLACE
            )
        } finally {
            dbHelper.close()
        }
    }
}
