/*
 * Robolectric tests for BillingFragment, opened the way the app opens it: through
 * UnlockContentNoAdDialogFragment's unlock button. Each test clicks buttons on the sheet, idles
 * the main looper and then checks AdsPreferences and the latest toast. One test buys with nothing
 * owned. The other restores a remove-ads purchase that TestStoreAccount already holds.
 * TestStoreAccount's shared state is cleared after each test.
 */
package com.dortarix.english15000wordwithpicture.adsadmodsettings

import android.os.Looper
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.TestStoreAccount
import com.dortarix.english15000wordwithpicture.R
import com.dortarix.english15000wordwithpicture.fragment.UnlockContentNoAdDialogFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class BillingFragmentTest {
    /**
     * Stops a purchase owned in one test from being restored in a later one.
     */
    @After
    fun tearDown() = TestStoreAccount.clearForTest()

    // Opened as the app opens it: the locked-content dialog's unlock button shows the sheet and
    // closes the dialog.
    private fun show(): BillingFragment {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val dialog = UnlockContentNoAdDialogFragment()
        dialog.show(activity.supportFragmentManager, "unlock")
        shadowOf(Looper.getMainLooper()).idle()
        dialog.requireView().findViewById<Button>(R.id.unlockContentButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The dialog's tag must be gone before the sheet is looked up. The cast fails if no
        // BillingFragment sits under that tag.
        assertNull(activity.supportFragmentManager.findFragmentByTag("unlock"))
        return activity.supportFragmentManager.findFragmentByTag("UnlockContentDialogFragment") as BillingFragment
    }

    /**
     * Idling after the click lets billing callbacks and toasts posted by the handler run before
     * the assertions.
     */
    private fun click(sheet: BillingFragment, id: Int) {
        sheet.requireView().findViewById<TextView>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun showsThePriceABuyStaysUnpaidAndRestoreFindsNothing() {
        val sheet = show()
        // The price text is filled from the test store's product details, so it only matches after
        // show has idled.
        assertEquals("$4.99", sheet.requireView().findViewById<TextView>(R.id.priceTexView).text.toString())
        click(sheet, R.id.buyButton)
        assertFalse(AdsPreferences.isAdsRemove())
        click(sheet, R.id.button_restore_purchase)
        assertEquals("There are no purchased items to restore.", ShadowToast.getTextOfLatestToast())
        assertFalse(AdsPreferences.isAdsRemove())
    }

    @Test
    fun restoreOfAnOwnedRemoveAdsPurchaseRemovesAds() {
        // Owning the in-app remove-ads product before the sheet opens is what lets the restore
        // succeed and flip isAdsRemove to true.
        TestStoreAccount.ownForTest("com.dortarix.english15000wordwithpicture.ads.remove", BillingClient.SkuType.INAPP)
        click(show(), R.id.button_restore_purchase)
        assertEquals("All previous In-App Purchases have been restored!", ShadowToast.getTextOfLatestToast())
        assertTrue(AdsPreferences.isAdsRemove())
    }
}
