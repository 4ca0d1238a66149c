/*
 * Shows the in-app purchase screen: a list of purchasable items in a RecyclerView, a paged
 * introduction carousel, translated labels with links, and a billing connector that drives the
 * item states. The item list, lifetime keys and subscription keys are loaded when the object is
 * constructed, and onCreate then builds the adapter, the views, the carousel and the connector in
 * that order. Billing callbacks flow into updateProductDetails, handlePurchaseOrRestore or the
 * restore branch. Each of these changes the shared iapItems list and pushes it to iapAdapter with
 * replaceData. Connection status travels through a LiveData that turns item clicks on or off, and
 * a click goes back to the connector as a purchase or a subscription.
 */
package com.dortarix.english15000wordwithpicture.advertising.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.CompositePageTransformer
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2
import com.dortarix.english15000wordwithpicture.advertising.R
import com.dortarix.english15000wordwithpicture.advertising.activity.adapter.IAPAdapter
import com.dortarix.english15000wordwithpicture.advertising.activity.model.IAPModel
import com.dortarix.english15000wordwithpicture.advertising.databinding.ActivityPurchaseOfModuleAdvertisingBinding
import com.dortarix.english15000wordwithpicture.advertising.iap.BillingClientConnectionListener
import com.dortarix.english15000wordwithpicture.advertising.iap.DataWrappers
import com.dortarix.english15000wordwithpicture.advertising.iap.IapConnector
import com.dortarix.english15000wordwithpicture.advertising.iap.PurchaseServiceListener
import com.dortarix.english15000wordwithpicture.advertising.iap.SubscriptionServiceListener
import com.dortarix.english15000wordwithpicture.advertising.introduction.adapter.IntroductionAdapter
import com.dortarix.english15000wordwithpicture.advertising.introduction.model.IntroductionModel
import com.dortarix.english15000wordwithpicture.advertising.utils.AdsPreferences
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.translation.FileNameTranslator
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.translation.Translator
import com.dortarix.english15000wordwithpicture.system_configuration.utils.dpToPx
import kotlin.math.abs

class PurchaseActivity : AppCompatActivity(), IAPAdapter.IAPItemClickListener {

    private lateinit var binding: ActivityPurchaseOfModuleAdvertisingBinding

    private lateinit var iapConnector: IapConnector
    /**
     * Written by the billing connection callback and observed in initIapConnector; a false value
     * makes the adapter ignore item clicks.
     */
    private val isBillingClientConnected = MutableLiveData<Boolean>()
    /**
     * Shared mutable state for the whole screen: price updates, purchases and restores change
     * entries in place or remove them, and then pass the same list to the adapter.
     */
    lateinit var iapItems: MutableList<IAPModel>
    lateinit var lifetimeKeys: List<String>
    lateinit var iapAdapter: IAPAdapter

    private var subsList: List<String> = IAPModel.getIAPSubsList()

    val TAG: String = "PurchaseActivity"
    /**
     * Runs at construction, before onCreate, so iapItems and lifetimeKeys are ready before any
     * billing callback reads them.
     */
    init {
        iapItems = IAPModel.getIAPModelList()

        lifetimeKeys = IAPModel.getIPANonConsumablesList()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        hideSystemBars()
        this.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        binding = ActivityPurchaseOfModuleAdvertisingBinding.inflate(layoutInflater)

        setContentView(binding.root)
        // The close button only finishes the activity, and no purchase state is saved at that
        // point.
        binding.imbFinish.setOnClickListener { view -> closeScreen(this, view) }


        // initAdapter must run before initIapConnector because every billing callback calls
        // iapAdapter.replaceData, and an unset lateinit adapter would throw
        // UninitializedPropertyAccessException.
        initAdapter()
        initView()
        initVPAdsIntro()
        initIapConnector()

    }



