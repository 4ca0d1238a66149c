/*
 * Robolectric tests for PurchaseFragment, run inside a bare FragmentActivity. Each test commits
 * the fragment, drains the main looper, and then checks what the billing flow left behind: the
 * plan list, the toast text and each plan's isSub flag. A buy and a restore are covered, along
 * with a subscription the test store reports as owned. TestStoreAccount keeps state across tests,
 * so tearDown wipes it after each one.
 */
package com.dortarix.english15000wordwithpicture.ads

import android.os.Looper
import android.widget.ListView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.TestStoreAccount
import com.dortarix.english15000wordwithpicture.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class PurchaseFragmentTest {
    /**
     * Any ownForTest purchase would otherwise still be owned when the next test's fragment queries
     * the store.
     */
    @After
    fun tearDown() = TestStoreAccount.clearForTest()

    /**
     * commitNow attaches the fragment synchronously so requireView works at once. The idle then
     * runs callbacks the fragment posted to the main looper before the list is read.
     */
    private fun show(): Pair<PurchaseFragment, ListView> {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = PurchaseFragment()
        activity.supportFragmentManager.beginTransaction().replace(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        return fragment to fragment.requireView().findViewById(R.id.listviewPurchase)
    }

    @Test
    fun listsPlansABuyStaysUnpaidAndRestoreListsThemAgain() {
        val (fragment, list) = show()
        assertEquals(listOf("com.dortarix.english15000wordwithpicture.ads.remove", "premium_sub_month", "premium_sub_6month", "premium_sub_annual"),
            fragment.arrayAdapterPurchase.map { it.id })
        // Row 2 is "premium_sub_6month" in the order asserted above. The test store leaves it
        // unpaid, so the cancel toast appears and no plan turns into a subscription.
        list.performItemClick(null, 2, 0)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Purchase Canceled", ShadowToast.getTextOfLatestToast())
        assertFalse(fragment.arrayAdapterPurchase.any { it.isSub })

        fragment.requireView().findViewById<TextView>(R.id.tvRestorePurchase).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // After a restore with nothing owned, the adapter still holds all four plans.
        assertEquals(4, list.adapter.count)
    }

    @Test
    fun ownedSubscriptionWithoutValidSignatureIsRefused() {
        // This runs before show so the owned subscription is already there when the fragment first
        // queries purchases.
        TestStoreAccount.ownForTest("premium_sub_month", BillingClient.SkuType.SUBS)
        val (fragment, _) = show()
        assertEquals("Error : Invalid Purchase", ShadowToast.getTextOfLatestToast())
        assertFalse(fragment.arrayAdapterPurchase.first { it.id == "premium_sub_month" }.isSub)
    }
}
