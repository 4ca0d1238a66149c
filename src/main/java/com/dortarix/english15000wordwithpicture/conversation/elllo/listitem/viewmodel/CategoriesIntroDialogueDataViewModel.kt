/*
 * Loads conversation category entries from numbered JSON files in app storage on a background
 * coroutine and publishes them, along with a loading state, through LiveData. A caller asks for an
 * inclusive index range. A range ending at index 5 or below counts as the first batch and reports
 * LOADING and then LOADED_FIRST_FIVE_MODEL. Any later range reports only LOADED_MORE.
 */
package com.dortarix.english15000wordwithpicture.conversation.elllo.listitem.viewmodel

import android.os.Environment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dortarix.english15000wordwithpicture.conversation.elllo.dataclass.ElementCategoryConversation
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CategoriesIntroDialogueDataViewModel : ViewModel() {
    val loadingStateCategoriesIntroDialogue = MutableLiveData<LoadingStateCategoriesIntroDialogue>()
    private val _dataViewModel =
        MutableLiveData<ArrayList<ElementCategoryConversation>>()
    val dataViewModel: MutableLiveData<ArrayList<ElementCategoryConversation>> get() = _dataViewModel

    // Hàm để tải dữ liệu từ file JSON
    fun initDataConversation(firstIndex: Int, lastIndex: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            if (lastIndex <= 5)
                withContext(Dispatchers.Main) {
                    loadingStateCategoriesIntroDialogue.postValue(LoadingStateCategoriesIntroDialogue.LOADING)
                }

            val listElementCategory = arrayListOf<ElementCategoryConversation>()
            // Both ends are included, so firstIndex 0 and lastIndex 5 read up to six files, and
            // any missing file is skipped without error.
            for (i in firstIndex..lastIndex) {
                val file = File(
                    "${Environment.getDataDirectory()}" +
                            "/data/com.dortarix.english15000wordwithpicture/data_root_conversation/element_categories",
                    "conversation_part_${i}.json"
                )
                if (file.exists()) {
                    listElementCategory.add(ElementCategoryConversation.fromJsonFile(file))
                }
            }
            if (lastIndex <= 5)
                withContext(Dispatchers.Main) {
                    loadingStateCategoriesIntroDialogue.postValue(LoadingStateCategoriesIntroDialogue.LOADED_FIRST_FIVE_MODEL)
                }
            else
                withContext(Dispatchers.Main) {
                    loadingStateCategoriesIntroDialogue.postValue(LoadingStateCategoriesIntroDialogue.LOADED_MORE)
                }

            // An empty result posts nothing, so observers keep the previous list while still
            // seeing the state change above.
            if (listElementCategory.isNotEmpty()) {
                _dataViewModel.postValue(listElementCategory)
            }
        }
    }
}
