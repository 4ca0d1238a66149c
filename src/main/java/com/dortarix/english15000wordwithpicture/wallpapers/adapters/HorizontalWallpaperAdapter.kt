/*
 * Shows a horizontal strip of wallpaper thumbnails, each named by a resource string in dataList,
 * along with a tail cell whose label reports how many more items exist. getItemViewType picks a
 * cell type for each position. onCreateViewHolder inflates the matching binding and sizes its card
 * from the screen width. onBindViewHolder then either loads the image through the shared wallpaper
 * loader or writes a translated count label. setOnItemClickListener must be called before any view
 * holders are created, because each holder decides at construction whether to register for clicks.
 */
package com.dortarix.english15000wordwithpicture.wallpapers.adapters

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dortarix.english15000wordwithpicture.advertising.utils.AdsPreferences
import com.dortarix.english15000wordwithpicture.themes.wallpapers.databinding.ItemHorizontalWallpaperLoadMoreOfModuleWallpaperBinding as ItemHorizontalBookLoadMoreBinding
import com.dortarix.english15000wordwithpicture.databinding.ItemHorizontalWallpaperBinding
import com.dortarix.english15000wordwithpicture.settings.helpers.customfun.SetImageViewWallpaper
import com.dortarix.english15000wordwithpicture.settings.helpers.translation.FileNameTranslator
import com.dortarix.english15000wordwithpicture.settings.helpers.translation.Translator
import com.dortarix.english15000wordwithpicture.system_configuration.utils.getScreenWidth
import com.dortarix.english15000wordwithpicture.settings.shared_preference.FirebaseConfigPreferences
import kotlin.properties.Delegates

/**
 * wallpaperCount is optional, and when it is null the tail label omits the number. dataList is
 * kept by reference, so changes the caller makes to it show on the next bind.
 */
class HorizontalWallpaperAdapter(
    private val wallpaperCount: Long? = null,
    private var dataList: ArrayList<String?>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Stays null until setOnItemClickListener is called. Holders built while it is null never
     * respond to taps.
     */
    private var clickListener: ClickListener? = null
    /**
     * Assigned on every onCreateViewHolder call and never read before that. Accessing it earlier
     * would throw because it is lateinit.
     */
    private lateinit var mContext: Context
    private val setImageViewWallpaper = SetImageViewWallpaper.sharedInstance
    /**
     * Reading this before the first onCreateViewHolder throws IllegalStateException, since notNull
     * has no initial value.
     */
    private var screenWidth by Delegates.notNull<Int>()
    /**
     * Read once when the adapter is constructed, so later changes to the stored preference are not
     * reflected here.
     */
    private var didAdsRemovalPurchased = AdsPreferences.isAdsRemove()
    private var indexPathRowTopicContentLocked =
        FirebaseConfigPreferences.indexPathRowTopicContentLocked

    /**
     * These values are what getItemViewType returns and what both onCreateViewHolder and
     * onBindViewHolder compare against, so all three must agree on them.
     */
    object ConstantWallpaper {
        const val VIEW_TYPE_ITEM = 0
        const val VIEW_TYPE_LOADING = 1
    }

    fun setOnItemClickListener(clickListener: ClickListener) {
        this.clickListener = clickListener
    }

    override fun getItemCount(): Int = dataList.size

    /**
     * Chooses the loading cell for a null entry and the image cell for any other entry.
     */
    override fun getItemViewType(position: Int): Int {
        return if (dataList[position] == null) ConstantWallpaper.VIEW_TYPE_LOADING
        else ConstantWallpaper.VIEW_TYPE_ITEM
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        mContext = parent.context
        val holder: RecyclerView.ViewHolder
        // The cast requires the RecyclerView's context to be an Activity, and any other context
        // throws ClassCastException here.
        screenWidth = getScreenWidth(parent.context as Activity)
        if (viewType == ConstantWallpaper.VIEW_TYPE_ITEM) {
            val binding = ItemHorizontalWallpaperBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )

            // The card is a quarter of the screen wide with a 3:2 height-to-width ratio. For a
            // 1080 px screen, integer division gives a width of 270 and a height of 270 × 1.5 =
            // 405.
            binding.carViewOuter.layoutParams.width = (screenWidth / 4)
            binding.carViewOuter.layoutParams.height = (screenWidth / 4 * 1.5).toInt()
            holder = ItemViewHolder(binding.root)

        } else {

            val binding = ItemHorizontalBookLoadMoreBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )

            binding.carViewOuter.layoutParams.width = (screenWidth / 4)
            binding.carViewOuter.layoutParams.height = (screenWidth / 4 * 1.5).toInt()
            holder = LoadingViewHolder(binding.root)
        }

        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder.itemViewType == ConstantWallpaper.VIEW_TYPE_ITEM) {

            val binding = ItemHorizontalWallpaperBinding.bind(holder.itemView)

            // The entry string is passed as the resource name the shared loader uses to find and
            // display the image.
            dataList[position]?.let {

                setImageViewWallpaper.setImageViewWallpaper(
                    imageName = it,
                    imageView = binding.ivBooksGenres
                )
            }


        } else if (holder.itemViewType == ConstantWallpaper.VIEW_TYPE_LOADING) {

            val binding = ItemHorizontalBookLoadMoreBinding.bind(holder.itemView)

            // This can be null when no translation exists, and in that case an English fallback is
            // used below.
            val moreWallpaper = Translator.getTranslator(FileNameTranslator.MoreTopicSet.fileName)

            // For example, a count of 12 with translation T gives "12 T", and without a
            // translation it gives "12 more topic sets". With no count, only the word part is
            // shown.
            if (wallpaperCount != null) {
                if (moreWallpaper != null) {
                    binding.tvBookCount.text = "$wallpaperCount $moreWallpaper"
                } else {
                    binding.tvBookCount.text = "$wallpaperCount more topic sets"
                }
            } else {
                if (moreWallpaper != null) {
                    binding.tvBookCount.text = moreWallpaper
                } else {
                    binding.tvBookCount.text = "more topic sets"
                }
            }

        }
    }

    /**
     * Each item's id is its position, so an item's id changes whenever entries before it are
     * inserted or removed.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }


    inner class ItemViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView),
        View.OnClickListener {
        /**
         * The listener is checked only here, so a listener set after this holder exists is never
         * attached to it.
         */
        init {
            if (clickListener != null) {
                itemView.setOnClickListener(this)
            }
        }

        /**
         * layoutPosition is the holder's position in the most recent layout pass, and it is what
         * the listener receives as the index.
         */
        override fun onClick(v: View?) {
            if (v != null && v == itemView) {
                clickListener?.onItemClick(itemView, layoutPosition)
            }
        }

    }

    inner class LoadingViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView),
        View.OnClickListener {
        init {
            if (clickListener != null) {
                itemView.setOnClickListener(this)
            }
        }

        override fun onClick(v: View?) {
            if (v != null && v == itemView) {
                clickListener?.onItemClick(itemView, layoutPosition)
            }
        }

    }

    /**
     * Both cell types report through this same callback, so the receiver tells an image tap from a
     * tail-cell tap by the position.
     */
    interface ClickListener {
        fun onItemClick(v: View, position: Int)
    }
}
