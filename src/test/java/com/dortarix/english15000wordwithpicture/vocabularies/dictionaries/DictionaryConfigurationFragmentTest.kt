package com.dortarix.english15000wordwithpicture.vocabularies.dictionaries

import android.os.Looper
import android.widget.ImageButton
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.dortarix.english15000wordwithpicture.R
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
        val dictionary = Dictionary("cambridge", "Cambridge", "missing_icon", "English-English", emptyMap())
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, DictionaryConfigurationFragment.newInstance(arrayListOf(DictionaryModel("apple", dictionary))))
            .commitNow()
        val list = activity.findViewById<RecyclerView>(R.id.rvDictionaryConfiguration)
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        assertEquals("Cambridge", list.getChildAt(0).findViewById<TextView>(R.id.tvWordKey).text.toString())
        assertEquals("English-English", list.getChildAt(0).findViewById<TextView>(R.id.tvDetails).text.toString())

        activity.findViewById<ImageButton>(R.id.imbFinish).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.supportFragmentManager.fragments.isEmpty())
    }
}
