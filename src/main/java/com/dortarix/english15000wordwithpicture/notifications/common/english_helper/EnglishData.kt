/*
 * Holds one dictionary entry, mapped from JSON keys by Gson's @SerializedName. Every field is
 * nullable and mutable. The class is Parcelable so an entry can travel in an Android Parcel;
 * writeToParcel and createFromParcel must read and write the fields in exactly the same order.
 * equals, hashCode and toString are overridden so that the two array fields are compared, hashed
 * and printed by content rather than by reference.
 */
package com.dortarix.english15000wordwithpicture.notifications.common.english_helper

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.util.Objects

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor.
 * EnglishDataDbUtils relies on it to create an empty entry and then fill its fields one by one.
 */
data class EnglishData(
   @SerializedName("identification")
   var identification: String? = null,

   @SerializedName("word")
   var word: String? = null,

   @SerializedName("part_of_speech")
   var partOfSpeech: String? = null,

   @SerializedName("translate")
   var translate: String? = null,

   @SerializedName("ipa_en_us")
   var ipaEnUs: String? = null,

   @SerializedName("ipa_en_gb")
   var ipaEnGb: String? = null,

   @SerializedName("audio_en_us")
   var audioEnUs: String? = null,

   @SerializedName("audio_en_gb")
   var audioEnGb: String? = null,

   @SerializedName("description")
   var description: String? = null,

   @SerializedName("examples")
   var examples: Array<String>? = null,

   @SerializedName("images")
   var images: Array<String>? = null
) : Parcelable {

   /**
    * Arrays are compared with contentEquals. Two null arrays count as equal, but a null array and
    * an empty array do not.
    */
   override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (javaClass != other?.javaClass) return false

      other as EnglishData

      return identification == other.identification &&
              word == other.word &&
              partOfSpeech == other.partOfSpeech &&
              translate == other.translate &&
              ipaEnUs == other.ipaEnUs &&
              ipaEnGb == other.ipaEnGb &&
              audioEnUs == other.audioEnUs &&
              audioEnGb == other.audioEnGb &&
              description == other.description &&
              examples.contentEquals(other.examples) &&
              images.contentEquals(other.images)
   }

   /**
    * Kept consistent with equals by hashing array contents, so equal entries always give equal
    * hashes. A null array reaches Objects.hash as null, which it hashes as 0.
    */
   override fun hashCode(): Int {
      return Objects.hash(
         identification,
         word,
         partOfSpeech,
         translate,
         ipaEnUs,
         ipaEnGb,
         audioEnUs,
         audioEnGb,
         description,
         examples?.contentHashCode(),
         images?.contentHashCode()
      )
   }

   /**
    * contentToString prints the items, for example "[a, b]", instead of the array's identity. A
    * null array prints as "null".
    */
   override fun toString(): String {
      val examplesString = examples?.contentToString()
      val imagesString = images?.contentToString()
      return "EnglishData(" +
              "identification=$identification, " +
              "word=$word, " +
              "partOfSpeech=$partOfSpeech, " +
              "translate=$translate, " +
              "ipaEnUs=$ipaEnUs, " +
              "ipaEnGb=$ipaEnGb, " +
              "audioEnUs=$audioEnUs, " +
              "audioEnGb=$audioEnGb, " +
              "description=$description, " +
              "examples=$examplesString, " +
              "images=$imagesString" +
              ")"
   }

   override fun describeContents(): Int {
      return 0
   }

   /**
    * Field order here is the wire format. writeString and writeStringArray both accept null, so a
    * null array arrives back as null through createStringArray.
    */
   override fun writeToParcel(dest: Parcel, flags: Int) {
      dest.writeString(identification)
      dest.writeString(word)
      dest.writeString(partOfSpeech)
      dest.writeString(translate)
      dest.writeString(ipaEnUs)
      dest.writeString(ipaEnGb)
      dest.writeString(audioEnUs)
      dest.writeString(audioEnGb)
      dest.writeString(description)
      dest.writeStringArray(examples)
      dest.writeStringArray(images)
   }

   /**
    * The companion object is named CREATOR, which makes Kotlin emit a static CREATOR field. The
    * Android framework looks up that field when it rebuilds a Parcelable.
    */
   companion object CREATOR : Parcelable.Creator<EnglishData> {
      /**
       * Reads each field in the same positional order that writeToParcel used; swapping two reads
       * would silently mix up their fields.
       */
      override fun createFromParcel(source: Parcel): EnglishData {
         return EnglishData(
            identification = source.readString(),
            word = source.readString(),
            partOfSpeech = source.readString(),
            translate = source.readString(),
            ipaEnUs = source.readString(),
            ipaEnGb = source.readString(),
            audioEnUs = source.readString(),
            audioEnGb = source.readString(),
            description = source.readString(),
            examples = source.createStringArray(),
            images = source.createStringArray()
         )
      }

      override fun newArray(size: Int): Array<EnglishData?> {
         return arrayOfNulls(size)
      }
   }
}
