/*
 * Two Robolectric tests host SettingsFragment alone in a plain FragmentActivity whose content is a
 * FrameLayout with the id R.id.container. Each test taps one row and checks the result. The
 * purchase row must open a purchase fragment with four plans and no ads removed, and its dismiss
 * button must leave only the settings. The feedback row must start a SENDTO mail intent with
 * "Hello" as its text and no EMAIL extra.
 */
package com.dortarix.english15000wordwithpicture.fragment.setting

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.ListView
import androidx.fragment.app.FragmentActivity
import com.dortarix.english15000wordwithpicture.R
import com.dortarix.english15000wordwithpicture.ads.PurchaseFragment
import com.dortarix.english15000wordwithpicture.advertising.utils.AdsPreferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SettingsFragmentTest {
    // The older settings screen's "in-app purchase" row opens the purchase screen on top of it
    // (buying there is ads/PurchaseFragmentTest's); its close button returns to the settings.
    @Test
    fun inAppPurchaseRowOpensThePlansAndCloseReturnsToSettings() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The fragment needs a view with this id to be added into.
        activity.setContentView(FrameLayout(activity).apply { id = R.id.container })
        // commitNow builds the fragment's view at once, so the row can be found and clicked on the
        // next line.
        activity.supportFragmentManager.beginTransaction().add(R.id.container, SettingsFragment()).commitNow()
        activity.findViewById<View>(R.id.llInAppPurchase).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // The purchase screen is the most recently added fragment, so it is last in the list; the
        // cast fails if it is anything else.
        val purchase = activity.supportFragmentManager.fragments.last() as PurchaseFragment
        val plans = purchase.requireView().findViewById<ListView>(R.id.listviewPurchase)
        // The adapter count is checked, so all four plans are listed even if not all rows are
        // bound.
        assertEquals(4, plans.adapter.count)
        // Only opening the plans must not mark ads as removed.
        assertFalse(AdsPreferences.isAdsRemove())
        purchase.requireView().findViewById<View>(R.id.btnDismiss).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // single() fails unless the purchase fragment is gone and the settings fragment is the
        // only one left.
        assertTrue(activity.supportFragmentManager.fragments.single() is SettingsFragment)
    }

    // The feedback row drafts a mail to support whose body is the greeting (no greeting as recipient).
    @Test
    fun feedbackRowDraftsAMailWithTheGreetingAsItsText() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.setContentView(FrameLayout(activity).apply { id = R.id.container })
        activity.supportFragmentManager.beginTransaction().add(R.id.container, SettingsFragment()).commitNow()
        activity.findViewById<View>(R.id.llFeedBack).performClick()

        val mail = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        // The greeting is the mail's body text.
        assertEquals("Hello", mail.getStringExtra(Intent.EXTRA_TEXT))
        // extras!! requires the intent to carry extras at all, while EXTRA_EMAIL must be absent
        // among them.
        assertNull(mail.extras!!.get(Intent.EXTRA_EMAIL))
    }
}
