/*
 * Shows a horizontal row of topic collections, where a null entry in dataList becomes a trailing
 * "more topic sets" cell instead of a topic card. getItemViewType picks the cell kind from
 * nullness, and onCreateViewHolder inflates the matching layout and sizes it from the parent's
 * width. onBindViewHolder then fills in title, word count, progress, image and lock icon. It
 * styles text from font, size and colour values read from AppPreferences once, when the adapter is
 * built. Both holder types send clicks to the one ClickListener, which must be set before holders
 * are created.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.collections_books.adapters

import android.graphics.Typeface
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView

import com.dortarix.english15000wordwithpicture.R
import com.dortarix.english15000wordwithpicture.advertising.utils.AdsPreferences
import com.dortarix.english15000wordwithpicture.e_books.common.reading_books.models.ModelFont
import com.dortarix.english15000wordwithpicture.databinding.HorizontalItemBinding
import com.dortarix.english15000wordwithpicture.databinding.HorizontalItemLoadingMoreBinding
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.custom_function.FRelativeLayout
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.custom_function.SetImageViewTopic
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.translation.FileNameTranslator
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.translation.Translator
import com.dortarix.english15000wordwithpicture.system_configuration.utils.bestFrameSizeView
import com.dortarix.english15000wordwithpicture.system_configuration.shared_preference.AppPreferences
import unnamed.FirebaseConfigPreferences
import com.dortarix.english15000wordwithpicture.vocabularies.collections_books.models.HorizontalCollectionModel

import kotlin.properties.Delegates

/**
 * topicCount is only used by the loading cell's label; when it is null the label shows without a
 * number.
 */
