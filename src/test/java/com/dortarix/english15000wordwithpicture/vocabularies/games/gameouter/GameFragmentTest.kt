package com.dortarix.english15000wordwithpicture.vocabularies.games.gameouter

import android.os.Looper
import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.dortarix.english15000wordwithpicture.R
import com.dortarix.english15000wordwithpicture.vocabularies.common.activities.present_vocabulary_activity.viewmodel.PresentVocabularyViewModel
import com.dortarix.english15000wordwithpicture.vocabularies.games.monsterphrase.MonsterPhraseGameFragment
import com.dortarix.english15000wordwithpicture.vocabularies.games.openTopicStudy
import com.dortarix.english15000wordwithpicture.vocabularies.games.reveal.RevealGameFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class GameFragmentTest {

    @Test
    fun theSlidersGameButtonStartsTheSequenceWhichPlaysMonsterPhrasesAndAModuleGamesProgressOpensReveal() {
        val activity = openTopicStudy("apple", "banana", "cherry", "grape")
        // The card slider's game button asks the study screen for its game sequence.
        activity.findViewById<View>(R.id.cvItemSlider).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        activity.findViewById<View>(R.id.ibPlayGame).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val manager = activity.supportFragmentManager
        val phrases = manager.findFragmentById(R.id.view_container_game)!!
        assertTrue(phrases is MonsterPhraseGameFragment)
        // The first game deals the topic's four words; tapping each picture answers once right, three times wrong.
        listOf(R.id.imgOneFlGameTwo, R.id.imgTwoFlGameTwo, R.id.imgThreeFlGameTwo, R.id.imgFourFlGameTwo)
            .forEach { phrases.requireView().findViewById<View>(it).performClick() }
        assertEquals("1 / 30", phrases.requireView().findViewById<TextView>(R.id.tvPage).text.toString())
        assertEquals("7", phrases.requireView().findViewById<TextView>(R.id.tvUserChooseWrongQuestion).text.toString())

        // A right answer of a vocabulary-module game in the sequence counts on that module's model.
        ViewModelProvider(activity)[PresentVocabularyViewModel::class.java].adjustProgressSeekBarGame(12)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(12, activity.findViewById<SeekBar>(R.id.seekBarGame).progress)
        assertTrue(manager.findFragmentById(R.id.view_container_game) is RevealGameFragment)
        assertEquals(4, ViewModelProvider(activity)[PresentVocabularyViewModel::class.java].allData.size)
    }
}
