/*
 * Shows a premium purchase screen that connects to Google Play Billing, records which known
 * products the user owns, lists those products with prices, and starts a purchase when an unowned
 * row is tapped. Ownership is stored as one boolean per product ID in the private preference file
 * named by PREF_FILE; the list rows read those flags when they are built. Once the view exists,
 * setupBilling connects the client, syncs the flags from the cached in-app and subscription
 * purchases, then fetches product details into arrayAdapterPurchase. Purchase results come back
 * through onPurchasesUpdated into handlePurchases, which acknowledges, stores the flag and calls
 * notifyList to rebuild the rows.
 */
package com.dortarix.english15000wordwithpicture.ads

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ImageButton
import android.widget.ListView
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingClient.FeatureType
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetailsParams
import com.dortarix.english15000wordwithpicture.R
import com.dortarix.english15000wordwithpicture.activities.navigation.BottomNavigationViewListener
import com.dortarix.english15000wordwithpicture.translation.FileNameTranslator
import com.dortarix.english15000wordwithpicture.translation.Translator
import java.io.IOException

/**
 * Implements PurchasesUpdatedListener because every BillingClient built here passes this fragment
 * to setListener, so purchase results from launchBillingFlow arrive in onPurchasesUpdated.
 */
class PurchaseFragment : Fragment(), PurchasesUpdatedListener {

    /**
     * Stays null unless the host activity implements BottomNavigationViewListener, in which case
     * the bottom navigation is hidden while this screen's view exists and shown again when the
     * view is destroyed.
     */
    private var listener: BottomNavigationViewListener? = null

    /**
     * Assigned in onCreateView; reading any of these lateinit views before that throws
     * UninitializedPropertyAccessException, so setUpTranslator and the billing callbacks depend on
     * onCreateView having run.
     */
    private lateinit var	 btnDismiss: ImageButton
    private  lateinit var	 tvLearnFasterWithPremium: TextView
    private lateinit var tvUpgradeToday: TextView
    private  lateinit var  tvUnlockAllContent: TextView
    private  lateinit var  tvMasterMoreVocabulary: TextView
    private  lateinit var  tvBooks: TextView
    private lateinit var tvNoAdsOfflineAccess: TextView
    private lateinit var tvTopic: TextView
    private lateinit var tvSubTitle: TextView
    private lateinit var listView: ListView
    private lateinit var tvRestorePurchase: TextView



    /**
     * Replaced by every setupBilling call and by the reconnect path in the row click handler; the
     * instance held here when the fragment is destroyed is the one whose connection is ended.
     */
    private var billingClient : BillingClient? = null
    /**
     * Receives one PurchaseModel per SkuDetails from both detail-query callbacks, is cleared by
     * the restore action, and is swapped for a rebuilt list in notifyList.
     */
    var arrayAdapterPurchase = arrayListOf<PurchaseModel>()
    /**
     * Rebuilt and reassigned to listView on the main thread each time the rows are refreshed.
     */
    private var listViewAdapter: ListViewPurchaseModelAdapter? = null

    /**
     * Keeps the host only if it implements the navigation interface; otherwise listener stays
     * null.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is BottomNavigationViewListener) {
            listener = context
        }
    }

    /**
     * subscribeItemIDs is indexed by position: handlePurchases and setupBilling map a purchase's
     * first SKU to its index and write the flag under the ID at that index. The same list is sent
     * with both the INAPP and SUBS detail queries.
     */
    companion object {



        /**
         * Name of the private SharedPreferences file in which each product ID is a key with a
         * boolean ownership flag.
         */
        const val PREF_FILE			 = "Ads_Setting"


        // Array to hold all subscription item ID's
        private val subscribeItemIDs = arrayListOf(
            "com.dortarix.english15000wordwithpicture.ads.remove",
            "premium_sub_month",
            "premium_sub_6month",
            "premium_sub_annual"
        )
    }


