/*
 * Shows a horizontal strip of wallpaper thumbnails in which any null entry in the list becomes a
 * "load more" tile. That tile shows wallpaperCount next to a translated label. getItemViewType
 * picks the tile kind from whether the entry is null, onCreateViewHolder sizes both kinds from the
 * activity's screen width, and onBindViewHolder fills them in. A tap on either kind sends the
 * tile's view and layout position to the listener registered through setOnItemClickListener.
 * Nothing in this class reassigns or changes dataList after construction.
 */
package com.dortarix.english15000wordwithpicture.themes.wallpapers.adapters

import android.app.Activity
import android.content.Context
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dortarix.english15000wordwithpicture.system_configuration.helpers.custom_function.SetImageViewWallpaper
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.translation.FileNameTranslator
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.translation.Translator
import com.dortarix.english15000wordwithpicture.themes.wallpapers.databinding.ItemHorizontalWallpaperLoadMoreOfModuleWallpaperBinding
import com.dortarix.english15000wordwithpicture.themes.wallpapers.databinding.ItemHorizontalWallpaperOfModuleWallpaperBinding
import com.dortarix.english15000wordwithpicture.themes.wallpapers.models.HorizontalModelWallpaper

import kotlin.properties.Delegates

/**
 * wallpaperCount is read only by the loading tile, so it matters only when dataList holds a null
 * entry.
 */
class HorizontalWallpaperAdapter(private val wallpaperCount: Long? = null, private var dataList: List<HorizontalModelWallpaper?>) : RecyclerView.Adapter<RecyclerView.ViewHolder>(){
    /**
     * Stays unset until setOnItemClickListener is called, and both holders check isInitialized
     * first, so taps made before then are ignored.
     */
    private lateinit var clickListener: ClickListener
    /**
     * Reassigned from the parent on every onCreateViewHolder call, and cast to Activity there to
     * read the screen width.
     */
    private lateinit var mContext: Context
    private val setImageViewWallpaper = SetImageViewWallpaper.sharedInstance
    /**
     * Reading this before its first assignment throws, but onCreateViewHolder always sets it
     * before any tile is sized.
     */
    private var screenWidth by Delegates.notNull<Int>()

    object ConstantWallpaper{
        const val VIEW_TYPE_ITEM = 0
        const val VIEW_TYPE_LOADING = 1
    }

    override fun getItemCount(): Int = dataList.size

    /**
     * A null entry means the loading tile and any other entry a wallpaper, so [a, b, null] gives
     * types 0, 0, 1.
     */
    override fun getItemViewType(position: Int): Int = when(dataList[position]){
        null -> ConstantWallpaper.VIEW_TYPE_LOADING
        else -> ConstantWallpaper.VIEW_TYPE_ITEM
    }
    /**
     * The ID is the position itself, so an entry that moves in the list gets a different ID.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    inner class ItemViewHolder(private val binding: ItemHorizontalWallpaperOfModuleWallpaperBinding) : RecyclerView.ViewHolder(binding.root),View.OnClickListener{

        init {
            binding.root.setOnClickListener(this)
        }

        // Nothing is loaded when the item or its image is null.
        fun bind(item: HorizontalModelWallpaper?) {
            binding.apply {
                item?.apply {
                    image?.let {setImageViewWallpaper.setImageViewWallpaper(it,ivWallpaper)}
                }
            }
        }

        override fun onClick(v: View?) {
           // The position sent is the holder's layout position, read at the time of the tap.
           if(::clickListener.isInitialized){
               clickListener.onItemClick(itemView,layoutPosition)
           }
        }
    }
    inner class LoadingViewHolder(private val binding: ItemHorizontalWallpaperLoadMoreOfModuleWallpaperBinding) : RecyclerView.ViewHolder(binding.root), View.OnClickListener{
        init {
            binding.root.setOnClickListener(this)
        }
        /**
         * With count 12 and no translation found, the text becomes "12 more topic sets"; the count
         * is inserted as it is.
         */
        fun bind(topicCount: Long?) {
            binding.apply {
               val loadMoreText = Translator.getTranslator(FileNameTranslator.MoreTopicSet.fileName) ?: "more topic sets"

                tvBookCount.text = "$topicCount $loadMoreText"
            }
        }
        override fun onClick(v: View?) {
            if(::clickListener.isInitialized){
                clickListener.onItemClick(itemView,layoutPosition)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Switching on the holder's own view type keeps each cast matched to the holder that
        // onCreateViewHolder built.
        when (holder.itemViewType) {
            ConstantWallpaper.VIEW_TYPE_ITEM -> (holder as ItemViewHolder).bind(dataList[position])
            ConstantWallpaper.VIEW_TYPE_LOADING -> (holder as LoadingViewHolder).bind(wallpaperCount)
        }
    }

    /**
     * Both tile kinds are a quarter of the screen width and 1.5 times that tall; a 1080 px width
     * gives 1080 / 4 = 270, then 270 * 1.5 = 405, so tiles are 270 by 405.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        mContext = parent.context
        // The cast throws ClassCastException if the parent's context is not an Activity.
        screenWidth = (mContext as Activity).getScreenWidth()
        return when(viewType){
            ConstantWallpaper.VIEW_TYPE_ITEM  -> {
                val binding = ItemHorizontalWallpaperOfModuleWallpaperBinding.inflate(LayoutInflater.from(parent.context), parent,false)
                binding.apply {
                    carViewOuter.layoutParams.width = (screenWidth / 4)
                    carViewOuter.layoutParams.height = (screenWidth / 4 * 1.5).toInt()
                }
                ItemViewHolder(binding)
            }
            ConstantWallpaper.VIEW_TYPE_LOADING  -> {
                val binding = ItemHorizontalWallpaperLoadMoreOfModuleWallpaperBinding.inflate(LayoutInflater.from(parent.context), parent,false)
                binding.apply {
                    carViewOuter.layoutParams.width = (screenWidth / 4)
                    carViewOuter.layoutParams.height = (screenWidth / 4 * 1.5).toInt()
                }
                LoadingViewHolder(binding)
            }
            else -> throw IllegalArgumentException("Invalid view type")
        }
    }

    /**
     * Fills a DisplayMetrics from the window manager's default display and returns its width in
     * pixels.
     */
    private fun Activity.getScreenWidth(): Int {
        val displayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        return displayMetrics.widthPixels
    }

    interface ClickListener{
        fun onItemClick(v: View,position: Int)
    }
    /**
     * Replaces any earlier listener, and one listener serves both tile kinds.
     */
    fun setOnItemClickListener(clickListener: ClickListener){
        this.clickListener = clickListener
    }
}
