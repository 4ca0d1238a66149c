/*
 * Callback a host activity implements to handle the unlock dialog's watch-video button.
 */
package com.dortarix.english15000wordwithpicture.fragment

interface UnlockContentListener {
    fun watchNowButtonClick()
}
