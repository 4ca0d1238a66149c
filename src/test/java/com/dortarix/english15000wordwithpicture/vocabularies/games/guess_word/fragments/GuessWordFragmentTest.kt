package com.dortarix.english15000wordwithpicture.vocabularies.games.guess_word.fragments

import android.app.Application
import android.os.Looper
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.dortarix.english15000wordwithpicture.R
import com.dortarix.english15000wordwithpicture.system_configuration.shared_preference.AppPreferences
import com.dortarix.english15000wordwithpicture.vocabularies.common.activities.present_vocabulary_activity.viewmodel.PresentVocabularyViewModel
import com.dortarix.english15000wordwithpicture.vocabularies.common.words_api.dataclass.ObjectWordAPI
import com.dortarix.english15000wordwithpicture.vocabularies.common.words_api.dataclass.Result
import com.dortarix.english15000wordwithpicture.vocabularies.common.words_dictionaries.dataclass.ObjectWordDictionaryManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GuessWordFragmentTest {

    @Test
    fun aWrongThenARightGuessShowTheScore() {
        AppPreferences.init(RuntimeEnvironment.getApplication())
        AppPreferences.typeOfDataTypeStudy = "LEARN_ENGLISH"
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        ViewModelProvider(activity)[PresentVocabularyViewModel::class.java].allData.addAll(listOf("cat", "dog").map {
            ObjectWordDictionaryManager(ObjectWordAPI(it, results = listOf(Result(definition = "pet: $it"))))
        })
        val fragment = GuessWordFragment.newInstance()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val root = fragment.requireView()
        val description = root.findViewById<TextView>(R.id.tvDescription)
        // The word pool loads on a background thread.
        repeat(100) { if (description.text.isEmpty()) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() } }
        val word = description.text.toString().removePrefix("pet: ")
        fun guess(word: String) {
            root.findViewById<EditText>(R.id.text_input_edit_text).setText(word)
            root.findViewById<EditText>(R.id.text_input_edit_text).onEditorAction(EditorInfo.IME_ACTION_DONE)
        }

        guess(word + "s")
        assertEquals("0", root.findViewById<TextView>(R.id.tvVocab).text.toString())
        guess(word.uppercase())
        assertEquals("20", root.findViewById<TextView>(R.id.tvVocab).text.toString())
    }
}
