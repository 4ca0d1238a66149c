/*
 * Backs a RecyclerView of wallpaper image paths that grows by infinite scroll, with null entries
 * in the shared list standing for a loading spinner row. getItemViewType picks the spinner or
 * picture layout from whether an entry is null. addLoadingView and removeLoadingView add and drop
 * that trailing null. addData appends after the current last entry, so the loading null must be
 * removed first or it stays mid-list. Binding loads each image and makes a tap add a
 * WallpaperSettingFragment for that path onto the activity's container.
 */
package com.dortarix.english15000wordwithpicture.wallpapers.adapters

import android.app.Activity
import android.content.Context
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.dortarix.english15000wordwithpicture.R
import com.dortarix.english15000wordwithpicture.advertising.utils.AdsPreferences
import com.dortarix.english15000wordwithpicture.databinding.ItemHorizontalWallpaperBinding
import com.dortarix.english15000wordwithpicture.databinding.ProgressLoadingBinding
import com.dortarix.english15000wordwithpicture.settings.helpers.customfun.SetImageViewWallpaper
import com.dortarix.english15000wordwithpicture.system_configuration.utils.getScreenWidth
import com.dortarix.english15000wordwithpicture.settings.shared_preference.FirebaseConfigPreferences
import com.dortarix.english15000wordwithpicture.themes.wallpapers.fragments.WallpaperSettingFragment
import kotlin.properties.Delegates

/**
 * The list is held by reference and changed in place, so the caller's list sees every addition and
 * removal here.
 */
class LoadMoreWallpaperAdapter(private var dataList: ArrayList<String?>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    object ConstantWallpaper{
        const val VIEW_TYPE_ITEM  = 0
        const val VIEW_TYPE_LOADING = 1
    }

    private var clickListener: ClickListener? = null
    private lateinit var mContext: Context

    /**
     * Delegates.notNull throws if read before onCreateViewHolder first assigns it.
     */
    private var screenWidth by Delegates.notNull<Int>()

    private val setImageViewWallpaper = SetImageViewWallpaper.sharedInstance


    // Ads Billing
    private var didAdsRemovalPurchased = AdsPreferences.isAdsRemove()


    /**
     * notifyDataSetChanged rebinds every row, not only the new ones.
     */
    fun addData(data: ArrayList<String>) {
        dataList.addAll(data)
        notifyDataSetChanged()
    }
    private var indexPathRowTopicContentLocked: Int = FirebaseConfigPreferences.indexPathRowTopicContentLocked


    fun getItemAtPosition(position: Int): String? {
        return dataList.get(position)
    }

    /**
     * The new null lands at the old size, e.g. 10 paths give the spinner index 10.
     */
    fun addLoadingView() {
        dataList.add(null)
        notifyItemInserted(dataList.size - 1)
    }

    /**
     * Removes the last entry whether or not it is null. It notifies with the size after removal,
     * which equals the removed index: 11 entries become 10 and row 10 is reported gone.
     */
    fun removeLoadingView() {
        if (dataList.isNotEmpty()) {
            dataList.removeAt(dataList.size - 1)
            notifyItemRemoved(dataList.size)
        }
    }

    interface ClickListener {
        fun onItemClick(v: View, position: Int)
    }


    fun setOnItemClickListener(clickListener: ClickListener) {
        this.clickListener = clickListener
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        mContext = parent.context
        // The parent's context must be an Activity or this cast throws; the width is re-read each
        // time a holder is created.
        screenWidth = getScreenWidth(parent.context as Activity)
        return when (viewType) {
            ConstantWallpaper.VIEW_TYPE_ITEM -> {
                val view = ItemHorizontalWallpaperBinding.inflate(
                    LayoutInflater.from(parent.context), parent,
                    false
                )
                // Cards are a third of the screen wide with a 2:3 shape, e.g. a 1080 px screen
                // gives 360 by 540.
                view.carViewOuter.layoutParams.width = (screenWidth/3)
                view.carViewOuter.layoutParams.height = ((screenWidth/3) * 1.5).toInt()
                ItemViewHolder(view.root)
            }
            else -> {
                val view =  ProgressLoadingBinding.inflate(
                    LayoutInflater.from(parent.context), parent,
                    false
                )
                // BlendModeColorFilter needs API 29, so older devices use the deprecated
                // PorterDuff call to tint the spinner white.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    view.progressbar.indeterminateDrawable.colorFilter = BlendModeColorFilter(
                        Color.WHITE, BlendMode.SRC_ATOP
                    )
                } else {
                    @Suppress("DEPRECATION")
                    view.progressbar.indeterminateDrawable.setColorFilter(
                        Color.WHITE,
                        PorterDuff.Mode.SRC_ATOP
                    )
                }
                LoadingViewHolder(view.root)
            }
        }
    }

    override fun getItemCount(): Int {
        return dataList.size
    }


    override fun getItemViewType(position: Int): Int {
        return if (dataList[position] == null) {
            ConstantWallpaper.VIEW_TYPE_LOADING
        } else ConstantWallpaper.VIEW_TYPE_ITEM
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Loading rows have a null path and get no binding.
        if (dataList[position] != null) {
            val imagePath = dataList[position]
            val wallpaperImageBinding = ItemHorizontalWallpaperBinding.bind(holder.itemView)
            imagePath?.let { path ->
                setImageViewWallpaper.setImageViewWallpaper(path,wallpaperImageBinding.ivBooksGenres)
                // This listener replaces the one ItemViewHolder's init may have set, so bound
                // picture rows open the fragment instead of calling clickListener.
                holder.itemView.setOnClickListener {
                    // The context saved in onCreateViewHolder must be a FragmentActivity holding a
                    // R.id.container view.
                    val fragmentActivity = mContext as FragmentActivity
                    fragmentActivity.supportFragmentManager.beginTransaction().apply {
                        setCustomAnimations(R.anim.slide_in, R.anim.fade_in)
                        add(R.id.container,WallpaperSettingFragment.newInstance(path, null))
                        commit()
                    }
                }
            }
        }
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }


    inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
        View.OnClickListener {
        /**
         * The listener is attached only if setOnItemClickListener ran before this holder was
         * created.
         */
        init {
            if (clickListener != null)
                itemView.setOnClickListener(this)
        }

        override fun onClick(v: View) {
            if (v == itemView) {
                // layoutPosition is read at click time, so it reflects the row's current place
                // after inserts or removals.
                clickListener?.onItemClick(itemView, layoutPosition)
            }
        }
    }

    inner class LoadingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
        View.OnClickListener {
        init {
            if (clickListener != null)
                itemView.setOnClickListener(this)
        }

        override fun onClick(v: View) {
            if (v == itemView) {
                clickListener?.onItemClick(itemView, layoutPosition)
            }
        }
    }
}
