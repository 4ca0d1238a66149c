/*
 * Hosts a tab bar over a single-page ViewPager2 that shows a bookshelf. Once the view exists it
 * measures the screen, builds the pager and links tabs to pages with a mediator. It then styles
 * each tab label with the font, size and colour taken from AppPreferences. It also asks the host,
 * if it implements TabHostBookListener, to start book observation at most once per fragment
 * instance.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.tabs_pager.book.ui

import android.content.Context
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment

import com.dortarix.english15000wordwithpicture.e_books.common.reading_books.models.ModelFont
import com.dortarix.english15000wordwithpicture.databinding.FragmentTabHostBookBinding
import com.dortarix.english15000wordwithpicture.settings.helpers.translation.FileNameTranslator
import com.dortarix.english15000wordwithpicture.settings.helpers.translation.Translator
import com.dortarix.english15000wordwithpicture.settings.helpers.utils.bestFrameSizeScreen
import com.dortarix.english15000wordwithpicture.settings.shared_preference.AppPreferences
import com.dortarix.english15000wordwithpicture.vocabularies.tabs_pager.book.adapters.TabPagerBooksAdapter
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

import kotlin.properties.Delegates

class TabHostBookFragment : Fragment() {

    companion object {
        fun newInstance() = TabHostBookFragment()
    }

    private lateinit var mBinding: FragmentTabHostBookBinding
    /**
     * Guards setupObservationBooks so it runs at most once; it is set even when no listener is
     * attached.
     */
    private var mIsSetupObservationBooks = false

    private var mIsSetupObservationHomeProjectGutenBerg = false

    private var mTabHostBookListener: TabHostBookListener? = null
    private val mModelFont = ModelFont.modes
    /**
     * These values are read when the fragment object is created, so later preference changes reach
     * the tabs only through a new instance.
     */
    private var mFontStyle = AppPreferences.fontStyle
    private var mFontSize = AppPreferences.fontSize
    private var mTextColor = AppPreferences.textColor
    private var mFontBig = 0.0005f
    private val mFontMedium = 0.0004f
    private val mFontSmaller = 0.0003f
    /**
     * Set in onViewCreated; the notNull delegate throws IllegalStateException if it is read
     * earlier.
     */
    private var mBestFrameSizeScreen by Delegates.notNull<Int>()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The listener comes only from the host context; a host that does not implement it leaves
        // this null, and the observation calls are skipped.
        if (context is TabHostBookListener) {
            mTabHostBookListener = context
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        mBinding = FragmentTabHostBookBinding.inflate(inflater)
        return mBinding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before setupTabLayout, which multiplies by this value to size the tab text.
        mBestFrameSizeScreen = bestFrameSizeScreen(requireActivity())
        setupTabLayout()
    }


    private fun setupTabLayout() {
        mBinding.tabLayout.setBackgroundColor(
            ContextCompat.getColor(
                requireContext(),
                android.R.color.white
            )
        )
        mBinding.tabLayout.setTabTextColors(
            ContextCompat.getColorStateList(
                requireContext(),
                android.R.color.white
            )
        )
        mBinding.tabLayout.tabMode = TabLayout.MODE_FIXED
        mBinding.tabLayout.isInlineLabel = true

        // Pages are managed by this fragment's child fragment manager and tied to this fragment's
        // lifecycle; a count of 1 gives one bookshelf page.
        val adapter = TabPagerBooksAdapter(
            childFragmentManager,
            lifecycle, 1
        )
        mBinding.tabsViewpager.adapter = adapter

        mBinding.tabsViewpager.isUserInputEnabled = true
        // The last assignment wins, so swiping is off and pages change only through the tabs.
        mBinding.tabsViewpager.isUserInputEnabled = false

        // Creates one tab per page and names it through Translator, using the literal when the
        // lookup returns null.
        TabLayoutMediator(
            mBinding.tabLayout,
            mBinding.tabsViewpager
        ) { tab: TabLayout.Tab, position: Int ->
            val s = "Book Shelf"
            when (position) {
                0 -> {
                    tab.text = Translator.getTranslator(FileNameTranslator.Bookshelf.fileName) ?: s
                }
                1 -> tab.text = Translator.getTranslator(FileNameTranslator.Bookshelf.fileName) ?: s

            }
        }.attach()

        // Style every tab label with the user's font, size and text colour.
        val tabStrip = mBinding.tabLayout.getChildAt(0) as ViewGroup
        // Assumes the TabLayout's first child is the strip of tab views, each holding a label
        // TextView; this loop must run after attach() has created the tabs.
        for (j in 0 until tabStrip.childCount) {
            val tabView = tabStrip.getChildAt(j) as ViewGroup
            for (i in 0 until tabView.childCount) {
                val tabViewChild = tabView.getChildAt(i)
                if (tabViewChild is TextView) {
                    // mFontStyle indexes ModelFont.modes, so it must lie within that list's range.
                    val typeface = ResourcesCompat.getFont(
                        requireContext(),
                        mModelFont[mFontStyle].raw
                    )
                    tabViewChild.typeface = typeface
                    // For example, fontSize 50 on a frame size of 1000 gives 50 × 0.0003 × 1000 =
                    // 15 sp.
                    tabViewChild.setTextSize(
                        TypedValue.COMPLEX_UNIT_SP,
                        mFontSize * mFontSmaller * mBestFrameSizeScreen
                    )
                    tabViewChild.setTextColor(mTextColor)
                }
            }
        }


        mBinding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                if (tab.position == 0 && !mIsSetupObservationBooks) {
                    mTabHostBookListener?.setupObservationBooks()
                    mIsSetupObservationBooks = true
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        // Covers first setup, since tab 0 is already selected before the listener is added and
        // would not fire for it.
        if (!mIsSetupObservationBooks) {
            mTabHostBookListener?.setupObservationBooks()
            mIsSetupObservationBooks = true
        }

    }


}
