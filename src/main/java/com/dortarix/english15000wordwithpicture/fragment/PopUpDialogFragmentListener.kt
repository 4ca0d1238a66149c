/*
 * Callback the host activity implements to learn that the pop-up's finish button was pressed.
 */
package com.dortarix.english15000wordwithpicture.fragment

interface PopUpDialogFragmentListener {
    fun dismissButtonClick()
}
