/*
 * Hosts a five-page tab bar whose pages come from TabPagerVocabularyAdapter, and asks the hosting
 * activity, through TabHostVocabularyListener, to set up each page's observations the first time
 * its tab is selected. onAttach captures the listener. onViewCreated measures the screen frame
 * size and then builds the tabs, so the label sizing can read that measurement. Tab labels come
 * from Translator with English fallbacks, and their font and size come from preferences read once
 * when the instance is created. One boolean flag per page keeps each setup call to at most once
 * per fragment instance.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.tabs_pager.vocabulary.fragments

import android.content.Context
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.get
import androidx.fragment.app.Fragment
import com.dortarix.english15000wordwithpicture.R
import com.dortarix.english15000wordwithpicture.e_books.common.reading_books.models.ModelFont
import com.dortarix.english15000wordwithpicture.databinding.FragmentTabHostVocabularyBinding
import com.dortarix.english15000wordwithpicture.settings.helpers.translation.FileNameTranslator
import com.dortarix.english15000wordwithpicture.settings.helpers.translation.Translator
import com.dortarix.english15000wordwithpicture.settings.helpers.utils.bestFrameSizeScreen
import com.dortarix.english15000wordwithpicture.settings.shared_preference.AppPreferences
import com.dortarix.english15000wordwithpicture.vocabularies.tabs_pager.vocabulary.adapters.TabPagerVocabularyAdapter
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import kotlin.properties.Delegates

class TabHostVocabularyFragment() : Fragment() {

    private lateinit var mBinding: FragmentTabHostVocabularyBinding
    /**
     * List of fonts, indexed by the stored font-style preference in setTextAppearance.
     */
    private val mModelFont =
        ModelFont.modes
    /**
     * Font preferences are read once at construction, so a later change only takes effect in a new
     * instance of this fragment.
     */
    private var mFontStyle = AppPreferences.fontStyle
    private var mFontSize = AppPreferences.fontSize
    private var mTextColor = AppPreferences.textColor

    private var mFontBig: Float = (0.0005).toFloat()
    private val mFontMedium: Float = (0.0004).toFloat()
    private val mFontSmaller: Float = (0.0003).toFloat()
    /**
     * Assigned in onViewCreated; reading it before that throws IllegalStateException, which is why
     * setupTabLayout is called only after the assignment.
     */
    private var mBestFrameSizeScreen by Delegates.notNull<Int>()
    private var mTabHostVocabularyListener: TabHostVocabularyListener? = null
    /**
     * One flag per tab page. Each becomes true after its setup call, so repeated selections do not
     * set up observations again. The flags live on the instance and start false again when the
     * fragment is recreated.
     */
    private var mIsSetupObservationWordOfTheDay = false
    private var mIsSetUpObservationDictionarySearchViewModel = false
    private var mIsSetupObservationTopics = false
    private var mIsSetupObservationCollection = false
    private var mIsSetupObservationWordOfTheDayDictionaries = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The listener is kept only when the host implements TabHostVocabularyListener. Otherwise
        // it stays null, every setup call below does nothing, and the flags are still set to true.
        when (context) {
            is TabHostVocabularyListener -> {
                mTabHostVocabularyListener = context
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = FragmentTabHostVocabularyBinding.inflate(inflater)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val activity = requireActivity()
        // Must come before setupTabLayout, which scales the tab text by this value.
        mBestFrameSizeScreen = bestFrameSizeScreen(activity)
        setupTabLayout()
        // Tab 0 is shown first without a selection event, so its setup is started here. The flag
        // then stops the tab-0 branch in onTabSelected from repeating it.
        if (!mIsSetupObservationWordOfTheDayDictionaries) {
            mTabHostVocabularyListener?.setupObservationWordOfTheDayDictionaries()
            mIsSetupObservationWordOfTheDayDictionaries = true
        }
    }

    private fun setupTabLayout() {

        mBinding.tabLayout.apply {
            setBackgroundColor(ContextCompat.getColor(requireContext(), android.R.color.white))
            setTabTextColors(
                ContextCompat.getColorStateList(
                    requireContext(),
                    android.R.color.black
                )
            )
            tabMode = TabLayout.MODE_AUTO
            isInlineLabel = true
        }

        // Five pages, matching the five positions handled in the tab configuration below. The
        // pages are managed by this fragment's child fragment manager and tied to this fragment's
        // lifecycle.
        val tabsPagerAdapter = TabPagerVocabularyAdapter(
            childFragmentManager,
            lifecycle,
            5
        ) // viewPager in TabLayout
        mBinding.tabsViewpager.apply {
            adapter = tabsPagerAdapter
            // Swiping is off, so the page changes only when a tab is tapped.
            isUserInputEnabled = false
        }
        // attach() creates the tab views, and the loop below needs them to exist before it can
        // restyle their labels.
        TabLayoutMediator(
            mBinding.tabLayout,
            mBinding.tabsViewpager,
            TabLayoutMediator.TabConfigurationStrategy { tab: TabLayout.Tab, position: Int ->
                when (position) {
                    0 -> {
                        // Each label uses Translator's text when it returns non-null, and the
                        // English fallback otherwise.
                        tab.text = Translator.getTranslator(FileNameTranslator.WordOfTheDay.fileName)
                            ?: "Word Of The Day"
                        tab.icon =
                            ContextCompat.getDrawable(requireContext(), R.drawable.oxford)
                    }

                    1 -> {
                        tab.text = Translator.getTranslator(FileNameTranslator.WordOfTheDay.fileName)
                            ?: "Word Of The Day"
                        tab.icon =
                            ContextCompat.getDrawable(requireContext(), R.drawable.ic_word_of_the_day)
                    }
                    2 -> {
                        tab.text = Translator.getTranslator(FileNameTranslator.Dictionary.fileName)
                            ?: "Dictionary"
                        tab.icon =
                            ContextCompat.getDrawable(requireContext(), R.drawable.ic_search_topic)
                    }
                    3 -> {
                        tab.text = Translator.getTranslator(FileNameTranslator.Topic.fileName)
                            ?: "Topics"
                        tab.icon =
                            ContextCompat.getDrawable(requireContext(), R.drawable.ic_topic_list)
                    }
                    4 -> {
                        tab.text = Translator.getTranslator(FileNameTranslator.Books.fileName)
                            ?: "Books"
                        tab.icon =
                            ContextCompat.getDrawable(requireContext(), R.drawable.ic_book_list)
                    }
                }
            }).attach()

        mBinding.tabLayout.tabGravity = TabLayout.GRAVITY_FILL
        // The TabLayout's first child is the strip that holds one view per tab. Only the TextView
        // children of each tab view get the preferred font and size; the icons are left alone.
        val slidingTabStrip = mBinding.tabLayout[0] as ViewGroup
        for (i in 0 until slidingTabStrip.childCount) {
            val tabView = slidingTabStrip.getChildAt(i) as ViewGroup
            for (j in 0 until tabView.childCount) {
                val tabViewChild = tabView.getChildAt(j)
                if (tabViewChild is TextView) setTextAppearance(tabViewChild)
            }
        }
        mBinding.tabLayout.addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {

                // Each position starts its own setup at most once, and the matching flag is set
                // even when no listener is attached.
                if (tab.position == 0 && mIsSetupObservationWordOfTheDayDictionaries.not()) {
                    mTabHostVocabularyListener?.setupObservationWordOfTheDayDictionaries()
                    mIsSetupObservationWordOfTheDayDictionaries = true
                }
                if (tab.position == 1 && (mIsSetupObservationWordOfTheDay.not())) {
                    mTabHostVocabularyListener?.setupObservationWordOfTheDay()
                    mIsSetupObservationWordOfTheDay = true
                }
                if (tab.position == 2 && mIsSetUpObservationDictionarySearchViewModel.not()) {
                    mTabHostVocabularyListener?.setUpObservationDictionarySearchViewModel()
                    mIsSetUpObservationDictionarySearchViewModel = true
                }
                if (tab.position == 3 && mIsSetupObservationTopics.not()) {
                    mTabHostVocabularyListener?.setupObservationTopic()
                    mIsSetupObservationTopics = true
                }
                if (tab.position == 4 && mIsSetupObservationCollection.not()) {
                    mTabHostVocabularyListener?.setupObservationCollection()
                    mIsSetupObservationCollection = true
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {

            }

            override fun onTabReselected(tab: TabLayout.Tab) {

            }
        })
    }

    /**
     * Worked example: with a font-size preference of 50 and a frame size of 1000, the label size
     * is 50 × 0.0003 × 1000 = 15 sp.
     */
    private fun setTextAppearance(tabViewChild: TextView) {
        // The font-style preference is used as an index into mModelFont, and the raw field of that
        // entry is the font resource to load.
        tabViewChild.typeface = ResourcesCompat.getFont(
            requireContext(),
            mModelFont[mFontStyle].raw
        )
        tabViewChild.setTextSize(
            TypedValue.COMPLEX_UNIT_SP,
            (mFontSize * mFontSmaller * mBestFrameSizeScreen)
        )
    }

    companion object {
        /**
         * Builds a fragment with default state; no arguments bundle is passed.
         */
        fun newInstance() =
            TabHostVocabularyFragment()
    }


}
