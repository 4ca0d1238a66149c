/*
 * Hands a tapped listen-later row's book identifier to the screen.
 */
package com.dortarix.english15000wordwithpicture.audiobook.feature_listen_later_ui.presentation.recyclerView

import com.dortarix.english15000wordwithpicture.audiobook.feature_listen_later_ui.data.model.ListenLaterItemDomainModel

class ItemClickedListener(val clickListener: (bookIdentifier: String) -> Unit) {
    fun onItemClicked(book: ListenLaterItemDomainModel?) {
        book?.let { clickListener(it.identifier) }
    }
}
