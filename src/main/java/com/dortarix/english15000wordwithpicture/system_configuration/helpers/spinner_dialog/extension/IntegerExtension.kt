/*
 * Converts a dp count to whole pixels using the system display density.
 */
package com.dortarix.english15000wordwithpicture.system_configuration.helpers.spinner_dialog.extension

import android.content.res.Resources

/**
 * Adding 0.5 before truncating rounds to nearest, so at density 1.5, 3.dp is 5.
 */
val Int.dp: Int
    get() = (this * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