    /**
     * Marks every item whose productId equals the purchased sku as ads-removed, stores that flag
     * in AdsPreferences so later price updates can read it back, and then refreshes the adapter.
     * If no item matches, the list is still pushed again unchanged.
     */
    fun handlePurchaseOrRestore(purchaseInfo: DataWrappers.PurchaseInfo) {
        iapItems.forEach {
            if (it.productId == purchaseInfo.sku) {
                it.isAdsRemoved = true
                it.purchaseInfo = purchaseInfo
                AdsPreferences.setAdsRemoved(productId = it.productId, areRemoved = true)
            }
        }
        iapAdapter.replaceData(iapItems)
    }


    private fun initAdapter() {
        // Starts empty, so nothing appears until a price update or a purchase callback calls
        // replaceData with iapItems.
        iapAdapter = IAPAdapter(iapList = arrayListOf(), listener = this)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = iapAdapter
    }


    private fun initIapConnector() {
        // Each call builds a new connector and registers a fresh set of listeners, and the Restore
        // Purchase link calls it again through reconnectBilling.
        iapConnector = IapConnector(
                context = this,
                nonConsumableKeys = lifetimeKeys,
                consumableKeys = emptyList(),
                subscriptionKeys = subsList,
                key = getString(R.string.license_key_of_module_advertising),
                enableLogging = true)


        iapConnector.addBillingClientConnectionListener(object : BillingClientConnectionListener {
            override fun onConnected(status: Boolean, billingResponseCode: Int) {
                Log.d("KSA", "Connection status: $status, Response code: $billingResponseCode")
                // Assigned through value, so the observer registered below receives the latest
                // status.
                isBillingClientConnected.value = status
            }
        })

        iapConnector.addPurchaseListener(object : PurchaseServiceListener {
            override fun onPricesUpdated(iapKeyPrices: Map<String, DataWrappers.ProductDetails>) {
                updateProductDetails(iapKeyPrices)
            }

            override fun onProductPurchased(purchaseInfo: DataWrappers.PurchaseInfo) {
                Log.d(TAG, "onProductPurchased $purchaseInfo")
                handlePurchaseOrRestore(purchaseInfo)
            }


            override fun onProductRestored(purchaseInfo: DataWrappers.PurchaseInfo) {
                Log.d(TAG, "onProductRestored $purchaseInfo")
                // Lifetime restores are handled here instead of in handlePurchaseOrRestore because
                // they also trim the list. For example, with lifetime keys A and B and a restored
                // A, item A is marked and persisted and item B is removed.
                val isLifetimeKey = lifetimeKeys.contains(purchaseInfo.sku)
                if (isLifetimeKey) {
                    iapItems.firstOrNull { it.productId == purchaseInfo.sku }?.let {
                        it.isAdsRemoved = true
                        it.purchaseInfo = purchaseInfo
                        AdsPreferences.setAdsRemoved(productId = it.productId, areRemoved = true)
                    }

                    // Remove the other lifetime keys from the list
                    iapItems.removeAll { it.productId in lifetimeKeys && it.productId != purchaseInfo.sku }
                } else {
                    // The restored product is not a lifetime key: drop the ads removal item from the list
                    iapItems.removeAll { it.productId == "com.dortarix.english15000wordwithpicture.ads.remove" }
                }
                iapAdapter.replaceData(iapItems)
            }

            override fun onPurchaseFailed(purchaseInfo: DataWrappers.PurchaseInfo?, billingResponseCode: Int?) {
                Log.d(TAG, "Purchase failed with code: $billingResponseCode")
            }
        })


        // Subscription prices, purchases and restores use the same paths as one-time products, so
        // subscription items are also marked through handlePurchaseOrRestore.
        iapConnector.addSubscriptionListener(object : SubscriptionServiceListener {
            override fun onPricesUpdated(iapKeyPrices: Map<String, DataWrappers.ProductDetails>) {
                // handle product details with price
                updateProductDetails(iapKeyPrices)
            }

            override fun onSubscriptionPurchased(purchaseInfo: DataWrappers.PurchaseInfo) {
                // handle subscription purchase
                handlePurchaseOrRestore(purchaseInfo)
            }

            override fun onSubscriptionRestored(purchaseInfo: DataWrappers.PurchaseInfo) {
                // handle restored subscription, if any
                handlePurchaseOrRestore(purchaseInfo)
            }

            override fun onPurchaseFailed(purchaseInfo: DataWrappers.PurchaseInfo?, billingResponseCode: Int?) {
                Log.d(TAG, "Purchase failed with code: $billingResponseCode")
            }
        })


        // Observe the LiveData object and handle changes
        isBillingClientConnected.observe(this) { isConnected ->
            // Update the UI based on the connection status
            Log.d("KSA", "Billing client connected: $isConnected")
            // Applies the connection status to the adapter, so items can be clicked only while the
            // last reported status is true.
            iapAdapter.setAdapterIsClickable(isConnected)
        }
    }

