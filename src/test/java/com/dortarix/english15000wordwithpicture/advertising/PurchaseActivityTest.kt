/*
 * Robolectric tests for PurchaseActivity, reached through NavigationActivity's start intent. Each
 * test checks the store prices the activity shows and confirms that buys leave ads on. They also
 * cover restoring, an owned purchase that fails signature checks, and the product rules in
 * AdsPreferences. launch prepares the preferences and the data folder, starts the navigation
 * shell, and then builds PurchaseActivity from the intent the shell started. texts forces a layout
 * pass on the list and gathers every row's visible text.
 */
package com.dortarix.english15000wordwithpicture.advertising

import android.os.Environment
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.TestStoreAccount
import com.dortarix.english15000wordwithpicture.activities.navigation.NavigationActivity
import com.dortarix.english15000wordwithpicture.advertising.activity.PurchaseActivity
import com.dortarix.english15000wordwithpicture.advertising.utils.AdsPreferences
import com.dortarix.english15000wordwithpicture.system_configuration.shared_preference.AppPreferences
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import java.io.File
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PurchaseActivityTest {
    /**
     * Clears purchases owned through ownForTest so later tests begin with an empty store.
     */
    @After
    fun tearDown() = TestStoreAccount.clearForTest()

    /** From the start: the main shell (set-up done) opens the purchase screen. */
    private fun launch(): PurchaseActivity {
        val app = RuntimeEnvironment.getApplication()
        // Both set-up markers are in place before NavigationActivity is built. Its next started
        // intent is then reused below.
        AppPreferences.isFirstBuildRemastered = true
        File(Environment.getDataDirectory(), "data/${app.packageName}/data/collocations").mkdirs()
        val nav = Robolectric.buildActivity(NavigationActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // nextStartedActivity returns the intent NavigationActivity started, so PurchaseActivity
        // receives the same extras it would get in the app.
        val activity = Robolectric.buildActivity(PurchaseActivity::class.java, shadowOf(nav).nextStartedActivity).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    private fun texts(activity: PurchaseActivity): List<String> {
        // The view id is looked up by name at runtime, not through an R constant.
        val list = activity.findViewById<RecyclerView>(activity.resources.getIdentifier("recyclerView", "id", activity.packageName))
        val spec = { px: Int -> android.view.View.MeasureSpec.makeMeasureSpec(px, android.view.View.MeasureSpec.EXACTLY) }
        // The RecyclerView needs an explicit measure and layout at 1080 by 4000 px so its rows are
        // bound as children before their text is read.
        list.measure(spec(1080), spec(4000)); list.layout(0, 0, 1080, 4000)
        return (0 until list.childCount).flatMap { i ->
            val out = mutableListOf<String>()
            // The walk is depth-first and collects the text of every TextView under one row,
            // including nested layouts.
            fun walk(v: android.view.View) {
                if (v is TextView) out += v.text.toString()
                if (v is android.view.ViewGroup) (0 until v.childCount).forEach { walk(v.getChildAt(it)) }
            }
            walk(list.getChildAt(i)); out
        }
    }

    @Test
    fun plansShowStorePricesAndABuyStaysUnpaid() {
        val activity = launch()
        assertEquals(5, activity.iapItems.size)
        val shown = texts(activity).joinToString(" | ")
        // The joined text is the assertion message, so a failure prints everything that was shown.
        assertTrue(shown, shown.contains("4.99 USD") && shown.contains("29.99 USD"))

        // One subscription and one lifetime product are clicked. The test store leaves both
        // unpaid.
        activity.onItemClick(activity.iapItems.first { it.productId == "premium_sub_month" })
        activity.onItemClick(activity.iapItems.first { it.productId == "premium_sub_lifetime" })
        shadowOf(Looper.getMainLooper()).idle()

        assertFalse(AdsPreferences.isAdsRemove())
        assertTrue(activity.iapItems.none { it.isAdsRemoved == true })

        activity.findViewById<TextView>(activity.resources.getIdentifier("tv_restore_purchase", "id", activity.packageName)).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(AdsPreferences.isAdsRemove())
        // The restore finds nothing owned and leaves the five plans in place.
        assertEquals(5, activity.iapItems.size)
    }

    @Test
    fun ownedPurchaseWithoutValidSignatureIsNotRestored() {
        // The lifetime product is owned but its signature is not valid. It stays unrestored and
        // ads remain on.
        TestStoreAccount.ownForTest("premium_sub_lifetime", BillingClient.SkuType.INAPP)
        val activity = launch()
        assertFalse(AdsPreferences.isAdsRemove())
        assertEquals(5, activity.iapItems.size)
    }

    /**
     * An unknown product id never turns on ad-free. "premium_sub_6month" does, and it is tracked
     * per product, so "premium_sub_annual" stays false. Clearing that one product turns ad-free
     * off again.
     */
    @Test
    fun adFreeRules() {
        assertFalse(AdsPreferences.isAdsRemove())
        AdsPreferences.setAdsRemoved(productId = "unknown.product", areRemoved = true)
        assertFalse(AdsPreferences.isAdsRemove())
        AdsPreferences.setAdsRemoved(productId = "premium_sub_6month", areRemoved = true)
        assertTrue(AdsPreferences.isAdsRemove())
        assertTrue(AdsPreferences.isAdsRemoved("premium_sub_6month"))
        assertFalse(AdsPreferences.isAdsRemoved("premium_sub_annual"))
        AdsPreferences.setAdsRemoved(productId = "premium_sub_6month", areRemoved = false)
        assertFalse(AdsPreferences.isAdsRemoved())
    }
}
