/*
 * Holds one caption's translation record and lets it travel both as JSON, through the Gson field
 * names, and as an Android Parcel. The text and language fields default to empty strings, so a
 * record can be built from its key, video id and caption index alone. The Gson names match the
 * SQLite column names used elsewhere.
 */
package com.google.android.youtube.common.sql_helper_save_translate

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import captiontranslation.CaptionTranslationDataCreator

@Keep
data class CaptionTranslationData(
    @SerializedName("composite_id")
    val compositeId: String,

    @SerializedName("video_id")
    val videoId: String,

    @SerializedName("caption_index")
    val captionIndex: Int,

    @SerializedName("original_text")
    val originalText: String = "",

    @SerializedName("translated_text")
    val translatedText: String = "",

    @SerializedName("from_language")
    val fromLanguage: String = "",

    @SerializedName("to_language")
    val toLanguage: String = ""
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CaptionTranslationData> = CaptionTranslationDataCreator()
    }

    override fun describeContents(): Int = 0

    /**
     * Writes fields in declaration order, with the index as an int; reading must follow exactly
     * this sequence, or values shift into the wrong fields.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(compositeId)
        dest.writeString(videoId)
        dest.writeInt(captionIndex)
        dest.writeString(originalText)
        dest.writeString(translatedText)
        dest.writeString(fromLanguage)
        dest.writeString(toLanguage)
    }
}
