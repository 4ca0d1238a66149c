/*
 * Opens the module's image-selector tile and taps every picture card of its first round. With two
 * words, one tap counts as right, moving the page to 1 / 30, and the other as wrong, leaving 9 in
 * the wrong-answer label. With one word a single card is dealt and its tap is right. Each test
 * first measures and lays out the root at 800 by 2000 so the RecyclerView has cards to tap.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.games.image_selector.fragments

import android.view.View
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.dortarix.english15000wordwithpicture.R
import com.dortarix.english15000wordwithpicture.vocabularies.games.openModuleGame
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ImageSelectorFragmentTest {

    @Test
    fun theModulesTileDealsTwoPicturesOneRightOneWrong() {
        val root = openModuleGame(14, "apple", "banana").requireView()
        root.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 800, 2000)

        // Cards are tapped in list order; whichever comes first, one right and one wrong tap give
        // the same totals.
        root.findViewById<RecyclerView>(R.id.recyclerView).children.toList().forEach { it.performClick() }

        assertEquals("1 / 30", root.findViewById<TextView>(R.id.tvPage).text.toString())
        // One wrong tap lowers this label to 9.
        assertEquals("9", root.findViewById<TextView>(R.id.tvUserChooseWrongQuestion).text.toString())
    }

    @Test
    fun aOneWordTopicDealsItsOnlyPicture() {
        val root = openModuleGame(14, "apple").requireView()
        root.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 800, 2000)

        // single() fails unless exactly one card is dealt, and its tap must advance the page.
        root.findViewById<RecyclerView>(R.id.recyclerView).children.single().performClick()

        assertEquals("1 / 30", root.findViewById<TextView>(R.id.tvPage).text.toString())
    }
}
