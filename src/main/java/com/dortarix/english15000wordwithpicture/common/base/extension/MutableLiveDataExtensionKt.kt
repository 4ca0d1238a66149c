/*
 * Returns the same object typed as LiveData, hiding its setters from callers.
 */
package com.dortarix.english15000wordwithpicture.common.base.extension

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

fun <T> MutableLiveData<T>.toLiveData(): LiveData<T> = this
