/*
 * Fills a horizontal strip of genre cards, plus a "more" card marked by a null entry in the list.
 * getItemViewType picks the card type from that null check, and onCreateViewHolder sizes both card
 * types from the screen width. onBindViewHolder sets the icon and lock state for genre cards, and
 * the translated count text, font and color for the "more" card. Clicks on either card go to the
 * one ClickListener with the row's layout position.
 */
package com.dortarix.english15000wordwithpicture.books.reading_books.adapters

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.dortarix.english15000wordwithpicture.advertising.utils.AdsPreferences
import com.dortarix.english15000wordwithpicture.books.reading_books.data_classes.HorizontalModelBooksGenres
import com.dortarix.english15000wordwithpicture.e_books.common.reading_books.models.ModelFont
import com.dortarix.english15000wordwithpicture.e_books.reading_books.databinding.ItemViewHorizontalOfModuleReadingBooksBinding as ItemHorizontalBookBinding
import com.dortarix.english15000wordwithpicture.e_books.reading_books.databinding.ItemViewLoadMoreOfModuleReadingBooksBinding as ItemHorizontalBookLoadMoreBinding
import com.dortarix.english15000wordwithpicture.settings.helpers.customfun.SetImageViewBooksGenres
import com.dortarix.english15000wordwithpicture.settings.helpers.translation.FileNameTranslator
import com.dortarix.english15000wordwithpicture.settings.helpers.translation.Translator
import com.dortarix.english15000wordwithpicture.system_configuration.utils.getScreenWidth
import com.dortarix.english15000wordwithpicture.settings.shared_preference.AppPreferences
import com.dortarix.english15000wordwithpicture.settings.shared_preference.FirebaseConfigPreferences
import kotlin.properties.Delegates

/**
 * bookCount is only used in the "more" card text; when it is null that card shows the phrase
 * without a number.
 */
class HorizontalBooksGenresAdapter(private val bookCount: Long? = null, private var dataList: ArrayList<HorizontalModelBooksGenres?>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var clickListener: ClickListener? = null

    object ConstantBooksGenres {
        const val VIEW_TYPE_ITEM = 0
        const val VIEW_TYPE_LOADING = 1
    }


    private lateinit var mContext: Context

    private val modelFont = ModelFont.modes

    private var fontStyle = AppPreferences.fontStyle
    private var fontSize = AppPreferences.fontSize
    private var textColor = AppPreferences.textColor

    private val setImageViewBooksGenres = SetImageViewBooksGenres.sharedInstance

    /**
     * This has no value until the first onCreateViewHolder runs, and reading it earlier throws.
     */
    private var screenWidth by Delegates.notNull<Int>()

    /**
     * Like the lock index and the text settings, this is read once when the adapter is built, so
     * later changes need a new adapter.
     */
    private var didAdsRemovalPurchased = AdsPreferences.isAdsRemove()


    private var indexPathRowTopicContentLocked = FirebaseConfigPreferences.indexPathRowTopicContentLocked

    interface ClickListener {
        fun onItemClick(v: View?, position: Int)
    }

    /**
     * Holders attach their click handler only if a listener is already set when they are created,
     * so call this before the list is first laid out.
     */
    fun setOnItemClickListener(clickListener: ClickListener) {
        this.clickListener = clickListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        mContext = parent.context
        // This cast needs an Activity context; a parent view built on another kind of context
        // throws here.
        screenWidth = getScreenWidth(parent.context as Activity)

        if (viewType == ConstantBooksGenres.VIEW_TYPE_ITEM) {
            val binding = ItemHorizontalBookBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            binding.carViewOuter.layoutParams.width = screenWidth / 3
            // Every card is a third of the screen wide and 1.5 times that high, truncated. For
            // example, a width of 1080 gives 360 by 540, and 1000 gives 333 by 499.
            binding.carViewOuter.layoutParams.height = (screenWidth / 3 * 1.5).toInt()
            return ItemViewHolder(binding.root)
        } else {
            val binding = ItemHorizontalBookLoadMoreBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            binding.carViewOuter.layoutParams.width = screenWidth / 3
            binding.carViewOuter.layoutParams.height = (screenWidth / 3 * 1.5).toInt()
            return LoadingViewHolder(binding.root)
        }
    }


    override fun getItemCount(): Int {
        return dataList.size
    }

    /**
     * Any null slot, not just the last one, becomes a "more" card.
     */
    override fun getItemViewType(position: Int): Int {
        return if (dataList[position] == null) {
            ConstantBooksGenres.VIEW_TYPE_LOADING
        } else {
            ConstantBooksGenres.VIEW_TYPE_ITEM
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        if (holder.itemViewType == ConstantBooksGenres.VIEW_TYPE_ITEM) {


            val binding = ItemHorizontalBookBinding.bind(holder.itemView)

            // When ads are removed the lock icon is not touched here, so it keeps whatever
            // visibility the layout or a recycled view gave it.
            dataList[position]?.let {
                val icon = it.icon

                setImageViewBooksGenres.setImageViewBooksGenres(icon, binding.ivBooksGenres)

                if (!didAdsRemovalPurchased) {
                    // With an index of 3, positions 0 to 2 show no lock and 3 onward show it. The
                    // check uses the adapter position, so a leading entry shifts which genres are
                    // locked.
                    if (position >= indexPathRowTopicContentLocked) {
                        binding.ivLock.visibility = View.VISIBLE
                    } else {
                        binding.ivLock.visibility = View.INVISIBLE
                    }
                }

                binding.llDetail.visibility = View.GONE
            }

        } else if (holder.itemViewType == ConstantBooksGenres.VIEW_TYPE_LOADING) {
            val binding = ItemHorizontalBookLoadMoreBinding.bind(holder.itemView)

            // Retrieve the translated "more topic sets" string from the Translator
            val translator = Translator.getTranslator(FileNameTranslator.MoreTopicSet.fileName)

            // Check if bookCount is not null, else set default text
            if (bookCount != null) {
                if (translator != null) {
                    // For example, a count of 12 gives "12 " followed by the translated phrase;
                    // with no translation the English fallback is used.
                    binding.tvBookCount.text = "$bookCount $translator"
                } else {
                    binding.tvBookCount.text = "$bookCount more topic sets"
                }
            } else {
                if (translator != null) {
                    binding.tvBookCount.text = translator
                } else {
                    binding.tvBookCount.text = "more topic sets"
                }
            }

            // Set font and text color
            val fontResId = modelFont[fontStyle].raw
            binding.tvBookCount.typeface = ResourcesCompat.getFont(mContext, fontResId)
            binding.tvBookCount.setTextColor(textColor)
        }
    }

    /**
     * The id is simply the position, so the same genre gets a different id if the list is
     * reordered.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * This is an inner class because it reads the adapter's clickListener both when it is created
     * and on each click.
     */
    inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
        init {
            if (clickListener != null) {
                itemView.setOnClickListener(this)
            }
        }

        override fun onClick(v: View?) {
            if (v != null) {
                if (v == itemView) {
                    // layoutPosition is the position as currently drawn, so it can briefly lag
                    // behind the data right after a change.
                    clickListener?.onItemClick(itemView, layoutPosition)
                }
            }
        }
    }

    /**
     * This reports clicks the same way as genre cards; the listener can tell the two apart only by
     * checking the list entry at the reported position.
     */
    inner class LoadingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
        init {
            if (clickListener != null) {
                itemView.setOnClickListener(this)
            }
        }

        override fun onClick(v: View?) {
            if (v != null) {
                if (v == itemView) {
                    clickListener?.onItemClick(itemView, layoutPosition)
                }
            }
        }
    }
}
