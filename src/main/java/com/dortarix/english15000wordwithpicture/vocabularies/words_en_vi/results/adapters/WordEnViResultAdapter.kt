/*
 * Shows one word's results in a RecyclerView that always holds exactly one row. That row is an
 * empty-data message when the word object is null; otherwise it is a tab layout over a ViewPager
 * with one page per result. Binding launches a coroutine in the supplied scope. The coroutine
 * builds the page models, then switches to the main dispatcher to install a pager adapter and
 * attach a TabLayoutMediator. Clicks on the search view go to the listener set through
 * setOnItemClickListener.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.words_en_vi.results.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.dortarix.english15000wordwithpicture.vocabularies.common.words_en_vi.dataclass.ObjectWordEnVi
import com.dortarix.english15000wordwithpicture.vocabularies.words_en_vi.R
import com.dortarix.english15000wordwithpicture.vocabularies.words_en_vi.databinding.ItemViewWordEnViEmptyDataOfModuleWordsEnViBinding
import com.dortarix.english15000wordwithpicture.vocabularies.words_en_vi.databinding.ItemViewWordEnViResultsOfModuleWordsEnViBinding
import com.dortarix.english15000wordwithpicture.vocabularies.words_en_vi.result.adapter.WordEnViResultsFragmentPagerAdapter
import com.dortarix.english15000wordwithpicture.vocabularies.words_en_vi.result.model.WordEnViResultsFragmentPagerModel
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class WordEnViResultAdapter(
        private val activity: FragmentActivity,
        private val objectWordEnVi: ObjectWordEnVi?, // Single item
        private val lifecycleScope: CoroutineScope
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        private const val VIEW_TYPE_DATA_WORD_EN_VI = 0  // Use 0 as the view type for normal items
        private const val VIEW_TYPE_EMPTY_DATA = 1  // Distinct view type for empty data (1 as the view type for empty data)
    }

    /**
     * Stays null until setOnItemClickListener is called; clicks before that are silently ignored.
     */
    private var clickListener: ClickListener? = null
    /**
     * Assigned in each onCreateViewHolder call and read by setupTabLayout for colors, which works
     * because a holder is always created before it is bound.
     */
    private lateinit var mContext: Context

    override fun getItemCount(): Int {
        return 1  // Return 1 because this is a single item adapter
    }

    /**
     * Position is ignored; because objectWordEnVi is a val, the single row keeps one view type for
     * the adapter's lifetime.
     */
    override fun getItemViewType(position: Int): Int {
        return if (objectWordEnVi != null) {
            VIEW_TYPE_DATA_WORD_EN_VI  // If data exists, return the view type
        } else {
            VIEW_TYPE_EMPTY_DATA  // If data is null, return the empty view type
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A null word only ever produces the empty holder, so the data branch runs only with a
        // non-null object.
        when (holder) {
            is ItemViewHolderObjectWordEnVi -> {
                objectWordEnVi?.let { holder.bind(it) }  // Use "it" to refer to the current object
            }

            is ItemViewHolderEmptyData -> {
                holder.bind()
            }

            else -> Unit
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Overwritten on every holder creation.
        mContext = parent.context
        val inflater = LayoutInflater.from(parent.context)

        return when (viewType) {
            VIEW_TYPE_DATA_WORD_EN_VI -> {
                val binding = ItemViewWordEnViResultsOfModuleWordsEnViBinding.inflate(inflater, parent, false)
                ItemViewHolderObjectWordEnVi(binding)
            }
            VIEW_TYPE_EMPTY_DATA -> {
                val binding = ItemViewWordEnViEmptyDataOfModuleWordsEnViBinding.inflate(inflater, parent, false)
                ItemViewHolderEmptyData(binding)
            }
            else -> throw IllegalArgumentException("Invalid view type")  // Throw an error if the view type is invalid
        }
    }

    inner class ItemViewHolderEmptyData(private val binding: ItemViewWordEnViEmptyDataOfModuleWordsEnViBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind() {
            binding. tvEmptyData .text = itemView .context.getString(R.string.no_data_available_of_module_en_vi)
        }
    }

    inner class ItemViewHolderObjectWordEnVi(private val binding: ItemViewWordEnViResultsOfModuleWordsEnViBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Records the latest model passed to bind, so a load can check whether it still matches.
         */
        private var boundModel: ObjectWordEnVi? = null

        internal fun setupTabLayout(resultModels: List<WordEnViResultsFragmentPagerModel>) {
            binding.tabLayout.apply {
                setBackgroundColor(ContextCompat.getColor(mContext, R.color.shared_lineColor))
                setTabTextColors(ContextCompat.getColorStateList(mContext, R.color.shared_material_indigo600))
                setInlineLabel(true)
            }

            // A fresh adapter each time replaces any pages left from an earlier bind.
            binding.vpResults.adapter = WordEnViResultsFragmentPagerAdapter(
                    activity,
                    resultModels
            )

            (binding.tabLayout.tag as? TabLayoutMediator)?.detach()
            // The mediator is kept in the tab layout's tag so the next setup can detach the
            // previous one first; otherwise the old mediator would stay linked to the pager
            // alongside the new one.
            binding.tabLayout.tag = TabLayoutMediator(
                    binding.tabLayout,
                    binding.vpResults
            ) { tab, position -> configureTabTitle(resultModels, tab, position) }.also { it.attach() }
        }

        // Fills the tab layout and selects the first tab
        internal fun adjustTabSettings() {
            binding.tabLayout.apply {
                tabGravity = TabLayout.GRAVITY_FILL
                selectTab(getTabAt(0))
            }
        }

        // Titles a tab by the kind of content of its result
        private fun configureTabTitle(resultModels: List<WordEnViResultsFragmentPagerModel>, tab: TabLayout.Tab, position: Int) {
            // Checks run in order: html, then definition, then sentences. A result with null html
            // and definition but non-null sentences gets "Examples"; one with all three null gets
            // "Unknown".
            tab.text = when {
                resultModels[position].results?.html != null -> "Definition"
                resultModels[position].results?.definition != null -> "Definition"
                resultModels[position].results?.sentences != null -> "Examples"
                else -> "Unknown"
            }
        }

        fun bind(model: ObjectWordEnVi) {
            // Set before launching so that every in-flight load compares against the most recent
            // bind.
            boundModel = model
            // The launch is not cancelled when the holder is rebound or recycled; a slow load that
            // finishes after the holder shows other data is dropped.
            lifecycleScope.launch {
                loadTabContent(model)
            }

            // The listener is read at click time, so one set after binding still receives clicks.
            binding. llSearch .setOnClickListener { view -> dispatchItemClick(this@WordEnViResultAdapter, this, model, view) }
        }

        internal suspend fun loadTabContent(model: ObjectWordEnVi) {
            // Runs on the dispatcher of the supplied scope; view work is then moved to Main.
            val resultModels = generateTabContent(model)
            withContext(Dispatchers.Main) {
                // Reference comparison, so a different object with equal contents still counts as
                // a rebind and skips the setup.
                if (boundModel !== model) return@withContext
                setupTabLayout(resultModels)
                adjustTabSettings()
            }
        }

        /**
         * Reports the row's root view and the model to the listener, not the view that was
         * clicked.
         */
        private fun dispatchItemClick(adapter: WordEnViResultAdapter, holder: ItemViewHolderObjectWordEnVi, model: ObjectWordEnVi, view: View) {
            adapter.clickListener?.onItemClick(holder.itemView, model)
        }

        // One pager page per result of the word
        private fun generateTabContent(model: ObjectWordEnVi): List<WordEnViResultsFragmentPagerModel> {
            val results = model.results
            // Sized to the result count; an empty results list yields an empty list and a pager
            // with no pages.
            val resultModels = ArrayList<WordEnViResultsFragmentPagerModel>(results.size)
            for (result in results) {
                // Every entry repeats the same word, so a word with three results gives three
                // models sharing that word.
                resultModels.add(WordEnViResultsFragmentPagerModel(model.word, result))
            }
            return resultModels
        }
    }

    /**
     * Replaces any listener set earlier.
     */
    fun setOnItemClickListener(listener: ClickListener) {
        clickListener = listener
    }

    /**
     * Receives the row's root view and the word object when the search view is tapped.
     */
    interface ClickListener {
        fun onItemClick(v: View, objectWordEnVi: ObjectWordEnVi)
    }
}
