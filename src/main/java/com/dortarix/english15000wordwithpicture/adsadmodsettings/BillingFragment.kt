/*
 * Shows a full-screen purchase dialog for one in-app product whose SKU is hard-coded, and turns ad
 * removal on through AdsPreferences once that product is acknowledged or found among owned
 * purchases. When the view is created, it builds a Play Billing client and connects, then queries
 * the product's details and stores them so the buy button can launch the billing flow; translated
 * labels are filled in at the same time. Completed purchases arrive through the purchases-updated
 * listener and are acknowledged. The ads flag is set only when that acknowledgement succeeds. The
 * restore button runs an asynchronous history query and a synchronous owned-purchases query, and
 * each reports back through toasts. The billingClient and skuDetails fields are the shared state,
 * and skuDetails stays null until the details query returns.
 */
package com.dortarix.english15000wordwithpicture.adsadmodsettings

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.ImageButton
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.DialogFragment

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.dortarix.english15000wordwithpicture.R
import com.dortarix.english15000wordwithpicture.translation.FileNameTranslator
import com.dortarix.english15000wordwithpicture.translation.Translator

class BillingFragment : DialogFragment() {

    /**
     * Built in setUpBillingClient, which runs from onViewCreated, so it is null before the view
     * exists; queryOwned dereferences it directly and relies on the restore button only being
     * clickable after that point.
     */
    private var billingClient: BillingClient? = null
    /**
     * Filled by updateUI when the details query succeeds; the buy button reads it, and while it is
     * null the billing flow cannot be launched.
     */
    private var skuDetails: SkuDetails? = null




    /**
     * Receives the outcome of launchBillingFlow; purchases are processed only for an OK code with
     * a non-null list, so cancellations and errors are just logged, and each purchase in the list
     * goes through handleNonConcumablePurchase.
     */
    private val purchaseUpdateListener =

