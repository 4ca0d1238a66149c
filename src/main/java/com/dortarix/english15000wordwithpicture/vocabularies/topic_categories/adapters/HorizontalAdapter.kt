/*
 * Feeds a RecyclerView with topic cards, plus a "more" card at every position whose element is
 * null. onCreateViewHolder stores the parent's context and frame size in mContext and
 * closeFrameSizeView, inflates the layout for the view type, and posts a resize based on the
 * parent's width. onBindViewHolder then styles the text from those stored values and from font
 * settings read when the adapter was built. Both holder types report taps through the one
 * ClickListener with their layoutPosition.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.topic_categories.adapters

import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dortarix.english15000wordwithpicture.advertising.utils.AdsPreferences
import com.dortarix.english15000wordwithpicture.e_books.common.reading_books.models.ModelFont
import com.dortarix.english15000wordwithpicture.remote_config.firebase.shared_preference.FirebaseRemoteConfigManager
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.custom_function.SetImageViewTopic
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.translation.FileNameTranslator
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.translation.Translator
import com.dortarix.english15000wordwithpicture.system_configuration.shared_preference.AppPreferences
import com.dortarix.english15000wordwithpicture.system_configuration.utils.bestFrameSizeView
import com.dortarix.english15000wordwithpicture.vocabularies.common.topic_categories.models.HorizontalModel
import com.dortarix.english15000wordwithpicture.vocabularies.topic_categories.databinding.ItemViewHorizontalOfModuleTopicCategoriesBinding
import com.dortarix.english15000wordwithpicture.vocabularies.topic_categories.databinding.ItemViewLoadingMoreHorizontalOfModuleTopicCategoriesBinding

import kotlin.properties.Delegates

/**
 * topicCount is shown only in the loading card; when it is null, that card shows a fixed text
 * instead of a count.
 */
