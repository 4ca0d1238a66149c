/*
 * Loads a text file into sentence-indexed content and exposes a chosen range of it through
 * LiveData. initData must run first: it reads the file, splits it into sentences keyed from zero,
 * and posts LOADING, then LOADED or ERROR. fetchData then filters that map by an inclusive key
 * range and posts the subset to selectedContent.
 */
package com.dortarix.english15000wordwithpicture.e_books.project_gutenberg.detail.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import android.util.Log
import java.io.File

class BookDetailViewModel : ViewModel() {
    private val _bookContent = MutableLiveData<EBooksContents>()
    val   bookContent: LiveData<EBooksContents> = _bookContent
    val loadingStateBookDetailViewModel = MutableLiveData<LoadingStateBookDetailViewModel>()

    private val _selectedContent = MutableLiveData<Map<Int, String>>()
    val selectedContent: LiveData<Map<Int, String>> get() = _selectedContent

    /**
     * Does nothing until initData has set bookContent; after a missing file the map is empty, so
     * any range posts an empty map.
     */
    fun fetchData(startPage:Int, endPage:Int) {
        bookContent.value?.let { bookContent ->
            val content = bookContent.content
            if (startPage > endPage) {
                Log.e("FetchData", "❌ Invalid page range: $startPage > $endPage")

                return
            }
            // Both ends are inclusive: with keys 0..9, fetchData(2, 4) posts keys 2, 3 and 4.
            val selected = content.filter { (k, _) -> k in startPage..endPage }
            _selectedContent.postValue(selected)

        }
    }

    fun initData(file: File) {
        if (file.exists()) {
            loadingStateBookDetailViewModel.postValue(LoadingStateBookDetailViewModel.LOADING)

            Log.e("FileCheck", "✅ File tồn tại: ${file.absolutePath}")

            val textContent = file.readText(Charsets.UTF_8)

            // Split the text into sentences, keyed by their zero-based position
            val map = textContent.split(".")
                .map { it.trim() }
                .filter { it.isNotBlank() }
                .mapIndexed { index, sentence ->  index to "$sentence."
                }
                .toMap()

            // Set directly rather than posted, so a fetchData call made right after initData
            // already sees the new content.
            _bookContent.value = EBooksContents(map)

            loadingStateBookDetailViewModel.postValue(LoadingStateBookDetailViewModel.LOADED)

        } else {
            Log.e("FileCheck", "❌ Không tìm thấy file: ${file.absolutePath}")
            loadingStateBookDetailViewModel.postValue(LoadingStateBookDetailViewModel.ERROR)
            _bookContent.value = EBooksContents(mapOf())
        }
    }
}
