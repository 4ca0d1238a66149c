/*
 * Rebuilds a YouTubeSentenceData field by field for the Parcelable framework and makes typed
 * arrays for it.
 */
package parcel

import android.os.Parcel
import android.os.Parcelable
import com.google.android.youtube.common.sql_helper_save_sentence.YouTubeSentenceData

/**
 * Reads a saved sentence back from a Parcel in the order YouTubeSentenceData.writeToParcel writes it.
 */
class YouTubeSentenceDataCreator : Parcelable.Creator<YouTubeSentenceData> {
    /**
     * The reads must match the write order and types exactly, or every later field is read
     * wrongly. A null string becomes empty, and any nonzero byte means favourited.
     */
    override fun createFromParcel(source: Parcel) = YouTubeSentenceData(
        compositeId = source.readString() ?: "",
        videoId = source.readString() ?: "",
        channelId = source.readString() ?: "",
        sentenceIndex = source.readInt(),
        title = source.readString() ?: "",
        videoThumbnail = source.readString() ?: "",
        isFavorited = source.readByte() != 0.toByte(),
        start = source.readFloat(),
        end = source.readFloat(),
        duration = source.readFloat(),
        text = source.readString() ?: "",
        ipaUs = source.readString() ?: "",
        ipaUk = source.readString() ?: "",
        textTranslate = source.readString() ?: ""
    )

    /**
     * Gives an array of the requested size filled with nulls, as the Creator contract expects.
     */
    override fun newArray(size: Int) = arrayOfNulls<YouTubeSentenceData>(size)
}
