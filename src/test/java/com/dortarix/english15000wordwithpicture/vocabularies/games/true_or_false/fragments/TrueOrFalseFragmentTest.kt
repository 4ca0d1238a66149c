/*
 * Drives the true-or-false game through taps on its two answer areas and reads the shown score.
 * Between rounds the main looper's clock is moved on three seconds so the delayed next round runs;
 * the second test shows that a tap before then scores nothing. The last test matches each round's
 * shown word against the word whose picture file is displayed.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.games.true_or_false.fragments

import android.os.Looper
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.dortarix.english15000wordwithpicture.R
import com.dortarix.english15000wordwithpicture.vocabularies.common.activities.present_vocabulary_activity.viewmodel.PresentVocabularyViewModel
import com.dortarix.english15000wordwithpicture.vocabularies.common.words_dictionaries.dataclass.ObjectWordDictionaryManager
import com.dortarix.english15000wordwithpicture.vocabularies.games.openTopicGame
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class TrueOrFalseFragmentTest {

    @Test
    fun aRightThenAWrongAnswerShowTheScore() {
        // One word: both cards of a round show it, so "true" is right and "false" is wrong.
        val root = openTopicGame(5, "apple").requireView()

        root.findViewById<View>(R.id.flTrue).performClick()
        // Without this wait, the next tap lands while the answer still shows and is ignored.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        root.findViewById<View>(R.id.flFalse).performClick()

        // A right answer alone shows 60, as the next test asserts, so the wrong one brings the
        // shown score to 30.
        assertEquals("30", root.findViewById<TextView>(R.id.tvPointGame).text.toString())
    }

    @Test
    fun aSecondTapWhileTheAnswerShowsScoresNothing() {
        val root = openTopicGame(5, "apple").requireView()

        root.findViewById<View>(R.id.flTrue).performClick()
        root.findViewById<View>(R.id.flTrue).performClick()

        assertEquals("60", root.findViewById<TextView>(R.id.tvPointGame).text.toString())
    }

    @Test
    fun eachRoundShowsTheWordThatItsAnswerIsJudgedBy() {
        val game = openTopicGame(5, "lemon", "apple")
        val root = game.requireView()
        // Each card's word by its picture's file, as the game's cards name them.
        val wordOfPicture = ViewModelProvider(game.requireActivity())[PresentVocabularyViewModel::class.java].allData
            .map { (it as ObjectWordDictionaryManager).objectWordAPI!! }
            .associate { it.extensionWord!!.imageEdited!![0] to it.word }
        // There are at most 30 rounds; the loop stops at the first round whose word differs from
        // its picture, and fails if none does.
        for (round in 1..30) {
            val bitmap = (root.findViewById<ImageView>(R.id.imageViewData).drawable as BitmapDrawable).bitmap
            // The shadow bitmap keeps the path it was decoded from; its file name is the key into
            // wordOfPicture.
            val pictured = wordOfPicture[File(shadowOf(bitmap).createdFromPath).name]
            val word = root.findViewById<TextView>(R.id.tvVocabulary).text.toString().substringBefore(" (")
            // True when the word names the picture, false when it doesn't: right every time.
            root.findViewById<View>(if (word == pictured) R.id.flTrue else R.id.flFalse).performClick()
            // Every answer given here is right, so the score grows by 60 a round: round 3 shows
            // 180.
            assertEquals("${60 * round}", root.findViewById<TextView>(R.id.tvPointGame).text.toString())
            if (word != pictured) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        }
        fail("no round showed a word other than its picture's")
    }
}
