/*
 * Feeds a horizontal RecyclerView with topic cards plus a trailing "more topic sets" card, which
 * is represented by a null list entry. Font, size, colour, ad-removal state and the locked-row
 * threshold are read from preferences once, when the adapter is built, so later preference changes
 * need a new adapter. onCreateViewHolder first records the frame size, then inflates the card and
 * sizes it from the parent width. The holder's init uses that size and the preference values to
 * style the text. onBindViewHolder fills in text, progress, image and the lock icon, and a click
 * on either card type is reported with its layout position.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.topics.adapters

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.dortarix.english15000wordwithpicture.R
import com.dortarix.english15000wordwithpicture.advertising.utils.AdsPreferences
import com.dortarix.english15000wordwithpicture.e_books.common.reading_books.models.ModelFont
import com.dortarix.english15000wordwithpicture.databinding.HorizontalItemLoadingMoreBinding
import com.dortarix.english15000wordwithpicture.databinding.HorizontalTopicItemBinding
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.custom_function.FRelativeLayout
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.custom_function.SetImageViewTopic
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.translation.FileNameTranslator
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.translation.Translator
import com.dortarix.english15000wordwithpicture.system_configuration.utils.bestFrameSizeView
import com.dortarix.english15000wordwithpicture.system_configuration.shared_preference.AppPreferences
import unnamed.FirebaseConfigPreferences
import com.dortarix.english15000wordwithpicture.vocabularies.common.topic_categories.models.HorizontalModel
import kotlin.properties.Delegates

/**
 * topicCount, when given, is put in front of the "more" card's label; dataList is only read by
 * position and never changed here.
 */
class HorizontalAdapter(private val topicCount: Long? = null, private var dataList: ArrayList<HorizontalModel?>) : RecyclerView.Adapter<RecyclerView.ViewHolder>()
{
    private var clickListener: ClickListener? = null
    private val modelFont: List<ModelFont> = ModelFont.modes
    private var fontStyle: Int = AppPreferences.fontStyle
    private var fontSize: Float = AppPreferences.fontSize
    private var textColor: Int = AppPreferences.textColor
    /**
     * Set in onCreateViewHolder before each holder is built; the notNull delegate throws if a
     * holder's init reads it earlier, so holders must only come from onCreateViewHolder.
     */
    private var closeFrameSizeView by Delegates.notNull<Int>()
    /**
     * These multipliers turn fontSize times frame size into sp: with fontSize 20 and a frame size
     * of 1000, titles get 8 sp and the other two lines get 6 sp.
     */
    private var fontBig = 0.0004f
    private val fontMedium = 0.0003f
    private var didAdsRemovalPurchased: Boolean = AdsPreferences.isAdsRemove()
    /**
     * Cards at or past this position get a lock icon unless ad removal was purchased.
     */
    private var indexPathRowTopicContentLocked: Int = FirebaseConfigPreferences.indexPathRowTopicContentLocked

    interface ClickListener {
        fun onItemClick(v: View, position: Int)
    }

    /**
     * Call this before the RecyclerView creates holders, because each holder attaches its click
     * handler only if a listener already exists when the holder is constructed.
     */
    fun setOnItemClickListener(clickListener: ClickListener) {
        this.clickListener = clickListener
    }

    object ConstantHorizontal {
        const val VIEW_TYPE_ITEM = 0
        const val VIEW_TYPE_LOADING = 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder
    {
        closeFrameSizeView = bestFrameSizeView(parent)
        return  if (viewType == ConstantHorizontal.VIEW_TYPE_ITEM)
        {
            val binding = HorizontalTopicItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            // Sizing runs in posted runnables so that parent.width is read later, once the parent
            // has been measured; a 1000-px-wide parent gives a card of 454 by 400 px (1000/2.2
            // truncated, and 1000/2.5).
            binding.root.post {
                binding.root.layoutParams.width = (parent.width / 2.2).toInt()
                binding.root.layoutParams.height = (parent.width / 2.5 * 1).toInt()
                binding.root.requestLayout()
            }
            // The topic icon is a square a fifth of the parent width, 200 by 200 px for the same
            // 1000-px parent.
            binding.root.post {
                binding.ivTopic.layoutParams.height = parent.width / 5
                binding.ivTopic.layoutParams.width = parent.width / 5
                binding.ivTopic.requestLayout()
            }
            binding.root.findViewById<FRelativeLayout>(R.id.frl).refresh()
            ItemViewHolder(binding)
        } else
        {
            val binding = HorizontalItemLoadingMoreBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            // The loading card gets the same dimensions as a topic card.
            binding.root.post {
                binding.root.layoutParams.width = (parent.width / 2.2).toInt()
                binding.root.layoutParams.height = (parent.width / 2.5 * 1).toInt()
                binding.root.requestLayout()
            }
            LoadingViewHolder(binding.root)
        }
    }

    override fun getItemCount(): Int
    {
        return dataList.size
    }

    // A null entry stands for the "more topic sets" item.
    override fun getItemViewType(position: Int): Int {
        return if (dataList[position] == null)
            ConstantHorizontal.VIEW_TYPE_LOADING
        else ConstantHorizontal.VIEW_TYPE_ITEM
    }

