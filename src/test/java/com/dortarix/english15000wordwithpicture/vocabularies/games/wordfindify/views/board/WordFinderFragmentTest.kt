package com.dortarix.english15000wordwithpicture.vocabularies.games.wordfindify.views.board

import android.app.Application
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.dortarix.english15000wordwithpicture.R
import com.dortarix.english15000wordwithpicture.advertising.utils.AdsPreferences
import com.dortarix.english15000wordwithpicture.system_configuration.shared_preference.AppPreferences
import com.dortarix.english15000wordwithpicture.vocabularies.language_datasets.ObjectWordAPI
import com.dortarix.english15000wordwithpicture.vocabularies.topic_vocabulary_list.viewmodel.TopicVocabularyViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaPlayer

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WordFinderFragmentTest {

    @Test
    fun findingTheTopicsWordOnTheBoardWinsTheRound() {
        AppPreferences.init(RuntimeEnvironment.getApplication())
        AdsPreferences.init(RuntimeEnvironment.getApplication())
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo() }
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val viewModel = ViewModelProvider(activity)[TopicVocabularyViewModel::class.java]
        viewModel.isPlayGameOnTopic = true
        viewModel.arrDataUnKnownCard.add(ObjectWordAPI("cat"))
        val fragment = WordFinderFragment.newInstance()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val root = fragment.requireView()
        val grid = root.findViewById<RecyclerView>(R.id.activityBoardGrid)
        // The board is built on a background thread.
        val loading = root.findViewById<View>(R.id.boardLoading)
        repeat(100) { if (loading.visibility == View.VISIBLE) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() } }
        root.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 800, 3000)
        val letters = (0 until 64).map { (grid.getChildAt(it) as TextView).text[0] }
        // Easy boards hide words across or down.
        val start = (0 until 64).first { i ->
            (i % 8 <= 5 && (0..2).all { letters[i + it] == "CAT"[it] }) ||
                (i / 8 <= 5 && (0..2).all { letters[i + 8 * it] == "CAT"[it] })
        }
        val end = if (start % 8 <= 5 && (0..2).all { letters[start + it] == "CAT"[it] }) start + 2 else start + 16
        fun touch(action: Int, cell: Int) {
            val child = grid.getChildAt(cell)
            grid.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action,
                child.left + child.width / 2f, child.top + child.height / 2f, 0))
        }

        touch(MotionEvent.ACTION_DOWN, start)
        touch(MotionEvent.ACTION_MOVE, end)
        touch(MotionEvent.ACTION_UP, end)

        assertEquals(2L, viewModel.progressSeekBarGame.value)
    }
}
