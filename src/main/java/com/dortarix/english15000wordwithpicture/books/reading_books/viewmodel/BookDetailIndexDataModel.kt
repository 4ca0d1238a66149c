/*
 * Keeps one Int index that callers set and observers read as read-only LiveData.
 */
package com.dortarix.english15000wordwithpicture.books.reading_books.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class BookDetailIndexDataModel : ViewModel() {

    private val _bookDetailIndexDataModel = MutableLiveData<Int>()
    val getBookDetailIndexDataModel: LiveData<Int>
        get() = _bookDetailIndexDataModel

    fun setBookDetailIndexDataModel(index: Int) {
        // postValue delivers on the main thread later, so quick repeated sets may reach observers
        // only as the last.
        _bookDetailIndexDataModel.postValue(index)
    }

}
