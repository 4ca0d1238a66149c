/*
 * Hosts QuizFragment in a plain activity, feeds the shared conversation view model one lesson
 * copied into the app's data folder, and answers its questions. A wrong choice and then a right
 * one on the first question set the result text. After the last answer, a detach and attach of the
 * fragment shows the first question again.
 */
package com.dortarix.english15000wordwithpicture.conversation.elllo.quiz

import android.os.Environment
import android.os.Looper
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.children
import androidx.lifecycle.ViewModelProvider
import com.dortarix.english15000wordwithpicture.R
import com.dortarix.english15000wordwithpicture.activities.conversation.viewmodel.ConversationDataViewModel
import com.dortarix.english15000wordwithpicture.conversation.elllo.quiz.fragments.QuizFragment
import com.dortarix.english15000wordwithpicture.system_configuration.shared_preference.AppPreferences
import java.io.File
import com.dortarix.english15000wordwithpicture.Screens
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class QuizFragmentTest {

    @Test
    fun theLessonsFirstQuestionIsAnsweredAndChecked() {
        // Preferences are ready before the fragment is created.
        AppPreferences.init(RuntimeEnvironment.getApplication())
        // The intro row's picture goes through Picasso; its provider may not have run for this application.
        Screens.startProviders()
        val dir = File(Environment.getDataDirectory(), "data/com.dortarix.english15000wordwithpicture/data_conversation/json")
        dir.mkdirs()
        // initData below is given this file's name.
        File(System.getProperty("content.dir"), "data_conversation/json/lesson_1.json").copyTo(File(dir, "lesson_1.json"), true)
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = QuizFragment.newInstance()
        // commitNow gives the fragment a view at once, so its widgets can be found before the data
        // arrive.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        ViewModelProvider(activity)[ConversationDataViewModel::class.java].initData("lesson_1.json")
        val root = fragment.requireView()
        val question = root.findViewById<TextView>(R.id.tv_question)
        var tries = 0
        // The question text fills in after the lesson loads; up to 1500 passes of idle plus a 10
        // ms sleep wait for it.
        while (question.text.isEmpty() && tries++ < 1500) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertEquals("Who will Ben visit?", question.text.toString())

        // Radio buttons are found by label, and first() throws if the lesson lacks that answer.
        // 'Anna' is wrong, so the result reads 'inCorrect'.
        root.findViewById<RadioGroup>(R.id.rg_answers).children.map { it as RadioButton }
            .first { it.text == "Anna" }.isChecked = true
        root.findViewById<View>(R.id.btnCheck).performClick()
        assertEquals("inCorrect", root.findViewById<TextView>(R.id.tvCorrect).text.toString())

        // Checking the right answer and pressing Check again overwrites the result with 'Correct'.
        root.findViewById<RadioGroup>(R.id.rg_answers).children.map { it as RadioButton }
            .first { it.text == "His grandmother" }.isChecked = true
        root.findViewById<View>(R.id.btnCheck).performClick()
        assertEquals("Correct", root.findViewById<TextView>(R.id.tvCorrect).text.toString())

        // The last question answered too, then the view is made again (the tab left and opened
        // again): the lesson's questions start over.
        root.findViewById<View>(R.id.btnNext).performClick()
        root.findViewById<RadioGroup>(R.id.rg_answers).children.map { it as RadioButton }
            .first { it.text == "In the next town" }.isChecked = true
        root.findViewById<View>(R.id.btnCheck).performClick()
        // Detach destroys the fragment's view and attach builds a new one, without recreating the
        // fragment.
        activity.supportFragmentManager.beginTransaction().detach(fragment).commitNow()
        activity.supportFragmentManager.beginTransaction().attach(fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        // requireView is called again because the old root belongs to the destroyed view.
        assertEquals("Who will Ben visit?", fragment.requireView().findViewById<TextView>(R.id.tv_question).text.toString())
    }
}
