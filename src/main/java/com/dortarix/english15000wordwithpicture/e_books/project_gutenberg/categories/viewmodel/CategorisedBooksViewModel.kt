/*
 * Pages through one category's books and publishes each result as a CategorisedBooksState in
 * LiveData. loadBookByCategory and changeLanguage both reset to page 0 and call loadNextItems,
 * which asks BookAPI for the page after the last one that loaded. Only a successful reply moves
 * that counter, and a new load cancels any load still running.
 */
package com.dortarix.english15000wordwithpicture.e_books.project_gutenberg.categories.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.dortarix.english15000wordwithpicture.e_books.common.project_gutenberg.helpers.book.BookLanguage
import com.dortarix.english15000wordwithpicture.e_books.project_gutenberg.api.BookAPI
import com.dortarix.english15000wordwithpicture.e_books.project_gutenberg.helpers.PreferenceUtil
import com.dortarix.english15000wordwithpicture.e_books.project_gutenberg.home.viewmodel.HomeViewModel
import com.google.android.apps.books.prrg.categories.viewmodel.CategorisedBooksState
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** One category's books, a page at a time (each state carries the new page's books only). */
class CategorisedBooksViewModel(private val bookAPI: BookAPI, private val preferenceUtil: PreferenceUtil) : ViewModel() {
    private val _state = MutableLiveData<CategorisedBooksState>()
    val state: LiveData<CategorisedBooksState> = _state
    private val _language = MutableLiveData<BookLanguage>()
    val language: LiveData<BookLanguage> = _language

    /**
     * The starting language is the known language whose code matches the stored preference, or
     * English when none matches.
     */
    private var bookLanguage = BookLanguage.getAllLanguages()
        .find { it.isoCode == preferenceUtil.getString(HomeViewModel.PREFERRED_LANGUAGE, BookLanguage.English.isoCode) }
        ?: BookLanguage.English
    private var category = ""
    private var page = 0
    private var loadJob: Job? = null

    fun loadBookByCategory(category: String) {
        this.category = category
        page = 0
        loadNextItems()
    }

    /**
     * The new language is kept only in this view model; the stored preference is not written here.
     */
    fun changeLanguage(language: BookLanguage) {
        bookLanguage = language
        _language.value = language
        loadBookByCategory(category)
    }

    fun loadNextItems() {
        // Once an empty page has arrived no more pages are requested, but a page reset to 0 lets
        // the request through again.
        if (_state.value?.endReached == true && page > 0) return
        loadJob?.cancel()
        val next = page + 1
        _state.value = CategorisedBooksState(isLoading = true, page = next)
        loadJob = viewModelScope.launch {
            bookAPI.getBooksByCategory(category, next, bookLanguage).onSuccess { set ->
                page = next
                _state.value = CategorisedBooksState(items = set.results, endReached = set.results.isEmpty(), page = next)
            }.onFailure { e ->
                _state.value = CategorisedBooksState(error = e.message ?: e.toString(), page = next)
            }
        }
    }
}

class CategorisedBooksViewModelFactory(private val bookAPI: BookAPI, private val preferenceUtil: PreferenceUtil) :
    ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        CategorisedBooksViewModel(bookAPI, preferenceUtil) as T
}
