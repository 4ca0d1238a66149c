/*
 * Supplies CreationExtras for a view model, using the given producer when it is present and
 * otherwise the host activity's default extras.
 */
package com.dortarix.english15000wordwithpicture.e_books.project_gutenberg.detail.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelCreationExtrasProducer(private val extrasProducer: (() -> CreationExtras)?, private val fragment: Fragment) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras = extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
}
