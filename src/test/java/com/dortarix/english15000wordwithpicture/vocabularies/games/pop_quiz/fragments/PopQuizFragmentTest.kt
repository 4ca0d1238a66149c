package com.dortarix.english15000wordwithpicture.vocabularies.games.pop_quiz.fragments

import android.app.Application
import android.os.Looper
import android.widget.ImageView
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
class PopQuizFragmentTest {

    @Test
    fun aRightAndAWrongAnswerShowTheScore() {
        AppPreferences.init(RuntimeEnvironment.getApplication())
        AppPreferences.typeOfDataTypeStudy = "LEARN_ENGLISH"
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        ViewModelProvider(activity)[PresentVocabularyViewModel::class.java].allData.addAll(
            listOf("cat", "dog", "sun", "tree").map { ObjectWordDictionaryManager(ObjectWordAPI(it)) })
        val fragment = PopQuizFragment.newInstance()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val root = fragment.requireView()
        val options = listOf(R.id.btnA to R.id.isCorrectImageViewA, R.id.btnB to R.id.isCorrectImageViewB,
            R.id.btnC to R.id.isCorrectImageViewC, R.id.btnD to R.id.isCorrectImageViewD)
        fun answer(option: Pair<Int, Int>): Boolean {
            root.findViewById<TextView>(option.first).performClick()
            val mark = root.findViewById<ImageView>(option.second).background
            return shadowOf(mark).createdFromResId == R.drawable.icon_correct
        }

        // The first option right: the second is wrong (60 - 30); else a wrong one, then the right one (0 + 60).
        val expected = if (answer(options[0])) { answer(options[1]); "30" }
            else { options.drop(1).first { answer(it) }; "60" }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))

        assertEquals(expected, root.findViewById<TextView>(R.id.tvPointGame).text.toString())
    }
}
