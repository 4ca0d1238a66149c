/*
 * Hands a tapped book row's model to the list screen.
 */
package com.dortarix.english15000wordwithpicture.feature_book.presentation.recyclerView.adapter

import com.dortarix.english15000wordwithpicture.feature_book.domain.model.AudioBookDomainModel

class AudioBookItemClickedListener(val clickListener: (book: AudioBookDomainModel) -> Unit) {
    fun onAudioBookItemClicked(book: AudioBookDomainModel?) {
        book?.let(clickListener)
    }
}
