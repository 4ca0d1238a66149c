/*
 * Data binding adapters of a listen-later row: cover, title, author and total play time.
 */
package com.dortarix.english15000wordwithpicture.audiobook.feature_listen_later_ui.utils

import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.dortarix.english15000wordwithpicture.audiobook.feature_listen_later_ui.data.model.ListenLaterItemDomainModel
import com.dortarix.english15000wordwithpicture.common.base.network.ArchiveUtils
import com.dortarix.english15000wordwithpicture.common.base.utils.BindingUtils
import com.squareup.picasso.Picasso

/**
 * Loads the book's archive thumbnail, found by its identifier. A null item leaves the image as it
 * was.
 */
@BindingAdapter("bookImage")
fun setImageUrl(imageView: ImageView, item: ListenLaterItemDomainModel?) {
    item?.let { Picasso.get().load(ArchiveUtils.getThumbnail(it.identifier)).into(imageView) }
}

/**
 * The title is passed to the shared text helper with the limit 30, and the author below with 15. A
 * null item leaves the text unchanged.
 */
@BindingAdapter("bookTitle")
fun setBookTitle(textView: TextView, item: ListenLaterItemDomainModel?) {
    item?.let { textView.text = BindingUtils.getNormalizedText(it.title, 30) }
}

@BindingAdapter("bookAuthor")
fun setBookAuthor(textView: TextView, item: ListenLaterItemDomainModel?) {
    item?.let { textView.text = BindingUtils.getNormalizedText(it.author, 15) }
}

/** The play time shows as h:mm:ss. */
@BindingAdapter("bookDuration")
fun setBookDuration(textView: TextView, item: ListenLaterItemDomainModel?) {
    // For example, playtime 3725 gives 3725 / 3600 = 1, 3725 / 60 % 60 = 2 and 3725 % 60 = 5, so
    // the text is "1:02:05". Hours are neither padded nor capped, so 36000 gives "10:00:00".
    item?.let { textView.text = "%d:%02d:%02d".format(it.playtime / 3600, it.playtime / 60 % 60, it.playtime % 60) }
}