    private fun initVPAdsIntro() {
        val introductionList: List<IntroductionModel> = IntroductionModel.introductionList()
        val introductionClickListener = IntroductionAdapter.OnClickListener { model: IntroductionModel ->
            Log.d("IntroItem", "Clicked on ${model.title}")
        }
        val introductionAdapter = IntroductionAdapter(listIntroductionModel = introductionList, onClickListener = introductionClickListener)

        val advertisingIntroViewPager: ViewPager2 = binding.vpAdsIntro
        advertisingIntroViewPager.adapter = introductionAdapter


        // Set ViewPager2 parameters
        advertisingIntroViewPager.setPadding(80, 8, 80, 8)
        advertisingIntroViewPager.clipToPadding = false
        advertisingIntroViewPager.clipChildren = false
        // Keeps up to three pages bound on each side of the current one, so the peeking pages are
        // already laid out.
        advertisingIntroViewPager.offscreenPageLimit = 3
        // The first child of a ViewPager2 is its internal RecyclerView, and here its overscroll
        // glow is turned off.
        advertisingIntroViewPager.getChildAt(0).overScrollMode = View.OVER_SCROLL_NEVER


        // Create and set the transformer
        val transformer = ViewPager2.PageTransformer { page, position -> applyPageTransform(page, position) }


        // Spacing between pages comes from 1 dp converted with this view's display metrics.
        val margin = 1.dpToPx(displayMetrics = advertisingIntroViewPager.resources.displayMetrics)

        val pageMarginPageTransformer = MarginPageTransformer(margin)


        // Compose the transformers
        val compositeTransformer = CompositePageTransformer()
        // The custom alpha and scale transform is added first, then the margin transformer, and
        // CompositePageTransformer applies them in that order.
        compositeTransformer.addTransformer(transformer)
        compositeTransformer.addTransformer(pageMarginPageTransformer)

        advertisingIntroViewPager.setPageTransformer(compositeTransformer)


    }


    private fun initView() {


        // Each label falls back to a built-in English string when the translator returns null for
        // its key.
        binding.tvMembership.text = Translator.getTranslator(FileNameTranslator.Membership.fileName)
                ?: "Membership"
        binding.tvLearnFasterWithPremium.text =
                Translator.getTranslator(FileNameTranslator.LearnFasterWithPremium.fileName) ?: "Learn faster with Premium"
        binding.tvUpgradeToday.text =
                Translator.getTranslator(FileNameTranslator.UpgradeTodayAndGetExclusiveAccessToYourPersonalized.fileName) ?: "Upgrade today and get exclusive access to your personalized language training program"

        binding.tvPrivacyPolicy.text = Translator.getTranslator(FileNameTranslator.PrivacyPolicy.fileName) ?: "Privacy Policy"
        binding.tvTermsAndConditions.text = Translator.getTranslator(FileNameTranslator.TermsOfUse.fileName) ?: "Terms of Use"
        binding.tvRestorePurchase.text = Translator.getTranslator(FileNameTranslator.RestorePurchase.fileName) ?: "Restore Purchase"
        binding.tvAutomaticallyRenewed.text =
                Translator.getTranslator(FileNameTranslator.SubscriptionAutomatically.fileName) ?: "Subscription automatically renews. For more details, please read our Payment Policy."

        // Initialize Click Listener
        binding.tvPrivacyPolicy.setOnClickListener { view -> openPrivacyPolicy(this, view) }
        binding.tvTermsAndConditions.setOnClickListener { view -> openTermsOfUse(this, view) }
        // Restore Purchase reconnects billing; restored products then arrive through the
        // onProductRestored and onSubscriptionRestored callbacks.
        binding.tvRestorePurchase.setOnClickListener { view -> reconnectBilling(this, view) }

    }


