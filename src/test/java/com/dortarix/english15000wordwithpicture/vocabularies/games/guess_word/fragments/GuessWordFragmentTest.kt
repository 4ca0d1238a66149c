/*
 * Types guesses into the guess-word game's text field and submits each one with the done editor
 * action. It checks the score label after a wrong guess and then after a right guess. The answer
 * is told apart from the topic's other word by its description text, once the pool has loaded.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.games.guess_word.fragments

import android.os.Looper
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import com.dortarix.english15000wordwithpicture.R
import com.dortarix.english15000wordwithpicture.vocabularies.games.openTopicGame
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class GuessWordFragmentTest {

    @Test
    fun aWrongThenARightGuessShowTheScore() {
        val root = openTopicGame(2, "book", "river").requireView()
        val description = root.findViewById<TextView>(R.id.tvDescription)
        // The word pool loads on a background thread.
        repeat(100) { if (description.text.isEmpty()) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() } }
        // The description is the word's definition in the content folder.
        val word = if (description.text.contains("pages")) "book" else "river"
        fun guess(word: String) {
            root.findViewById<EditText>(R.id.text_input_edit_text).setText(word)
            root.findViewById<EditText>(R.id.text_input_edit_text).onEditorAction(EditorInfo.IME_ACTION_DONE)
        }

        // Adding an s gives a wrong guess, and the score stays at 0.
        guess(word + "s")
        assertEquals("0", root.findViewById<TextView>(R.id.tvVocab).text.toString())
        // The uppercase guess counts as right and the score shows 20, so the match ignores case.
        guess(word.uppercase())
        assertEquals("20", root.findViewById<TextView>(R.id.tvVocab).text.toString())
    }
}
