/*
 * Wraps a callback so that a clicked book row hands the handler only its bookIdentifier string,
 * not the whole model.
 */
package com.dortarix.english15000wordwithpicture.audiobook.feature_mybooks.presentation.recyclerView

import com.dortarix.english15000wordwithpicture.audiobook.feature_mybooks.data.model.LocalBookDomainModel

class ItemClickedListener(val clickListener: (bookIdentifier: String) -> Unit) {
    fun onItemClicked(listenLater: LocalBookDomainModel) {
        clickListener(listenLater.bookIdentifier)
    }
}
