/*
 * Checks that the collection view model builds its first page from JSON files written under the
 * app's data_root folder. One category part names a collection file, which lists two topics, and
 * only the first topic has a configuration file. The test calls initDataCollection and then polls
 * until the view model publishes data. It then checks the loading state, the category's English
 * name and each topic's completed percentage.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.collections_books

import android.os.Environment
import android.os.Looper
import com.dortarix.english15000wordwithpicture.system_configuration.shared_preference.AppPreferences
import com.dortarix.english15000wordwithpicture.vocabularies.collections_books.models.CategoriesCollectionDataViewModel
import com.dortarix.english15000wordwithpicture.vocabularies.collections_books.models.LoadingStateCategoriesCollection
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class CategoriesCollectionDataViewModelTest {
    private val root = File(Environment.getDataDirectory(), "data/com.dortarix.english15000wordwithpicture/data_root")

    private fun write(path: String, text: String) = File(root, path).apply { parentFile!!.mkdirs(); writeText(text) }

    /**
     * Runs before each test so that the only file left in element_categories is the part file the
     * test itself writes.
     */
    @Before
    fun noOtherParts() { File(root, "element_categories").deleteRecursively() }

    @Test
    fun firstPageReadsCollectionsAndAnUnreadableConfigurationCountsZero() {
        write("element_categories/general_categories_part_1.json",
            """{"item":[{"identification":"g1","image":"g1.png","topicCount":2,"elementTopics":"collection_g1.json","translate":{"en":"Oxford 3000"}}]}""")
        write("element_topics/collection_g1.json", """{"elementTopics":[
            {"identification":"a","image":"a.png","wordCount":5,"elementConfigurationTopics":"conf_a.json","elementWords":"words_a.json","translate":{"en":"A1"}},
            {"identification":"b","image":"b.png","wordCount":5,"elementConfigurationTopics":"conf_missing.json","elementWords":"words_b.json","translate":{"en":"A2"}}]}""")
        write("element_configuration_topics/conf_a.json", """{"identification":"a","completedPercentage":60}""")
        AppPreferences.codeLanguageLearn = "en" // chosen at the first run
        val viewModel = CategoriesCollectionDataViewModel()
        viewModel.initDataCollection(0, 4)
        // Up to 500 tries of about 20 ms each, roughly 10 s in all; each try idles the main looper
        // so that anything posted to it runs before the next check.
        repeat(500) { if (viewModel.dataViewModel.value == null) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() } }

        assertEquals(LoadingStateCategoriesCollection.LOADED_FIRST_FIVE_MODEL, viewModel.loadingStateCategoriesCollection.value)
        val category = viewModel.dataViewModel.value!!.single()
        assertEquals("Oxford 3000", category.category)
        // Topic a takes 60 from conf_a.json; conf_missing.json is never written, so topic b is
        // expected to read as 0.
        assertEquals(listOf(60L, 0L), category.topics.map { it.completedPercentage })
    }
}
