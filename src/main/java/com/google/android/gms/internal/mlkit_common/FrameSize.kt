/*
 * The app's frame-size helpers that scale text: ofScreen(context) is the screen's longer side in
 * pixels, ofView(view) the view's longer measured side.
 */
package com.google.android.gms.internal.mlkit_common

import android.app.Activity
import android.content.Context
import android.view.View
import com.dortarix.english15000wordwithpicture.system_configuration.utils.bestFrameSizeScreen
import com.dortarix.english15000wordwithpicture.system_configuration.utils.bestFrameSizeView

object FrameSize {
    @JvmStatic
    fun ofScreen(context: Context): Int = if (context is Activity) bestFrameSizeScreen(context)
        else context.resources.displayMetrics.let { maxOf(it.widthPixels, it.heightPixels) }

    @JvmStatic
    fun ofView(view: View): Int = bestFrameSizeView(view)
}
