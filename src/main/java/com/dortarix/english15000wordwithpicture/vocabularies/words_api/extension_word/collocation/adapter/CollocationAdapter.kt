/*
 * Displays a paged list of collocations, each row showing a basis word, the collocation, its
 * relation and a nested list of example sentences, with null entries standing for a
 * loading-spinner row. Callers add pages with addData and wrap each fetch in addLoadingView and
 * removeLoadingView. onCreateViewHolder stores the context and a frame size taken from the
 * parent's width. onBindViewHolder then fills the row and applies text size, typeface and color
 * from preference values. Binding reads mContext and closeFrameSizeView, so it relies on
 * onCreateViewHolder having run at least once.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.words_api.extension_word.collocation.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Build
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.dortarix.english15000wordwithpicture.e_books.common.reading_books.models.ModelFont
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.wrap_content_linear_layout_manager.WrapContentLinearLayoutManager
import com.dortarix.english15000wordwithpicture.system_configuration.shared_preference.AppPreferences
import com.dortarix.english15000wordwithpicture.vocabularies.common.contracts.VocabulariesContracts
import com.dortarix.english15000wordwithpicture.vocabularies.words_api.R
import com.dortarix.english15000wordwithpicture.vocabularies.words_api.databinding.ItemViewCollocationOfModuleWordsApiBinding
import com.dortarix.english15000wordwithpicture.vocabularies.words_api.databinding.ItemViewProgressLoadingOfModuleWordsApiBinding
import com.dortarix.english15000wordwithpicture.vocabularies.words_api.extension_word.collocation.model.Collocation
import com.dortarix.english15000wordwithpicture.vocabularies.words_api.extension_word.example.adapter.ExampleAdapter
import com.dortarix.english15000wordwithpicture.vocabularies.words_api.model.SpannableStringDataModel
import kotlin.properties.Delegates
import kotlinx.coroutines.CoroutineScope

/**
 * dataList is kept by reference and changed in place, so the caller's list sees every add and
 * remove made here.
 */
