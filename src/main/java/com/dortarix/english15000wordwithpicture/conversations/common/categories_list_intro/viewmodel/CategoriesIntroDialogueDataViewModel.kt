/*
 * Splits numbered conversation JSON files into pages of ten and reads the ElementCategory objects
 * of one page from the app's data directory. initPages builds PagesModel entries for a range of
 * page indexes and appends them to dataPage. setupData takes one such page, reads its files on the
 * IO dispatcher and posts the parsed categories to dataViewModel. Both methods report progress
 * through loadingStateCategoriesIntroDialogue. setDataRootPath must run before setupData, because
 * building the file path reads the lateinit root and would throw if it were unset.
 */
package com.dortarix.english15000wordwithpicture.conversations.common.categories_list_intro.viewmodel

import android.os.Environment
import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.dortarix.english15000wordwithpicture.conversations.common.data_classes.ElementCategory
import com.dortarix.english15000wordwithpicture.conversations.common.pages.models.PagesModel

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CategoriesIntroDialogueDataViewModel : ViewModel() {
    val loadingStateCategoriesIntroDialogue =
        MutableLiveData<LoadingCategoriesIntroDialogueDataViewModel>()

    // Liste zum Speichern aller geladenen Elemente (LiveData für UI-Updates)
    private val _dataPage = MutableLiveData<List<PagesModel?>>()
    val dataPage: LiveData<List<PagesModel?>> get() = _dataPage

    private val _dataViewModel = MutableLiveData<List<ElementCategory>>()
    val dataViewModel: LiveData<List<ElementCategory>> get() = _dataViewModel

    private lateinit var dataRootPath: String

    private var setupDataJob: Job? = null

    fun setDataRootPath(dataRootPath: String) {
        this.dataRootPath = dataRootPath
    }

    /**
     * Resolves a name under the data directory, e.g.
     * data/com.dortarix.english15000wordwithpicture/<root>/element_categories/<name>.
     */
    private fun getElementCategoryFile(fileNameEllloOne: String): File {
        val baseDataCategoriesIntroDialogue: String =
            "data/com.dortarix.english15000wordwithpicture/$dataRootPath/element_categories"

        val rootHttpDirCategoriesIntroDialogue =
            File(Environment.getDataDirectory(), baseDataCategoriesIntroDialogue)
        Log.e("CategoriesIntroDialogue", "CategoriesIntroDialogue directory: $rootHttpDirCategoriesIntroDialogue")


        return File(rootHttpDirCategoriesIntroDialogue, fileNameEllloOne)
    }

    /**
     * Valid pages are 0 to 35, covering parts 1 to 360; any other index returns null.
     */
    private fun initPage(start: Int): PagesModel? {


        val totalPages = 36 // Gesamtseitenanzahl
        val filesPerPage = 10 // Dateien pro Seite

        // Sicherstellen, dass die Seitennummer gültig ist
        if (start in 0 until totalPages) {

            // Page 2 gives startIndex 20 and endIndex 30, so its names run from
            // conversation_part_21.json to conversation_part_30.json.
            val startIndex = start * filesPerPage
            val endIndex = startIndex + filesPerPage

            val ellloFileNames = mutableListOf<String>()

            for (i in (startIndex + 1)..endIndex) {

                ellloFileNames.add("conversation_part_$i.json")
            }

            return PagesModel(start, start, null, ellloFileNames)

        } else {
            // Ungültige Seitenanfrage
            return null
        }
    }

    /**
     * Missing files are logged and skipped, and a null result from fromJson is dropped. The list
     * can therefore be shorter than the input, or empty.
     */
    private fun loadElementCategories(ellloFileNames: List<String>): List<ElementCategory> {
        val fileCategories: MutableList<ElementCategory> = mutableListOf()

        for (element in ellloFileNames) {
            val file = getElementCategoryFile(element)
            if (file.exists()) {
                Log.e("CategoriesIntroDialogue", "CategoriesIntroDialogue File exites: $element")
                val ellloFile = ElementCategory.fromJson(file)
                ellloFile?.let { fileCategories.add(it) }
            } else {
                Log.e("CategoriesIntroDialogue", "File not found: $element")
            }
        }
        return fileCategories
    }

    /**
     * Switches to the main dispatcher before posting, so callers on the IO dispatcher can use it.
     */
    private suspend fun updateLoadingState(state: LoadingCategoriesIntroDialogueDataViewModel) {
        withContext(Dispatchers.Main) {
            loadingStateCategoriesIntroDialogue.postValue(state)
        }
    }

    fun initPages(firstIndex: Int, lastIndex: Int) {
        viewModelScope.launch {
            // Zustand auf "Laden" setzen
            loadingStateCategoriesIntroDialogue.postValue(LoadingCategoriesIntroDialogueDataViewModel.LOADING)

            val newPages = mutableListOf<PagesModel?>()

            // If firstIndex is greater than lastIndex, the range is empty and no pages are posted.
            for (i in firstIndex..lastIndex) {
                val item = initPage(i)
                newPages.add(item)
            }

            // Even a range with only invalid pages is posted here as null entries; only an empty
            // range posts nothing. The pages are posted after those already loaded, so a view made
            // anew gets every page.
            if (newPages.isNotEmpty()) {
                _dataPage.postValue(_dataPage.value.orEmpty() + newPages)
            }

            // Zustand auf "Fertig" setzen
            val state = if (lastIndex > 5) {
                LoadingCategoriesIntroDialogueDataViewModel.LOADED
            } else {
                LoadingCategoriesIntroDialogueDataViewModel.LOADED_FIRST_FIVE_MODEL
            }

            loadingStateCategoriesIntroDialogue.postValue(state)

        }
    }

    fun setupData(pagesModel: PagesModel) {
        // Cancels any earlier load that is still running before the new page starts.
        setupDataJob?.cancel()
        setupDataJob = viewModelScope.launch(Dispatchers.IO) {
            // Zustand auf "Laden" setzen
            updateLoadingState(LoadingCategoriesIntroDialogueDataViewModel.LOADING)

            // A null file-name list loads nothing, so the result is empty.
            val categories = loadElementCategories(pagesModel.ellloFileNames ?: emptyList())

            // Zustand auf "Fertig" setzen
            updateLoadingState(LoadingCategoriesIntroDialogueDataViewModel.LOADED_MORE)

            // An empty result leaves dataViewModel holding its previous list, even though the
            // state has already moved to LOADED_MORE.
            if (categories.isNotEmpty()) {
                _dataViewModel.postValue(categories)
            }
        }
    }
}
