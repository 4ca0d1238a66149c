/*
 * Loads numbered category part files from the app's data directory on the IO dispatcher and
 * publishes each parsed part to dataViewModel, with a separate loading-state stream.
 * setDataRootPath must be called before initPages, because the lateinit path is read when each
 * file path is built. initPages goes through the index range in order. A missing or unreadable
 * part posts ERROR and stops the loop, while parts already posted stay published.
 */
package com.dortarix.english15000wordwithpicture.conversations.common.categories_vertical_horizontal_intro.viewmodel

import android.os.Environment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dortarix.english15000wordwithpicture.conversations.common.categories_vertical_horizontal_intro.data_classes.ElementCategories
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CategoriesVerticalHorizontalIntroViewModel : ViewModel() {
    val loadingCategoriesVerticalHorizontalIntro = MutableLiveData<LoadingCategoriesVerticalHorizontalIntro>()
    private val _dataViewModel = MutableLiveData<ElementCategories?>()

    val dataViewModel: LiveData<ElementCategories?> get() = _dataViewModel
    private lateinit var dataRootPath: String

    private suspend fun loadRootData(index: Int): ElementCategories? = withContext(
        Dispatchers.IO){
            // For root "x" and index 2, the path ends in
            // x/element_categories/element_categories_part_2.json under the app package folder.
            val filePath = "${Environment.getDataDirectory()}/data/com.dortarix.english15000wordwithpicture/${dataRootPath}/element_categories/element_categories_part_$index.json"
            val file = File(filePath)
            if (file.exists()) {
                try{
                    ElementCategories.fromJson(file)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            } else {
                println("File not found: $filePath")
                null
            }
    }
    private fun updateLoadingState(state: LoadingCategoriesVerticalHorizontalIntro) {
        loadingCategoriesVerticalHorizontalIntro.postValue(state)
    }

    fun initPages(firstIndex: Int, lastIndex: Int) {
        viewModelScope.launch{
            loadingCategoriesVerticalHorizontalIntro.postValue(
                LoadingCategoriesVerticalHorizontalIntro.LOADING)
            for(index in firstIndex..lastIndex){
                val elementCategories = loadRootData(index = index)
                // postValue can merge values posted in quick succession, so an observer may see
                // only the last of several parts.
                if(elementCategories !=null) _dataViewModel.postValue(elementCategories)
                else updateLoadingState(LoadingCategoriesVerticalHorizontalIntro.ERROR).also { return@launch }
            }
            // For example, 0..3 counts as the first batch, while 0..7 or 6..10 report LOADED_MORE.
            // An empty range skips the loop and still reports a loaded state.
            if(firstIndex == 0 && lastIndex <= 5)
                updateLoadingState(LoadingCategoriesVerticalHorizontalIntro.LOADED_FIRST_FIVE_MODEL)
            else updateLoadingState(LoadingCategoriesVerticalHorizontalIntro.LOADED_MORE)
        }

    }
    fun setDataRootPath(dataRootPath: String)
    {this.dataRootPath = dataRootPath}

}
