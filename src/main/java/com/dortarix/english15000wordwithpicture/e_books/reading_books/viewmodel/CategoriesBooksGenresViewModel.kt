/*
 * Builds the genre shelves for the book screen from JSON files in the app's data directory and
 * publishes them, with a loading state, through LiveData. On construction it reads the favorites
 * and recently-read files on the IO dispatcher and turns each into at most one shelf. Callers then
 * ask for numbered category part files with loadData, which parses every part in the range into
 * shelves. Each load that finds data replaces the published list rather than appending to it, and
 * each shelf's books are shuffled. Lists and final states are set on the main thread, while
 * intermediate states may be posted from the IO thread.
 */
package com.dortarix.english15000wordwithpicture.e_books.reading_books.viewmodel

import android.os.Environment
import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.dortarix.english15000wordwithpicture.e_books.reading_books.data_classes.CollectionBookDataItems
import com.dortarix.english15000wordwithpicture.e_books.reading_books.data_classes.ElementCategories
import com.dortarix.english15000wordwithpicture.e_books.reading_books.data_classes.HorizontalModel
import com.dortarix.english15000wordwithpicture.e_books.reading_books.data_classes.VerticalModel

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CategoriesBooksGenresViewModel : ViewModel() {


    private val _booksGenresData = MutableLiveData<List<VerticalModel>>()
    val booksGenresData: LiveData<List<VerticalModel>>
        get() = _booksGenresData

    /**
     * Exposed as MutableLiveData, so code outside the view model can also write the state.
     */
    val loadingStateCategoriesBooksGenres = MutableLiveData<LoadingStateCategoriesBooksGenres>()


    /**
     * For index 3 this resolves to .../element_categories/books_categories_part_3.json under the
     * app's data directory.
     */
    private fun getBooksCategoriesFile(index: Int): File {
        val baseDirectory =
            "${Environment.getDataDirectory()}/data/com.dortarix.english15000wordwithpicture/data_root_book/element_categories"
        return File(baseDirectory, "/books_categories_part_$index.json")
    }

    /**
     * Starts the favorites load as soon as the view model is created. Because it runs concurrently
     * with any early loadData call, the published list holds whichever load finishes later.
     */
    init {
        loadFavoriteData()
    }

    private fun getFavoriteBooksFile(): File {
        val baseDirectory =
            "${Environment.getDataDirectory()}/data/com.dortarix.english15000wordwithpicture/data_saved/favorite_data_e_book_items.json"
        return File(baseDirectory)
    }

    private fun getRecentlyBooksFile(): File {
        val baseDirectory =
            "${Environment.getDataDirectory()}/data/com.dortarix.english15000wordwithpicture/data_saved/recently_data_e_book_items.json"
        return File(baseDirectory)
    }


    // Sets the state on the main thread only when an immediate update is requested
    private suspend fun updateLoadingState(
        state: LoadingStateCategoriesBooksGenres,
        isImmediate: Boolean
    ) {

        // When not immediate nothing is set, so observers keep seeing the previous state.
        if (isImmediate) {
            withContext(Dispatchers.Main) {
                loadingStateCategoriesBooksGenres.value = state
            }
        }
    }

    private fun loadFavoriteData() {
        viewModelScope.launch(Dispatchers.IO) {
            postLoadingState(LoadingStateCategoriesBooksGenres.LOADING)

            val verticalModels: MutableList<VerticalModel> = mutableListOf()

            val favoriteFile = getFavoriteBooksFile()
            val recentlyFile = getRecentlyBooksFile()

            Log.d("favoriteFile", favoriteFile.toString())
            Log.d("recentlyFile", recentlyFile.toString())

            // Favorites come first, then recently read, and each file adds at most one shelf.
            verticalModels.addAll(loadDataFromFile(favoriteFile))
            verticalModels.addAll(loadDataFromFile(recentlyFile))

            Log.d("loadDataFromFile", loadDataFromFile(favoriteFile).toString())
            Log.d("loadDataFromFile", loadDataFromFile(recentlyFile).toString())

            withContext(Dispatchers.Main) {
                // If both files give nothing, the list is left untouched, but the state still
                // becomes LOADED_DATA_FAVORITE.
                if (verticalModels.isNotEmpty())
                    _booksGenresData.value = verticalModels
                loadingStateCategoriesBooksGenres.value =
                    LoadingStateCategoriesBooksGenres.LOADED_DATA_FAVORITE
            }

        }
    }

    /**
     * Returns an empty list when the file is missing, fails to parse, or has null or empty items.
     * Otherwise it returns one shelf made from the whole collection.
     */
    private fun loadDataFromFile(file: File): List<VerticalModel> {
        if (file.exists()) {
            Log.d("loadDataFromFile", file.toString())

            val collectionBook = CollectionBookDataItems.fromJson(file)
            if (collectionBook != null) {
                Log.d("loadDataFromFile", collectionBook.toString())
                val itemList = collectionBook.items ?: return emptyList()
                if (itemList.isNotEmpty()) {
                    val horizontal = itemList.map { item ->
                        HorizontalModel(
                            identification = item.identification,
                            title = item.title,
                            authors = item.authors,
                            icon = item.icon,
                            json = item.json,
                            config = item.configItemBook
                        )
                    }.shuffled()
                    return listOf(
                        VerticalModel(
                            identification = collectionBook.identification,
                            categoryTranslate = collectionBook.translations.toMutableMap(),
                            items = horizontal.toMutableList(),
                            loadMore = collectionBook.loadMore,
                            bookCount = collectionBook.bookCount
                        )
                    )
                }
            }
        }
        return emptyList()
    }

    /**
     * Returns null only when the file cannot be parsed; otherwise there is one shelf per category,
     * possibly none.
     */
    private fun parseCategories(file: File): List<VerticalModel>? {
        val elements = ElementCategories.fromJson(file) ?: return null
        Log.d("categories", elements.toString())
        return elements.categories.map {
            val horizontal = it.items.map { item ->
                HorizontalModel(
                    identification = item.identification,
                    title = item.title,
                    authors = item.authors,
                    icon = item.icon,
                    json = item.json,
                    config = item.configItemBook
                )
            }.shuffled()
            VerticalModel(
                identification = it.identification,
                categoryTranslate = it.translations.toMutableMap(),
                items = horizontal.toMutableList(),
                loadMore = it.loadMore,
                bookCount = it.bookCount
            )
        }
    }


    private fun postLoadingState(state: LoadingStateCategoriesBooksGenres) {
        this.loadingStateCategoriesBooksGenres.postValue(state)
    }

    /**
     * For loadData(1, 5), LOADING is shown first and LOADED at the end. For loadData(6, 10), no
     * LOADING is shown and the result is LOADED_MORE.
     */
    fun loadData(firstIndex: Int, lastIndex: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            // Only ranges starting at index 5 or lower show the loading state up front.
            val isImmediate = firstIndex <= 5

            updateLoadingState(
                LoadingStateCategoriesBooksGenres.LOADING,
                isImmediate = isImmediate,
            )

            val verticalModels: MutableList<VerticalModel> = mutableListOf()

            // Missing part files are skipped, so the range can have gaps.
            for (index in firstIndex..lastIndex) {
                val file = getBooksCategoriesFile(index)
                Log.d("file", file.toString())

                if (file.exists()) {
                    Log.d("file exists", file.toString())

                    val categories = parseCategories(file)
                    Log.d("categories", categories.toString())

                    categories?.let { verticalModels.addAll(it) }
                } else {
                    Log.d("file not exists", file.toString())
                    // ERROR is posted for each missing file. If other files in the range produce
                    // shelves, the later main-thread update below sets LOADED or LOADED_MORE.
                    postLoadingState(LoadingStateCategoriesBooksGenres.ERROR)
                }
            }

            // When no file yields shelves, neither the list nor the state is updated here, so the
            // state stays at whatever was last set, such as LOADING or ERROR.
            if (verticalModels.isNotEmpty()) {
                withContext(Dispatchers.Main) {
                    _booksGenresData.value = verticalModels
                    loadingStateCategoriesBooksGenres.value =
                        if (lastIndex <= 5) LoadingStateCategoriesBooksGenres.LOADED
                        else LoadingStateCategoriesBooksGenres.LOADED_MORE
                }
            }
        }
    }


}
