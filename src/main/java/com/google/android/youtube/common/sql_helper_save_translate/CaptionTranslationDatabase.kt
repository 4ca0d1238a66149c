/*
 * Declares a Room database at schema version 1 holding CaptionTranslationRoomEntity rows; Room
 * generates the DAO accessor.
 */
package com.google.android.youtube.common.sql_helper_save_translate

import androidx.annotation.Keep
import androidx.room.Database
import androidx.room.RoomDatabase

@Keep
@Database(
    entities = [CaptionTranslationRoomEntity::class],
    version = 1,
    exportSchema = false
)
abstract class CaptionTranslationDatabase : RoomDatabase() {
    abstract fun captionTranslationDao(): CaptionTranslationDao

    companion object {
        @Volatile
        @JvmField
        var INSTANCE: CaptionTranslationDatabase? = null
    }
}
