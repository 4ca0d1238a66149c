/*
 * Holds one Room table row linking a caption's original and translated text to a video, a caption
 * position and a pair of languages.
 */
package com.google.android.youtube.common.sql_helper_save_translate

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Leaving id at its default 0 lets Room assign a new key on insert.
 */
@Entity(tableName = "caption_translations")
@Keep
data class CaptionTranslationRoomEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    val videoId: String,
    val captionIndex: Long,
    val originalText: String,
    val translatedText: String,
    val fromLanguage: String,
    val toLanguage: String
)
