package com.dortarix.english15000wordwithpicture.vocabularies.games.word_game.fragments

import android.app.Application
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.dortarix.english15000wordwithpicture.R
import com.dortarix.english15000wordwithpicture.system_configuration.shared_preference.AppPreferences
import com.dortarix.english15000wordwithpicture.vocabularies.common.activities.present_vocabulary_activity.viewmodel.PresentVocabularyViewModel
import com.dortarix.english15000wordwithpicture.vocabularies.common.words_api.dataclass.ObjectWordAPI
import com.dortarix.english15000wordwithpicture.vocabularies.common.words_dictionaries.dataclass.ObjectWordDictionaryManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaPlayer
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WordGameFragmentTest {

    @Test
    fun draggingTheWordOnThePadEndsTheLevelWithCoins() {
        AppPreferences.init(RuntimeEnvironment.getApplication())
        AppPreferences.typeOfDataTypeStudy = "LEARN_ENGLISH"
        // Robolectric's media player plays a sound only when it is told the sound's length.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo() }
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // Both letters alike, so the pad's shuffled order doesn't matter.
        ViewModelProvider(activity)[PresentVocabularyViewModel::class.java].allData
            .add(ObjectWordDictionaryManager(ObjectWordAPI("oo")))
        val fragment = WordGameFragment.newInstance()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val root = fragment.requireView()
        val pad = root.findViewById<View>(R.id.padview)
        pad.layout(0, 0, 400, 400)
        // Two letters stand at the top and the bottom of the pad's circle.
        fun touch(action: Int, y: Float) = pad.dispatchTouchEvent(
            MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, 200f, y, 0))

        touch(MotionEvent.ACTION_DOWN, 48f)
        touch(MotionEvent.ACTION_MOVE, 352f)
        touch(MotionEvent.ACTION_UP, 352f)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))

        assertEquals("10", root.findViewById<TextView>(R.id.tvCoinsCount).text.toString())
    }
}
