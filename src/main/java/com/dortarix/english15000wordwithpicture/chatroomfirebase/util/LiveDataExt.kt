/*
 * Edits a LiveData list by copying it, changing the copy and reassigning it, so observers get a
 * new list; a null value counts as empty.
 */
package com.dortarix.english15000wordwithpicture.chatroomfirebase.util

import androidx.lifecycle.MutableLiveData

fun <T> MutableLiveData<List<T>>.addNewItem(item: T) {
    val currentListData = ArrayList<T>()
    this.value?.let {
        currentListData.addAll(it)
    }
    currentListData.add(item)
    this.value = currentListData
}

fun <T> MutableLiveData<List<T>>.updateItemAt(item: T, index: Int) {
    val currentListData = ArrayList<T>()
    this.value?.let {
        currentListData.addAll(it)
    }
    // The index must be within the current list, or this throws.
    currentListData[index] = item
    this.value = currentListData
}

fun <T> MutableLiveData<List<T>>.removeItem(item: T) {
    val currentListData = ArrayList<T>()
    this.value?.let {
        currentListData.addAll(it)
    }
    currentListData.remove(item)
    this.value = currentListData
}
