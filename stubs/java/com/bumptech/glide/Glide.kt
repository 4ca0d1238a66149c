// Stand-in for Glide (com.bumptech.glide:glide is not served here): the members the app calls, handing each
// load on to Picasso, which the build has. Caching and animation choices are accepted and left to Picasso.
package com.bumptech.glide

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.squareup.picasso.Picasso
import com.squareup.picasso.RequestCreator
import java.io.File

object Glide {
    private var picasso: Picasso? = null

    @JvmStatic
    fun with(context: Context): RequestManager = RequestManager(context)

    internal fun picasso(context: Context): Picasso =
        picasso ?: Picasso.Builder(context.applicationContext ?: context).build().also { picasso = it }
}

class RequestManager(private val context: Context) {
    /**
     * Returns the same manager and decodes nothing as a bitmap, unlike Glide, where this gives a
     * builder for Bitmap requests.
     */
    fun asBitmap(): RequestManager = this
    fun load(model: Any?): RequestBuilder = RequestBuilder(context, model)
}

class RequestBuilder(context: Context, model: Any?) {
    private val picasso = Glide.picasso(context)
    private val request: RequestCreator = when (model) {
        is Int -> picasso.load(model)
        is File -> picasso.load(model)
        is android.net.Uri -> picasso.load(model)
        else -> picasso.load(model?.toString()?.takeIf { it.isNotEmpty() })
    }
    private var resizeWanted = false

    fun placeholder(resId: Int): RequestBuilder = apply { request.placeholder(resId) }
    fun error(resId: Int): RequestBuilder = apply { request.error(resId) }
    fun error(drawable: Drawable): RequestBuilder = apply { request.error(drawable) }
    fun override(width: Int, height: Int): RequestBuilder = apply {
        if (width > 0 && height > 0) { request.resize(width, height); resizeWanted = true }
    }
    fun centerCrop(): RequestBuilder = apply { if (resizeWanted) request.centerCrop() else request.fit().centerCrop() }
    /**
     * The strategy is ignored here, unlike Glide, which uses it to choose what to keep in its disk
     * cache.
     */
    fun diskCacheStrategy(strategy: DiskCacheStrategy): RequestBuilder = this
    fun dontAnimate(): RequestBuilder = apply { request.noFade() }
    fun apply(options: RequestOptions): RequestBuilder = apply {
        options.placeholderId?.let { request.placeholder(it) }
        options.errorDrawable?.let { request.error(it) }
        options.errorId?.let { request.error(it) }
    }
    fun into(view: ImageView) = request.into(view)
}
