/*
 * Gives the platform a way to rebuild CaptionTranslationData objects from a Parcel and to allocate
 * arrays of them.
 */
package captiontranslation

import android.os.Parcel
import android.os.Parcelable
import com.google.android.youtube.common.sql_helper_save_translate.CaptionTranslationData

/**
 * Reads a caption translation back from a Parcel in the order CaptionTranslationData.writeToParcel
 * writes it.
 */
class CaptionTranslationDataCreator : Parcelable.Creator<CaptionTranslationData> {
    /**
     * The reads must follow the write order exactly, field by field. A null string read back
     * becomes an empty string.
     */
    override fun createFromParcel(source: Parcel) = CaptionTranslationData(
        compositeId = source.readString() ?: "",
        videoId = source.readString() ?: "",
        captionIndex = source.readInt(),
        originalText = source.readString() ?: "",
        translatedText = source.readString() ?: "",
        fromLanguage = source.readString() ?: "",
        toLanguage = source.readString() ?: ""
    )

    override fun newArray(size: Int) = arrayOfNulls<CaptionTranslationData>(size)
}
