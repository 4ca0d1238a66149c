/*
 * Writes the word list for today under data_word_of_the_day and checks what
 * WordOfTheDayDictionariesViewModel streams for a range of its words. The calls run in a fixed
 * order, and each one waits for the state the step before it sets. The order is setupModel, then
 * END_SETUP_MODEL, then setupModelDateTime, then END_SETUP_MODEL_DATE_TIME. After that,
 * setupData(first, last) is called and the test waits for a non-null modelStream. The polling
 * helper idles the main looper without moving its clock.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.word_of_the_day_dictionaries

import android.os.Environment
import android.os.Looper
import com.dortarix.english15000wordwithpicture.vocabularies.word_of_the_day_dictionaries.viewmodel.LoadingStateWordOfTheDayDictionariesViewModel
import com.dortarix.english15000wordwithpicture.vocabularies.word_of_the_day_dictionaries.viewmodel.WordOfTheDayDictionariesViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
class WordOfTheDayDictionariesViewModelTest {
    private val app = File(Environment.getDataDirectory(), "data/com.dortarix.english15000wordwithpicture")

    /**
     * Polls up to 500 times at 20 ms, about 10 s in all, and never fails by itself.
     */
    private fun waitFor(done: () -> Boolean) = repeat(500) { if (!done()) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() } }

    @Test
    fun todaysDateFileGivesItsWordsFetchedFromTheContentFolder() {
        File(app, "data_word_of_the_day").apply { deleteRecursively(); mkdirs() }
        File(app, "data_word_of_the_day/${LocalDate.now()}.json")
            .writeText("""{"elementWords":[{"word":"apple","fileName":"apple.json"}]}""")
        // Removes any local copy of the word's file, so the view model cannot rely on a file an
        // earlier run left behind.
        File(app, "data/json_en_en/apple.json").delete()
        val viewModel = WordOfTheDayDictionariesViewModel()

        viewModel.setupModel()
        waitFor { viewModel.loadingState.value == LoadingStateWordOfTheDayDictionariesViewModel.END_SETUP_MODEL }
        viewModel.setupModelDateTime(viewModel.fileNameCurrentDay)
        waitFor { viewModel.loadingState.value == LoadingStateWordOfTheDayDictionariesViewModel.END_SETUP_MODEL_DATE_TIME }
        // The range 0..14 is wider than the one-word list, yet it is still expected to produce the
        // apple card.
        viewModel.setupData(0, 14)
        waitFor { viewModel.modelStream.value != null }

        assertEquals("apple", viewModel.modelStream.value!!.objectWordAPI!!.word)
        // The stored date string is expected to equal today's ISO date, the same value the day
        // file is named after.
        assertEquals(LocalDate.now().toString(), viewModel.wordOfTheDayDateTime)
    }

    @Test
    fun theNextRangeLeavesTheCardsAlreadyShownWithTheirWords() {
        File(app, "data_word_of_the_day").apply { deleteRecursively(); mkdirs() }
        File(app, "data_word_of_the_day/${LocalDate.now()}.json").writeText(
            """{"elementWords":[{"word":"apple","fileName":"apple.json"},{"word":"book","fileName":"book.json"}]}""")
        File(app, "data/json").mkdirs()
        val viewModel = WordOfTheDayDictionariesViewModel()
        viewModel.setupModel()
        waitFor { viewModel.loadingState.value == LoadingStateWordOfTheDayDictionariesViewModel.END_SETUP_MODEL }
        viewModel.setupModelDateTime(viewModel.fileNameCurrentDay)
        waitFor { viewModel.loadingState.value == LoadingStateWordOfTheDayDictionariesViewModel.END_SETUP_MODEL_DATE_TIME }

        // The range 0..0 covers only the first word, apple.
        viewModel.setupData(0, 0)
        waitFor { viewModel.modelStream.value != null }
        val firstCard = viewModel.modelStream.value!!
        viewModel.setupData(1, 1)
        // `!==` compares by identity, so the wait ends as soon as a new card object is published,
        // even if it holds equal data.
        waitFor { viewModel.modelStream.value !== firstCard }

        // The first card's word is expected to be unchanged after the next range has loaded.
        assertEquals("apple", firstCard.objectWordAPI!!.word)
    }
}
