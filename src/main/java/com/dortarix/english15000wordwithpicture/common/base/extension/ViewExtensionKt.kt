/*
 * Shows a Snackbar anchored to this view with the given text and duration.
 */
package com.dortarix.english15000wordwithpicture.common.base.extension

import android.view.View
import com.google.android.material.snackbar.Snackbar

fun View.showSnackbar(snackbarText: String, timeLength: Int) {
    Snackbar.make(this, snackbarText, timeLength).show()
}
