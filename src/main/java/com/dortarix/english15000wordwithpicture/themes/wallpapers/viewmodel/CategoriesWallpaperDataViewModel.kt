/*
 * Loads wallpaper categories from numbered JSON files in the app's data directory and publishes
 * them through LiveData. initData walks an index range on the IO dispatcher, finds each file,
 * turns it into a VerticalModelWallpaper, and posts a loading state and then any new portion.
 */
package com.dortarix.english15000wordwithpicture.themes.wallpapers.viewmodel

import android.os.Environment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dortarix.english15000wordwithpicture.system_configuration.shared_preference.AppPreferences
import com.dortarix.english15000wordwithpicture.themes.wallpapers.dataclass.ElementCategoriesWallpaper
import com.dortarix.english15000wordwithpicture.themes.wallpapers.models.HorizontalModelWallpaper
import com.dortarix.english15000wordwithpicture.themes.wallpapers.models.VerticalModelWallpaper
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CategoriesWallpaperDataViewModel : ViewModel() {
    /**
     * Both language codes are read once, when the view model is built; the !! makes construction
     * throw if either preference is null.
     */
    private val codeLanguageSpeak: String = AppPreferences.codeLanguageSpeak!!
    private val codeLanguageLearn: String = AppPreferences.codeLanguageLearn!!

    private val _elementCategoryWallpapersDataViewModel = MutableLiveData<List<VerticalModelWallpaper>>()
    private val _loadingStateCategoriesWallpaper = MutableLiveData<LoadingStateCategoriesWallpaper>()
    val loadingStateCategoriesWallpaper: MutableLiveData<LoadingStateCategoriesWallpaper> get() = _loadingStateCategoriesWallpaper

    val dataViewModel: LiveData<List<VerticalModelWallpaper>> get() {
        return _elementCategoryWallpapersDataViewModel
    }

    /**
     * Returns null when no file exists for that index, so initData skips gaps in the numbering.
     */
    private fun getWallpaperFile(index: Int): File? {
        val filePath =
            "${Environment.getDataDirectory()}/data/com.dortarix.english15000wordwithpicture/data_root_wallpaper/element_categories/element_categories_wallpaper_$index.json"
        val file = File(filePath)
        return if (file.exists()) file else null

    }

    /**
     * Nothing is added when fromJson returns null. A missing count becomes 0 and a missing
     * wallpaper list becomes empty; title takes the translation for the learned language, and
     * translate takes the one for the spoken language.
     */
    fun parseFileAndAddToList(file: File, list: MutableList<VerticalModelWallpaper>) {
        val wallpaper = ElementCategoriesWallpaper.fromJson(file)
        wallpaper?.let {
            val wallpaperCount = it.wallpaperCount ?: 0L
            val horizontalWallpaper = it.wallpaper?.map { wallpaper ->
                HorizontalModelWallpaper(wallpaper)
            } ?: emptyList()
            val element = VerticalModelWallpaper(
                identification = it.identification,
                wallpaperCount = wallpaperCount,
                horizontalModelWallpaper = horizontalWallpaper,
                wallpaperElementLoadMore = it.wallpaperElementLoadMore,
                title = it.translate?.get(codeLanguageLearn),
                translate = it.translate?.get(codeLanguageSpeak),
            )
            list.add(element)
        }
    }

    private suspend fun setLoadingState(state: LoadingStateCategoriesWallpaper) {
        withContext(Dispatchers.Main) {
            loadingStateCategoriesWallpaper.postValue(state)
        }
    }

    fun initData(firstIndex: Int, lastIndex: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            // A last index up to 5 means the first portion is loaded, not a "load more" request
            if (lastIndex <= 5) {
                setLoadingState(LoadingStateCategoriesWallpaper.LOADING)
            }
            val newPortionOfDataList = mutableListOf<VerticalModelWallpaper>()
            // The range is inclusive, so 1..5 reads five indices, and any index with no file is
            // skipped.
            for (index in firstIndex..lastIndex) {
                val file = getWallpaperFile(index)
                if (file == null) {
                    continue
                } else {
                    parseFileAndAddToList(file, newPortionOfDataList)
                }
            }
            // When no file in the range produced an element, which also happens when firstIndex
            // exceeds lastIndex, only ERROR is posted and the data stays unchanged.
            if (newPortionOfDataList.isEmpty()) {
                setLoadingState(LoadingStateCategoriesWallpaper.ERROR)
            } else {
                // For example, initData(1, 5) posts LOADING and then LOADED, while initData(6, 10)
                // posts no LOADING and ends with LOADED_MORE.
                val loadingState = if (lastIndex <= 5) {
                    LoadingStateCategoriesWallpaper.LOADED
                } else {
                    LoadingStateCategoriesWallpaper.LOADED_MORE
                }
                setLoadingState(loadingState)
                // Only the new portion is posted, not a combined list, and it is posted after the
                // state.
                _elementCategoryWallpapersDataViewModel.postValue(newPortionOfDataList)
            }
        }
    }
}
