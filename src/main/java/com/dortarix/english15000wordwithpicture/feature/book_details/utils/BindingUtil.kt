/*
 * Data binding adapters of the details screen and its track rows.
 */
@file:JvmName("BindingUtilKt")

package com.dortarix.english15000wordwithpicture.feature.book_details.utils

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.BindingAdapter
import com.dortarix.english15000wordwithpicture.R
import com.dortarix.english15000wordwithpicture.audiobook.feature.feature_audiobook_enhance_details.data.model.BookDetails
import com.dortarix.english15000wordwithpicture.common.base.network.ArchiveUtils
import com.dortarix.english15000wordwithpicture.feature.book_details.domain.model.AudioBookMetadataDomainModel
import com.dortarix.english15000wordwithpicture.feature.book_details.domain.model.AudioBookTrackDomainModel
import com.squareup.picasso.Picasso

/**
 * Sets the view to GONE, so it takes no space, while the bound value is null, and to VISIBLE
 * otherwise.
 */
@BindingAdapter("goneIfNull")
fun goneIfNull(view: View, item: Any?) {
    view.visibility = if (item == null) View.GONE else View.VISIBLE
}

/**
 * Looks up the cover image inside the given layout and has Picasso load the archive thumbnail for
 * the identifier into it. A null item or a missing image view leaves the layout as it is.
 */
@BindingAdapter("bookBanner")
fun setBookBanner(holder: ConstraintLayout, item: AudioBookMetadataDomainModel?) {
    item ?: return
    holder.findViewById<ImageView>(R.id.imgView_book_image)?.let {
        Picasso.get().load(ArchiveUtils.getThumbnail(item.identifier)).into(it)
    }
}

@BindingAdapter("bookPlayTime1")
fun setBookPlayTime1(textView: TextView, item: AudioBookMetadataDomainModel?) {
    item?.let { textView.text = it.runtime }
}

/**
 * Only a non-empty runtime replaces the text. A null item or an empty runtime keeps the text
 * already shown.
 */
@BindingAdapter("bookPlayTime2")
fun setBookPlayTime2(textView: TextView, item: BookDetails?) {
    item?.runtime?.takeIf { it.isNotEmpty() }?.let { textView.text = it }
}

@BindingAdapter("bookTags")
fun setBookTags(textView: TextView, item: AudioBookMetadataDomainModel?) {
    item?.let { textView.text = it.subject }
}

@BindingAdapter("bookTitle")
fun setBookTitle(textView: TextView, item: AudioBookMetadataDomainModel?) {
    item?.let { textView.text = it.title }
}

/**
 * A null list leaves the text as it is, and an empty list shows 0.
 */
@BindingAdapter("bookChapterCount")
fun setBookChapterCount(textView: TextView, tracks: List<AudioBookTrackDomainModel>?) {
    tracks?.let { textView.text = it.size.toString() }
}

/** A length in seconds shows as m:ss; one already given as mm:ss shows as it is. */
@BindingAdapter("trackLength")
fun setTrackLength(textView: TextView, track: AudioBookTrackDomainModel?) {
    track ?: return
    val seconds = track.trackLength.toDoubleOrNull()?.toInt()
    textView.text = if (seconds == null) track.trackLength else "%d:%02d".format(seconds / 60, seconds % 60)
}

@BindingAdapter("trackPlayingStatus")
fun setTrackPlayingStatus(imageView: ImageView, track: AudioBookTrackDomainModel?) {
    track ?: return
    // Shows pause on the playing track and play on every other track, following the isPlaying flag
    // that the ViewModel sets.
    imageView.setImageResource(if (track.isPlaying) R.drawable.ic_pause_black_24dp else R.drawable.ic_play_arrow_black_24dp)
}

@BindingAdapter("trackTitle")
fun setTrackTitle(textView: TextView, track: AudioBookTrackDomainModel?) {
    track?.let { textView.text = it.title }
}