class HorizontalAdapter(
    private val topicCount: Long? = null,
    private var dataList: List<HorizontalModel>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        const val VIEW_TYPE_ITEM = 0
        const val VIEW_TYPE_LOADING = 1
    }

    /**
     * These preferences are copied once at construction, so later changes to font settings take
     * effect only in a newly created adapter.
     */
    private val modelFont = ModelFont.modes
    private val fontStyle = AppPreferences.fontStyle
    private val fontSize = AppPreferences.fontSize
    private val textColor = AppPreferences.textColor
    /**
     * Text size in sp is fontSize × factor × closeFrameSizeView; e.g. fontSize 100 and frame size
     * 1000 give 40 sp with fontBig and 30 sp with fontMedium.
     */
    private val fontBig = 0.0004f
    private val fontMedium = 0.0003f
    private val fontSmall = 0.0002f
    /**
     * Reading this before the first onCreateViewHolder assigns it throws IllegalStateException, so
     * binding depends on view creation having run.
     */
    private var closeFrameSizeView: Int by Delegates.notNull()
    private val isAdsRemoved = AdsPreferences.isAdsRemoved()
    /**
     * Positions at or beyond this index show a lock icon unless ads have been removed; like
     * isAdsRemoved, it is read only once.
     */
    private val lockedContentIndex = FirebaseRemoteConfigManager.getIndexPathRowTopicContentLocked()
    private var clickListener: ClickListener? = null

    interface ClickListener {
        fun onItemClick(v: View, position: Int)
    }

    /**
     * Assigned in onCreateViewHolder; the applyTypeface helpers would throw
     * UninitializedPropertyAccessException if called before then.
     */
    private lateinit var mContext: Context

    // Thiết lập font và kích thước chữ cho loading view holder
    private fun applyFontAndSize(binding: ItemViewLoadingMoreHorizontalOfModuleTopicCategoriesBinding) {
        binding.tvTopicCount.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize * fontBig * closeFrameSizeView)
    }

    // Thiết lập màu sắc chữ cho loading view holder
    private fun applyTextColor(binding: ItemViewLoadingMoreHorizontalOfModuleTopicCategoriesBinding) {
        binding.tvTopicCount.setTextColor(textColor)
    }

    // Thiết lập font chữ cho loading view holder
    private fun applyTypeface(binding: ItemViewLoadingMoreHorizontalOfModuleTopicCategoriesBinding) {
        modelFont[fontStyle].setTypeface(mContext, binding.tvTopicCount)
    }

    // Thiết lập font và kích thước chữ cho item view holder
    private fun applyFontAndSize(binding: ItemViewHorizontalOfModuleTopicCategoriesBinding) {
        // The title uses the larger factor; the translation and word count share the medium one.
        binding.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize * fontBig * closeFrameSizeView)
        binding.tvTranslate.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize * fontMedium * closeFrameSizeView)
        binding.tvWordsCount.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize * fontMedium * closeFrameSizeView)
    }

    // Thiết lập màu sắc chữ cho item view holder
    private fun applyTextColor(binding: ItemViewHorizontalOfModuleTopicCategoriesBinding) {
        binding.tvTitle.setTextColor(textColor)
        binding.tvTranslate.setTextColor(textColor)
        binding.tvWordsCount.setTextColor(textColor)
    }

    // Thiết lập font chữ cho item view holder
    private fun applyTypeface(binding: ItemViewHorizontalOfModuleTopicCategoriesBinding) {
        modelFont[fontStyle].setTypeface(mContext, binding.tvTitle)
        modelFont[fontStyle].setTypeface(mContext, binding.tvTranslate)
        modelFont[fontStyle].setTypeface(mContext, binding.tvWordsCount)
    }

    inner class ItemViewHolder(
        private val binding: ItemViewHorizontalOfModuleTopicCategoriesBinding
    ) : RecyclerView.ViewHolder(binding.root), View.OnClickListener {

        init {
            binding.root.setOnClickListener(this)
        }

        override fun onClick(v: View?) {
            // layoutPosition is the position in the current layout, which can briefly differ from
            // the adapter position while updates are pending.
            clickListener?.onItemClick(itemView, layoutPosition)
        }

        /**
         * A null item leaves the holder untouched, because run is skipped.
         */
        fun bind(item: HorizontalModel?) {
            item?.run {
                // Falls back to the untranslated title when no translation is set.
                binding.tvTitle.text = titleTranslate ?: item.title
                binding.tvTranslate.visibility = View.GONE
                // With no translation available the suffix stays English, e.g. wordCount 120 shows
                // "120 words".
                binding.tvWordsCount.text = Translator.getTranslator(FileNameTranslator.Word.fileName).let {
                    if (it == null) {
                        "${item.wordCount} words"
                    } else {
                        "${item.wordCount} $it"
                    }
                }
                // toInt drops any fraction, so 66.7 shows as 66.
                binding.pbProgress.progress = item.completedPercentage.toInt()

                // Clearing first stops a recycled holder from keeping the previous topic's picture
                // when this item has no image.
                binding.ivTopic.setImageDrawable(null)
                image?.let {
                    SetImageViewTopic.sharedInstance.setImageViewTopic(it, binding.ivTopic)
                }

                // Hiển thị icon lock cho các item từ lockedContentIndex trở đi khi chưa purchase remove ads
                binding.ivLock.visibility = if (isAdsRemoved || layoutPosition < lockedContentIndex) View.INVISIBLE else View.VISIBLE

                // Thiết lập font và màu sắc
                applyFontAndSize(binding)
                applyTypeface(binding)
                applyTextColor(binding)
            }
        }
    }

    inner class LoadingViewHolder(
        private val binding: ItemViewLoadingMoreHorizontalOfModuleTopicCategoriesBinding
    ) : RecyclerView.ViewHolder(binding.root), View.OnClickListener {

        init {
            binding.root.setOnClickListener(this)
        }

        override fun onClick(v: View?) {
            clickListener?.onItemClick(itemView, layoutPosition)
        }

        fun bind(topicCount: Long?) {
            // A count of 12 gives "12 more topic sets", or the count with the translated phrase; a
            // null count shows the translated phrase alone, and "Loading..." if that is missing
            // too.
            binding.tvTopicCount.text = topicCount?.let{
                "$topicCount " + (Translator.getTranslator(FileNameTranslator.MoreTopicSet.fileName) ?: "more topic sets")
            } ?: Translator.getTranslator(FileNameTranslator.MoreTopicSet.fileName) ?: "Loading..."

            // Thiết lập font và màu sắc
            applyFontAndSize(binding)
            applyTypeface(binding)
            applyTextColor(binding)
        }
    }

    /**
     * Null elements pick the loading layout; getItemCount counts them like any other position.
     */
    override fun getItemViewType(position: Int): Int {
        return if (dataList[position] == null) VIEW_TYPE_LOADING else VIEW_TYPE_ITEM
    }

    /**
     * Only one listener is kept, and a new one replaces it; taps before a listener is set do
     * nothing.
     */
    fun setOnItemClickListener(listener: ClickListener) {
        this.clickListener = listener
    }

    /**
     * The context and frame size are refreshed from the parent on every holder creation, and the
     * bind methods read them later.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        mContext = parent.context
        closeFrameSizeView = parent.bestFrameSizeView()

        return when (viewType) {
            VIEW_TYPE_ITEM -> {
                val view = ItemViewHorizontalOfModuleTopicCategoriesBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                adjustLayoutParamsHorizontal(view, parent)
                ItemViewHolder(view)
            }
            VIEW_TYPE_LOADING -> {
                val view = ItemViewLoadingMoreHorizontalOfModuleTopicCategoriesBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                adjustLayoutParamsLoadingMore(view, parent)
                LoadingViewHolder(view)
            }
            else -> throw IllegalArgumentException("Invalid view type")
        }
    }

    override fun getItemCount(): Int = dataList.size

    /**
     * Dispatch uses the holder's own view type, so an ItemViewHolder always receives the list
     * element and a LoadingViewHolder always receives topicCount.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder.itemViewType) {
            VIEW_TYPE_ITEM -> (holder as ItemViewHolder).bind(dataList[position])
            VIEW_TYPE_LOADING -> (holder as LoadingViewHolder).bind(topicCount)
        }
    }

    /**
     * Card width is parent.width / 2.2 and height is that width × 1.4598337950138505; e.g. a
     * parent 1080 wide gives a 490 × 715 card and a 216 × 216 topic icon (parent.width / 5).
     */
    private fun adjustLayoutParamsHorizontal(binding: ItemViewHorizontalOfModuleTopicCategoriesBinding, parent: ViewGroup) {
        // Posting defers the sizing to the UI thread's queue, so parent.width is read then rather
        // than during onCreateViewHolder.
        binding.root.post {
            val mRootWorldViewSize = (parent.width / 2.2).toInt()
            val mItemViewHeight: Int = (mRootWorldViewSize.times(1.4598337950138505)).toInt()

            // binding.root
            binding.root.layoutParams = binding.root.layoutParams.apply {
                width = mRootWorldViewSize
                height = mItemViewHeight
            }

            // binding.ivTopic
            binding.ivTopic.layoutParams.apply {
                height = parent.width.div(5)
                width = parent.width.div(5)
            }
            binding.ivTopic.requestLayout()
            binding.root.requestLayout()
        }
    }

    /**
     * Uses the same card size as the topic cards so the "more" card lines up with them in the row.
     */
    private fun adjustLayoutParamsLoadingMore(binding: ItemViewLoadingMoreHorizontalOfModuleTopicCategoriesBinding, parent: ViewGroup) {
        binding.root.post {
            val mRootWorldViewSize = (parent.width / 2.2).toInt()
            val mItemViewHeight: Int = (mRootWorldViewSize.times(1.4598337950138505)).toInt()
            binding.root.layoutParams = binding.root.layoutParams.apply {
                width = mRootWorldViewSize
                height = mItemViewHeight
            }
            binding.root.requestLayout()
        }
    }
}
