package com.dortarix.english15000wordwithpicture.vocabularies.games.true_or_false.fragments

import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.dortarix.english15000wordwithpicture.R
import com.dortarix.english15000wordwithpicture.system_configuration.shared_preference.AppPreferences
import com.dortarix.english15000wordwithpicture.vocabularies.common.activities.present_vocabulary_activity.viewmodel.PresentVocabularyViewModel
import com.dortarix.english15000wordwithpicture.vocabularies.common.words_api.dataclass.ObjectWordAPI
import com.dortarix.english15000wordwithpicture.vocabularies.common.words_dictionaries.dataclass.ObjectWordDictionaryManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TrueOrFalseFragmentTest {

    @Test
    fun aRightThenAWrongAnswerShowTheScore() {
        AppPreferences.init(RuntimeEnvironment.getApplication())
        AppPreferences.typeOfDataTypeStudy = "LEARN_ENGLISH"
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // One word: both cards of a round show it, so "true" is right and "false" is wrong.
        ViewModelProvider(activity)[PresentVocabularyViewModel::class.java].allData
            .add(ObjectWordDictionaryManager(ObjectWordAPI("apple")))
        val fragment = TrueOrFalseFragment.newInstance()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val root = fragment.requireView()

        root.findViewById<View>(R.id.flTrue).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        root.findViewById<View>(R.id.flFalse).performClick()

        assertEquals("30", root.findViewById<TextView>(R.id.tvPointGame).text.toString())
    }
}
