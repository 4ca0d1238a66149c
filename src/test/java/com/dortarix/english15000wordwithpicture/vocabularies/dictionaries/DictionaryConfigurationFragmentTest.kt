/*
 * Robolectric tests for two dictionary configuration fragments, the vocabulary one and the
 * dictionaries-module one, each added to a plain FragmentActivity. The first test reads a row's
 * texts and checks that the finish button removes the fragment. The other two pass a list of 30
 * dictionaries to a shared helper. The helper lays the list out short, turns on the first row's
 * switch, then scrolls down and back to check that no other row shows its switch on.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.dictionaries

import android.os.Looper
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.dortarix.english15000wordwithpicture.R
import com.dortarix.english15000wordwithpicture.dictionaries.common.dictionary.model.Dictionary as ModuleDictionary
import com.dortarix.english15000wordwithpicture.dictionaries.common.dictionary.model.DictionaryModel as ModuleDictionaryModel
import com.dortarix.english15000wordwithpicture.dictionaries.configuration.fragments.DictionaryConfigurationFragment as ModuleDictionaryConfigurationFragment
import com.dortarix.english15000wordwithpicture.vocabularies.dictionaries.dictionary.models.Dictionary
import com.dortarix.english15000wordwithpicture.vocabularies.dictionaries.dictionary.models.DictionaryModel
import com.dortarix.english15000wordwithpicture.vocabularies.dictionaries.dictionaryconfiguration.ui.DictionaryConfigurationFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DictionaryConfigurationFragmentTest {
    @Test
    fun listsTheChosenDictionariesAndCloses() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Per the assertions below, the second argument is shown in tvWordKey and the fourth in
        // tvDetails.
        val dictionary = Dictionary("cambridge", "Cambridge", "missing_icon", "English-English", emptyMap())
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, DictionaryConfigurationFragment.newInstance(arrayListOf(DictionaryModel("apple", dictionary))))
            .commitNow()
        val list = activity.findViewById<RecyclerView>(R.id.rvDictionaryConfiguration)
        // Layout is forced by hand so the RecyclerView creates its rows and getChildAt(0) is the
        // first dictionary's row.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        assertEquals("Cambridge", list.getChildAt(0).findViewById<TextView>(R.id.tvWordKey).text.toString())
        assertEquals("English-English", list.getChildAt(0).findViewById<TextView>(R.id.tvDetails).text.toString())

        activity.findViewById<ImageButton>(R.id.imbFinish).performClick()
        // Idling runs anything the click posted to the main looper before the fragments are
        // checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.supportFragmentManager.fragments.isEmpty())
    }

    @Test
    fun aSwitchTurnedOnStaysWithItsDictionaryWhenTheListScrolls() {
        // Thirty rows are far more than a 400 px list shows, so scrolling must recycle row
        // holders.
        val models = (1..30).map { DictionaryModel("apple", Dictionary("d$it", "Dictionary $it", "missing_icon", "English-English", emptyMap())) }
        assertSwitchStaysWithItsDictionary(DictionaryConfigurationFragment.newInstance(ArrayList(models)))
    }

    @Test
    fun aSwitchTurnedOnStaysWithItsDictionaryWhenTheDictionariesModulesListScrolls() {
        // The module's fragment takes the mapped list directly, without an ArrayList copy, and its
        // dictionaries have empty details.
        val models = (1..30).map { ModuleDictionaryModel("apple", ModuleDictionary("d$it", "Dictionary $it", "missing_icon", "", emptyMap())) }
        assertSwitchStaysWithItsDictionary(ModuleDictionaryConfigurationFragment.newInstance(models))
    }

    /**
     * Works for either fragment because both lay out rvDictionaryConfiguration rows that hold
     * swWordDetails and tvWordKey.
     */
    private fun assertSwitchStaysWithItsDictionary(fragment: Fragment) {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val list = activity.findViewById<RecyclerView>(R.id.rvDictionaryConfiguration)
        // Exact specs of 1080 by 400 px keep only the first few rows on screen.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 400)
        // the dictionaries shown with their switch on, at each step of a scroll
        fun scroll(dy: Int) = (1..60).flatMap { list.scrollBy(0, dy); shadowOf(Looper.getMainLooper()).idle()
            (0 until list.childCount).map { list.getChildAt(it) }.filter { it.findViewById<SwitchCompat>(R.id.swWordDetails).isChecked }
                .map { it.findViewById<TextView>(R.id.tvWordKey).text.toString() } }.toSet()
        // Switches on Dictionary 1, the row at the top after layout.
        list.getChildAt(0).findViewById<SwitchCompat>(R.id.swWordDetails).performClick()

        // The first row's holder is reused further down, where no switch was turned on; back up,
        // the first row still has its switch on.
        assertEquals(setOf("Dictionary 1"), scroll(50))
        // Each scroll call makes 60 steps of 50 px, 3000 px in all, and gathers the names of rows
        // shown switched on at every step. Any name other than Dictionary 1 would mean a reused
        // holder kept the switch state.
        assertEquals(setOf("Dictionary 1"), scroll(-50))
    }
}
