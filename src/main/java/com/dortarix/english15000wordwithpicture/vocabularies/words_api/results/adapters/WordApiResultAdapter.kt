package com.dortarix.english15000wordwithpicture.vocabularies.words_api.results.adapters

import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.dortarix.english15000wordwithpicture.e_books.common.reading_books.models.ModelFont
import com.dortarix.english15000wordwithpicture.system_configuration.shared_preference.AppPreferences
import com.dortarix.english15000wordwithpicture.system_configuration.utils.bestFrameSizeView
import com.dortarix.english15000wordwithpicture.vocabularies.common.words_api.dataclass.ObjectWordAPI
import com.dortarix.english15000wordwithpicture.vocabularies.words_api.databinding.ItemViewWordApiResultOfModuleWordsApiBinding
import com.dortarix.english15000wordwithpicture.vocabularies.words_api.result.adapter.WordResultsFragmentPagerAdapter
import com.dortarix.english15000wordwithpicture.vocabularies.words_api.result.model.WordResultsFragmentPagerModel
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.properties.Delegates

/**
 * Adapter class for displaying word results in a RecyclerView of fragment results from the Words API.
 *
 * @param activity  Your activity
 * @param objectWordAPI The word data to display.
 * @param lifecycleScope The scope in which the tab content is loaded.
 */
