/*
 * Holds one word entry in another language, with every field nullable; Gson maps its JSON keys
 * through the serialized names. It also travels between Android components as a Parcelable. equals
 * and hashCode compare and hash the two string arrays by content, so copies with equal arrays
 * match. writeToParcel and createFromParcel read and write fields by position and must keep the
 * same order.
 */
package com.dortarix.english15000wordwithpicture.notifications.common.other_languages_helper

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.Objects

/**
 * Every field has a null default, so the no-argument constructor that createFromParcel starts from
 * exists.
 */
data class OtherLanguageData(
    @field:SerializedName("identification")
    var identification: String? = null,

    @field:SerializedName("word")
    var word: String? = null,

    @field:SerializedName("part_of_speech")
    var partOfSpeech: String? = null,

    @field:SerializedName("translate")
    var translate: String? = null,

    @field:SerializedName("ipa")
    var ipa: String? = null,

    @field:SerializedName("audio")
    var audio: String? = null,

    @field:SerializedName("description")
    var description: String? = null,

    @field:SerializedName("examples")
    var examples: Array<String>? = null,

    @field:SerializedName("images")
    var images: Array<String>? = null
) : Parcelable {

    // Arrays are compared by content, not by reference.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as OtherLanguageData
        if (identification != other.identification) return false
        if (word != other.word) return false
        if (partOfSpeech != other.partOfSpeech) return false
        if (translate != other.translate) return false
        if (ipa != other.ipa) return false
        if (audio != other.audio) return false
        if (description != other.description) return false
        // A null array equals only another null array, so null and an empty array differ here.
        if (!examples.contentEquals(other.examples)) return false
        if (!images.contentEquals(other.images)) return false
        return true
    }

    override fun hashCode(): Int {
        // Arrays enter as content hashes, keeping this consistent with equals; a null array adds 0
        // while an empty one does not.
        return Objects.hash(
            identification, word, partOfSpeech, translate, ipa, audio, description,
            examples?.contentHashCode(), images?.contentHashCode()
        )
    }

    override fun describeContents() = 0

    /**
     * A parcel holds no field names, so reordering these writes without matching the reads in
     * createFromParcel puts values into the wrong fields.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(identification)
        dest.writeString(word)
        dest.writeString(partOfSpeech)
        dest.writeString(translate)
        dest.writeString(ipa)
        dest.writeString(audio)
        dest.writeString(description)
        // A null array is written as a marker that createStringArray reads back as null, so null
        // survives the round trip.
        dest.writeStringArray(examples)
        dest.writeStringArray(images)
    }

    companion object CREATOR : Parcelable.Creator<OtherLanguageData> {
        override fun createFromParcel(source: Parcel): OtherLanguageData = OtherLanguageData().apply {
            identification = source.readString()
            word = source.readString()
            partOfSpeech = source.readString()
            translate = source.readString()
            ipa = source.readString()
            audio = source.readString()
            description = source.readString()
            examples = source.createStringArray()
            images = source.createStringArray()
        }

        override fun newArray(size: Int): Array<OtherLanguageData?> = arrayOfNulls(size)
    }
}
