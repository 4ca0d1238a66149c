/*
 * Checks email format with Android's pattern, and checks that text is non-blank and at least
 * minLength characters long.
 */
package com.dortarix.english15000wordwithpicture.chatroomfirebase.util

import android.util.Patterns

fun isEmailValid(email: CharSequence): Boolean {
    return Patterns.EMAIL_ADDRESS.matcher(email).matches()
}

fun isTextValid(minLength: Int, text: String?): Boolean {
    return !(text.isNullOrBlank() || text.length < minLength)
}
