package com.dortarix.english15000wordwithpicture.app_introductions

import android.Manifest
import android.app.Application
import android.os.Looper
import android.widget.TextView
import com.dortarix.english15000wordwithpicture.R
import com.dortarix.english15000wordwithpicture.system_configuration.shared_preference.AppPreferences
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.dortarix.english15000wordwithpicture.activities.navigation.NavigationActivity
import com.dortarix.english15000wordwithpicture.vocabularies.language.fragments.SetLanguageFragment
import org.junit.Assert.assertTrue
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppIntroActivityTest {
    @Test
    fun phoneStateDialogConfirmAsksForThePermission() {
        AppPreferences.init(RuntimeEnvironment.getApplication())
        val activity = Robolectric.buildActivity(AppIntroActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        val dialog = ShadowDialog.getShownDialogs().first {
            it.findViewById<TextView>(R.id.title)?.text == "Phone call."
        }
        dialog.findViewById<TextView>(R.id.doneButton).performClick()

        assertEquals(Manifest.permission.READ_PHONE_STATE,
            shadowOf(activity).lastRequestedPermission.requestedPermissions.single())
    }

    @Test
    fun welcomePagesEndInTheLanguagePickerWhichSavesTheChoiceAfterTheContentDownload() {
        AppPreferences.init(RuntimeEnvironment.getApplication())
        AppPreferences.isFirstBuildRemastered = false
        AppPreferences.codeLanguageSpeak = "vi"
        AppPreferences.codeLanguageLearn = "fr"
        val activity = Robolectric.buildActivity(AppIntroActivity::class.java).setup().get()
        val pager = activity.findViewById<ViewPager2>(R.id.view_pager2)
        repeat(7) { activity.findViewById<View>(R.id.btn_next).performClick(); shadowOf(Looper.getMainLooper()).idle() }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(7, pager.currentItem)
        val picker = activity.supportFragmentManager.fragments.single { it is SetLanguageFragment }
        // Continue shows once the content packs are in the data folder
        val continueButton = picker.requireView().findViewById<View>(R.id.btnContinue)
        repeat(60) { if (continueButton.visibility != View.VISIBLE) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(25) } }
        assertEquals(View.VISIBLE, continueButton.visibility)
        continueButton.performClick()
        assertTrue(AppPreferences.isFirstBuildRemastered)
        assertEquals("LEARN_OTHER_LANGUAGES", AppPreferences.typeOfDataTypeStudy)
        assertEquals(NavigationActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }
}
