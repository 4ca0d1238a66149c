// Stand-in for Glide's RequestOptions (see com/bumptech/glide/Glide.kt): the placeholder and error it carries.
package com.bumptech.glide.request

import android.graphics.drawable.Drawable

class RequestOptions {
    var placeholderId: Int? = null; private set
    var errorId: Int? = null; private set
    var errorDrawable: Drawable? = null; private set
    fun placeholder(resId: Int): RequestOptions = apply { placeholderId = resId }
    fun error(resId: Int): RequestOptions = apply { errorId = resId }
    fun error(drawable: Drawable): RequestOptions = apply { errorDrawable = drawable }
}
