/*
 * Drives the home tab through LiveData: allBooksState for paged catalogue results, searchBarState
 * for the search bar and language for the chosen language. reloadItems resets the page and
 * loadNextItems asks BookAPI for the next one, cancelling any load still running. onAction routes
 * user actions, so closing search and choosing a language both restart paging from page 1.
 */
package com.dortarix.english15000wordwithpicture.e_books.project_gutenberg.home.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.dortarix.english15000wordwithpicture.e_books.common.project_gutenberg.helpers.book.BookLanguage
import com.dortarix.english15000wordwithpicture.e_books.project_gutenberg.api.BookAPI
import com.dortarix.english15000wordwithpicture.e_books.project_gutenberg.helpers.NetworkObserver
import com.dortarix.english15000wordwithpicture.e_books.project_gutenberg.helpers.PreferenceUtil
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The home tab: the catalogue's books in the preferred language, a page at a time (each state
 * carries the new page's books only), and the search bar's results.
 */
class HomeViewModel(private val bookAPI: BookAPI, private val preferenceUtil: PreferenceUtil) : ViewModel() {
    private val _allBooksState = MutableLiveData<AllBooksState>()
    val allBooksState: LiveData<AllBooksState> = _allBooksState
    private val _searchBarState = MutableLiveData<SearchBarState>()
    val searchBarState: LiveData<SearchBarState> = _searchBarState
    private val _language = MutableLiveData<BookLanguage>()
    val language: LiveData<BookLanguage> = _language

    /**
     * The stored language code picks the starting language, and a code matching no known language
     * falls back to English.
     */
    private var bookLanguage = BookLanguage.getAllLanguages()
        .find { it.isoCode == preferenceUtil.getString(PREFERRED_LANGUAGE, BookLanguage.English.isoCode) }
        ?: BookLanguage.English
    private var page = 0
    private var loadJob: Job? = null
    private var searchJob: Job? = null

    fun reloadItems() {
        page = 0
        loadNextItems()
    }

    fun loadNextItems() {
        // An empty page stops further loads until reloadItems resets page to 0.
        if (_allBooksState.value?.endReached == true && page > 0) return
        loadJob?.cancel()
        val next = page + 1
        _allBooksState.value = AllBooksState(isLoading = true, page = next)
        loadJob = viewModelScope.launch {
            bookAPI.getAllBooks(next, bookLanguage).onSuccess { set ->
                page = next
                _allBooksState.value = AllBooksState(items = set.results, endReached = set.results.isEmpty(), page = next)
            }.onFailure { e ->
                _allBooksState.value = AllBooksState(error = e.message ?: e.toString(), page = next)
            }
        }
    }

    fun onAction(userAction: UserAction) {
        when (userAction) {
            UserAction.SearchIconClicked -> _searchBarState.value = SearchBarState(isSearchBarVisible = true)
            UserAction.CloseIconClicked -> {
                searchJob?.cancel()
                _searchBarState.value = SearchBarState()
                reloadItems()
            }
            is UserAction.LanguageItemClicked -> {
                bookLanguage = userAction.language
                preferenceUtil.putString(PREFERRED_LANGUAGE, userAction.language.isoCode)
                _language.value = userAction.language
                reloadItems()
            }
            is UserAction.TextFieldInput -> search(userAction.text, userAction.networkStatus)
        }
    }

    /**
     * Each new text cancels the running search, so only the latest text's results reach
     * searchBarState. Blank text, or a network status other than Available, keeps the typed text
     * but sends no request.
     */
    private fun search(text: String, networkStatus: NetworkObserver.Status) {
        searchJob?.cancel()
        val state = SearchBarState(searchText = text, isSearchBarVisible = true)
        if (text.isBlank() || networkStatus != NetworkObserver.Status.Available) {
            _searchBarState.value = state
            return
        }
        _searchBarState.value = state.copy(isSearching = true)
        searchJob = viewModelScope.launch {
            // A failed request shows as an empty result list, and the query is trimmed before it
            // is sent.
            val results = bookAPI.searchBooks(text.trim(), bookLanguage).getOrNull()?.results.orEmpty()
            // Built from state rather than the isSearching copy, so the searching flag reverts
            // once results arrive.
            _searchBarState.value = state.copy(searchResults = results)
        }
    }

    companion object {
        const val PREFERRED_LANGUAGE = "preferred_book_language"
    }
}

class HomeViewModelFactory(private val bookAPI: BookAPI, private val preferenceUtil: PreferenceUtil) :
    ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = HomeViewModel(bookAPI, preferenceUtil) as T
}
