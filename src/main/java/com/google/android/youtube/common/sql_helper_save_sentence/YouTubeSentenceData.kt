/*
 * Holds one caption sentence of a video with its timing, pronunciation and translation text, and
 * moves it between Gson JSON, Parcels and database rows. Every property except compositeId carries
 * a @SerializedName, so compositeId uses Gson's default field name. Parceling writes fields in
 * writeToParcel and reads them back through the CREATOR object.
 */
package com.google.android.youtube.common.sql_helper_save_sentence

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import parcel.YouTubeSentenceDataCreator

@Keep
data class YouTubeSentenceData(
    val compositeId: String,
    @SerializedName("videoId") val videoId: String,
    @SerializedName("channelId") val channelId: String = "",
    @SerializedName("sentenceIndex") val sentenceIndex: Int,
    @SerializedName("title") val title: String = "",
    @SerializedName("videoThumbnail") val videoThumbnail: String = "",
    @SerializedName("isFavorited") var isFavorited: Boolean = false,
    @SerializedName("start") val start: Float = 0f,
    @SerializedName("end") val end: Float = 0f,
    @SerializedName("duration") val duration: Float = 0f,
    @SerializedName("text") val text: String = "",
    @SerializedName("ipa_us") val ipaUs: String = "",
    @SerializedName("ipa_uk") val ipaUk: String = "",
    @SerializedName("text_translate") val textTranslate: String = ""
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Writes all fourteen properties in declaration order; the reading side in CREATOR must
     * consume the same types in the same order, or later fields shift.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(compositeId)
        dest.writeString(videoId)
        dest.writeString(channelId)
        dest.writeInt(sentenceIndex)
        dest.writeString(title)
        dest.writeString(videoThumbnail)
        // Boolean encoded as a single byte: 1 for true, 0 for false.
        dest.writeByte(if (isFavorited) 1 else 0)
        dest.writeFloat(start)
        dest.writeFloat(end)
        dest.writeFloat(duration)
        dest.writeString(text)
        dest.writeString(ipaUs)
        dest.writeString(ipaUk)
        dest.writeString(textTranslate)
    }

    companion object {
        @JvmField
        val CREATOR = YouTubeSentenceDataCreator()
    }
}
