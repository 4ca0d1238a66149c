/*
 * Stores one video's metadata and its per-exercise practice counters as one row, which can be read
 * from JSON by Gson field names and passed between Android components as a Parcelable. Room maps
 * each constructor property to a column of the youtube_data table, keyed by identification, using
 * the snake_case names given in ColumnInfo. writeToParcel and createFromParcel work as a pair: the
 * reader takes values in exactly the order the writer emits them. Any property that is added,
 * removed or moved must therefore change in both places at the same position. Defaults let callers
 * or JSON leave out the counters, which start at zero, and createdAt, which takes the construction
 * time.
 */
package com.google.android.youtube.common.sql_helper

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

// ============================================================
// Entity
// ============================================================

@Keep
@Entity(tableName = "youtube_data")
data class YouTubeData(
    @SerializedName("identification")
    @PrimaryKey
    var identification: String,

    @SerializedName("title")
    val title: String? = null,

    @SerializedName("videoThumbnail")
    @ColumnInfo(name = "video_thumbnail")
    val videoThumbnail: String? = null,

    @SerializedName("description")
    val description: String? = null,

    @ColumnInfo(name = "is_favorited")
    val isFavorited: Boolean = false,

    @SerializedName("readCaptionsProgress")
    @ColumnInfo(name = "read_captions_progress")
    val readCaptionsProgress: Int = 0,

    @SerializedName("readFastCaptionsDrillProgress")
    @ColumnInfo(name = "read_fast_captions_drill_progress")
    val readFastCaptionsDrillProgress: Int = 0,

    @ColumnInfo(name = "gap_score")
    val gapScore: Int = 0,

    @ColumnInfo(name = "gap_hint_used")
    val gapHintUsed: Int = 0,

    @ColumnInfo(name = "gap_skip_used")
    val gapSkipUsed: Int = 0,

    @ColumnInfo(name = "gap_wrong_move_count")
    val gapWrongMoveCount: Int = 0,

    @ColumnInfo(name = "gap_right_move_count")
    val gapRightMoveCount: Int = 0,

    @ColumnInfo(name = "gap_total_sentences_learned")
    val gapTotalSentencesLearned: Int = 0,

    @SerializedName("gapFillingProgress")
    @ColumnInfo(name = "gap_filling_progress")
    val gapFillingProgress: Int = 0,

    @ColumnInfo(name = "puzzle_score")
    val puzzleScore: Int = 0,

    @ColumnInfo(name = "puzzle_hint_used")
    val puzzleHintUsed: Int = 0,

    @ColumnInfo(name = "puzzle_skip_used")
    val puzzleSkipUsed: Int = 0,

    @ColumnInfo(name = "puzzle_wrong_move_count")
    val puzzleWrongMoveCount: Int = 0,

    @ColumnInfo(name = "puzzle_right_move_count")
    val puzzleRightMoveCount: Int = 0,

    @ColumnInfo(name = "puzzle_total_sentences_learned")
    val puzzleTotalSentencesLearned: Int = 0,

    @SerializedName("puzzleProgress")
    @ColumnInfo(name = "puzzle_progress")
    val puzzleProgress: Int = 0,

    @ColumnInfo(name = "guess_score")
    val guessScore: Int = 0,

    @ColumnInfo(name = "guess_hint_used")
    val guessHintUsed: Int = 0,

    @ColumnInfo(name = "guess_skip_used")
    val guessSkipUsed: Int = 0,

    @ColumnInfo(name = "guess_wrong_move_count")
    val guessWrongMoveCount: Int = 0,

    @ColumnInfo(name = "guess_right_move_count")
    val guessRightMoveCount: Int = 0,

    @ColumnInfo(name = "guess_total_sentences_learned")
    val guessTotalSentencesLearned: Int = 0,

    @SerializedName("guessWordProgress")
    @ColumnInfo(name = "guess_word_progress")
    val guessWordProgress: Int = 0,

    @SerializedName("likes")
    @ColumnInfo(name = "likes")
    val likes: String = "",

    @SerializedName("channelId")
    @ColumnInfo(name = "channel_id")
    val channelId: String = "",

    @SerializedName("channelName")
    @ColumnInfo(name = "channel_name")
    val channelName: String = "",

    @SerializedName("channelImage")
    @ColumnInfo(name = "channel_image")
    val channelImage: String = "",

    @SerializedName("views")
    @ColumnInfo(name = "views")
    val views: String = "",

    @SerializedName("pubDate")
    @ColumnInfo(name = "pub_date")
    val pubDate: String = "",

    @SerializedName("duration")
    @ColumnInfo(name = "duration")
    val duration: String = "",

    @ColumnInfo(name = "created_at")
    val createdAt: Long = System.currentTimeMillis()
) : Parcelable {

    // Writes all 36 properties as a flat stream with no names or tags, so position alone tells the
    // reader which value is which.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // identification is non-null, while title, videoThumbnail and description may be null;
        // writeString records a null, so the reader gets null back for those three.
        dest.writeString(identification)
        dest.writeString(title)
        dest.writeString(videoThumbnail)
        dest.writeString(description)
        // The Boolean goes out as a single byte, 1 or 0; the reader treats any nonzero byte as
        // true.
        dest.writeByte(if (isFavorited) 1 else 0)
        // Both caption progress ints come before the gap block, and createFromParcel reads them at
        // the same spot.
        dest.writeInt(readCaptionsProgress)
        dest.writeInt(readFastCaptionsDrillProgress)

        // The gap-filling block is seven ints in the order score, hint, skip, wrong, right,
        // sentences learned, progress. The puzzle and guess blocks below use the same sequence.
        dest.writeInt(gapScore)
        dest.writeInt(gapHintUsed)
        dest.writeInt(gapSkipUsed)
        dest.writeInt(gapWrongMoveCount)
        dest.writeInt(gapRightMoveCount)
        dest.writeInt(gapTotalSentencesLearned)
        dest.writeInt(gapFillingProgress)

        // Swapping two int lines here would not raise an error, because every int reads the same
        // way. It would instead swap the two values after a round trip, for example puzzleHintUsed
        // landing in puzzleSkipUsed.
        dest.writeInt(puzzleScore)
        dest.writeInt(puzzleHintUsed)
        dest.writeInt(puzzleSkipUsed)
        dest.writeInt(puzzleWrongMoveCount)
        dest.writeInt(puzzleRightMoveCount)
        dest.writeInt(puzzleTotalSentencesLearned)
        dest.writeInt(puzzleProgress)

        // The guess block is the last group of ints and ends with guessWordProgress, just before
        // the trailing strings.
        dest.writeInt(guessScore)
        dest.writeInt(guessHintUsed)
        dest.writeInt(guessSkipUsed)
        dest.writeInt(guessWrongMoveCount)
        dest.writeInt(guessRightMoveCount)
        dest.writeInt(guessTotalSentencesLearned)
        dest.writeInt(guessWordProgress)

        // These seven strings are non-null when written, so the reader's fallback to an empty
        // string only matters if the stream holds a null at this position.
        dest.writeString(likes)
        dest.writeString(channelId)
        dest.writeString(channelName)
        dest.writeString(channelImage)
        dest.writeString(views)
        dest.writeString(pubDate)
        dest.writeString(duration)
        // createdAt is written explicitly so the copy keeps the original timestamp. Without it,
        // the copy would get the System.currentTimeMillis() default from a fresh construction.
        dest.writeLong(createdAt)
    }

    // Returns 0 because no property holds a file descriptor.
    override fun describeContents(): Int = 0

    // Naming the companion CREATOR exposes it as the static CREATOR field that Android looks for
    // when it unparcels this class.
    companion object CREATOR : Parcelable.Creator<YouTubeData> {
        /**
         * Kotlin evaluates named arguments in the order they are written, top to bottom, so this
         * listing fixes the read order and must mirror writeToParcel. identification falls back to
         * an empty string on null, which keeps the primary key non-null.
         */
        override fun createFromParcel(parcel: Parcel) = YouTubeData(
            identification = parcel.readString() ?: "",
            title = parcel.readString(),
            videoThumbnail = parcel.readString(),
            description = parcel.readString(),
            isFavorited = parcel.readByte() != 0.toByte(),
            readCaptionsProgress = parcel.readInt(),
            readFastCaptionsDrillProgress = parcel.readInt(),

            gapScore = parcel.readInt(),
            gapHintUsed = parcel.readInt(),
            gapSkipUsed = parcel.readInt(),
            gapWrongMoveCount = parcel.readInt(),
            gapRightMoveCount = parcel.readInt(),
            gapTotalSentencesLearned = parcel.readInt(),
            gapFillingProgress = parcel.readInt(),

            puzzleScore = parcel.readInt(),
            puzzleHintUsed = parcel.readInt(),
            puzzleSkipUsed = parcel.readInt(),
            puzzleWrongMoveCount = parcel.readInt(),
            puzzleRightMoveCount = parcel.readInt(),
            puzzleTotalSentencesLearned = parcel.readInt(),
            puzzleProgress = parcel.readInt(),

            guessScore = parcel.readInt(),
            guessHintUsed = parcel.readInt(),
            guessSkipUsed = parcel.readInt(),
            guessWrongMoveCount = parcel.readInt(),
            guessRightMoveCount = parcel.readInt(),
            guessTotalSentencesLearned = parcel.readInt(),
            guessWordProgress = parcel.readInt(),

            likes = parcel.readString() ?: "",
            channelId = parcel.readString() ?: "",
            channelName = parcel.readString() ?: "",
            channelImage = parcel.readString() ?: "",
            views = parcel.readString() ?: "",
            pubDate = parcel.readString() ?: "",
            duration = parcel.readString() ?: "",
            createdAt = parcel.readLong()
        )

        /**
         * Returns a null-filled array of the requested size, which Parcel uses when it reads an
         * array of this type.
         */
        override fun newArray(size: Int): Array<YouTubeData?> = arrayOfNulls(size)
    }
}