class WordApiResultAdapter(
    private val activity: FragmentActivity,
    private val objectWordAPI: ObjectWordAPI,
    private val lifecycleScope: CoroutineScope

) :
    RecyclerView.Adapter<WordApiResultAdapter.ViewHolder>() {
    private lateinit var mContext: Context

    private val modelFont = ModelFont.modes // Available font styles

    private val fontStyle =
        AppPreferences.fontStyle // The selected font style
    private val fontSize =
        AppPreferences.fontSize // The selected font size

    private val textColor = AppPreferences.textColor // The selected text color

    private var bestFrameSizeScreen: Int by Delegates.notNull()
    private val fontBig = 0.0005f
    private val fontMedium = 0.0004f
    private val fontSmaller = 0.0003f

    private var clickListener:ClickListener? = null

    interface ClickListener{
        fun onItemClick(v: View, objectWordAPI: ObjectWordAPI)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The position is ignored because there is only one item, so every bind shows the same
        // word.
        val objectWordAPI: ObjectWordAPI = objectWordAPI
        holder.bind(objectWordAPI)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Every font lookup in adjustTabFonts uses this context, so it must be assigned before a
        // holder loads its tabs.
        mContext = parent.context

        // Set before any holder is bound; bestFrameSizeScreen is a notNull delegate, so
        // adjustTabFonts would throw if it read the value before this assignment.
        bestFrameSizeScreen = parent.bestFrameSizeView()

        val binding: ItemViewWordApiResultOfModuleWordsApiBinding =
            ItemViewWordApiResultOfModuleWordsApiBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        // The adapter always shows exactly one item, the single word passed to the constructor;
        // all of its meanings are split into tabs inside that item.
        return 1
    }

    inner class ViewHolder(private val binding: ItemViewWordApiResultOfModuleWordsApiBinding):
        RecyclerView.ViewHolder(binding.root), View.OnClickListener{

            private var tabSelectedListener: TabLayout.OnTabSelectedListener? = null

            init {
                // Only the search area reacts to clicks. Taps on the tabs or the pager do not
                // reach onClick.
                binding.llSearch.setOnClickListener(this)
            }

            /**
             * Applies the font style and size to the TabLayout items.
             */
            private fun adjustTabFonts() {
                // The first child of the TabLayout holds the tab views
                val tabStrip = binding.tabLayout.getChildAt(0) as ViewGroup

                // Iterate through all tabs in the TabLayout
                for (i in 0 until tabStrip.childCount) {
                    // Each child of the tab strip is assumed to be a ViewGroup. The cast throws if
                    // the strip holds any other view type.
                    val tabView = tabStrip.getChildAt(i)

                    // Get the LinearLayout container for each tab
                    val tabViewGroup = tabView as ViewGroup

                    // Iterate through the child views of the tab (e.g., TextViews and Icons)
                    for (j in 0 until tabViewGroup.childCount) {
                        val childView = tabViewGroup.getChildAt(j)

                        // Check if the child is a TextView and apply styles
                        if (childView is TextView) {
                            // fontStyle indexes into ModelFont.modes. If the stored preference is
                            // outside the list, this lookup throws.
                            val selectedFont = modelFont[fontStyle]

                            // Apply font style
                            val selectedTypeface =
                                ResourcesCompat.getFont(
                                    mContext,
                                    selectedFont.raw
                                )

                            childView.typeface = selectedTypeface

                                // Text size scales with both the user's font size setting and the
                                // frame size measured in onCreateViewHolder. For example, 0.0003 ×
                                // 50 × 1000 gives 15sp.
                                childView.setTextSize(
                                    TypedValue.COMPLEX_UNIT_SP,
                                    fontSmaller * fontSize * bestFrameSizeScreen
                                ) // Adjust text size

                            childView.setTextColor(textColor) // Apply text color
                        }
                    }
                }
            }

            /**
             * Sets up the TabLayout, applies the tab fonts, registers a tab selection listener
             * and selects the first tab.
             */

            fun adjustTabSettings() {

                // Tabs fill the available width
                binding.tabLayout.tabGravity = TabLayout.GRAVITY_FILL

                adjustTabFonts()

                // adjustTabSettings runs once per loadTabContent, so the listener from the previous
                // load is removed before a new one is added.
                tabSelectedListener?.let { binding.tabLayout.removeOnTabSelectedListener(it) }
                binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {

                    /**
                     * Called when a tab is selected.
                     * @param tab The tab that was selected.
                     */
                    override fun onTabSelected(tab: TabLayout.Tab) {
                    }

                    /**
                     * Called when a tab is unselected.
                     * @param tab The tab that was unselected.
                     */
                    override fun onTabUnselected(tab: TabLayout.Tab) {
                    }

                    /**
                     * Called when a tab is reselected (clicked when already selected).
                     * @param tab The tab that was reselected.
                     */
                    override fun onTabReselected(tab: TabLayout.Tab) {
                    }
                }.also { tabSelectedListener = it })

                // Select the first tab by default
                binding.tabLayout.selectTab(binding.tabLayout.getTabAt(0))
            }

            /**
             * Tabs are ordered as follows: one tab for each result, then examples, audio examples
             * and collocations. Each of the last three is added only when extensionWord is present
             * and that list is non-empty.
             */
            private fun generateTabContent(model: ObjectWordAPI): List<WordResultsFragmentPagerModel> {
                val resultsWordModels: MutableList<WordResultsFragmentPagerModel> = mutableListOf()
                // Add ResultsItem tabs
                model.results.forEachIndexed { _, resultsItem ->
                    resultsWordModels.add(WordResultsFragmentPagerModel(results = resultsItem))
                }

                model.extensionWord?.let { extensionWordApiResult ->
                    // Add ExamplesDetail tabs
                    extensionWordApiResult.examples.takeIf { it.isNotEmpty() }?.let { examples ->
                        resultsWordModels.add(WordResultsFragmentPagerModel(wordVocab = null, examples = examples))
                    }

                    // Add ExampleAudioDetail tabs
                    extensionWordApiResult.examplesAudios.takeIf { it.isNotEmpty() }?.let { examplesAudios ->
                        resultsWordModels.add(WordResultsFragmentPagerModel(wordVocab = model.word, examplesAudios = examplesAudios))
                    }

                    // Collocations, like audio examples, carry the headword, while the examples
                    // tab is built with word set to null.
                    extensionWordApiResult.collocationExamples.takeIf { it.isNotEmpty() }?.let { collocationExamples ->
                        resultsWordModels.add(WordResultsFragmentPagerModel(wordVocab = model.word, collocationExamples = collocationExamples))
                    }
                }

                return resultsWordModels
            }

            /**
             * Builds the tab list on the caller's dispatcher, then switches to the main thread
             * because the pager adapter, the mediator and the tab views may only be touched there.
             */
            suspend fun loadTabContent(model: ObjectWordAPI) {
                val tabData = generateTabContent(model)
                withContext(Dispatchers.Main) {
                    setupTabLayout(tabData)
                    // Must run after setupTabLayout: the mediator's attach creates the tab views,
                    // and adjustTabFonts styles only the TextViews that already exist in the tab
                    // strip.
                    adjustTabSettings()
                }
            }

            fun setupTabLayout(resultWordModels: List<WordResultsFragmentPagerModel>) {
                binding.vpResults.adapter = WordResultsFragmentPagerAdapter(activity, resultWordModels)
                (binding.tabLayout.tag as? TabLayoutMediator)?.detach()
                binding.tabLayout.tag = TabLayoutMediator(binding.tabLayout, binding.vpResults) { tab, position ->
                    tab.text = when {
                        // The title checks run in the same order the models are built in. A result
                        // tab uses its part of speech as its title, and that title may be null.
                        resultWordModels[position].results != null -> resultWordModels[position].results?.partOfSpeech
                        resultWordModels[position].examples?.isNotEmpty() == true -> "examples"
                        resultWordModels[position].examplesAudios?.isNotEmpty() == true -> "audio examples"
                        resultWordModels[position].collocationExamples?.isNotEmpty() == true -> "collocations"
                        else -> "Unknown"
                    }
                }.also { it.attach() }
            }

            fun bind(model: ObjectWordAPI) {
                // Each bind starts a new coroutine in the scope that was passed in. That coroutine
                // replaces the pager adapter and attaches a new mediator to the same TabLayout.
                lifecycleScope.launch { loadTabContent(model) }
            }

            override fun onClick(v: View) {
                // The whole item view is reported, not the clicked search area, together with the
                // adapter's single word.
                clickListener?.onItemClick(itemView, objectWordAPI)
            }
    }

    // Sets the ClickListener that is notified when the search area of an item is clicked.
    fun setOnItemClickListener(listener: ClickListener){
        // Only one listener is kept; a later call replaces the earlier one. Until this is set,
        // clicks are ignored.
        this.clickListener = listener
    }
}
