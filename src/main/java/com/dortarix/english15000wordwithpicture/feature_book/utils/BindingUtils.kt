/*
 * Data binding adapters of a book row: its cover from the archive, its title and its creator with date.
 */
package com.dortarix.english15000wordwithpicture.feature_book.utils

import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.dortarix.english15000wordwithpicture.common.base.network.ArchiveUtils
import com.dortarix.english15000wordwithpicture.feature_book.domain.model.AudioBookDomainModel
import com.squareup.picasso.Picasso

/**
 * Loads the archive thumbnail for the book's identifier into the view with Picasso; a null item
 * leaves the view as it was.
 */
@BindingAdapter("bookImage")
fun setImageUrl(imageView: ImageView, item: AudioBookDomainModel?) {
    item?.let { Picasso.get().load(ArchiveUtils.getThumbnail(it.identifier)).into(imageView) }
}

@BindingAdapter("bookTitle")
fun setBookTitle(textView: TextView, item: AudioBookDomainModel?) {
    item?.let { textView.text = it.title }
}

@BindingAdapter("bookDescription")
fun setBookDescription(textView: TextView, item: AudioBookDomainModel?) {
    // Keeps the first four characters of the date and drops empty parts: creator "Anonymous" with
    // date "1905-03-01" gives "Anonymous · 1905", while an empty creator gives just "1905".
    item?.let { textView.text = listOf(it.creator, it.date.take(4)).filter { s -> s.isNotEmpty() }.joinToString(" · ") }
}
