/*
 * The app's frame-size helpers that scale text: b(context) is the screen's longer side in pixels,
 * c(view) the view's longer measured side.
 */
package com.google.android.gms.internal.mlkit_common

import android.app.Activity
import android.content.Context
import android.view.View
import com.dortarix.english15000wordwithpicture.system_configuration.utils.bestFrameSizeScreen
import com.dortarix.english15000wordwithpicture.system_configuration.utils.bestFrameSizeView

object abdominocardiac {
    @JvmStatic
    fun b(context: Context): Int = if (context is Activity) bestFrameSizeScreen(context)
        else context.resources.displayMetrics.let { maxOf(it.widthPixels, it.heightPixels) }

    @JvmStatic
    fun c(view: View): Int = bestFrameSizeView(view)
}
