/*
 * Shows a word's entries from several dictionaries as swipeable tabs. newInstance stores the word
 * and onCreateView inflates the binding. onViewCreated then parses a JSON file of dictionaries on
 * a background coroutine, pairs each dictionary with the word in a DictionaryModel, and on the
 * main thread gives that list to a pager adapter and names each tab after its dictionary. The
 * header buttons close the fragment, open a configuration fragment that gets the same list, or
 * start the purchase screen. Swiping is made stiffer by enlarging the pager's touch slop through
 * reflection.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.dictionaries.dictionary.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.dortarix.english15000wordwithpicture.R
import com.dortarix.english15000wordwithpicture.advertising.activity.PurchaseActivity
import com.dortarix.english15000wordwithpicture.advertising.utils.AdsPreferences
import com.dortarix.english15000wordwithpicture.advertising.utils.AdsSetting
import com.dortarix.english15000wordwithpicture.databinding.FragmentDialogDictionaryBinding
import com.dortarix.english15000wordwithpicture.vocabularies.dictionaries.dictionary.adapters.DictionariesAdapter
import com.dortarix.english15000wordwithpicture.vocabularies.dictionaries.dictionary.models.Dictionaries
import com.dortarix.english15000wordwithpicture.vocabularies.dictionaries.dictionary.models.Dictionary
import com.dortarix.english15000wordwithpicture.vocabularies.dictionaries.dictionary.models.DictionaryModel
import com.dortarix.english15000wordwithpicture.vocabularies.dictionaries.dictionaryconfiguration.ui.DictionaryConfigurationFragment
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.google.android.material.tabs.TabLayoutMediator
import java.io.File
import java.lang.reflect.Field
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class HolderDictionaryFragment : Fragment() {
    lateinit var mBinding: FragmentDialogDictionaryBinding
    /**
     * Empty until initData's background load has filled a list and handed it over on the main
     * thread; shared with the pager adapter, the tab titles and the configuration fragment.
     */
    var mDictionaryModelList = ArrayList<DictionaryModel>()
    /**
     * Set by newInstance, which also keeps it in the arguments for a fragment that the system
     * recreates; every DictionaryModel built in initData pairs this word with one dictionary.
     */
    private lateinit var mWord: String
    /**
     * Read once from AdsPreferences when the fragment object is constructed.
     */
    private var mIsAdsRemove = AdsPreferences.isAdsRemove()

    companion object {
        /**
         * Builds the fragment for the word whose dictionary entries it will show.
         */
        fun newInstance(word: String): HolderDictionaryFragment {
            val fragment = HolderDictionaryFragment()
            fragment.mWord = word
            fragment.arguments = Bundle().apply { putString("word", word) }
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = FragmentDialogDictionaryBinding.inflate(inflater)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The load is started before the listeners are attached, and the pager has no adapter
        // until the background work posts its result back to the main thread.
        initData()
        val pager = mBinding.viewPager
        // With the default factor of 4, a slop of 8 pixels becomes 32, so a drag must travel four
        // times as far before the pager treats it as a page swipe.
        reduceDragSensitivity(pager)
        mBinding.imbFinish.setOnClickListener {
            // Removes only this fragment from the activity's fragment manager, using slide and
            // fade-out animations.
            requireActivity().supportFragmentManager.beginTransaction()
                .setCustomAnimations(R.anim.slide_out, R.anim.fade_out)
                .remove(this)
                .commit()
        }
        mBinding.imbSettings.setOnClickListener {
            // Adds the configuration fragment into container_dictionary with the tag
            // "SettingsFragment" on top of this one, without replacing it, and passes it the
            // current model list.
            val transaction = (context as FragmentActivity).supportFragmentManager.beginTransaction()
            transaction.setCustomAnimations(R.anim.slide_in, R.anim.fade_in)
            transaction.add(R.id.container_dictionary, DictionaryConfigurationFragment.newInstance(
                mDictionaryModelList), "SettingsFragment")
            transaction.commit()
        }
        mBinding.btnUpgrade.setOnClickListener {
            val intent = Intent(requireContext() as Activity, PurchaseActivity::class.java)
            requireContext().startActivity(intent)
        }

    }

    private fun initData() {
        if (!::mWord.isInitialized) mWord = requireArguments().getString("word")!!
        // The file sits at a fixed path under the data directory; when it does not exist or cannot
        // be parsed (a download cut short), nothing is loaded and the pager stays empty.
        val file: File =
            File(
                Environment.getDataDirectory().toString() + "/data/com.dortarix.english15000wordwithpicture/words_dictionary/",
                "dictionary.json"
            )
        if (file.exists()) {
            GlobalScope.launch(Dispatchers.IO) {
                // A new list is created on each load, so entries from an earlier call never mix
                // with the new ones.
                val dictionaryModelList = ArrayList<DictionaryModel>()
                // Reading and parsing the file run on the IO dispatcher, which keeps disk and JSON
                // work off the main thread.
                val model: Dictionaries = try { Dictionaries.fromJson(file) } catch (e: Exception) { return@launch }
                for (data: Dictionary in model.dictionary) {
                    val dictionaryModel = DictionaryModel(mWord, data)
                    dictionaryModelList.add(dictionaryModel)
                }
                // Setting the adapter and the tabs touches views, so it switches back to the main
                // dispatcher.
                launch(Dispatchers.Main) {
                    mDictionaryModelList = dictionaryModelList
                    // activity is null once the fragment is detached, and in that case the loaded
                    // list is not shown.
                    activity?.let {
                        val pagerAdapter =
                            DictionariesAdapter(
                                it, mDictionaryModelList
                            )
                        mBinding.viewPager.adapter = pagerAdapter
                        // Tabs are matched to pages by position, so the tab at index 0 takes the
                        // name of the first dictionary in the list, the same one that page 0
                        // displays.
                        TabLayoutMediator(
                            mBinding.tabLayout, mBinding.viewPager,
                            TabLayoutMediator.TabConfigurationStrategy { tab, position ->
                                tab.text =
                                    mDictionaryModelList[position].dictionary.name
                            }).attach()
                    }
                }
            }
        }
    }

    // Multiplies the touch slop of the pager's internal RecyclerView so swipes need a longer drag
    private fun reduceDragSensitivity(pager: ViewPager2, factor: Int = 4) {
        // Reads ViewPager2's private mRecyclerView field, the RecyclerView that performs the
        // paging, because ViewPager2 offers no public setter for its drag threshold.
        val recyclerViewField: Field = ViewPager2::class.java.getDeclaredField("mRecyclerView")
        recyclerViewField.isAccessible = true
        val recyclerView: RecyclerView = recyclerViewField.get(pager) as RecyclerView

        // mTouchSlop is RecyclerView's private distance, in pixels, that a touch must move before
        // it counts as a drag.
        val touchSlopField: Field = RecyclerView::class.java.getDeclaredField("mTouchSlop")
        touchSlopField.isAccessible = true
        val touchSlop: Any = touchSlopField.get(recyclerView)
        // Scales the current value, so calling this again on the same pager multiplies the slop
        // once more.
        touchSlopField.set(recyclerView, (touchSlop as Int) * factor)
    }

    private fun initBannerAds() {
        // In test mode the device ids from AdsSetting are registered so that requests from those
        // devices are served test ads; otherwise an empty configuration is applied.
        if (AdsSetting.sharedInstance.isTestAds) {
            MobileAds.initialize(
                requireActivity()
            ) { }
            // Configure test devices
            val configuration = RequestConfiguration.Builder()
                .setTestDeviceIds(AdsSetting.sharedInstance.listTestId).build()

            MobileAds.setRequestConfiguration(configuration)

        } else {
            MobileAds.initialize(
                requireActivity()
            ) { }

            val configuration = RequestConfiguration.Builder().build()

            MobileAds.setRequestConfiguration(configuration)
        }

        // Creates a banner-sized AdView with the unit id from AdsSetting and adds it to
        // llContentAds before the request is sent.
        val adView: AdView = AdView(requireActivity())
        adView.adSize = AdSize.BANNER
        adView.adUnitId = AdsSetting.sharedInstance.adUnitIdBanner()
        // Add the AdView to the view hierarchy
        mBinding.llContentAds.addView(adView)
        // Start loading the ad.
        val adRequest = AdRequest.Builder().build()
        adView.loadAd(adRequest)
        // Every callback is empty, so ad loading, failures and clicks leave the layout unchanged.
        adView.adListener = object : AdListener() {
            override fun onAdClicked() {
                // Code to be executed when the user clicks on an ad.
            }

            override fun onAdClosed() {
                // Code to be executed when the user is about to return
                // to the app after tapping on an ad.
            }

            override fun onAdFailedToLoad(adError: LoadAdError) {
                // Code to be executed when an ad request fails.
            }

            override fun onAdLoaded() {
                // Code to be executed when an ad finishes loading.
            }

            override fun onAdOpened() {
                // Code to be executed when an ad opens an overlay that
                // covers the screen.
            }
        }
    }
}
