/*
 * Holds a selected book index in LiveData so observers are told when it changes.
 */
package com.dortarix.english15000wordwithpicture.e_books.reading_books.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import kotlinx.coroutines.DelicateCoroutinesApi

class BookDetailIndexDataModel : ViewModel() {
    private val _bookDetailIndexDataModel = MutableLiveData<Int>()
    val getBookDetailIndexDataModel: LiveData<Int>
        get() = _bookDetailIndexDataModel

    @DelicateCoroutinesApi
    fun setBookDetailIndexDataModel(index: Int) {
        // postValue works from any thread; if several indices are posted before the main thread
        // runs, observers receive only the last.
        _bookDetailIndexDataModel.postValue(index)
    }
}
