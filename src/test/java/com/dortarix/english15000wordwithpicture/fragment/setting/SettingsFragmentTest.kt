package com.dortarix.english15000wordwithpicture.fragment.setting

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
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SettingsFragmentTest {
    // The older settings screen's "in-app purchase" row opens the purchase screen on top of it;
    // it lists the store's plans, and buying one stays unpaid (the store stand-in cancels).
    @Test
    fun inAppPurchaseRowListsThePlansAndABuyStaysUnpaid() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.setContentView(FrameLayout(activity).apply { id = R.id.container })
        activity.supportFragmentManager.beginTransaction().add(R.id.container, SettingsFragment()).commitNow()
        activity.findViewById<View>(R.id.llInAppPurchase).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val purchase = activity.supportFragmentManager.fragments.last() as PurchaseFragment
        val plans = purchase.requireView().findViewById<ListView>(R.id.listviewPurchase)
        assertEquals(4, plans.adapter.count)
        plans.performItemClick(plans, 0, 0)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Purchase Canceled", ShadowToast.getTextOfLatestToast())
        assertFalse(AdsPreferences.isAdsRemove())
    }
}
