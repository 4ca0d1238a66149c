package guessword

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GuessWordViewModelTest {
    /** The hidden word: the longest of the mode's length with no repeated letter ("brothers" has two r), else none. */
    @Test
    fun hiddenWordFollowsTheModesLengthAndHasNoRepeatedLetter() {
        val text = "Then I make tea with my brothers and friends"
        assertEquals("then", GuessWordViewModel.puzzleOf(text, true, false, false, 12)!!.correctAnswer)
        val hard = GuessWordViewModel.puzzleOf(text, false, false, true, 12)!!
        assertEquals("friends", hard.correctAnswer)
        assertEquals("Then I make tea with my brothers and _______", hard.sentenceWithGap)
        assertEquals("friends".toList().sorted(), hard.shuffledLetters.sorted())
        assertNull(GuessWordViewModel.puzzleOf("Good morning, everyone.", true, false, false, 12))
    }
}
