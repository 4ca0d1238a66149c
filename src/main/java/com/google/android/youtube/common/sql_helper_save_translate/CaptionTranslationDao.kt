/*
 * Declares Room access to caption translations: an insert that replaces any conflicting row, and a
 * lookup keyed by video, caption index and target language.
 */
package com.google.android.youtube.common.sql_helper_save_translate

import androidx.annotation.Keep
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Keep
@Dao
interface CaptionTranslationDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(entity: CaptionTranslationRoomEntity): Unit

    /**
     * LIMIT 1 keeps the result to at most one row, and the result is null when nothing matches all
     * three values.
     */
    @Query("SELECT * FROM caption_translations WHERE videoId = :videoId AND captionIndex = :captionIndex AND toLanguage = :toLanguage LIMIT 1")
    suspend fun getTranslation(videoId: String, captionIndex: Long, toLanguage: String): CaptionTranslationRoomEntity?
}
