/*
 * Checks that a kotlinx serializer is being run by the JSON encoder or decoder, and converts
 * EnglishData to and from a database row. c writes nine text fields under fixed column names and
 * joins the two list fields with newlines. d reads the same column names from a cursor and splits
 * those fields on newlines, so the two must change together.
 */
package com.google.android.gms.internal.mlkit_common

import android.content.ContentValues
import android.database.Cursor
import com.dortarix.english15000wordwithpicture.notifications.common.english_helper.EnglishData
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonEncoder

object Abderian {
    @JvmStatic
    fun a(encoder: Encoder) {
        // a returns nothing and only throws IllegalStateException, naming the encoder's class,
        // when the encoder is not a JsonEncoder.
        if (encoder !is JsonEncoder) {
            throw IllegalStateException("This serializer can be used only with Json format." + "Expected Encoder to be JsonEncoder, got " + encoder::class)
        }
    }

    @JvmStatic
    fun b(decoder: Decoder): JsonDecoder {
        // The safe cast yields null for any other decoder, and that null becomes the exception; a
        // JsonDecoder is returned as the same object.
        val jsonDecoder = decoder as? JsonDecoder
        if (jsonDecoder == null) {
            throw IllegalStateException("This serializer can be used only with Json format." + "Expected Decoder to be JsonDecoder, got " + decoder::class)
        } else {
            return jsonDecoder
        }
    }

    // List fields are stored one item a line
    @JvmStatic
    fun c(data: EnglishData): ContentValues {
        return with(ContentValues()) {
            put("IDENTIFICATION", data.identification)
            put("WORD", data.word)
            put("PART_OF_SPEECH", data.partOfSpeech)
            put("TRANSLATE", data.translate)
            put("IPA_EN_US", data.ipaEnUs)
            put("IPA_EN_GB", data.ipaEnGb)
            put("AUDIO_EN_US", data.audioEnUs)
            put("AUDIO_EN_GB", data.audioEnGb)
            put("DESCRIPTION", data.description)
            // A null list leaves its column unset. An item may hold "-"; d reads each line back
            // as one item.
            data.examples?.let { examples ->
                put(
                    "EXAMPLES",
                    examples.joinToString("\n") {
                        // Items are written unchanged, so ["go", "went"] is stored as "go\nwent".
                        // An empty list is stored as "", which d reads back as an empty array.
                        it
                    }
                )
            }
            data.images?.let { images ->
                put(
                    "IMAGES",
                    images.joinToString("\n") {
                        it
                    }
                )
            }
            // Because with is inline, this return leaves c itself and makes the filled
            // ContentValues its result.
            return this
        }
    }

    @JvmStatic
    fun d(cursor: Cursor): EnglishData {
        return EnglishData().apply {
            // The cursor must be positioned on a row that has every column named here. Columns are
            // found by name, so their order in the query does not matter.
            identification = cursor.getString(cursor.getColumnIndex("IDENTIFICATION"))
            word = cursor.getString(cursor.getColumnIndex("WORD"))
            partOfSpeech = cursor.getString(cursor.getColumnIndex("PART_OF_SPEECH"))
            translate = cursor.getString(cursor.getColumnIndex("TRANSLATE"))
            ipaEnUs = cursor.getString(cursor.getColumnIndex("IPA_EN_US"))
            ipaEnGb = cursor.getString(cursor.getColumnIndex("IPA_EN_GB"))
            audioEnUs = cursor.getString(cursor.getColumnIndex("AUDIO_EN_US"))
            audioEnGb = cursor.getString(cursor.getColumnIndex("AUDIO_EN_GB"))
            description = cursor.getString(cursor.getColumnIndex("DESCRIPTION"))
            // A NULL column keeps the EnglishData default. Empty lines are kept, so "a\n\nb"
            // gives ["a", "", "b"], and "" gives an empty array.
            cursor.getString(cursor.getColumnIndex("EXAMPLES"))?.let { examples ->
                this.examples = if (examples.isEmpty()) emptyArray() else examples.split("\n").toTypedArray()
            }
            cursor.getString(cursor.getColumnIndex("IMAGES"))?.let { images ->
                this.images = if (images.isEmpty()) emptyArray() else images.split("\n").toTypedArray()
            }
        }
    }
}
