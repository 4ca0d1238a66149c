/*
 * Shows sentence-example pages as numbered buttons in a RecyclerView and can add a loading spinner
 * row after them. A null entry in the backing list marks the spinner row. getItemViewType maps
 * null to the spinner and any page to a button. Callers add pages with addData and show or hide
 * the spinner with addLoadingView and removeLoadingView. Font, size and colour are read from
 * AppPreferences once, when the adapter is built. The frame size used for text sizing is measured
 * when each holder is created.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.words_api.extension_word.sentence_examples.adapters

import android.content.Context
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Build
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.dortarix.english15000wordwithpicture.e_books.common.reading_books.models.ModelFont
import com.dortarix.english15000wordwithpicture.system_configuration.shared_preference.AppPreferences
import com.dortarix.english15000wordwithpicture.system_configuration.utils.bestFrameSizeView
import com.dortarix.english15000wordwithpicture.vocabularies.words_api.databinding.ItemViewPageOfModuleWordsApiBinding
import com.dortarix.english15000wordwithpicture.vocabularies.words_api.databinding.ItemViewProgressLoadingOfModuleWordsApiBinding
import com.dortarix.english15000wordwithpicture.vocabularies.words_api.extension_word.sentence_examples.models.SentenceExamplesPageModel
import java.util.Locale
import kotlin.properties.Delegates

class SentenceExamplesPagesAdapter(
    private val mContext: Context, private val dataList: MutableList<SentenceExamplesPageModel?>,
    private val itemClickListener: ItemClickListener,
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * These are the codes getItemViewType returns and onCreateViewHolder switches on to pick a
     * layout.
     */
    object ViewType {
        const val ITEM = 0
        const val LOADING = 1
    }

    private val modelFont = ModelFont.modes
    private val fontStyle = AppPreferences.fontStyle
    private val fontSize = AppPreferences.fontSize
    private val textColor = AppPreferences.textColor

    private val fontBig = 0.0004f
    private val fontMedium = 0.0003f
    private val fontSmall = 0.0002f
    /**
     * The notNull delegate throws IllegalStateException if this is read before it is set, so
     * onCreateViewHolder must run before any bind.
     */
    private var closeFrameSizeView: Int by Delegates.notNull()
    override fun getItemCount(): Int {
        return dataList.size
    }

    /**
     * Appends at the very end, after a loading placeholder if one is already there.
     */
    fun addData(newData: SentenceExamplesPageModel) {
        dataList.add(newData)
        notifyItemInserted(dataList.size - 1)
    }

    fun addLoadingView() {
            // The contains check keeps at most one null placeholder in the list, so repeated calls
            // add nothing more.
            if (!dataList.contains(null)) {
                dataList.add(null)
                notifyItemInserted(dataList.size - 1)
            }
    }

    fun removeLoadingView() {
        // Only the first null is removed, and its index is passed on so RecyclerView animates just
        // that row out.
        val index = dataList.indexOf(null)
        if (index != -1) {
            dataList.removeAt(index)
            notifyItemRemoved(index)
        }
    }

    /**
     * Returns null both for a position out of range and for the loading placeholder.
     */
    fun getItemAtPosition(position: Int): SentenceExamplesPageModel? {
        return dataList.getOrNull(position)
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Remeasured each time a holder is created, so every later bind uses the most recent
        // value.
        closeFrameSizeView = parent.bestFrameSizeView()
        return when (viewType) {
            ViewType.ITEM -> {
                val binding = ItemViewPageOfModuleWordsApiBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                ItemViewHolder(binding)
            }

            ViewType.LOADING -> {
                val binding = ItemViewProgressLoadingOfModuleWordsApiBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                setupLoadingIndicator(binding)
                LoadingViewHolder(binding.root)
            }

            else -> throw IllegalStateException("Unknown view type: $viewType")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Loading holders need no binding, so only page buttons are filled in and styled.
        when (holder) {
            is ItemViewHolder -> {
                bindItem(holder, position)
                val binding = holder.binding
                applyFontAndSize(binding)
                applyTypeface(binding)
                applyTextColor(binding)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        return if (dataList[position] == null) ViewType.LOADING else ViewType.ITEM
    }

    private fun bindItem(holder: ItemViewHolder, position: Int) {
        // Skips the bind when the entry is the loading placeholder.
        val item = dataList[position] ?: return
        val binding = holder.binding
        // %d with the default locale writes the page number as a plain integer, using that
        // locale's digits.
        binding.btnPage.text = String.format(Locale.getDefault(), "%d", item.pageNumber)

        binding.btnPage.setOnClickListener {
            // The lambda keeps the position from bind time, not a position looked up on click.
            itemClickListener.onItemClickListener(item, position)
        }

    }

    private fun applyFontAndSize(binding: ItemViewPageOfModuleWordsApiBinding) {
        // For example, fontSize 40 and closeFrameSizeView 1000 give 40 × 0.0004 × 1000 = 16 sp.
        binding.btnPage.setTextSize(
            TypedValue.COMPLEX_UNIT_SP, (fontSize * fontBig) * closeFrameSizeView
        )
    }

    private fun applyTypeface(binding: ItemViewPageOfModuleWordsApiBinding) {
        // fontStyle is used as an index into modelFont, so a stored value outside its range
        // throws.
        binding.btnPage.typeface = ResourcesCompat.getFont(mContext, modelFont[fontStyle].raw)
    }

    private fun applyTextColor(binding: ItemViewPageOfModuleWordsApiBinding) {
        binding.btnPage.setTextColor(textColor)
    }

    private fun setupLoadingIndicator(binding: ItemViewProgressLoadingOfModuleWordsApiBinding) {
        val progressBar = binding.progressbar
        // From API 29 the spinner gets a BlendModeColorFilter, and older versions get the
        // PorterDuff form. Both tint it white with SRC_ATOP.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            progressBar.indeterminateDrawable.colorFilter =
                BlendModeColorFilter(Color.WHITE, BlendMode.SRC_ATOP)
        } else {
            progressBar.indeterminateDrawable.setColorFilter(
                Color.WHITE, PorterDuff.Mode.SRC_ATOP
            )
        }
    }

    inner class ItemViewHolder(val binding: ItemViewPageOfModuleWordsApiBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class LoadingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * Receives the tapped page and its position at bind time.
     */
    interface ItemClickListener {
        fun onItemClickListener(item: SentenceExamplesPageModel, position: Int)
    }
}
