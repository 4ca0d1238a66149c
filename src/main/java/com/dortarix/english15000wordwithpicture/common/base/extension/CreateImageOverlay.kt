/*
 * Stacks two drawable resources into one LayerDrawable, loading them through the given context.
 */
package com.dortarix.english15000wordwithpicture.common.base.extension

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable

class CreateImageOverlay(private val context: Context) {

    companion object {
        fun with(context: Context) = CreateImageOverlay(context)
    }


    fun buildOverlay(front: Int, back: Int): Drawable {

        // LayerDrawable draws index 0 first, so back must precede front for front to appear on
        // top.
        val arrDrawable: Array<Drawable?> = arrayOf(context.getDrawable(back), context.getDrawable(front))
        return LayerDrawable(arrDrawable)
    }

}