    /**
     * Click handlers take the activity as a parameter because these helpers live in the companion
     * object and have no instance of their own.
     */
    companion object {

        private fun openPrivacyPolicy(purchaseActivity: PurchaseActivity, view: View) {
            purchaseActivity.openUrl("https://learning-app.example/privacy-policy/")
        }

        private fun openTermsOfUse(purchaseActivity: PurchaseActivity, view: View) {
            purchaseActivity.openUrl("https://learning-app.example/terms-and-conditions/")
        }


        private fun closeScreen(purchaseActivity: PurchaseActivity, view: View) {
            purchaseActivity.finish()
        }

        // Re-Connect
        private fun reconnectBilling(purchaseActivity: PurchaseActivity, view: View) {
            purchaseActivity.initIapConnector()
        }


        // Function to transform pages
        private fun applyPageTransform(page: View, position: Float) {
            // Fades pages by their distance from the centre; at position ±1 the alpha is 1 - 1 +
            // 0.85 = 0.85.
            page.alpha = 1 - abs(position) + 0.85f

            // At position 0 the scale is 1 × 0.35 + 0.85 = 1.2, at ±0.5 it is 1.025, and at ±1 it
            // is 0.85, so the centred page stands out vertically.
            val scaleFactor = (1 - abs(position)) * 0.35f + 0.85f
            page.scaleY = scaleFactor
        }
    }

    private fun openUrl(url: String) {

        // Open the given URL in an external web browser.

        val url = if (!url.startsWith("http://") && !url.startsWith("https://")) "http://$url" else url
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))


    }


    override fun onItemClick(iapItem: IAPModel) {
        // Lifetime keys are checked before subscription keys, and a product found in neither list
        // does nothing on click.
        if (lifetimeKeys.contains(iapItem.productId)) {
            purchaseItem(iapItem.productId)
        } else if (subsList.contains(iapItem.productId)) {
            subscribeToItem(iapItem.productId)
        }
    }


    private fun purchaseItem(id: String) = iapConnector.purchase(this, id)
    private fun subscribeToItem(id: String) = iapConnector.subscribe(this, id)


    /**
     * Cost is keys times items, since every price key scans the whole list. isAdsRemoved is read
     * back from AdsPreferences so that purchases saved earlier show up once prices arrive.
     */
    fun updateProductDetails(iapKeyPrices: Map<String, DataWrappers.ProductDetails>) {
        iapKeyPrices.forEach { (key, details) ->
            iapItems.forEach {
                if (it.productId == key) {
                    it.productDetails = details
                    it.isAdsRemoved = AdsPreferences.isAdsRemoved(productId = it.productId)
                }
            }
        }
        iapAdapter.replaceData(iapItems)
    }

    private fun hideSystemBars() {
        // Returns early when no insets controller is available, leaving the system bars visible.
        val windowInsetsController: WindowInsetsControllerCompat =
                ViewCompat.getWindowInsetsController(window.decorView) ?: return
        // Configure the behavior of the hidden system bars.
        windowInsetsController.systemBarsBehavior =
                WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        // Hide both the status bar and the navigation bar.
        windowInsetsController.hide(WindowInsetsCompat.Type.systemBars())
    }
}