    /**
     * Fetched fresh on each call; requireActivity throws IllegalStateException if the fragment is
     * not attached, which applies to billing callbacks that arrive after detachment.
     */
    private fun getPreferenceObject():SharedPreferences {
        return requireActivity().getSharedPreferences(
            PREF_FILE,
            Context.MODE_PRIVATE
        )
    }

    /**
     * Returns a new editor each call, so each write must be committed on the editor it was made
     * on.
     */
    private fun getPreferenceEditObject(): SharedPreferences.Editor {
        return requireActivity().getSharedPreferences(
            PREF_FILE,
            Context.MODE_PRIVATE
        ).edit()
    }

    /**
     * An ID that was never written reads as false, so a product counts as unowned until a sync or
     * purchase stores true.
     */
    private fun getSubscribeItemValueFromPref(id: String): Boolean {
        return getPreferenceObject().getBoolean(id, false)
    }

    /**
     * commit writes synchronously on the calling thread, which includes billing callbacks; its
     * boolean result is ignored.
     */
    private fun saveSubscribeItemValueToPref(id: String, value: Boolean) {
        getPreferenceEditObject().putBoolean(id, value).commit()
    }



    /**
     * Each label takes the string Translator returns for its key; a null result leaves the
     * layout's text for most labels, while books, topics and restore get an English fallback. For
     * example, if the Book lookup returns "livres", tvBooks reads "38+ livres"; if it returns
     * null, "38+ book".
     */
    private fun setUpTranslator() {

        //tvLearnFasterWithPremium
        var res = Translator.getTranslator(FileNameTranslator.LearnFasterWithPremium.fileName)
        if (res != null) {
            tvLearnFasterWithPremium.text = res
        }

        //tvUpgradeToday
        res = Translator.getTranslator(FileNameTranslator.UpgradeTodayAndGetExclusiveAccessToYourPersonalized.fileName)
        if (res != null) {
            tvUpgradeToday.text = res
        }

        //tvUnlockAllContent
        res = Translator.getTranslator(FileNameTranslator.UnlockAllContent.fileName)
        if (res != null) {
            tvUnlockAllContent.text = res
        }

        //tvMasterMoreVocabulary
        res = Translator.getTranslator(FileNameTranslator.MasterMoreVocabulary.fileName)
        if (res != null) {
            tvMasterMoreVocabulary.text = res
        }

        //tvNoAdsOfflineAccess
        res = Translator.getTranslator(FileNameTranslator.NoAdsOfflineAccess.fileName)
        if (res != null) {
            tvNoAdsOfflineAccess.text = res
        }

        //tvBooksCount
        res = Translator.getTranslator(FileNameTranslator.Book.fileName)
        if (res != null) {
            tvBooks.text = "38+ " + res
        } else {
            tvBooks.text = "38+ book"
        }

        //tvTopicCount
        res = Translator.getTranslator(FileNameTranslator.Topic.fileName)
        if (res != null) {
            tvTopic.text = "1024+ " + res
        } else {
            tvTopic.text = "1024+ topic"
        }

        //tvRestorePurchase
        res = Translator.getTranslator(FileNameTranslator.RestorePurchase.fileName)
        if (res != null) {
            tvRestorePurchase.text = res
        } else {
            tvRestorePurchase.text = "Restore Purchase"

        }


        // Drawn on each call from 1000 to 9000 inclusive, so the subtitle number changes whenever
        // the view is created again.
        val randomNumber = (1000..9000).random()
        tvSubTitle.text = "Join the " + randomNumber + " people who subscribed this month."

    }


    /**
     * Only inflates and binds views; the billing and label setup that use them run later in
     * onViewCreated.
     */
    override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View? {
		// Inflate the layout for this fragment
		val view =  inflater.inflate(R.layout.purchase_fragment, container, false)

		// Every lateinit view is bound here, before onViewCreated runs setupBilling and
		// setUpTranslator, which write to them.
		btnDismiss = view.findViewById(R.id.btnDismiss)
        tvLearnFasterWithPremium = view.findViewById(R.id.tvLearnFasterWithPremium)
        tvUpgradeToday = view.findViewById(R.id.tvUpgradeToday)
        tvUnlockAllContent = view.findViewById(R.id.tvUnlockAllContent)
        tvMasterMoreVocabulary = view.findViewById(R.id.tvMasterMoreVocabulary)
        tvBooks = view.findViewById(R.id.tvBooks)
        tvNoAdsOfflineAccess = view.findViewById(R.id.tvNoAdsOfflineAccess)
        tvTopic= view.findViewById(R.id.tvTopic)
        tvSubTitle = view.findViewById(R.id.tvSubTitle)
        listView = view.findViewById(R.id.listviewPurchase)
        tvRestorePurchase = view.findViewById(R.id.tvRestorePurchase)

        return view
    }

