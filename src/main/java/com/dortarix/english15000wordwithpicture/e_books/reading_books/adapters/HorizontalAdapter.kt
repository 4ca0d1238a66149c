/*
 * Shows a horizontal row of genre cards from a list where each null entry becomes a trailing "more
 * topic sets" card. getItemViewType picks the card type from whether an entry is null,
 * onCreateViewHolder inflates and sizes the card, and onBindViewHolder fills it. Font, text
 * colour, the ads-removal flag and the lock threshold are read once when the adapter is built, so
 * later preference or remote-config changes only show up in a new adapter. Both holders send
 * clicks to the single listener registered with setOnItemClickListener.
 */
package com.dortarix.english15000wordwithpicture.e_books.reading_books.adapters

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.dortarix.english15000wordwithpicture.advertising.utils.AdsPreferences
import com.dortarix.english15000wordwithpicture.e_books.common.reading_books.models.ModelFont
import com.dortarix.english15000wordwithpicture.e_books.reading_books.data_classes.HorizontalModel
import com.dortarix.english15000wordwithpicture.e_books.reading_books.databinding.ItemViewHorizontalOfModuleReadingBooksBinding
import com.dortarix.english15000wordwithpicture.e_books.reading_books.databinding.ItemViewLoadMoreOfModuleReadingBooksBinding
import com.dortarix.english15000wordwithpicture.remote_config.firebase.shared_preference.FirebaseRemoteConfigManager
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.custom_function.SetImageViewBooksGenres
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.translation.FileNameTranslator
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.translation.Translator
import com.dortarix.english15000wordwithpicture.system_configuration.shared_preference.AppPreferences
import com.dortarix.english15000wordwithpicture.system_configuration.utils.getScreenWidth
import kotlin.properties.Delegates

/**
 * bookCount is only used on the "more" card; dataList may hold nulls, and each null marks a
 * position that gets the loading layout.
 */
class HorizontalAdapter(private val bookCount: Long? = null, private var dataList: MutableList<HorizontalModel?>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var clickListener: ClickListener? = null
    /**
     * Assigned in onCreateViewHolder, so the binding code can only use it after at least one
     * holder has been created.
     */
    private lateinit var mContext: Context
    private val modelFont = ModelFont.modes
    private var fontStyle: Int =
        AppPreferences.fontStyle
    private var fontSize: Float =
        AppPreferences.fontSize
    private var textColor: Int =
        AppPreferences.textColor
    private val setImageViewBooksGenres = SetImageViewBooksGenres.sharedInstance
    /**
     * The notNull delegate throws if this is read before onCreateViewHolder first assigns it.
     */
    private var screenWidth: Int by Delegates.notNull()
    private var didAdsRemovalPurchased = AdsPreferences.isAdsRemoved()
    /**
     * Positions below this index stay unlocked for users who have not removed ads.
     */
    private var indexPathRowTopicContentLocked =
        FirebaseRemoteConfigManager.getIndexPathRowTopicContentLocked()

    override fun getItemViewType(position: Int): Int {
        // A null entry selects the loading layout and a non-null entry selects the genre item
        // layout.
        return if (dataList[position] != null) {
            ConstantBooksGenres.VIEW_TYPE_ITEM
        } else {
            ConstantBooksGenres.VIEW_TYPE_LOADING
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder.itemViewType == ConstantBooksGenres.VIEW_TYPE_ITEM) {
            val view = ItemViewHorizontalOfModuleReadingBooksBinding.bind(holder.itemView)
            val dataItem = dataList[position]
            if (dataItem != null) {
                setImageViewBooksGenres.setImageViewBooksGenres(dataItem.icon, view.ivBooksGenres)
                // With a threshold of 3 and no purchase, positions 0 to 2 hide the lock and
                // position 3 onward shows it; buying ad removal hides the lock everywhere.
                view.ivLock.visibility =
                    if (didAdsRemovalPurchased || position < indexPathRowTopicContentLocked) View.INVISIBLE else View.VISIBLE
                view.llDetail.visibility = View.GONE
            }
        } else if (holder.itemViewType == ConstantBooksGenres.VIEW_TYPE_LOADING) {
            val view = ItemViewLoadMoreOfModuleReadingBooksBinding.bind(holder.itemView)
            var getTranslator: String? =
                Translator.getTranslator(FileNameTranslator.MoreTopicSet.fileName)
            // With bookCount 12 and a translation T, the text is "12 T"; with no translation it is
            // "12 more topic sets"; with no count it is T, or "more topic sets" if T is also null.
            view.tvBookCount.text =
                if (bookCount != null && getTranslator != null) "$bookCount $getTranslator" else if (bookCount != null) "$bookCount more topic sets" else getTranslator
                    ?: "more topic sets"
            // fontStyle is used directly as an index into the font modes list.
            val raw = modelFont[fontStyle].raw
            view.tvBookCount.typeface = ResourcesCompat.getFont(mContext, raw)
            view.tvBookCount.setTextColor(textColor)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        mContext = parent.context
        // The cast requires the parent's context to be an Activity, or it throws
        // ClassCastException.
        screenWidth = (parent.context as Activity).getScreenWidth()
        val viewHolder: RecyclerView.ViewHolder
        if (viewType == ConstantBooksGenres.VIEW_TYPE_ITEM) {
            val viewBinding = ItemViewHorizontalOfModuleReadingBooksBinding.inflate(LayoutInflater.from(parent.context), parent, false)

            viewBinding.carViewOuter.apply {
                // Each card is a third of the screen width and 1.5 times that tall; a 1080 px
                // screen gives 360 by 540.
                layoutParams.width = screenWidth / 3
                layoutParams.height = (((screenWidth / 3) * 1.5).toInt())
            }

            viewHolder = ItemViewHolder(viewBinding.root)
        } else {
            val viewBinding = ItemViewLoadMoreOfModuleReadingBooksBinding.inflate(LayoutInflater.from(parent.context), parent, false)

            // The "more" card gets the same size as a genre card, so the row stays even.
            viewBinding.carViewOuter.apply {
                layoutParams.width = screenWidth / 3
                layoutParams.height = (((screenWidth / 3) * 1.5).toInt())
            }

            viewHolder = LoadingViewHolder(viewBinding.root)
        }
        return viewHolder
    }

    override fun getItemId(position: Int): Long {
        // Item ids are just positions, so an id follows the slot rather than the entry.
        return position.toLong()
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
        init {
            itemView.setOnClickListener(this)
        }

        override fun onClick(v: View?) {
            // layoutPosition is the position as currently laid out, which may lag behind pending
            // adapter changes.
            clickListener?.onItemClick(itemView, layoutPosition)
        }
    }

    inner class LoadingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
        init {
            itemView.setOnClickListener(this)
        }

        override fun onClick(v: View?) {
            // Clicks on the "more" card reach the same callback, so the listener has to check the
            // position or item type to tell the two cards apart.
            clickListener?.onItemClick(itemView, layoutPosition)
        }
    }

    object ConstantBooksGenres {
        const val VIEW_TYPE_ITEM = 0
        const val VIEW_TYPE_LOADING = 1
    }

    interface ClickListener {
        fun onItemClick(v: View, position: Int)
    }

    /**
     * Only one listener is kept; a later call replaces the earlier one.
     */
    fun setOnItemClickListener(listener: ClickListener) {
        this.clickListener = listener
    }
}
