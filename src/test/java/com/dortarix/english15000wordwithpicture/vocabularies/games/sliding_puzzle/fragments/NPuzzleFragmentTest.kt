package com.dortarix.english15000wordwithpicture.vocabularies.games.sliding_puzzle.fragments

import android.app.Application
import android.widget.GridView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.dortarix.english15000wordwithpicture.R
import com.dortarix.english15000wordwithpicture.system_configuration.shared_preference.AppPreferences
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NPuzzleFragmentTest {

    @Test
    fun onlyATileBesideTheBlankSlidesAndCountsAMove() {
        AppPreferences.init(RuntimeEnvironment.getApplication())
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = NPuzzleFragment.newInstance()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val root = fragment.requireView()
        val board = root.findViewById<GridView>(R.id.gvg_puzzle)
        val blank = (0 until board.adapter.count).first { board.adapter.getItem(it) == 0 }
        // 3 x 3: a tile two steps away from the blank can't slide.
        val far = (0 until 9).first { Math.abs(it / 3 - blank / 3) + Math.abs(it % 3 - blank % 3) == 2 }
        val beside = if (blank % 3 > 0) blank - 1 else blank + 1

        board.performItemClick(null, far, 0)
        assertEquals("0", root.findViewById<TextView>(R.id.tv_move_number).text.toString())
        board.performItemClick(null, beside, 0)
        assertEquals("1", root.findViewById<TextView>(R.id.tv_move_number).text.toString())
        assertEquals(0, board.adapter.getItem(beside))
    }
}
