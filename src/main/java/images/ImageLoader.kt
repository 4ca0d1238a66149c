package images

import android.widget.ImageView
import com.squareup.picasso.Picasso

/**
 * Loads a picture from its address into a view (Picasso).
 */
object ImageLoader {
    /** The loader as the screens that ask for an instance call it. */
    val instance: ImageLoader get() = this

    fun load(url: String, imageView: ImageView) = loadImage(url, imageView)

    fun loadImage(url: String, imageView: ImageView) {
        Picasso.get().load(url).into(imageView)
    }
}
