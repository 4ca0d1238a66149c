package com.dortarix.english15000wordwithpicture.system_configuration.helpers.why_not_image_carousel.utils

import android.content.Context
import android.graphics.BitmapFactory
import android.util.TypedValue
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.why_not_image_carousel.models.CarouselItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.net.URL

object Utils {

    fun dpToPx(dp: Int, context: Context): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), context.resources.displayMetrics).toInt()

    fun spToPx(sp: Int, context: Context): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp.toFloat(), context.resources.displayMetrics).toInt()

    /**
     * Shows the item's drawable, file or web image in the view; the placeholder shows first and
     * stays when the item has no image or it can't be read.
     */
    fun setImage(view: ImageView, item: CarouselItem, @DrawableRes placeholder: Int) {
        view.setImageResource(placeholder)
        view.tag = null
        when {
            item.imageDrawable != null -> view.setImageResource(item.imageDrawable)
            item.imagePath != null && File(item.imagePath).exists() ->
                BitmapFactory.decodeFile(item.imagePath)?.let { view.setImageBitmap(it) }
            !item.imageUrl.isNullOrBlank() -> {
                // A recycled page may be bound again before the download ends: only the last
                // address asked for a view is shown in it.
                view.tag = item.imageUrl
                MainScope().launch {
                    val bitmap = withContext(Dispatchers.IO) {
                        runCatching { URL(item.imageUrl).openStream().use { BitmapFactory.decodeStream(it) } }.getOrNull()
                    }
                    if (bitmap != null && view.tag == item.imageUrl) view.setImageBitmap(bitmap)
                }
            }
        }
    }
}
