package com.google.android.apps.books.prrg.contracts

import androidx.annotation.Keep

import com.dortarix.english15000wordwithpicture.e_books.project_gutenberg.database.library.LibraryItem
import com.dortarix.english15000wordwithpicture.e_books.common.project_gutenberg.helpers.book.BookLanguage

@Keep
object ProjectGutenbergContracts {
    @Keep
    interface BookDetailViewModelSetupListener {
        fun onSetupBookDetailViewModelAndShowFragment(libraryItem: LibraryItem)
        fun onSetupBookDescriptionViewModelAndShowFragment(bookId: String)
    }

    @Keep
    interface OnTabLayout {
        fun show()
        fun hide()
    }

    @Keep
    interface OnLanguageSelectedListener {
        fun onLanguageSelected(selectedLanguage: BookLanguage, context : LanguageSelectionContext)
    }

    /**
     * Tells the listener which screen made the language choice, so one callback can serve both.
     */
    enum class LanguageSelectionContext {
        HOME_FRAGMENT, LOAD_MORE_FRAGMENT
    }
}
