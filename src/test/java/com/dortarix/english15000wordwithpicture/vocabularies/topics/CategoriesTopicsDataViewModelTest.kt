/*
 * Sets up JSON files under the app's data_root folder, drives CategoriesTopicsDataViewModel, and
 * checks what it publishes. Each test writes its files before it creates the view model, then
 * polls the published values. Between polls the test sleeps and idles the main looper, so results
 * posted back to the main thread can arrive. A category part file names a topics file under
 * element_topics, and each topic there names a configuration file under
 * element_configuration_topics. The third test works on the data_saved file beside data_root and
 * deletes it when it ends.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.topics

import android.os.Environment
import android.os.Looper
import com.dortarix.english15000wordwithpicture.vocabularies.common.topic_categories.models.HorizontalModel
import com.dortarix.english15000wordwithpicture.vocabularies.common.topic_categories.models.VerticalModel
import com.dortarix.english15000wordwithpicture.vocabularies.topics.models.CategoriesTopicsDataViewModel
import com.dortarix.english15000wordwithpicture.vocabularies.topics.models.LoadingStateCategoriesTopics
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class CategoriesTopicsDataViewModelTest {
    /**
     * All three loaded folders (element_categories, element_topics, element_configuration_topics)
     * are resolved against this folder in the package's data directory.
     */
    private val root = File(Environment.getDataDirectory(), "data/com.dortarix.english15000wordwithpicture/data_root")

    /**
     * Makes the parent folders first, because writeText fails when the folder is missing. Returns
     * the written File through apply.
     */
    private fun write(path: String, text: String) = File(root, path).apply { parentFile!!.mkdirs(); writeText(text) }

    @Before
    fun noOtherParts() { File(root, "element_categories").deleteRecursively() }

    /**
     * Starts loading the page range from first to last, then waits until dataViewModel holds a
     * value.
     */
    private fun load(viewModel: CategoriesTopicsDataViewModel, first: Int, last: Int) {
        viewModel.initDataTopic(first, last)
        // Polls up to 500 times at 20 ms each, so it waits about 10 s at most. It never fails by
        // itself; if no value arrives, the `!!` in the test's assertions throws instead. An empty
        // list counts as a value and ends the wait.
        repeat(500) { if (viewModel.dataViewModel.value == null) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() } }
    }

    @Test
    fun firstPageReadsCategoriesTheirTopicsAndCompletion() {
        // Part 1 is the only category file present, and the range 0..3 is expected to read it.
        write("element_categories/topic_categories_part_1.json",
            """{"item":[{"identification":"c1","image":"c1.png","topicCount":1,"elementTopics":"topics_c1.json","translate":{"en":"Animals"}}]}""")
        write("element_topics/topics_c1.json",
            """{"elementTopics":[{"identification":"t1","image":"t1.png","wordCount":3,"elementConfigurationTopics":"conf_t1.json","elementWords":"words_t1.json","translate":{"en":"Pets"}}]}""")
        // The completion percentage lives only in this configuration file. The topic file has no
        // completedPercentage, so the 40 checked below must come from here.
        write("element_configuration_topics/conf_t1.json", """{"identification":"t1","completedPercentage":40}""")
        val viewModel = CategoriesTopicsDataViewModel()
        load(viewModel, 0, 3)

        // A load starting at 0 is expected to report the first-page state, not LOADED_MORE.
        assertEquals(LoadingStateCategoriesTopics.LOADED_FIRST_FIVE_MODEL, viewModel.loadingStateCategoriesTopics.value)
        // single() throws when there is more than one category or topic, so this line also checks
        // that nothing extra was loaded.
        val topic = viewModel.dataViewModel.value!!.single().topics.single()
        assertEquals("t1", topic.identification)
        assertEquals(40L, topic.completedPercentage)
    }

    @Test
    fun laterPageWithNoPartFilesEndsTheRoundEmpty() {
        val viewModel = CategoriesTopicsDataViewModel()
        // Because @Before deleted every part file, the range 40..43 finds nothing. The expected
        // result is the LOADED_MORE state with an empty list, not a null value.
        load(viewModel, 40, 43)
        assertEquals(LoadingStateCategoriesTopics.LOADED_MORE, viewModel.loadingStateCategoriesTopics.value)
        assertEquals(0, viewModel.dataViewModel.value!!.size)
    }

    @Test
    fun aTopicOpenedWhileTheSavedTopicsLoadIsSavedAheadOfThem() {
        // Every field that varies is derived from the id, so the saved entries can be told apart
        // by identification alone.
        fun topic(id: String) = HorizontalModel(id, null, id, null, 3, "words_$id.json", "conf_$id.json", 0)
        // data_saved sits beside data_root, in the package's data folder.
        val saved = File(root.parentFile, "data_saved/data_in_process_items.json").apply { parentFile!!.mkdirs() }
        // The saved list starts with two topics, in the order pets, farm.
        saved.writeText(VerticalModel(topics = listOf(topic("pets"), topic("farm"))).toJson())
        try {
            CategoriesTopicsDataViewModel().addDataInProcess(RuntimeEnvironment.getApplication(), topic("fruits"))
            // The write happens in the background. The test polls the file up to 300 times at 20
            // ms (about 6 s) until "fruits" shows up.
            repeat(300) { if (!saved.readText().contains("fruits")) Thread.sleep(20) }
            // The new topic is expected at the front, with the entries that were already saved
            // kept behind it in their old order.
            assertEquals(listOf("fruits", "pets", "farm"), VerticalModel.fromJson(saved)!!.topics.map { it.identification })
        } finally { saved.delete() }
    }
}
