package com.dortarix.english15000wordwithpicture.profiles.widget

import android.app.Application
import android.widget.CompoundButton
import androidx.appcompat.app.AppCompatActivity
import com.dortarix.english15000wordwithpicture.R
import com.dortarix.english15000wordwithpicture.system_configuration.shared_preference.AppPreferences
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SettingsWidgetFragmentTest {

    @Test
    fun doNotAskIsSavedAndFinishClosesThePrompt() {
        AppPreferences.init(RuntimeEnvironment.getApplication())
        AppPreferences.isDoNotAskOpenWidgets = false
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = SettingsWidgetFragment.newInstance()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val checkBox = fragment.requireView().findViewById<CompoundButton>(R.id.cvDoNotAskOpenWidgets)
        assertFalse(checkBox.isChecked)

        checkBox.performClick()
        assertTrue(AppPreferences.isDoNotAskOpenWidgets)

        fragment.requireView().findViewById<android.view.View>(R.id.imbFinish).performClick()
        activity.supportFragmentManager.executePendingTransactions()
        assertNull(activity.supportFragmentManager.findFragmentById(android.R.id.content))
    }
}
