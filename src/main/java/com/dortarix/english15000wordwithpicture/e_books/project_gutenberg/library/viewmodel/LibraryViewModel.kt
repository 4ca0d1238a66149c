/*
 * Exposes the library's rows as LiveData, newest first, which updates when the table changes, and
 * deletes a book by removing its text file and then its row.
 */
package com.dortarix.english15000wordwithpicture.e_books.project_gutenberg.library.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.dortarix.english15000wordwithpicture.e_books.project_gutenberg.database.library.LibraryItem
import com.dortarix.english15000wordwithpicture.e_books.project_gutenberg.helpers.PreferenceUtil
import com.google.android.apps.books.prrg.database.library.LibraryDao
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** The saved books; deleting one removes its row and its downloaded file. */
class LibraryViewModel(private val libraryDao: LibraryDao, private val preferenceUtil: PreferenceUtil) : ViewModel() {
    val allItems: LiveData<List<LibraryItem>> = libraryDao.getAllItems()

    fun deleteItemFromDB(item: LibraryItem) {
        // Both steps block on disk, so they run on the IO dispatcher inside viewModelScope.
        viewModelScope.launch(Dispatchers.IO) {
            File(item.filePath).delete()
            libraryDao.delete(item)
        }
    }
}

/**
 * The factory returns a LibraryViewModel whatever class is asked for.
 */
class LibraryViewModelFactory(private val libraryDao: LibraryDao, private val preferenceUtil: PreferenceUtil) :
    ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = LibraryViewModel(libraryDao, preferenceUtil) as T
}
