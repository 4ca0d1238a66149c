/*
 * Plays the topic's monster vocabulary game on two words in a 360 by 800 dp configuration. It taps
 * both cards of the first round and checks that the right tap moves the page to 1 / 30 and the
 * wrong tap leaves 9.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.games.monstervocab

import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.dortarix.english15000wordwithpicture.R
import com.dortarix.english15000wordwithpicture.vocabularies.games.openTopicGame
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp")
class MonsterVocabGameFragmentTest {

    @Test
    fun bothCardsOfARoundScoreOneRightAndOneWrong() {
        val root = openTopicGame(13, "apple", "banana").requireView()

        // The first round deals the topic's two words; one of them is the answer.
        root.findViewById<RecyclerView>(R.id.recyclerView).children.toList().forEach { it.performClick() }

        // Tap order does not matter here: right then wrong and wrong then right give the same
        // labels.
        assertEquals("1 / 30", root.findViewById<TextView>(R.id.tvPage).text.toString())
        assertEquals("9", root.findViewById<TextView>(R.id.tvUserChooseWrongQuestion).text.toString())
    }
}
