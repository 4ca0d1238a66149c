/*
 * Writes day files of flash-card words and saved mark files under the app's data folder, then
 * checks WordOfTheDayViewModel's pie shares and its known-word marks. Each test follows the same
 * call order: setupModel, wait for END_SETUP_MODEL, call setupModelDateTime with
 * fileNameCurrentDay, then wait for CHART_LOADED. The shares are percentages of today's words that
 * appear in the already-knew and should-learn files. The second test builds a fresh view model to
 * check that a mark made through the first one persists.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.word_of_the_day

import android.os.Environment
import android.os.Looper
import com.dortarix.english15000wordwithpicture.vocabularies.common.topic_categories.dataclass.ElementWord
import com.dortarix.english15000wordwithpicture.vocabularies.word_of_the_day.viewmodel.LoadingStateWordOfTheDay
import com.dortarix.english15000wordwithpicture.vocabularies.word_of_the_day.viewmodel.WordOfTheDayViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
class WordOfTheDayViewModelTest {
    private val app = File(Environment.getDataDirectory(), "data/com.dortarix.english15000wordwithpicture")

    /**
     * Polls up to 500 times. Each round sleeps 20 ms and advances the main looper's clock by 100
     * ms, so delayed posts also run. It returns without failing; the assertions that follow report
     * any timeout.
     */
    private fun waitFor(done: () -> Boolean) = repeat(500) {
        if (!done()) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }
    }

    /**
     * Builds an elementWords document. For example, words("apple") gives
     * {"elementWords":[{"word":"apple","fileName":"apple.json"}]}.
     */
    private fun words(vararg w: String) = w.joinToString(",", """{"elementWords":[""", "]}") { """{"word":"$it","fileName":"$it.json"}""" }

    @Test
    fun halfPieSharesComeFromTheSavedMarksOverTodaysWords() {
        // Empties the day folder so that today's file is the only one in it.
        File(app, "data_flash_card").apply { deleteRecursively(); mkdirs() }
        // The file is named after today's ISO date, matching the current-day file name the view
        // model is given later.
        File(app, "data_flash_card/${LocalDate.now()}.json").writeText(words("apple", "book", "river", "music"))
        File(app, "data_saved").mkdirs()
        File(app, "data_saved/element_words_topic_already_knew.json").writeText(words("apple"))
        File(app, "data_saved/element_words_topic_should_learn.json").writeText(words("book"))
        val viewModel = WordOfTheDayViewModel()

        viewModel.setupModel()
        waitFor { viewModel.loadingState.value == LoadingStateWordOfTheDay.END_SETUP_MODEL }
        viewModel.setupModelDateTime(viewModel.fileNameCurrentDay)
        waitFor { viewModel.loadingState.value == LoadingStateWordOfTheDay.CHART_LOADED }

        // Four words today: apple is known (1/4 = 25), book is to learn (1/4 = 25), and river and
        // music are left (2/4 = 50).
        assertEquals(25f, viewModel.streamValueAlreadyKnew.value)
        assertEquals(25f, viewModel.streamValueShouldLearn.value)
        assertEquals(50f, viewModel.streamValueUnKnown.value)
    }

    @Test
    fun aWordMarkedKnownIsStillKnownWhenTheScreenLoadsAgain() {
        File(app, "data_flash_card").apply { deleteRecursively(); mkdirs() }
        File(app, "data_flash_card/${LocalDate.now()}.json").writeText(words("apple", "book"))
        // Clears the mark files that the previous test may have left.
        File(app, "data_saved").apply { deleteRecursively(); mkdirs() }
        val apple = ElementWord("apple", "apple.json")
        val viewModel = WordOfTheDayViewModel()
        viewModel.setupModel()
        waitFor { viewModel.loadingState.value == LoadingStateWordOfTheDay.END_SETUP_MODEL }
        viewModel.setupModelDateTime(viewModel.fileNameCurrentDay)
        waitFor { viewModel.loadingState.value == LoadingStateWordOfTheDay.CHART_LOADED }

        viewModel.addOrRemoveAlreadyKnew(apple)
        // With two words today, marking one known moves its share from 0 to 50. Reaching 50 is the
        // sign that the mark was applied.
        waitFor { viewModel.streamValueAlreadyKnew.value == 50f }
        // The new instance has only the files to go on, and only setupModel has run on it before
        // the check.
        val reloaded = WordOfTheDayViewModel()
        reloaded.setupModel()
        waitFor { reloaded.loadingState.value == LoadingStateWordOfTheDay.END_SETUP_MODEL }

        assertTrue(reloaded.isAlreadyKnew(apple))
    }
}
