/*
 * Starts NotificationsOnLockFullScreenService with seven stored English words and checks its
 * screen receiver. Unlocking the phone opens NotificationsOnLockFullScreenActivity, whose pager
 * first holds five words and grows to seven once the last of them is shown. After a ringing phone
 * state is broadcast, a screen-on event must open nothing.
 */
package com.dortarix.english15000wordwithpicture.notifications.lock_fullscreen.receiver

import android.content.Intent
import android.os.Environment
import android.os.Looper
import android.telephony.TelephonyManager
import androidx.viewpager2.widget.ViewPager2
import com.dortarix.english15000wordwithpicture.R
import com.dortarix.english15000wordwithpicture.notifications.common.english_helper.EnglishData
import com.dortarix.english15000wordwithpicture.notifications.common.english_helper.EnglishDataModel
import com.dortarix.english15000wordwithpicture.notifications.common.english_helper.EnglishDataSQLiteOpenHelper
import com.dortarix.english15000wordwithpicture.notifications.lock_fullscreen.service.NotificationsOnLockFullScreenService
import com.dortarix.english15000wordwithpicture.notifications.lock_fullscreen.ui.activity.NotificationsOnLockFullScreenActivity
import com.dortarix.english15000wordwithpicture.system_configuration.shared_preference.AppPreferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ScreenOnOffReceiverTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun serviceOpensWordPagerOnUnlockUnlessPhoneRings() {
        // Deleting the databases first leaves the seven words below as the only rows.
        File(Environment.getDataDirectory(), "data/${app.packageName}/databases").deleteRecursively()
        AppPreferences.typeOfDataTypeStudy = "LEARN_ENGLISH"
        val model = EnglishDataModel(EnglishDataSQLiteOpenHelper(app))
        (1..7).forEach { model.createMySQLiteData(EnglishData(identification = "w$it", word = "word$it", description = "meaning $it")) }

        // the module's service registers the screen receiver
        NotificationsOnLockFullScreenService.start(app)
        // Only create() runs, with no start command; the test relies on that alone to register the
        // screen receiver.
        Robolectric.buildService(NotificationsOnLockFullScreenService::class.java, shadowOf(app).nextStartedService).create()
        app.sendBroadcast(Intent(Intent.ACTION_USER_PRESENT))
        shadowOf(Looper.getMainLooper()).idle()
        // Robolectric records the launch instead of performing it, so the activity is built from
        // this intent on the next line.
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(NotificationsOnLockFullScreenActivity::class.java.name, opened.component?.className)
        val pager = Robolectric.buildActivity(NotificationsOnLockFullScreenActivity::class.java, opened).setup().get()
            .findViewById<ViewPager2>(R.id.viewPager)
        shadowOf(Looper.getMainLooper()).idle()
        // the first five words are paged in; reaching the last loads the next batch
        assertEquals(5, pager.adapter!!.itemCount)
        // Index 4 is the last of the first five items (0 to 4); jumping there without smooth
        // scrolling is expected to load the next batch, the two words left, so 5 + 2 = 7.
        pager.setCurrentItem(4, false)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(7, pager.adapter!!.itemCount)

        // The ringing state is broadcast before screen-on so the receiver handles screen-on while
        // a call is ringing.
        app.sendBroadcast(Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED).setPackage(app.packageName)
            .putExtra(TelephonyManager.EXTRA_STATE, TelephonyManager.EXTRA_STATE_RINGING))
        app.sendBroadcast(Intent(Intent.ACTION_SCREEN_ON))
        shadowOf(Looper.getMainLooper()).idle()
        // The unlock launch was already taken at the earlier nextStartedActivity call, so any
        // activity queued now comes from the screen-on.
        assertNull(shadowOf(app).nextStartedActivity)
    }
}
