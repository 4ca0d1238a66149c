/*
 * Loads book-genre rows from JSON files in the app's private data directory and publishes them
 * through LiveData. Each row groups one category's books, and those books are shuffled before
 * publishing, so their order differs on every load. Construction starts a background load of the
 * saved favorite and recent collections. Later calls to initData add category files by numbered
 * part. Both paths replace the list LiveData with only the rows that call built. A second LiveData
 * reports progress states that tell a first load, a further page and the favorites load apart.
 */
package com.dortarix.english15000wordwithpicture.books.reading_books.viewmodel

import android.os.Environment
import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.dortarix.english15000wordwithpicture.books.reading_books.data_classes.CollectionBookDataItems
import com.dortarix.english15000wordwithpicture.books.reading_books.data_classes.ElementCategoriesBooksGenres
import com.dortarix.english15000wordwithpicture.books.reading_books.data_classes.HorizontalModelBooksGenres
import com.dortarix.english15000wordwithpicture.books.reading_books.data_classes.VerticalModelBooksGenres

import java.io.File
import java.util.Collections

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CategoriesBooksGenresDataViewModel() : ViewModel() {
    /**
     * Backing list; every post replaces the whole value with one call's rows, so rows from the
     * favorites load and from a later initData call are never merged here.
     */
    private val _booksGenresDataViewModel = MutableLiveData<ArrayList<VerticalModelBooksGenres>>()
    /**
     * Public alias of the same mutable object, not a read-only view, so outside code can also set
     * values on it.
     */
    val booksGenresDataViewModel: MutableLiveData<ArrayList<VerticalModelBooksGenres>> =
        _booksGenresDataViewModel

    // Các nguồn dữ liệu LiveData khác (như trạng thái loading)
    val loadingStateCategoriesBooksGenres: MutableLiveData<LoadingStateCategoriesBooksGenres> =
        MutableLiveData()

    init {
        // Runs at construction, so the favorites load is already under way before any initData
        // call; the two coroutines are not ordered against each other.
        initDataFavorite()
    }

    /**
     * Reads parts firstIndex through lastIndex inclusive on the IO dispatcher; for example,
     * initData(1, 5) reads parts 1 to 5 as a first load, while initData(6, 10) is treated as a
     * further page. If firstIndex is greater than lastIndex, the loop does nothing and no list is
     * posted.
     */
    fun initData(firstIndex: Int, lastIndex: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            // A lastIndex of at most 5 marks an initial load, and only that case announces
            // LOADING.
            if (lastIndex<=5){
                // thong bao rang dang load
                withContext(Dispatchers.Main) {
                    // postValue hands the value to the main thread asynchronously; if several
                    // states are posted before it runs, observers see only the latest one.
                    loadingStateCategoriesBooksGenres.postValue(LoadingStateCategoriesBooksGenres.LOADING)
                }
            }

            val tempVerticalModelBooksGenres = ArrayList<VerticalModelBooksGenres>()
            for (i in firstIndex..lastIndex) {
                // Parts sit at a fixed path under the system data directory and are named by
                // index, for example books_categories_part_3.json when i is 3.
                val jsonFile = File(
                    Environment.getDataDirectory().toString() + "/data/com.dortarix.english15000wordwithpicture/data_root_book/element_categories",
                    "books_categories_part_${i}.json"
                )
                if (jsonFile.exists()) {
                    val elementCategories =
                        ElementCategoriesBooksGenres.fromJson(jsonFile)
                    // A null parse result skips this part silently, without posting ERROR.
                    if (elementCategories != null) {
                        // Each category in the part becomes one vertical row; here it is the
                        // category, and item below is one of its books.
                        elementCategories.categories.forEach {
                            val tempListHorizontalModelBooksGenres = ArrayList<HorizontalModelBooksGenres>()
                            it.items.forEach { item ->
                                tempListHorizontalModelBooksGenres.add(
                                    HorizontalModelBooksGenres(
                                        identification = item.identification,
                                        title = item.title,
                                        authors = item.authors,
                                        icon = item.icon,
                                        json = item.json,
                                        config = item.configItemBook,
                                    )
                                )
                            }
                            //truon Items
                            Collections.shuffle(tempListHorizontalModelBooksGenres)

                            // The row title uses the translated category name, and totalResults
                            // carries the category's bookCount rather than the number of items
                            // listed in this part.
                            tempVerticalModelBooksGenres.add(
                                VerticalModelBooksGenres(
                                    identification = it.identification,
                                    categoryTranslate = it.categoryTranslate,
                                    items = tempListHorizontalModelBooksGenres,
                                    loadMore = it.loadMore,
                                    bookCount = it.bookCount,
                                )
                            )


                        }

                    }

                } else {
                    // A missing part posts ERROR but the loop goes on, so later parts can still
                    // load and a following LOADED or LOADED_MORE may replace the ERROR state.
                    loadingStateCategoriesBooksGenres.postValue(LoadingStateCategoriesBooksGenres.ERROR)
                }

            }
            // With no rows at all, neither the list nor a finished state is posted, so the state
            // stays at LOADING or ERROR.
            if (tempVerticalModelBooksGenres.isNotEmpty()) {
                if (lastIndex<=5){
                    withContext(Dispatchers.Main) {
                        loadingStateCategoriesBooksGenres.postValue(LoadingStateCategoriesBooksGenres.LOADED)
                    }
                }else{
                    // Indexes past 5 report LOADED_MORE, so observers can tell a further page from
                    // a first load.
                    withContext(Dispatchers.Main) {
                        loadingStateCategoriesBooksGenres.postValue(LoadingStateCategoriesBooksGenres.LOADED_MORE)
                    }
                }

                // Posted from the IO thread after the state, which postValue allows.
                _booksGenresDataViewModel.postValue(tempVerticalModelBooksGenres)
            }
        }
    }

    /**
     * Builds at most two rows from the saved collection files, favorites first and then recently
     * read books; it is called only from init.
     */
    private fun initDataFavorite() {

        val favoriteBookDataItemsFile = File(
            Environment.getDataDirectory().toString() + "/data/com.dortarix.english15000wordwithpicture/data_saved",
            "favorite_book_data_items.json"
        )
        val recentlyBookDataItemsFile = File(
            Environment.getDataDirectory().toString() + "/data/com.dortarix.english15000wordwithpicture/data_saved",
            "recently_book_data_items.json"
        )
        viewModelScope.launch(Dispatchers.IO) {
            // thong bao rang dang load
            withContext(Dispatchers.Main) {
                // LOADING is posted unconditionally here, unlike in initData.
                loadingStateCategoriesBooksGenres.postValue(LoadingStateCategoriesBooksGenres.LOADING)
            }
            val tempVerticalModelBooksGenres = ArrayList<VerticalModelBooksGenres>()

            if (favoriteBookDataItemsFile.exists()) {
                val collectionBookDataItems =
                    CollectionBookDataItems.fromJson(favoriteBookDataItemsFile)
                // A collection with null or empty items adds no row, so a file holding no books
                // never produces an empty row.
                if (collectionBookDataItems.items != null) {
                    if (collectionBookDataItems.items!!.isNotEmpty()) {
                        val tempListHorizontalModelBooksGenres = ArrayList<HorizontalModelBooksGenres>()
                        collectionBookDataItems.items!!.forEach {
                            tempListHorizontalModelBooksGenres.add(
                                HorizontalModelBooksGenres(
                                    identification = it.identification,
                                    title = it.title,
                                    authors = it.authors,
                                    icon = it.icon,
                                    json = it.json,
                                    config = it.configItemBook
                                )
                            )
                        }
                        //truon Items
                        Collections.shuffle(tempListHorizontalModelBooksGenres)

                        // The collection's own identification, translated name, loadMore and
                        // bookCount describe the row, in the same way a category does in initData.
                        tempVerticalModelBooksGenres.add(
                            VerticalModelBooksGenres(
                                identification = collectionBookDataItems.identification,
                                categoryTranslate = collectionBookDataItems.categoryTranslate,
                                items = tempListHorizontalModelBooksGenres,
                                loadMore = collectionBookDataItems.loadMore,
                                bookCount = collectionBookDataItems.bookCount

                            )
                        )

                    }
                }
            }
            // The same steps run for the recently read collection, which becomes the second row
            // when both files have items.
            if (recentlyBookDataItemsFile.exists()) {
                val recentlyBookDataItems =
                    CollectionBookDataItems.fromJson(recentlyBookDataItemsFile)
                if (recentlyBookDataItems.items != null) {
                    if (recentlyBookDataItems.items!!.isNotEmpty()) {
                        val tempListHorizontalModelBooksGenres = ArrayList<HorizontalModelBooksGenres>()
                        recentlyBookDataItems.items!!.forEach {
                            tempListHorizontalModelBooksGenres.add(
                                HorizontalModelBooksGenres(
                                    identification = it.identification,
                                    title = it.title,
                                    authors = it.authors,
                                    icon = it.icon,
                                    json = it.json,
                                    config = it.configItemBook

                                )
                            )
                        }
                        //truon Items
                        Collections.shuffle(tempListHorizontalModelBooksGenres)
                        tempVerticalModelBooksGenres.add(
                            VerticalModelBooksGenres(
                                identification = recentlyBookDataItems.identification,
                                categoryTranslate = recentlyBookDataItems.categoryTranslate,
                                items = tempListHorizontalModelBooksGenres,
                                loadMore = recentlyBookDataItems.loadMore,
                                bookCount = recentlyBookDataItems.bookCount
                            )
                        )
                    }
                }
            }

            // If neither file yields a row, the list LiveData keeps whatever it held, and no empty
            // list is posted.
            if (tempVerticalModelBooksGenres.isNotEmpty()) {
                withContext(Dispatchers.Main) {
                    _booksGenresDataViewModel.value = tempVerticalModelBooksGenres
                }
            }
            withContext(Dispatchers.Main) {
                // LOADED_DATA_FAVORITE is posted even when no rows were found, so it marks the end
                // of this load, not that favorites exist.
                loadingStateCategoriesBooksGenres.postValue(LoadingStateCategoriesBooksGenres.LOADED_DATA_FAVORITE)
                Log.d("loadingStateCategoriesBooksGenres","LOADED_DATA_FAVORITE")
            }
        }
    }


}
