package com.dortarix.english15000wordwithpicture.profiles.progress

import android.app.Application
import android.os.Environment
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.dortarix.english15000wordwithpicture.R
import com.dortarix.english15000wordwithpicture.profiles.progress.fragments.ProgressDayFragment
import com.dortarix.english15000wordwithpicture.profiles.progress.model.DateTimeProcess
import com.dortarix.english15000wordwithpicture.profiles.progress.model.DateTimeViewModel
import java.io.File
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProgressDayFragmentTest {

    @Test
    fun todaysSavedStudyTimeShowsAsHoursMinutesSeconds() {
        val today = LocalDate.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd"))
        val dir = File("${Environment.getDataDirectory()}/data/com.dortarix.english15000wordwithpicture/progress_datetime/")
        dir.mkdirs()
        File(dir, "$today.json").writeText(DateTimeProcess.toJson(DateTimeProcess(3725f, today)))
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        ViewModelProvider(activity)[DateTimeViewModel::class.java].setupCurrentDay()

        val fragment = ProgressDayFragment.newInstance()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("01:02:05", fragment.requireView().findViewById<TextView>(R.id.tvTimerDate).text.toString())
    }
}
