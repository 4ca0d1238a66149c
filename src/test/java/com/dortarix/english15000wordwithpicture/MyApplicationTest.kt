/*
 * Checks the application object that the test runner creates. Ads must not be marked as removed,
 * and when no app-open ad has loaded, asking the app to show one must still report completion to
 * the listener at once.
 */
package com.dortarix.english15000wordwithpicture

import android.app.Activity
import android.os.Looper
import com.dortarix.english15000wordwithpicture.advertising.utils.AdsPreferences
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MyApplicationTest {
    @Test
    fun initReadiesThePreferenceStoresAndMovesOnWhenNoAppOpenAdLoaded() {
        val app = RuntimeEnvironment.getApplication() as MyApplication
        assertFalse(AdsPreferences.isAdsRemove())
        shadowOf(Looper.getMainLooper()).idle()

        var completed = false
        app.showAdIfAvailable(Robolectric.buildActivity(Activity::class.java).get(),
            object : MyApplication.OnShowAdCompleteListener {
                override fun onShowAdComplete() {
                    completed = true
                }
            })
        // Nothing idles the looper between the call and this check, so the listener must have been
        // called inside showAdIfAvailable itself.
        assertTrue(completed)
    }
}
