package images

import android.widget.ImageView
import com.squareup.picasso.Picasso

/**
 * Loads a picture from its address into a view (Picasso).
 */
object ImageLoader {
    fun loadImage(url: String, imageView: ImageView) {
        Picasso.get().load(url).into(imageView)
    }
}
