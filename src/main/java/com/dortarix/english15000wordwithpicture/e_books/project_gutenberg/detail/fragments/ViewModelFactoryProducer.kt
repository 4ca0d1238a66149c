/*
 * Supplies the host activity's default ViewModelProvider factory; requireActivity throws if the
 * fragment is not attached.
 */
package com.dortarix.english15000wordwithpicture.e_books.project_gutenberg.detail.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryProducer(private val fragment: Fragment) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
}
