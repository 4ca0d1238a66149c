package com.dortarix.english15000wordwithpicture.vocabularies.games.monster_phrases.fragments

import android.view.View
import android.widget.TextView
import com.dortarix.english15000wordwithpicture.R
import com.dortarix.english15000wordwithpicture.vocabularies.games.openModuleGame
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MonsterPhraseGameFragmentTest {

    @Test
    fun theModulesMonsterTileDealsFourPicturesOneRightThreeWrong() {
        val root = openModuleGame(13, "apple", "banana", "cherry", "grape").requireView()
        listOf(R.id.imgOneFlGameTwo, R.id.imgTwoFlGameTwo, R.id.imgThreeFlGameTwo, R.id.imgFourFlGameTwo)
            .forEach { root.findViewById<View>(it).performClick() }

        assertEquals("1 / 30", root.findViewById<TextView>(R.id.tvPage).text.toString())
        assertEquals("7", root.findViewById<TextView>(R.id.tvUserChooseWrongQuestion).text.toString())
    }
}
