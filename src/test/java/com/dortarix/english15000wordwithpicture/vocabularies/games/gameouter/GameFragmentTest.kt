package com.dortarix.english15000wordwithpicture.vocabularies.games.gameouter

import android.os.Looper
import android.widget.SeekBar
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
    fun theSequenceStartsWithMonsterPhrasesAndAModuleGamesProgressOpensReveal() {
        val activity = openTopicStudy("apple", "banana", "cherry", "grape")
        activity.startGameFragment()
        shadowOf(Looper.getMainLooper()).idle()
        val manager = activity.supportFragmentManager
        assertTrue(manager.findFragmentById(R.id.view_container_game) is MonsterPhraseGameFragment)

        // A right answer of a vocabulary-module game in the sequence counts on that module's model.
        ViewModelProvider(activity)[PresentVocabularyViewModel::class.java].adjustProgressSeekBarGame(12)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(12, activity.findViewById<SeekBar>(R.id.seekBarGame).progress)
        assertTrue(manager.findFragmentById(R.id.view_container_game) is RevealGameFragment)
        assertEquals(4, ViewModelProvider(activity)[PresentVocabularyViewModel::class.java].allData.size)
    }
}
