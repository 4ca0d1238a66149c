/*
 * Hides the soft keyboard for the view's window and shows a short snackbar.
 */
package com.dortarix.english15000wordwithpicture.chatroomfirebase.util

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.dortarix.english15000wordwithpicture.R
import com.google.android.material.snackbar.Snackbar

fun View.forceHideKeyboard() {
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(
            this.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
}

fun View.showSnackBar(text: String) {
    // Needs a view with id container under the root view to anchor the snackbar.
    Snackbar.make(rootView.findViewById(R.id.container), text, Snackbar.LENGTH_SHORT).show()
}