    /**
     * Styling happens once per holder, not on each bind, so size, font and colour stay as they
     * were when the holder was created.
     */
    inner class ItemViewHolder(val binding: HorizontalTopicItemBinding) : RecyclerView.ViewHolder(binding.root),
        View.OnClickListener
    {
        init
        {
            clickListener?.let {
                itemView.setOnClickListener(this)
            }
            binding.tvTitle.apply {
                setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize * fontBig * closeFrameSizeView)
                binding.tvTranslate.setTextSize(
                    TypedValue.COMPLEX_UNIT_SP, fontSize
                            * fontMedium
                            * closeFrameSizeView
                )
                binding.tvWordsCount.setTextSize(
                    TypedValue.COMPLEX_UNIT_SP, fontSize
                            * fontMedium
                            * closeFrameSizeView
                )
                // The stored fontStyle must be a valid index into ModelFont.modes.
                val fontID = modelFont[fontStyle].raw
                val typeface = ResourcesCompat.getFont(binding.root.context, fontID)
                binding.tvTitle.typeface = typeface
                binding.tvTranslate.typeface = typeface
                binding.tvWordsCount.typeface = typeface
                binding.tvTitle.setTextColor(textColor)
                binding.tvTranslate.setTextColor(textColor)
                binding.tvWordsCount.setTextColor(textColor)
            }
        }
        override fun onClick(v: View?) {
            if (v != null && v == itemView)
            {
                // layoutPosition is the position in the current layout, which can differ from the
                // adapter position while updates are pending.
                clickListener?.onItemClick(itemView, layoutPosition)
            }
        }
    }
    /**
     * Wraps the trailing "more topic sets" card; it needs no styling here because its only text
     * view is styled during binding.
     */
    inner class LoadingViewHolder(view: View) : RecyclerView.ViewHolder(view),
        View.OnClickListener {

        init {
            clickListener?.let {
                itemView.setOnClickListener(this)
            }
        }
        override fun onClick(v: View?) {
            if (v != null && v == itemView)
            {
                clickListener?.onItemClick(itemView, layoutPosition)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        if (holder.itemViewType == ConstantHorizontal.VIEW_TYPE_ITEM){
            val binding = HorizontalTopicItemBinding.bind(holder.itemView)
            // This is the translated word label; when the lookup returns null the English "word"
            // is used instead, giving for example "12 word".
            val wordsName = Translator.getTranslator(FileNameTranslator.Word.fileName)
            dataList[position]?.let {
                // A translated title is shown in place of the original title when one exists.
                if (it.titleTranslate != null) binding.tvTitle.text = it.titleTranslate
                else binding.tvTitle.text = it.title
                // The translation line is always hidden in this adapter, even though the holder
                // sized and styled it.
                binding.tvTranslate.visibility = View.GONE
                if (wordsName != null)
                {
                    val wordsCountText = "${it.wordCount} $wordsName"
                    binding.tvWordsCount.text = wordsCountText
                } else binding.tvWordsCount.text = "${it.wordCount} word"
                binding.pbProgress.progress = it.completedPercentage.toInt()
                binding.ivTopic.setImageDrawable(null)
                it.apply {
                    it.image?.let { image -> SetImageViewTopic.sharedInstance.setImageViewTopic(image, binding.ivTopic) }
                }
                // With ads not removed and a threshold of 3, positions 0 to 2 show no lock and
                // positions 3 onward do; once ad removal is purchased, ivLock is not touched here
                // and keeps the visibility its layout gives it.
                if (!didAdsRemovalPurchased)
                {
                    if (position >= indexPathRowTopicContentLocked) {
                        binding.ivLock.visibility = View.VISIBLE
                    } else {
                        // INVISIBLE rather than GONE keeps the lock's space, so the card layout
                        // does not shift.
                        binding.ivLock.visibility = View.INVISIBLE
                    }
                }
            }
        } else if (holder.itemViewType == ConstantHorizontal.VIEW_TYPE_LOADING) {
            val binding = HorizontalItemLoadingMoreBinding.bind(holder.itemView)
            // The label takes one of four forms: with topicCount 25 it reads "25 <translation>" or
            // "25 more topic sets"; without a count it is the translation alone or "more topic
            // sets".
            val topicsName = Translator.getTranslator(FileNameTranslator.MoreTopicSet.fileName)
            topicCount?.let {
                if (topicsName != null)
                {
                    binding.tvTopicCount.text = "$it ${topicsName}"
                } else binding.tvTopicCount.text = "$it more topic sets"
            } ?: run {
                if (topicsName != null)
                {
                    binding.tvTopicCount.text = topicsName
                } else binding.tvTopicCount.text = "more topic sets"
            }
            val fontID = modelFont[fontStyle].raw
            val typeface = ResourcesCompat.getFont(holder.itemView.context, fontID)
            binding.tvTopicCount.typeface = typeface
            binding.tvTopicCount.setTextColor(textColor)

        }
    }
    /**
     * Ids equal positions, so an item's id changes whenever items before it are inserted or
     * removed.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }
}
