/*
 * Builds the rows of a book screen from JSON files in the app's data directory and streams them to
 * the UI. Construction reads the category index and loads the first page at once. Each setupData
 * call walks a range of category positions. For each one it reads that category's topic list and
 * each topic's saved completion, and emits one VerticalModel holding a HorizontalModel per topic.
 * A separate LiveData reports whether the first page, or a later page, has finished.
 */
package com.dortarix.english15000wordwithpicture.fragment.book.viewmodel

import android.os.Environment
import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.dortarix.english15000wordwithpicture.ads.AdsPreferences
import com.dortarix.english15000wordwithpicture.database.ConfigurationBook
import com.dortarix.english15000wordwithpicture.database.DataCategory
import com.dortarix.english15000wordwithpicture.database.RootDataCategory
import com.dortarix.english15000wordwithpicture.database.RootElementCategory
import com.dortarix.english15000wordwithpicture.fragment.book.model.HorizontalModel
import com.dortarix.english15000wordwithpicture.fragment.book.model.VerticalModel
import com.dortarix.english15000wordwithpicture.sharepreference.AppPreferences

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BookViewModel : ViewModel(){

    /**
     * Emits one VerticalModel per category, one after another, rather than a whole list, so
     * observers must append each row they receive.
     */
    private val stream: MutableLiveData<VerticalModel> = MutableLiveData()

    /**
     * Moves to LOADING when a range ending at or before index 3 starts, to LOADED after row 3, and
     * to LOADMORE after the last row of a range that goes past index 3.
     */
    val loadingStateCategoriesTopic: MutableLiveData<BookLoadingState> = MutableLiveData()

    /**
     * Read once when the ViewModel is built, so a later language change does not alter rows this
     * instance builds afterwards.
     */
    private val codeLanguage = AppPreferences.codeLanguage

    /**
     * Also read once at construction; a purchase made later does not change showAds on later
     * pages.
     */
    private val didAdsRemovalPurchased = AdsPreferences.isAdsRemove()

    val modelStream: LiveData<VerticalModel> get() = stream

    /**
     * Positions in this list are the indices that setupData's start and end refer to.
     */
    private var elementCategories = arrayListOf<RootElementCategory>()

    init {

        val dirPath = Environment.getDataDirectory().toString() + "/data/com.dortarix.english15000wordwithpicture/data_root/root_data_category"

        val rootDataCategory = RootDataCategory.fromJson(File(dirPath, "general_categories.json"))

        elementCategories = rootDataCategory.elementCategories

        // The first page is positions 0 to 3 inclusive.
        setupData(0,3)
    }

    /**
     * Both bounds are inclusive; for example setupData(4,7) with ten categories emits rows 4 to 7
     * and then posts LOADMORE.
     */
    fun setupData(start: Int,end: Int){
        viewModelScope.launch(Dispatchers.IO) {

            // The first page starts with a full loading state
            if (end <= 3) {
                withContext(Dispatchers.Main) { loadingStateCategoriesTopic.postValue(BookLoadingState.LOADING) }
            }

            for( i in start..end){
                // Indices past the last entry of elementCategories are skipped; with start..end
                // inclusive, setupData(0,3) emits up to four rows.
                if(i < elementCategories.size){

                    val imageUrl = elementCategories[i].image
                    // The cast to String throws if the value stored under the key is not a String.
                    val translateData = elementCategories[i].translate["en"] as String
                    val configureData = elementCategories[i].configure[codeLanguage] as String
                    val elementCategoriesData = arrayListOf<HorizontalModel>()

                    // The file name comes from the category's elementTopics entry, resolved inside
                    // the data_category directory.
                    val dataCategories =  DataCategory.fromJson(File(Environment.getDataDirectory().toString() + "/data/com.dortarix.english15000wordwithpicture/data_root/data_category",elementCategories[i].elementTopics))

                    dataCategories.elementCategories.forEach{

                        var completedPercentage = 0

                        // A missing or broken configuration counts as 0% completed
                        try {
                            completedPercentage = ConfigurationBook.fromJson(File(Environment.getDataDirectory().toString() + "/data/com.dortarix.english15000wordwithpicture/data_root/configuration_topic",it.elementConfigurationTopics)).completedPercentage
                        }catch (e :Exception){
                            Log.d("elementConfigurationTopics",e.toString())
                        }

                        // Topics in the first category never show ads, while every later category
                        // shows them unless ad removal was bought.
                        val showAds = i > 0 && !didAdsRemovalPurchased

                        elementCategoriesData.add(HorizontalModel(it.identification,
                            it.image,it.wordCount,it.elementWords,
                            it.elementConfigurationTopics,completedPercentage,null,it.translate,showAds))

                    }

                    // A row pairs the category image and English title with its title in the
                    // current language.
                    val vm = VerticalModel(imageUrl,
                        translateData, configureData
                        ,elementCategoriesData)

                    // Each row is set on the main thread so every row reaches the observer.
                    withContext(Dispatchers.Main) { stream.value = vm }

                    // LOADED fires only when index 3 is reached, so if fewer than four categories
                    // exist the first page never leaves LOADING.
                    if( i == 3 ){
                        withContext(Dispatchers.Main) {loadingStateCategoriesTopic.postValue(BookLoadingState.LOADED)}
                    }
                    if(i > 3 && i == end ){
                        withContext(Dispatchers.Main) {loadingStateCategoriesTopic.postValue(BookLoadingState.LOADMORE)}
                    }

                }

            }
        }

    }

}
