package com.dortarix.english15000wordwithpicture.vocabularies.games.spelling_bee.fragments

import android.app.Application
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.dortarix.english15000wordwithpicture.R
import com.dortarix.english15000wordwithpicture.system_configuration.shared_preference.AppPreferences
import com.dortarix.english15000wordwithpicture.vocabularies.common.activities.present_vocabulary_activity.viewmodel.PresentVocabularyViewModel
import com.dortarix.english15000wordwithpicture.vocabularies.common.words_api.dataclass.ObjectWordAPI
import com.dortarix.english15000wordwithpicture.vocabularies.common.words_dictionaries.dataclass.ObjectWordDictionaryManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SpellingBeeFragmentTest {

    @Test
    fun aRightAndAWrongSpellingShowTheScore() {
        AppPreferences.init(RuntimeEnvironment.getApplication())
        AppPreferences.typeOfDataTypeStudy = "LEARN_ENGLISH"
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        ViewModelProvider(activity)[PresentVocabularyViewModel::class.java].allData
            .add(ObjectWordDictionaryManager(ObjectWordAPI("apple")))
        val fragment = SpellingBeeFragment.newInstance()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val root = fragment.requireView()
        fun spell(text: String) {
            root.findViewById<EditText>(R.id.edtGame).setText(text)
            root.findViewById<TextView>(R.id.btnCheck).performClick()
        }

        spell("Apple ")
        assertTrue(root.findViewById<TextView>(R.id.tvPage).text.startsWith("1 / "))
        root.findViewById<TextView>(R.id.btnContinue).performClick()
        spell("aple")
        assertEquals("9", root.findViewById<TextView>(R.id.tvUserChooseWrongQuestion).text.toString())
    }
}
