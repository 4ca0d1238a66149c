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
}
