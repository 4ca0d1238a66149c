/*
 * Data binding adapters that fill a book row's image and text views from the LocalBookDomainModel
 * bound to the bookImage, bookTitle, bookAuthor and bookChapterCount attributes. Each adapter does
 * nothing when the item is null, so the view keeps whatever content it already had. The JvmName
 * sets the Java-visible class name to BindingUtilKt.
 */
@file:JvmName("BindingUtilKt")

package com.dortarix.english15000wordwithpicture.audiobook.feature_mybooks.utils

import android.widget.ImageView
import android.widget.TextView

import androidx.databinding.BindingAdapter

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.dortarix.english15000wordwithpicture.audiobook.feature_mybooks.R
import com.dortarix.english15000wordwithpicture.audiobook.feature_mybooks.data.model.LocalBookDomainModel
import com.dortarix.english15000wordwithpicture.common.base.extension.CreateImageOverlay
import com.dortarix.english15000wordwithpicture.common.base.network.ArchiveUtils
import com.dortarix.english15000wordwithpicture.common.base.utils.BindingUtils

@BindingAdapter("bookImage")
fun setImageUrl(
    imageView: ImageView,
    item: LocalBookDomainModel?
) {
    item?.let {
        val imgUrl = ArchiveUtils.getThumbnail(it.bookIdentifier)
        // Loads the identifier's thumbnail as a 250 by 250 bitmap with no fade. It shows
        // loading_animation while waiting, and if the load fails it shows ic_book_play overlaid on
        // gradiant_background.
        Glide.with(imageView.context)
            .asBitmap()
            .load(imgUrl)
            .override(250,250)
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            .dontAnimate()
            .apply(
                RequestOptions()
                    .placeholder(R.drawable.loading_animation)
                    .error(
                        CreateImageOverlay.with(imageView.context)
                        .buildOverlay(R.drawable.ic_book_play , R.drawable.gradiant_background)
                    )
            ).into(imageView)
    }
}

@BindingAdapter("bookTitle")
fun TextView.setBookTitle(item: LocalBookDomainModel?) {
    item?.let {
        // The title goes through getNormalizedText with 30 as its limit argument, while the author
        // uses 15.
        text = BindingUtils.getNormalizedText(item.bookTitle , 30)
    }
}



@BindingAdapter("bookAuthor")
fun TextView.setBookAuthor(item: LocalBookDomainModel?) {
    item?.let {
        text = BindingUtils.getNormalizedText(item.bookAuthor, 15)
    }
}

@BindingAdapter("bookChapterCount")
fun TextView.setBookDuration(item: LocalBookDomainModel?){
    item?.let {
        // Downloaded count fills the first chapters_label argument and the total fills the second;
        // for example, 3 and 10 are passed in that order.
        text = context.getString(R.string.chapters_label, item.bookChaptersDownloaded ,item.totalChapters)
    }
}
