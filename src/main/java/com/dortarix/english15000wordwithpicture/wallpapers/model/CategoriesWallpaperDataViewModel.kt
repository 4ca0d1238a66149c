/*
 * Loads wallpaper categories from JSON files in the app's private data directory on a background
 * coroutine, and publishes them through two LiveData fields. One field holds the parsed list, and
 * the other holds a loading state that tells a first batch from a later one.
 */
package com.dortarix.english15000wordwithpicture.wallpapers.model

import android.os.Environment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dortarix.english15000wordwithpicture.wallpapers.data_classes.ElementCategoryWallpaper
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Reads the wallpaper categories element_categories_wallpaper_<index>.json of an inclusive index
 * range. A range ending at 5 or below is the first batch (LOADING, then LOADED); later ranges
 * report LOADED_MORE. Missing files are skipped.
 */
class CategoriesWallpaperDataViewModel : ViewModel() {
    val loadingStateCategoriesWallpaper = MutableLiveData<LoadingStateCategoriesWallpaper>()
    val dataViewModel = MutableLiveData<ArrayList<ElementCategoryWallpaper>>()

    fun initData(firstIndex: Int, lastIndex: Int) {
        // This runs on the IO dispatcher, so both LiveData fields are set with postValue rather
        // than setValue.
        viewModelScope.launch(Dispatchers.IO) {
            if (lastIndex <= 5) loadingStateCategoriesWallpaper.postValue(LoadingStateCategoriesWallpaper.LOADING)
            val list = arrayListOf<ElementCategoryWallpaper>()
            for (index in firstIndex..lastIndex) {
                val file = File(
                    "${Environment.getDataDirectory()}/data/com.dortarix.english15000wordwithpicture/data_root_wallpaper/element_categories",
                    "element_categories_wallpaper_$index.json"
                )
                if (file.exists()) {
                    // A file that fails to parse is logged and skipped, so one bad file does not
                    // drop the rest of the range.
                    try {
                        list.add(ElementCategoryWallpaper.fromJsonFile(file))
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            // An empty result posts no list, so observers keep the previous one. The state below
            // is still posted, so the loading indicator ends even when no file was found.
            if (list.isNotEmpty()) dataViewModel.postValue(list)
            loadingStateCategoriesWallpaper.postValue(
                if (lastIndex <= 5) LoadingStateCategoriesWallpaper.LOADED else LoadingStateCategoriesWallpaper.LOADED_MORE
            )
        }
    }
}
