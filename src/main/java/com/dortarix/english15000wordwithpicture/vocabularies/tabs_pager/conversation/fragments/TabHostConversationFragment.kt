/*
 * Hosts a two-page ViewPager2 under a TabLayout, with page 0 for conversation and page 1 for
 * example sentences, and styles each tab label with the AppPreferences font scaled to the screen
 * frame size. If the host activity implements TabHostConversationListener, it is asked to set up
 * each page's observation lazily. Conversation setup happens when the view is first created, and
 * example setup happens the first time tab 1 is selected. Two boolean fields make each request
 * happen at most once per fragment instance, and onAttach must run first so the listener is known.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.tabs_pager.conversation.fragments

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import com.dortarix.english15000wordwithpicture.R
import com.dortarix.english15000wordwithpicture.e_books.common.reading_books.models.ModelFont
import com.dortarix.english15000wordwithpicture.databinding.FragmentTabHostConversationBinding
import com.dortarix.english15000wordwithpicture.settings.helpers.translation.FileNameTranslator
import com.dortarix.english15000wordwithpicture.settings.helpers.translation.Translator
import com.dortarix.english15000wordwithpicture.settings.helpers.utils.bestFrameSizeScreen
import com.dortarix.english15000wordwithpicture.settings.shared_preference.AppPreferences
import com.dortarix.english15000wordwithpicture.vocabularies.tabs_pager.conversation.adapters.TabPagerConversationAdapter
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import kotlin.properties.Delegates


/**
 * A fragment hosting the conversation and example sentences tabs.
 */
class TabHostConversationFragment : Fragment() {


    private lateinit var mBinding:FragmentTabHostConversationBinding


    private var mTextColor = AppPreferences.textColor

    private  var mTabHostConversationListener: TabHostConversationListener? = null

    /**
     * The font list is indexed by mFontStyle, and the size is read from AppPreferences once, when
     * the fragment is constructed, so later preference changes apply only to a new instance.
     */
    private val mModelFont = ModelFont.modes
    private var mFontStyle = AppPreferences.fontStyle
    private var mFontSize: Float = AppPreferences.fontSize
    /**
     * These are scale factors for label size: size = mFontSize * factor * mBestFrameSizeScreen.
     */
    private var mFontBig: Float = 0.0005f
    private val mFontMedium: Float = 0.0004f
    private val mFontSmaller: Float = 0.0003f
    /**
     * The notNull delegate throws if this is read before onViewCreated assigns it.
     */
    private var mBestFrameSizeScreen by Delegates.notNull<Int>()
    /**
     * These flags live on the instance, not the view, so they survive view recreation and stop
     * repeated setup requests.
     */
    private var mIsSetupObservationConversation: Boolean = false
    private var mIsSetupObservationSentenceExamplesAdapterPages: Boolean = false

    companion object {

        fun newInstance(): TabHostConversationFragment {
            val fragment = TabHostConversationFragment()
           return  fragment
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only an activity implementing the interface is kept; otherwise the listener stays null
        // and every setup call is skipped.
        if (context is TabHostConversationListener) {
            mTabHostConversationListener = context
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        mBinding = FragmentTabHostConversationBinding.inflate(inflater)



        return mBinding.root

    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This must be assigned before setupTabLayout, which reads it to size the tab text.
        mBestFrameSizeScreen = bestFrameSizeScreen(requireActivity())

        setupTabLayout()
        // The flag is set even when there is no listener, so a missing listener is never retried.
        if(!mIsSetupObservationConversation){
            mTabHostConversationListener?.setupObservationConversation()
            mIsSetupObservationConversation = true
        }
    }

    private fun setupTabLayout(){
        with(mBinding) {
            tabLayout.setSelectedTabIndicatorColor(Color.BLACK)
            tabLayout.setBackgroundColor(ContextCompat.getColor(requireContext(), android.R.color.white))
            tabLayout.setTabTextColors(ContextCompat.getColorStateList(requireContext(), android.R.color.black))
        }
        mBinding.tabLayout.tabMode = TabLayout.MODE_FIXED
        mBinding.tabLayout.isInlineLabel = true

        // Pages come from this fragment's child fragment manager and follow this fragment's lifecycle,
        // and the count of 2 matches the two tab cases below.
        mBinding.tabsViewpager.adapter = TabPagerConversationAdapter(
            childFragmentManager,
            lifecycle,
            2
        )

        // Swiping is disabled, so only a tab tap changes the page and fires the listener below.
        mBinding.tabsViewpager.isUserInputEnabled = false

        // Tab 0: conversation, tab 1: example sentences
        TabLayoutMediator(mBinding.tabLayout, mBinding.tabsViewpager) { tab, i ->
            when(i){
                0 -> {
                    // If the translator returns null, the English label is used.
                    tab.text = Translator.getTranslator(FileNameTranslator.Conversation.fileName) ?: "Conversation"
                    tab.icon = ContextCompat.getDrawable(requireContext(),
                        R.drawable.ic_conversations
                    )
                }
                1 -> {
                    tab.text = Translator.getTranslator(FileNameTranslator.Examples.fileName) ?:  "Examples sentences"
                    tab.icon = ContextCompat.getDrawable(requireContext(),
                        R.drawable.ic_sentence)
                }
            }
        }.attach()
        // This assumes TabLayout's first child is the strip of tab views and that each tab view is
        // a ViewGroup holding a TextView; it runs after attach() so the tabs already exist.
        val tabs: ViewGroup = mBinding.tabLayout.getChildAt(0) as ViewGroup
        for (i in 0 until tabs.childCount) {
            val tabChild: ViewGroup = tabs.getChildAt(i) as ViewGroup

            for (j in 0 until tabChild.childCount) {
                val tabViewChild: View = tabChild.getChildAt(j)
                if (tabViewChild is TextView) {
                    tabViewChild.typeface = ResourcesCompat.getFont(requireContext(),
                        mModelFont[mFontStyle].raw
                    )
                    // For example, fontSize 20 * 0.0003 * frame 2000 gives 12 sp.
                    tabViewChild.setTextSize(
                        TypedValue.COMPLEX_UNIT_SP, mFontSize * mFontSmaller * mBestFrameSizeScreen
                    )
                }
            }
        }
        /**
         * Add an {@link OnTabSelectedListener} that sets up the observation of the selected tab once
         */
        mBinding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Tab 0 is normally covered already by the call in onViewCreated, so this branch
                // only acts if that call did not set the flag.
                if((tab.position == 0) && ( !mIsSetupObservationConversation )) {
                    mTabHostConversationListener?.setupObservationConversation()
                    mIsSetupObservationConversation = true
                }
                // The first selection of tab 1 triggers the example-sentence setup; later
                // selections do nothing.
                if((tab.position == 1) && ( !mIsSetupObservationSentenceExamplesAdapterPages )){
                    mTabHostConversationListener?.setupObservationSentenceExamplesViewModel()
                    mIsSetupObservationSentenceExamplesAdapterPages = true
                }
                when(tab.position){
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}

            override fun onTabReselected(tab: TabLayout.Tab) {
                }
        })
    }
}