        PurchasesUpdatedListener { billingResult, purchases ->
            Log.v("TAG_INAPP", "billingResult responseCode : ${billingResult.responseCode}")
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
                for (purchase in purchases) {
                    handleNonConcumablePurchase(purchase)
                }
            }
        }

    override fun onStart() {
        super.onStart()
        // Done in onStart because the dialog's window exists by then; it stretches the dialog to
        // fill the screen instead of the default wrapped size.
        dialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT,WindowManager.LayoutParams.MATCH_PARENT)
    }
    override fun onDestroy() {
        super.onDestroy()
        Log.d("16842961", "In the onDestroy() event");
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
      val view=inflater.inflate(R.layout.activity_billing,container,false)
        view.findViewById<ImageButton>(R.id.finishButton).setOnClickListener {

            dismiss()
        }
        view.findViewById<Button>(R.id.buyButton)?.setOnClickListener {
            // The result is null when skuDetails is still null (details not yet loaded, or the
            // query failed) or the client is null; for example, a tap before the details query
            // returns gives null and reaches noSKUMessage, while any returned code, even an error,
            // skips it.
            val responseCode = skuDetails?.let {
                val billingFlowParams = BillingFlowParams.newBuilder().setSkuDetails(it).build()
                billingClient?.launchBillingFlow(requireActivity(), billingFlowParams)?.responseCode
            }

            if (responseCode == null) {
                noSKUMessage()
            }
        }

        // Runs both queries: the history query only shows messages, while queryOwned is the one
        // that can set the ads flag.
        view.findViewById<Button>(R.id.button_restore_purchase)?.setOnClickListener {
            queryPurchaseHistory()
            queryOwned()
        }

        val outerLinerLayout=view.findViewById<RelativeLayout>(R.id.outerLinerLayout)
    // Starts the animation loaded from R.drawable.rotate on the outer layout as soon as the view
    // is inflated.
    outerLinerLayout.startAnimation(AnimationUtils.loadAnimation(requireActivity(),R.drawable.rotate))


        return  view
    }

    /**
     * Both setups run here because setUpTranslator uses requireView, which needs the view that
     * onCreateView has just returned.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setUpBillingClient()
        setUpTranslator()
    }

    /**
     * Each label changes only when Translator returns a non-null string; the first five keep their
     * layout text otherwise, and the rest fall back to English text written in the code.
     */
    private fun setUpTranslator() {
        val learn_faster_with_premium: String? = Translator.getTranslator(FileNameTranslator.LearnFasterWithPremium.fileName)
        learn_faster_with_premium?.let {
            requireView().findViewById<TextView>(R.id.learn_faster_with_premiumTextView).text=it
        }
        val upgrade_today: String? = Translator.getTranslator(FileNameTranslator.UpgradeTodayAndGetExclusiveAccessToYourPersonalized.fileName)
        upgrade_today?.let {
            requireView().findViewById<TextView>(R.id.upgrade_todayTextView).text=it
        }
        val unlock_all_content: String? = Translator.getTranslator(FileNameTranslator.UnlockAllContent.fileName)
        unlock_all_content?.let {
            requireView().findViewById<TextView>(R.id.unlock_all_contentTextView).text=it
        }
        val master_more_vocabulary: String? = Translator.getTranslator(FileNameTranslator.MasterMoreVocabulary.fileName)
        master_more_vocabulary?.let {
            requireView().findViewById<TextView>(R.id.master_more_vocabularyTextView).text=it
        }
        val no_ads_offline_access: String? = Translator.getTranslator(FileNameTranslator.NoAdsOfflineAccess.fileName)
        no_ads_offline_access?.let {
            requireView().findViewById<TextView>(R.id.no_ads_offline_accessTextView).text=it
        }

        val book: String? = Translator.getTranslator(FileNameTranslator.Book.fileName)
        if (book!=null){

            // The count prefix stays fixed and only the noun is translated, so a translation
            // "libros" gives "38+ libros" and a missing one gives "38+ book".
            requireView().findViewById<TextView>(R.id.booksTextView).text="38+ $book"
        }
        else{
            requireView().findViewById<TextView>(R.id.booksTextView).text="38+ book"
        }
        val topic: String? = Translator.getTranslator(FileNameTranslator.Topic.fileName)
        if (topic!=null){
            requireView().findViewById<TextView>(R.id.topicTextView).text="1024+ $topic"
        }
        else{
            requireView().findViewById<TextView>(R.id.topicTextView).text="1024+ topic"
        }
        val buyOnceUseForever: String? = Translator.getTranslator(FileNameTranslator.BuyOnceUseForever.fileName)
        if (buyOnceUseForever!=null){
            requireView().findViewById<TextView>(R.id.buyOnceUseForeverTextView).text=buyOnceUseForever
        }
        else{
            requireView().findViewById<TextView>(R.id.buyOnceUseForeverTextView).text="Buy once use forever"
        }
        val restore_purchase = Translator.getTranslator(FileNameTranslator.RestorePurchase.fileName)
        if (restore_purchase!=null){
            requireView().findViewById<Button>(R.id.button_restore_purchase).text=restore_purchase
        }
        else{
            requireView().findViewById<Button>(R.id.button_restore_purchase).text="Restore Purchase"
        }
        val buyNow: String? = Translator.getTranslator(FileNameTranslator.BuyNow.fileName)
        if (buyNow!=null){
            requireView().findViewById<Button>(R.id.buyButton).text=buyNow
        }
        else{
            requireView().findViewById<Button>(R.id.buyButton).text="Buy Now"
        }
    }


    private fun setUpBillingClient() {
        // The library requires pending purchases to be enabled before build; the listener set here
        // receives every purchase result from this client.
        billingClient = BillingClient.newBuilder(requireActivity()).setListener(purchaseUpdateListener).enablePendingPurchases().build()
        // The connection is asynchronous, so products are queried only from the setup callback
        // once it reports OK.
        startConnection()
    }

    private fun startConnection() {
        billingClient?.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {

                // Any other setup code leaves skuDetails null, so the buy button ends up on the
                // noSKUMessage path.
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    Log.v("TAG_INAPP", "Setup Billing Done")
                    queryAvaliableProducts()
                }
            }

            override fun onBillingServiceDisconnected() {

            }
        })
    }

    private fun queryAvaliableProducts() {

        // Only the ad-removal SKU is requested, as an INAPP (one-time) product.
        val skuList = ArrayList<String>();
        skuList.add("com.dortarix.english15000wordwithpicture.ads.remove")
        val params = SkuDetailsParams.newBuilder()
        params.setSkusList(skuList).setType(BillingClient.SkuType.INAPP)
        billingClient?.querySkuDetailsAsync(params.build()) { billingResult, skuDetailsList ->

            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {

                // Each returned detail is passed to updateUI, which overwrites the stored
                // skuDetails, so if several came back the last one would be used.
                if (!skuDetailsList.isNullOrEmpty()) {
                    skuDetailsList.forEach {
                        Log.v("TAG_INAPP", "skuDetailsList : $skuDetailsList")
                        updateUI(it)
                    }

                }

            }

        }
    }

    /**
     * Stores the details before touching the view; if the view is already gone, getView returns
     * null and the price is skipped, but the buy button's state is still kept.
     */
    private fun updateUI(skuDetails: SkuDetails?) {
        skuDetails?.let {
            this.skuDetails = it

            val view = getView()
            // Shows the store's formatted price string as-is, with currency already included.
            view?.findViewById<TextView>(R.id.priceTexView)?.text = it.price

            showUIElements()

        }
    }

    private fun showUIElements() {
    }

    private fun noSKUMessage() {
    }

    /**
     * Consumes a purchase by its token so it can be bought again; on success it only logs, and
     * failures log the library's debug message.
     */
    private fun handleConsumedPurchases(purchase: Purchase) {

        Log.d("TAG_INAPP", "handleConsumablePurchasesAsync foreach it is $purchase")
        val params = ConsumeParams.newBuilder()
            .setPurchaseToken(purchase.purchaseToken)
            .build()
        billingClient?.consumeAsync(params) { billingResult, purchaseToken ->
            when (billingResult.responseCode) {
                BillingClient.BillingResponseCode.OK -> {
                    Log.d(
                        "TAG_INAPP",
                        " Update the appropriate tables/databases to grant user the items"
                    )
                }
                else -> {
                    Log.w("TAG_INAPP", billingResult.debugMessage)
                }
            }
        }
    }


    /**
     * Only purchases in the PURCHASED state that are not yet acknowledged are handled, so a
     * PENDING purchase is skipped until a later update reports it as purchased; Play refunds
     * purchases that are not acknowledged in time.
     */
    private fun handleNonConcumablePurchase(purchase: Purchase) {
        Log.v("TAG_INAPP", "handlePurchase : $purchase")
        if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED && !purchase.isAcknowledged) {
            val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                .setPurchaseToken(purchase.purchaseToken).build()
            billingClient?.acknowledgePurchase(acknowledgePurchaseParams) { billingResult ->
                val code = billingResult.responseCode
                val str1 = billingResult.debugMessage
                Log.v("TAG_INAPP", "response code: $code")
                Log.v("TAG_INAPP", "debugMessage : $str1")



             // Ads are turned off only after the acknowledgement succeeds, so a failed
             // acknowledgement leaves the flag unchanged until a restore finds the purchase.
             if (code == BillingClient.BillingResponseCode.OK) {
                 AdsPreferences.setAdsRemove(true)
             }


            }
        }
    }


    /**
     * Lists history records for INAPP purchases and only shows messages; it never sets the ads
     * flag.
     */
    private fun queryPurchaseHistory() {
        billingClient?.queryPurchaseHistoryAsync(BillingClient.SkuType.INAPP) { billingResult, list ->
            val responseCode = billingResult.responseCode
            if (responseCode == BillingClient.BillingResponseCode.OK) {
                if (list.isNullOrEmpty()) {
                    System.out.print("No History");
                } else {
                    // A toast is shown for every record: one matching the ad-removal SKU gives the
                    // restored message, any other gives the no-items message, and an empty list
                    // only prints to standard output.
                    for (i in list) {
                        if (i.sku.equals("com.dortarix.english15000wordwithpicture.ads.remove")) {
                            //ads is removed already
                            System.out.print("restore purchase");
                            Toast.makeText(
                                activity,
                                "All previous In-App Purchases have been restored!",
                                Toast.LENGTH_LONG
                            ).show()
                        } else {

                            Toast.makeText(
                                activity,
                                "There are no purchased items to restore.",
                                Toast.LENGTH_LONG
                            ).show()
                        }

                    }

                }
            } else {
                // For any non-OK code, the code's name is also logged through showResponseCode.
                Toast.makeText(activity, "Purchase History Record not found size 0", Toast.LENGTH_LONG).show()
                showResponseCode(responseCode)
            }

        }

    }

    /**
     * Unlike the history query, queryPurchases returns its result directly on the calling thread,
     * so the toasts below appear straight after the click.
     */
    private fun queryOwned() {
        val sb = StringBuffer("")
        val query = billingClient!!.queryPurchases(BillingClient.SkuType.INAPP)
        val responseCode = query.responseCode
        if (responseCode == BillingClient.BillingResponseCode.OK) {
            sb.append("Query Success\n")
            val purchasesList = query.purchasesList!!
            if (purchasesList.isEmpty()) {
                sb.append("Owned Nothing")
                Toast.makeText(
                    activity,
                    "There are no purchased items to restore.",
                    Toast.LENGTH_LONG
                ).show()
            } else {
                for (purchase in purchasesList) {
                    sb.append(purchase.sku).append("\n")

                    // Both the SKU and the PURCHASED state must match; for example, a list holding
                    // only a pending ad-removal purchase gets the no-items toast and leaves the
                    // flag unchanged.
                    if (purchase.sku.equals("com.dortarix.english15000wordwithpicture.ads.remove") &&
                        purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                        AdsPreferences.setAdsRemove(true)
                        //ads is removed already
                        System.out.print("restore purchase");
                        Toast.makeText(
                            activity,
                            "All previous In-App Purchases have been restored!",
                            Toast.LENGTH_LONG
                        ).show()
                    } else {

                        Toast.makeText(
                            activity,
                            "There are no purchased items to restore.",
                            Toast.LENGTH_LONG
                        ).show()
                    }
                }
            }
        } else {
            Toast.makeText(activity, "Purchase History Record not found size 0", Toast.LENGTH_LONG).show()
            showResponseCode(responseCode)
        }

    }



    /**
     * Maps a billing response code to its name in the debug log; codes not listed here are ignored
     * and log nothing.
     */
    private fun showResponseCode(responseCode: Int) {
        when (responseCode) {
            BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED -> {
                Log.d("responseCode", "FEATURE_NOT_SUPPORTED")

            }
            BillingClient.BillingResponseCode.SERVICE_DISCONNECTED -> {
                Log.d("responseCode", "SERVICE_DISCONNECTED")

            }
            BillingClient.BillingResponseCode.OK -> {
                Log.d("responseCode", "OK")

            }
            BillingClient.BillingResponseCode.USER_CANCELED -> {
                Log.d("responseCode", "USER_CANCELED")

            }
            BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE -> {
                Log.d("responseCode", "SERVICE_UNAVAILABLE")

            }
            BillingClient.BillingResponseCode.BILLING_UNAVAILABLE -> {
                Log.d("responseCode", "BILLING_UNAVAILABLE")

            }
            BillingClient.BillingResponseCode.ITEM_UNAVAILABLE -> {
                Log.d("responseCode", "ITEM_UNAVAILABLE")

            }
            BillingClient.BillingResponseCode.DEVELOPER_ERROR -> {
                Log.d("responseCode", "DEVELOPER_ERROR")

            }
            BillingClient.BillingResponseCode.ERROR -> {
                Log.d("responseCode", "ERROR")

            }
            BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> {
                Log.d("responseCode", "ITEM_ALREADY_OWNED")

            }
            BillingClient.BillingResponseCode.ITEM_NOT_OWNED -> {
                Log.d("responseCode", "ITEM_NOT_OWNED")

            }

        }


    }




}