class HorizontalCollectionAdapter(private val topicCount: Long? = null, private var dataList: ArrayList<HorizontalCollectionModel?>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var clickListener: ClickListener? = null
    private val modelFont = ModelFont.Companion.modes
    /**
     * These settings are read once at construction, so later changes in AppPreferences only take
     * effect in a newly built adapter.
     */
    private var fontStyle: Int = AppPreferences.fontStyle
    private var fontSize: Float = AppPreferences.fontSize
    private var textColor: Int = AppPreferences.textColor

    /**
     * Delegates.notNull throws if this is read before it is set; onCreateViewHolder sets it, and
     * it always runs before a holder is bound.
     */
    private var closeFrameSizeView by Delegates.notNull<Int>()

    /**
     * Text size is fontSize × factor × closeFrameSizeView, e.g. fontSize 20 and frame size 1000
     * give a title of 20 × 0.0004 × 1000 = 8 sp and other text of 6 sp.
     */
    private var fontBig = 0.0004f
    private val fontMedium = 0.0003f
    private val fontSmall = 0.0002f

    /**
     * Both values are captured once; when ads are removed, lock visibility is never changed from
     * the layout's own setting.
     */
    private var didAdsRemovalPurchased = AdsPreferences.isAdsRemove()
    private var indexPathRowTopicContentLocked = FirebaseConfigPreferences.indexPathRowTopicContentLocked

    object ConstantHorizontalCollectionAdapter {
        const val VIEW_TYPE_ITEM = 0
        const val VIEW_TYPE_LOADING = 1
    }

    interface ClickListener {
        fun onItemClick(v: View, position: Int)
    }

    /**
     * Must be called before the RecyclerView creates holders, because holders attach their click
     * handler in init only if a listener already exists.
     */
    fun setOnItemClickListener(clickListener: ClickListener) {
        this.clickListener = clickListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Recomputed for every new holder, and bindings use whatever value was stored last.
        closeFrameSizeView = bestFrameSizeView(parent)
        val holder: RecyclerView.ViewHolder = when (viewType) {
            ConstantHorizontalCollectionAdapter.VIEW_TYPE_ITEM -> {
                val binding = HorizontalItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                // The size is set in a posted runnable, so it reads parent.width when the runnable
                // runs; e.g. width 1080 gives a 490 × 432 cell and a 216 × 216 icon.
                binding.root.post(Runnable {
                    binding.root.layoutParams.width = (parent.width / 2.2).toInt()
                    binding.root.layoutParams.height = (parent.width / 2.5 * 1).toInt()
                    binding.root.requestLayout()
                })
                binding.root.post(Runnable {
                    binding.ivTopic.layoutParams.height = parent.width / 5
                    binding.ivTopic.layoutParams.width = parent.width / 5
                    binding.ivTopic.requestLayout()
                })
                binding.root.findViewById<FRelativeLayout>(R.id.frl).refresh()
                ItemViewHolder(binding.root)
            }

            else -> {
                val binding = HorizontalItemLoadingMoreBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                binding.root.post(Runnable {
                    binding.root.layoutParams.width = (parent.width / 2.2).toInt()
                    binding.root.layoutParams.height = (parent.width / 2.5 * 1).toInt()
                    binding.root.requestLayout()
                })

                LoadingViewHolder(binding.root)
            }
        }
        return holder
    }


    override fun getItemCount(): Int {
        return dataList.size
    }

    /**
     * A null entry marks the loading cell, so nulls must only appear where that cell is wanted.
     */
    override fun getItemViewType(position: Int): Int {
        // If the item at the position is null, return the loading view type
        return if (dataList[position] == null) {
            ConstantHorizontalCollectionAdapter.VIEW_TYPE_LOADING
        } else {
            ConstantHorizontalCollectionAdapter.VIEW_TYPE_ITEM
        }
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        if (holder.itemViewType == ConstantHorizontalCollectionAdapter.VIEW_TYPE_ITEM) {

            val binding = HorizontalItemBinding.bind(holder.itemView)

            // The translated label may be null, and then the English "word" is used instead.
            val tab = Translator.getTranslator(FileNameTranslator.Word.fileName)

            val model = dataList[position]

            if (model != null) {
                // A translated title is shown if present, otherwise the plain title.
                if (model.titleTranslate != null) {
                    binding.tvTitle.text = model.titleTranslate.toString()
                }
                else {
                    binding.tvTitle.text = model.title
                }

                // Topic cards always hide the translation line.
                binding.tvTranslate.visibility = View.GONE

                when {
                    tab != null -> {
                        binding.tvWordsCount.text = "${model.wordCount} $tab"
                    }

                    else -> {
                        binding.tvWordsCount.text = "${model.wordCount} word"
                    }
                }

                // toInt truncates, so 99.9 percent shows as 99.
                binding.pbProgress.progress = model.completedPercentage.toInt()

                binding.ivTopic.setImageDrawable(null)
                model.image?.let { imageUrl ->
                    SetImageViewTopic.sharedInstance.setImageViewTopic(imageUrl, binding.ivTopic)
                }

                if(!didAdsRemovalPurchased) {
                    // Positions at or past the configured index show a lock, e.g. with index 3 the
                    // cards at positions 3, 4 and onward are locked.
                    if(position >= indexPathRowTopicContentLocked) {
                        binding.ivLock.visibility = View.VISIBLE
                    }
                    else {
                        binding.ivLock.visibility = View.INVISIBLE
                    }
                }

                binding.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize * fontBig * closeFrameSizeView)
                binding.tvTranslate.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize * fontMedium * closeFrameSizeView)
                binding.tvWordsCount.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize * fontMedium * closeFrameSizeView)

                // fontStyle must be a valid index into modes, or this throws
                // IndexOutOfBoundsException.
                val font: Typeface? = ResourcesCompat.getFont(holder.itemView.context, modelFont[fontStyle].raw)

                binding.tvTitle.typeface = font
                binding.tvTranslate.typeface = font
                binding.tvWordsCount.typeface = font

                binding.tvTitle.setTextColor(textColor)
                binding.tvTranslate.setTextColor(textColor)
                binding.tvWordsCount.setTextColor(textColor)

            }

        }
        else if(holder.itemViewType == ConstantHorizontalCollectionAdapter.VIEW_TYPE_LOADING) {
            val binding = HorizontalItemLoadingMoreBinding.bind(holder.itemView)

            val tab = Translator.getTranslator(FileNameTranslator.MoreTopicSet.fileName)

            // With a count the label reads like "12 more topic sets"; without one, only the
            // translated text or the English fallback is shown.
            if (topicCount != null) {
                when {
                    tab != null -> {
                        binding.tvTopicCount.text = "${topicCount} $tab"
                    }
                    else -> {
                        binding.tvTopicCount.text = "${topicCount} more topic sets"
                    }
                }
            } else {
                if(tab != null){
                    binding.tvTopicCount.text = tab
                }
                else {
                    binding.tvTopicCount.text = "more topic sets"
                }

            }

        }
    }


    /**
     * The id is just the position, so an item's id changes whenever it moves.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Topic card holder; a click sends the card's current layout position to the listener.
     */
    inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {

        init {
            if (clickListener != null) {
                itemView.setOnClickListener(this)
            }
        }

        override fun onClick(v: View?) {
            if (v != null && v == itemView) {
                if (clickListener != null) {
                    clickListener!!.onItemClick(itemView, layoutPosition)
                }
            }
        }
    }

    /**
     * The loading cell reports clicks through the same callback, so the listener tells the two
     * apart by checking whether the entry at that position is null.
     */
    inner class LoadingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {

        init {
            if (clickListener != null) {
                itemView.setOnClickListener(this)
            }
        }

        override fun onClick(v: View?) {
            if (v != null && v == itemView) {
                if (clickListener != null) {
                    clickListener!!.onItemClick(itemView, layoutPosition)
                }
            }
        }
    }
}