    /**
     * Ends the connection of the client currently held; a null client is skipped by the safe call.
     */
    override fun onDestroy() {
        super.onDestroy()

        billingClient?.endConnection()

    }

    /**
     * Counterpart of the hideBottomNav call in onViewCreated, so navigation returns when this
     * screen's view goes away.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        if (listener != null) {
            listener?.showBottomNav()
        }

    }

    /**
     * Order matters: the navigation is hidden first, then setupBilling starts the asynchronous
     * connection, and setUpTranslator fills the labels right away while billing results arrive
     * later in callbacks.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)

       if (listener != null) {
            listener?.hideBottomNav()
        }


        setupBilling()
        setUpTranslator()


        // Closes the screen through the activity's back handling; nothing happens if the fragment
        // is no longer attached.
        btnDismiss.setOnClickListener {

            activity?.onBackPressed()
        }

        // Restore empties the rows, then builds a new client and reconnects, so the purchase sync
        // and both detail queries run again and refill the list from scratch.
        tvRestorePurchase.setOnClickListener {
            arrayAdapterPurchase.clear()

            setupBilling()
        }
    }




    /**
     * For each purchase whose first SKU is a known ID: PURCHASED with a valid signature is
     * acknowledged if needed, then stored as true; PENDING only shows a toast and leaves the flag
     * alone; UNSPECIFIED_STATE stores false. Purchases with unknown IDs are skipped. UI work is
     * posted to the main looper because billing callbacks may arrive on another thread.
     */
    fun handlePurchases(purchases: List<Purchase>) {
        for (purchase in purchases) {

            // Only the first SKU of a purchase is matched; indexOf returns -1 for an ID outside
            // subscribeItemIDs, which skips that purchase.
            val indexOfPurchaseItem =
                subscribeItemIDs.indexOf(purchase.skus[0])
            if (indexOfPurchaseItem > -1) {
                if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                    val originalJson = purchase.originalJson
                    val signature = purchase.signature
                    if (verifyValidSignature(originalJson, signature)) {
                        if (!purchase.isAcknowledged) {
                            val acknowledgePurchaseParams =
                                AcknowledgePurchaseParams.newBuilder()
                                    .setPurchaseToken(purchase.purchaseToken)
                                    .build()
                            // Acknowledgement is asynchronous; the flag is stored and the rows
                            // refreshed only inside the callback when the response code is OK, so
                            // a failed acknowledgement leaves the stored flag unchanged.
                            billingClient!!.acknowledgePurchase(
                                acknowledgePurchaseParams
                            ) { billingResult ->
                                if (billingResult.responseCode == BillingResponseCode.OK) {
                                    // Grant entitlement to the user since it has been acknowledged.
                                    // saving the status of purchased item to shared preference
                                    saveSubscribeItemValueToPref(
                                        subscribeItemIDs[indexOfPurchaseItem],
                                        true
                                    )

                                    // Update the UI of the app to reflect the purchases the user made.
                                    Handler(Looper.getMainLooper()).post {
                                        // requireContext runs when the posted block executes and
                                        // throws if the fragment has detached by then.
                                        Toast.makeText(
                                            requireContext(),
                                            subscribeItemIDs[indexOfPurchaseItem] + " Item Subscribed",
                                            Toast.LENGTH_SHORT
                                        ).show()
                                        notifyList()
                                    }
                                }
                            }
                        } else {
                            // Writes and toasts only when the stored flag is still false, so
                            // repeated syncs of an already acknowledged purchase stay silent.
                            if (!getSubscribeItemValueFromPref(
                                    subscribeItemIDs[indexOfPurchaseItem]
                                )
                            ) {
                                // already acknowledged but not yet stored, so save it to shared preference
                                saveSubscribeItemValueToPref(
                                    subscribeItemIDs[indexOfPurchaseItem],
                                    true
                                )
                                Handler(Looper.getMainLooper()).post {
                                    Toast.makeText(
                                        requireContext(),
                                        subscribeItemIDs[indexOfPurchaseItem] +
                                                " Item Subscribed.",
                                        Toast.LENGTH_SHORT
                                    ).show()
                                    notifyList()
                                }
                            }
                        }
                    } else {
                        // Shows the invalid-purchase message on the main thread.
                        Handler(Looper.getMainLooper()).post {
                            Toast.makeText(
                                requireContext(),
                                "Error : Invalid Purchase",
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                        // Returns from handlePurchases itself, so purchases after the first one
                        // that fails verification are not processed in this call.
                        return
                    }







                } else if (purchase.purchaseState == Purchase.PurchaseState.PENDING) {
                    // Tell the user the purchase is pending and must be completed.
                    Handler(Looper.getMainLooper()).post {
                        // Pending purchases are neither acknowledged nor stored; the user sees
                        // only this message.
                        Toast.makeText(
                            requireContext(),
                            subscribeItemIDs[indexOfPurchaseItem] +
                                    " Purchase is Pending. Please complete Transaction",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                } else if (purchase.purchaseState == Purchase.PurchaseState.UNSPECIFIED_STATE) {
                    // saving the status of unspecified status item to shared preference
                    saveSubscribeItemValueToPref(
                        subscribeItemIDs[indexOfPurchaseItem],
                        false
                    )
                    // The false flag is written before the toast and the refresh are posted, so
                    // notifyList reads the updated value.
                    Handler(Looper.getMainLooper()).post {
                        Toast.makeText(
                            requireContext(),
                            subscribeItemIDs[indexOfPurchaseItem] +
                                    " Purchase Status Unknown",
                            Toast.LENGTH_SHORT
                        ).show()
                        notifyList()
                    }
                }
            }
        }
    }

    /**
     * Returns whatever Security.verifyPurchase reports for the key, the purchase JSON and its
     * signature; an IOException yields false, so such a purchase counts as not valid.
     */
    private fun verifyValidSignature(signedData: String, signature: String): Boolean {
        var base64Key: String
        try {

            base64Key = "YOUR_BASE64_ENCODED_PUBLIC_KEY"

            return Security.verifyPurchase(base64Key, signedData, signature)
        } catch ( e : IOException) {
            return false
        }
    }

    /**
     * Builds a fresh client and attaches this fragment as purchase listener, then defines the
     * setup listener and only at the end calls startConnection; all queries run inside
     * onBillingSetupFinished once the connection is ready. enablePendingPurchases must be set
     * before build, or the library refuses to build the client.
     */
    private fun setupBilling() {

        billingClient = BillingClient
            .newBuilder(requireContext())
            .enablePendingPurchases()
            .setListener(this)
            .build()


        val billingStateListener = object : BillingClientStateListener {


            override fun onBillingSetupFinished(billingResult: BillingResult) {


                // Any response other than OK skips every query below and only shows the debug
                // message.
                if (billingResult.responseCode == BillingResponseCode.OK) {

                    //check for last recent purchase
                    val result = billingClient!!.queryPurchases(
                        BillingClient.SkuType.INAPP
                    )
                    // Handle the result.
                    var recentInAPPPurchases = result.getPurchasesList()

                    // Existing in-app purchases first go through handlePurchases for
                    // acknowledgement and toasts, then the loop below writes flags for every known
                    // ID.
                    if (recentInAPPPurchases != null && recentInAPPPurchases.size > 0) {
                        // Handle the result.
                        handlePurchases(recentInAPPPurchases!!)
                    }


                    // Collects the indexes of known IDs seen in this result so that the IDs not
                    // seen can be set to false afterwards. Example: a single purchase of
                    // "premium_sub_month" records index 1 and writes its flag; indexes 0, 2 and 3
                    // then get false.
                    var purchasedInAPPItemIDIndexes = arrayListOf<Int>()

                    if (recentInAPPPurchases!= null && recentInAPPPurchases.size > 0) {

                        for (j in recentInAPPPurchases)
                        {
                            val indexOfPurchaseItem =
                                subscribeItemIDs.indexOf(j.skus[0])
                            if (indexOfPurchaseItem > -1) {
                                purchasedInAPPItemIDIndexes.add(indexOfPurchaseItem)
                                // State 1 is the library's PURCHASED constant; the flag is true
                                // only when the purchase is both completed and verified, otherwise
                                // it is written false.
                                if (j.purchaseState == 1 && verifyValidSignature(j.originalJson, j.signature)) {
                                    saveSubscribeItemValueToPref(subscribeItemIDs[indexOfPurchaseItem], true)
                                }
                                else
                                {
                                    saveSubscribeItemValueToPref(subscribeItemIDs[indexOfPurchaseItem], false)
                                }
                            }
                        }
                        // index follows the position of each ID in subscribeItemIDs, because the
                        // recorded entries are positions, not IDs.
                        var index = 0
                        for (i in subscribeItemIDs) {
                            if (purchasedInAPPItemIDIndexes.indexOf(index) == -1) {
                                saveSubscribeItemValueToPref(subscribeItemIDs[index], false)
                            }
                            index++
                        }
                    }
                    else
                    {
                        // A null or empty result sets every known ID to false.
                        for (item in subscribeItemIDs)
                        {
                            saveSubscribeItemValueToPref(item, false)
                        }
                    }



                    // The whole ID list is sent as in-app products; each SkuDetails returned
                    // becomes one row.
                    val skuListInApp = subscribeItemIDs
                    val params = SkuDetailsParams.newBuilder()
                        .setSkusList(skuListInApp)
                        .setType(BillingClient.SkuType.INAPP)

                    // The detail query is asynchronous, so the ownership flag each row gets is
                    // read from preferences when the callback runs; skuDetailsList is asserted
                    // non-null when the code is OK.
                    billingClient!!.querySkuDetailsAsync(params.build()) { billingResult, skuDetailsList ->
                        // Process the result.
                        if (billingResult.responseCode == BillingResponseCode.OK) {

                            for (skuDetails in skuDetailsList!!)
                            {
                                // Each row copies sku, title, description, price and
                                // priceAmountMicros from the details and its ownership flag from
                                // preferences.
                                val item = PurchaseModel(skuDetails.sku,getSubscribeItemValueFromPref(skuDetails.sku),skuDetails.title,skuDetails.description,skuDetails.price,skuDetails.priceAmountMicros )
                                arrayAdapterPurchase.add(item)
                            }


                        }

                    }


                    //check for last recent purchase
                    val resultSUBS = billingClient!!.queryPurchases(
                        BillingClient.SkuType.SUBS
                    )
                    // Handle the result.
                    var recentSUBSPurchases = resultSUBS.getPurchasesList()

                    // Known subscription purchases go through handlePurchases before their flags
                    // are written below.
                    if (recentSUBSPurchases != null && recentSUBSPurchases.size > 0) {
                        // Handle the result.
                        handlePurchases(recentSUBSPurchases!!)
                    }

                    // Indexes of known IDs found among the subscription purchases; every known ID
                    // not listed here is set to false below.
                    var purchasedSUBSItemIDIndexes = arrayListOf<Int>()

                    if (recentSUBSPurchases!= null && recentSUBSPurchases.size > 0) {

                        for (i in recentSUBSPurchases)
                        {
                            val indexOfPurchaseItem =
                                subscribeItemIDs.indexOf(i.skus[0])
                            if (indexOfPurchaseItem > -1) {
                                purchasedSUBSItemIDIndexes.add(indexOfPurchaseItem)
                                // Same rule as the in-app loop: true only for state 1 with a valid
                                // signature.
                                if (i.purchaseState == 1 && verifyValidSignature(i.originalJson, i.signature)) {
                                    saveSubscribeItemValueToPref(subscribeItemIDs[indexOfPurchaseItem], true)
                                } else
                                {
                                    saveSubscribeItemValueToPref(subscribeItemIDs[indexOfPurchaseItem], false)
                                }
                            }
                        }
                        // Walks every position in subscribeItemIDs and clears the flag of each one
                        // not recorded above.
                        var index = 0
                        for (i in subscribeItemIDs) {
                            if (purchasedSUBSItemIDIndexes.indexOf(index) == -1) {
                                saveSubscribeItemValueToPref(subscribeItemIDs[index], false)
                            }
                            index++
                        }
                    }
                    else
                    {
                        // With no subscription purchases returned, every known ID is set to false.
                        for (item in subscribeItemIDs)
                        {
                            saveSubscribeItemValueToPref(item, false)
                        }
                    }


                    // Requests details for the same full ID list, this time as subscriptions.
                    val skuListSUBS = subscribeItemIDs
                    val paramsSUBS = SkuDetailsParams.newBuilder()
                        .setSkusList(skuListSUBS)
                        .setType(BillingClient.SkuType.SUBS)

                    // This callback alone creates the adapter and click handler, binding listView
                    // to the same list that both detail callbacks add to.
                    billingClient!!.querySkuDetailsAsync(paramsSUBS.build()) { billingResult, skuDetailsList ->
                        // Process the result.
                        if (billingResult.responseCode == BillingResponseCode.OK) {

                            for (skuDetails in skuDetailsList!!)
                            {
                                val item = PurchaseModel(skuDetails.sku,getSubscribeItemValueFromPref(skuDetails.sku),skuDetails.title,skuDetails.description,skuDetails.price,skuDetails.priceAmountMicros )
                                arrayAdapterPurchase.add(item)
                            }


                            // ListView and adapter changes must run on the main thread, so they
                            // are posted to the main looper.
                            Handler(Looper.getMainLooper()).post {
                                listViewAdapter  =
                                    ListViewPurchaseModelAdapter(
                                        requireContext(),
                                        arrayAdapterPurchase
                                    )

                                listView.adapter = listViewAdapter

                                // position indexes arrayAdapterPurchase, the list the adapter
                                // shows; an owned row stops with a toast, otherwise the ID routes
                                // to initiateINAPP if it is the remove-ads product and to
                                // initiatePurchase for any other ID.
                                listView.onItemClickListener = AdapterView.OnItemClickListener {
                                        parent, view, position, id ->

                                    if (arrayAdapterPurchase[position].isSub) {
                                        Toast.makeText(
                                            requireContext(),
                                            subscribeItemIDs[position] + " is Already Subscribed",
                                            Toast.LENGTH_SHORT
                                        ).show()
                                        return@OnItemClickListener
                                    }

                                    // With a ready client the flow starts at once; otherwise a new
                                    // client is built and connected first, and the same routing
                                    // runs in its setup callback.
                                    if (billingClient!!.isReady) {
                                        if (arrayAdapterPurchase[position].id == "com.dortarix.english15000wordwithpicture.ads.remove") {
                                        initiateINAPP(arrayAdapterPurchase[position].id)

                                    }else {
                                            initiatePurchase(arrayAdapterPurchase[position].id)
                                        }

                                    } else {
                                        // client is not ready, so reconnect before starting the purchase
                                        billingClient = BillingClient
                                            .newBuilder(requireContext())
                                            .enablePendingPurchases()
                                            .setListener(this@PurchaseFragment)
                                            .build()
                                        // The new client replaces the stored one, and the purchase
                                        // starts only when its setup reports OK; any other code
                                        // shows the debug message.
                                        billingClient!!.startConnection(object :
                                            BillingClientStateListener {
                                            override fun onBillingSetupFinished(
                                                billingResult: BillingResult
                                            ) {
                                                if (billingResult?.responseCode == BillingResponseCode.OK) {
                                                    if (arrayAdapterPurchase[position].id == "com.dortarix.english15000wordwithpicture.ads.remove") {
                                                        initiateINAPP(arrayAdapterPurchase[position].id)

                                                    }else {
                                                        initiatePurchase(arrayAdapterPurchase[position].id)
                                                    }

                                                } else {
                                                    Handler(
                                                        Looper.getMainLooper()
                                                    ).post {
                                                        Toast.makeText(
                                                            requireContext(),
                                                            "Error " + billingResult?.debugMessage,
                                                            Toast.LENGTH_SHORT
                                                        ).show()
                                                    }
                                                }
                                            }

                                            // Nothing is done on disconnect here; the next click
                                            // with a client that is not ready builds and connects
                                            // another client.
                                            override fun onBillingServiceDisconnected() {

                                            }
                                        })

                                    }


                                }


                            }



                        }

                    }


                } else
                {
                    // Setup failure is shown on the main thread with the library's debug message.
                    Handler(Looper.getMainLooper()).post {
                        Toast.makeText(
                            requireContext(),
                            "Error " + billingResult?.debugMessage,
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }

            // Shows the toast directly, without posting to the main looper as the other callbacks
            // do.
            override fun onBillingServiceDisconnected() {
                Toast.makeText(requireContext(), "Error Service Disconnected", Toast.LENGTH_SHORT)
                    .show()
            }
        }


        // Starts the asynchronous connection; everything above runs only once the listener's
        // onBillingSetupFinished is called.
        billingClient!!.startConnection(billingStateListener)
    }

    // for SubscribeItem
    fun initiatePurchase(purchaseItemID: String) {
        // Query ID's for sale items from google play
        val skuList = ArrayList<String>()
        // Requests details for just this one subscription ID so that the flow can be launched with
        // them; the purchase outcome arrives later in onPurchasesUpdated.
        skuList.add(purchaseItemID)
        val params = SkuDetailsParams.newBuilder()
        params.setSkusList(skuList).setType(BillingClient.SkuType.SUBS)

        // First check if Subscriptions are supported
        val responseCode = billingClient!!.isFeatureSupported(FeatureType.SUBSCRIPTIONS)
        // Subscriptions are queried only when the Play Store reports the SUBSCRIPTIONS feature as
        // supported; otherwise the user is told to update it.
        if (responseCode.responseCode == BillingResponseCode.OK) {
            billingClient!!.querySkuDetailsAsync(
                params.build()
            ) { billingResult, skuDetailsList ->
                if (billingResult.responseCode == BillingResponseCode.OK) {
                    if (skuDetailsList != null && skuDetailsList.isNotEmpty()) {

                        // Only one ID was requested, so the first SkuDetails is the product to
                        // buy; the BillingResult returned by launchBillingFlow is not checked.
                        val billingFlowParams =
                            BillingFlowParams.newBuilder()
                                .setSkuDetails(skuDetailsList[0])
                                .build()

                        // An activity reference from which the billing flow will be launched.
                        val activity: Activity = requireActivity()
                        // finally launch the billing flow
                        val result = billingClient!!.launchBillingFlow(
                            activity,
                            billingFlowParams
                        )

                    } else {
                        // An OK response with no details means Play returned nothing for this ID.
                        Handler(Looper.getMainLooper()).post {
                            Toast.makeText(
                                requireContext(), "Subscribe Item " + purchaseItemID
                                        + " not Found", Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                } else {
                    Handler(Looper.getMainLooper()).post {
                        Toast.makeText(
                            requireContext(), " Error " + billingResult?.debugMessage,
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }
        } else {
            Handler(Looper.getMainLooper()).post {
                Toast.makeText(
                    requireContext(), "Sorry Subscription not Supported. Please Update " +
                            "Play Store", Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    // for InApp
    fun initiateINAPP(purchaseItemID: String) {
        // Query ID's for sale items from google play
        val skuList = ArrayList<String>()

        // Same flow as initiatePurchase for an in-app product, without the subscription feature
        // check.
        skuList.add(purchaseItemID)
        val params = SkuDetailsParams.newBuilder()
        params.setSkusList(skuList).setType(BillingClient.SkuType.INAPP)
        billingClient!!.querySkuDetailsAsync(
            params.build()
        ) { billingResult, skuDetailsList ->
            if (billingResult.responseCode == BillingResponseCode.OK) {
                if (skuDetailsList != null && skuDetailsList.isNotEmpty()) {
                    // Uses the first and only requested product's details; the outcome is
                    // delivered to onPurchasesUpdated.
                    val billingFlowParams =
                        BillingFlowParams.newBuilder()
                            .setSkuDetails(skuDetailsList[0])
                            .build()

                    // An activity reference from which the billing flow will be launched.
                    val activity: Activity = requireActivity()
                    // finally launch the billing flow
                    val result = billingClient!!.launchBillingFlow(
                        activity,
                        billingFlowParams
                    )
                } else {
                    // Called directly from the detail callback, not posted to the main looper.
                    Toast.makeText(
                        requireContext(),
                        "Purchase Item not Found", Toast.LENGTH_SHORT
                    ).show()
                }
            } else {
                Handler(Looper.getMainLooper()).post {
                    Toast.makeText(
                        requireContext(), " Error " + billingResult?.debugMessage,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }

    /**
     * OK with a list hands the purchases to handlePurchases; ITEM_ALREADY_OWNED reloads the cached
     * subscription and in-app purchases so an owned item is stored and acknowledged; USER_CANCELED
     * and any other code only show a message.
     */
    override fun onPurchasesUpdated(
        billingResult: BillingResult,
        purchases: MutableList<Purchase>?
    ) {

        if (billingResult.responseCode == BillingResponseCode.OK && purchases != null) {
            handlePurchases(purchases)
        } else if (billingResult.responseCode == BillingResponseCode.ITEM_ALREADY_OWNED) {
            // Re-reads the cached purchases synchronously, subscriptions first, then in-app, each
            // non-null list going through handlePurchases.
            val result = billingClient!!.queryPurchases(
                BillingClient.SkuType.SUBS
            )
            // Handle the result.

            val purchases = result.getPurchasesList()
            if (purchases != null) {
                handlePurchases(purchases)
            }

            val result2 = billingClient!!.queryPurchases(
                BillingClient.SkuType.INAPP
            )
            // Handle the result.

            val purchases2 = result2.getPurchasesList()
            if (purchases2 != null) {
                handlePurchases(purchases2)
            }

        } else if (billingResult.responseCode == BillingResponseCode.USER_CANCELED) {
            // Handle an error caused by a user cancelling the purchase flow.
            Toast.makeText(requireContext(), "Purchase Canceled", Toast.LENGTH_SHORT).show()

        } else {

            // Handle any other error codes.
            Handler(Looper.getMainLooper()).post {
                Toast.makeText(
                    requireContext(), "Error " + billingResult.debugMessage,
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    /**
     * Rebuilds every row with its ownership flag read again from preferences and the other fields
     * copied unchanged, then points arrayAdapterPurchase at the new list and posts a new adapter
     * to the main thread.
     */
    private fun notifyList() {

        val tempPurchaseArray: ArrayList<PurchaseModel> = arrayListOf()
        for (item in arrayAdapterPurchase)
        {
            val i = PurchaseModel(item.id,getSubscribeItemValueFromPref(item.id),item.title,item.description,item.price,item.priceAmountMicros)
            tempPurchaseArray.add(i)
        }

        // The old list is emptied before the field is reassigned, so an adapter still holding the
        // old list shows no rows until the posted block sets the new adapter.
        arrayAdapterPurchase.clear()
        arrayAdapterPurchase = tempPurchaseArray

        Handler(Looper.getMainLooper()).post {
            listViewAdapter  =
                ListViewPurchaseModelAdapter(
                    requireContext(),
                    arrayAdapterPurchase
                )


            listView.adapter = listViewAdapter

            // Called on the adapter that was just set, after listView already holds it.
            listViewAdapter?.notifyDataSetChanged()
        }
    }

}