class CollocationAdapter(
    private val spannableStringDataModel: SpannableStringDataModel,
    private val dataList: MutableList<Collocation?>,
    private var dictionaryHandler: VocabulariesContracts.DictionaryHandler? = null,
    private val lifecycleScope: CoroutineScope
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    companion object {
        /**
         * Non-null entries get VIEW_TYPE_ITEM and null placeholders get VIEW_TYPE_LOADING, as
         * decided in getItemViewType.
         */
        private const val VIEW_TYPE_ITEM = 0
        private const val VIEW_TYPE_LOADING = 1

        /**
         * These values go straight into setMargins, which takes pixels, so they are not scaled by
         * screen density.
         */
        private const val MARGIN_SIZE_LEFT = 4
        private const val MARGIN_SIZE_TOP = 20
        private const val MARGIN_SIZE_RIGHT = 4
        private const val MARGIN_SIZE_BOTTOM = 20
    }

    /**
     * Assigned in onCreateViewHolder; reading it before any holder has been created throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mContext: Context

    private val modelFont = ModelFont.modes
    /**
     * The preference values are read once when the adapter is built, so later preference changes
     * show only in a new adapter.
     */
    private val fontStyle = AppPreferences.fontStyle
    private val fontSize = AppPreferences.fontSize
    private val textColor = AppPreferences.textColor
    /**
     * Text size is fontSize times a multiplier times closeFrameSizeView. For example, with
     * fontSize 100 and a 1000 px parent (frame 200), titles get 100 × 0.0004 × 200 = 8 sp and
     * details get 6 sp.
     */
    private val fontBig = 0.0004f
    private val fontMedium = 0.0003f
    private val fontSmall = 0.0002f
    /**
     * The notNull delegate throws IllegalStateException if this is read before it is set. Each
     * onCreateViewHolder call overwrites it with the current parent's value.
     */
    private var closeFrameSizeView by Delegates.notNull<Int>()

    // Methods for managing data list
    @SuppressLint("NotifyDataSetChanged")
    fun clearData() {
        dataList.clear()
        notifyDataSetChanged()
    }

    /**
     * Uses equals to skip entries already in dataList, at a cost of about n × m comparisons.
     * Repeats within newData itself are not removed. Only the kept items are announced, starting
     * at the old end of the list.
     */
    fun addData(newData: List<Collocation>) {
        val uniqueData = ArrayList<Collocation>()
        for (item in newData) {
            if (!item.let { dataList.contains(it) }) {
                uniqueData.add(item)
            }
        }
        val previousDataSize = dataList.size
        dataList.addAll(uniqueData)
        notifyItemRangeInserted(previousDataSize, uniqueData.size)
    }

    /**
     * Appends a null entry that getItemViewType maps to the loading row.
     */
    fun addLoadingView() {
        dataList.add(null)
        notifyItemInserted(dataList.size - 1)
    }

    fun removeLoadingView() {
        // Only the first null entry is removed; nothing happens when there is none.
        val index = dataList.indexOf(null)
        if (index != -1) {
            dataList.removeAt(index)
            notifyItemRemoved(index)
        }
    }


    // Override Methods
    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun getItemViewType(position: Int): Int {
        return if (dataList[position] != null) VIEW_TYPE_ITEM else VIEW_TYPE_LOADING
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ItemViewHolder) {

            // ---------------- Gắn dữ liệu chính cho item view ----------------
            dataList[position]?.let { bindItem(holder.binding, it) }

            val binding = holder.binding

            // ---------------- Xử lý kích thước, màu sắc, kiểu font ----------------
            applyFontAndSize(binding)
            applyTypeface(binding)
            applyTextColor(binding)

        }
    }

    // ---------------- Tính phần bản xem ----------------
    private fun bestFrameSizeView(parent: ViewGroup): Int {
        // One fifth of the parent's current width in pixels; this value drives every text size.
        return parent.width / 5
    }

    // ---------------- Gắn dữ liệu chính cho item view ----------------
    private fun bindItem(binding: ItemViewCollocationOfModuleWordsApiBinding, item: Collocation) {
        binding.tvDetailBasisWord.text = item.basisWord

        binding.tvDetailCollocation.text = item.collocation

        binding.tvDetailRelation.text = item.relation

        // ---------------- recycler view ----------------
        val adapter = ExampleAdapter(spannableStringDataModel, item.examples.toMutableList(), dictionaryHandler, lifecycleScope)
        binding.rvVerticalSentence.apply {
            layoutManager = WrapContentLinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
            this.adapter = adapter
            setHasFixedSize(true)
            // The layout animation plays the first time the nested list lays out its children.
            layoutAnimation = AnimationUtils.loadLayoutAnimation(mContext, R.anim.shared_layout_animation_fall_bottom)
            (itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
        }
    }

    // ---------------- Xử lý kích thước, màu sắc, kiểu font ----------------
    private fun applyFontAndSize(binding: ItemViewCollocationOfModuleWordsApiBinding) {
        // Title views use the larger multiplier and detail views the medium one.
        binding.tvTitleBasisWord.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize * fontBig * closeFrameSizeView)
        binding.tvDetailBasisWord.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize * fontMedium * closeFrameSizeView)

        binding.tvTitleCollocation.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize * fontBig * closeFrameSizeView)
        binding.tvDetailCollocation.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize * fontMedium * closeFrameSizeView)

        binding.tvTitleRelation.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize * fontBig * closeFrameSizeView)
        binding.tvDetailRelation.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize * fontMedium * closeFrameSizeView)

        binding.tvTitleSentenceExample.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize * fontBig * closeFrameSizeView)
    }

    private fun applyTypeface(binding: ItemViewCollocationOfModuleWordsApiBinding) {
        // fontStyle is used as an index into modelFont, so a stored value outside its range throws
        // at bind time.
        modelFont[fontStyle].setTypeface(mContext, binding.tvTitleBasisWord)
        modelFont[fontStyle].setTypeface(mContext, binding.tvDetailBasisWord)

        modelFont[fontStyle].setTypeface(mContext, binding.tvTitleCollocation)
        modelFont[fontStyle].setTypeface(mContext, binding.tvDetailCollocation)

        modelFont[fontStyle].setTypeface(mContext, binding.tvTitleRelation)
        modelFont[fontStyle].setTypeface(mContext, binding.tvDetailRelation)

        modelFont[fontStyle].setTypeface(mContext, binding.tvTitleSentenceExample)
    }

    private fun applyTextColor(binding: ItemViewCollocationOfModuleWordsApiBinding) {
        binding.tvTitleBasisWord.setTextColor(textColor)
        binding.tvDetailBasisWord.setTextColor(textColor)

        binding.tvTitleCollocation.setTextColor(textColor)
        binding.tvDetailCollocation.setTextColor(textColor)

        binding.tvTitleRelation.setTextColor(textColor)
        binding.tvDetailRelation.setTextColor(textColor)

        binding.tvTitleSentenceExample.setTextColor(textColor)
    }

    private fun setProgressBarColor(progressBar: ProgressBar) {
        val color = Color.WHITE
        // BlendModeColorFilter needs API 29 (Q); older devices fall back to a PorterDuff filter,
        // with the same SRC_ATOP mode.
        val colorFilter = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            BlendModeColorFilter(color, BlendMode.SRC_ATOP)
        } else {
            @Suppress("DEPRECATION")
            PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP)
        }
        // Tints the spinner's indeterminate drawable white.
        progressBar.indeterminateDrawable.colorFilter = colorFilter
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        mContext = parent.context // Get context from parent ViewGroup

        // ---------------- Kích thước khung chữ ----------------
        closeFrameSizeView = bestFrameSizeView(parent)

        return when (viewType) {
            VIEW_TYPE_ITEM -> {
                val binding = ItemViewCollocationOfModuleWordsApiBinding.inflate(
                    LayoutInflater.from(mContext), parent, false
                )

                // Set the margins for the ViewHolder
                setViewHolderMargins(binding)

                ItemViewHolder(binding)
            }
            VIEW_TYPE_LOADING -> {
                val loadingItemBinding = ItemViewProgressLoadingOfModuleWordsApiBinding.inflate(
                    LayoutInflater.from(mContext), parent, false
                )
                val progressBar = loadingItemBinding.progressbar
                setProgressBarColor(progressBar)

                LoadingViewHolder(loadingItemBinding.root)
            }
            else -> throw IllegalStateException("Invalid view type: $viewType")
        }
    }

    private fun setViewHolderMargins(binding: ItemViewCollocationOfModuleWordsApiBinding) {
        // If the root's layout params are not MarginLayoutParams, the cast gives null and no
        // margins are set.
        val layoutParams = binding.llOuter.layoutParams as? ViewGroup.MarginLayoutParams
        layoutParams?.setMargins(MARGIN_SIZE_LEFT, MARGIN_SIZE_TOP, MARGIN_SIZE_RIGHT, MARGIN_SIZE_BOTTOM)
    }

    /**
     * Exposes the binding so onBindViewHolder can reach the row's views.
     */
    inner class ItemViewHolder(val binding: ItemViewCollocationOfModuleWordsApiBinding) : RecyclerView.ViewHolder(binding.root)

    inner class LoadingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
