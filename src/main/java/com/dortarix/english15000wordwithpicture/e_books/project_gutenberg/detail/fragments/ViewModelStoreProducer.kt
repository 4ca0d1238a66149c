/*
 * Returns the host activity's ViewModelStore, so view models obtained through it are held at
 * activity scope.
 */
package com.dortarix.english15000wordwithpicture.e_books.project_gutenberg.detail.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProducer(private val fragment: Fragment) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = this.fragment.requireActivity().viewModelStore
}
