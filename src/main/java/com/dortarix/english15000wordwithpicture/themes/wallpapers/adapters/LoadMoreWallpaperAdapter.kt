/*
 * Backs a wallpaper list that the caller grows one item at a time, with a null entry standing in
 * as a loading tile while the next batch is fetched. The expected order is addLoadingView, then
 * removeLoadingView once data arrives, then addData for each new item. Each of these methods
 * changes the shared list and notifies the single affected position. Wallpaper tiles send their
 * model to the OnClickListener given at construction, while the loading tile has no click
 * handling.
 */
package com.dortarix.english15000wordwithpicture.themes.wallpapers.adapters

import android.app.Activity
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.recyclerview.widget.RecyclerView

import com.dortarix.english15000wordwithpicture.system_configuration.helpers.custom_function.SetImageViewWallpaper
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.translation.FileNameTranslator
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.translation.Translator
import com.dortarix.english15000wordwithpicture.themes.wallpapers.databinding.ItemHorizontalWallpaperLoadMoreOfModuleWallpaperBinding
import com.dortarix.english15000wordwithpicture.themes.wallpapers.databinding.ItemHorizontalWallpaperOfModuleWallpaperBinding
import com.dortarix.english15000wordwithpicture.themes.wallpapers.models.HorizontalModelWallpaper

import kotlin.properties.Delegates

/**
 * The given MutableList is changed in place, so the caller sees every insert and removal, but
 * changes the caller makes directly are never notified.
 */
class LoadMoreWallpaperAdapter(private val dataList: MutableList<HorizontalModelWallpaper?>, private val onClickListener: OnClickListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val setImageViewWallpaper = SetImageViewWallpaper.sharedInstance
    /**
     * Reading this before onCreateViewHolder first assigns it throws.
     */
    private var screenWidth by Delegates.notNull<Int>()

    object ConstantWallpaper{
        const val VIEW_TYPE_ITEM = 0
        const val VIEW_TYPE_LOADING = 1
    }
    override fun getItemId(position: Int): Long = position.toLong()

    /**
     * A null entry means the loading tile and any other entry a wallpaper tile.
     */
    override fun getItemViewType(position: Int): Int = when(dataList[position]){
        null -> ConstantWallpaper.VIEW_TYPE_LOADING
        else -> ConstantWallpaper.VIEW_TYPE_ITEM
    }

    /**
     * Returns null at the loading tile's position and throws for any index outside 0 until
     * itemCount.
     */
    fun getItemAtPosition(position: Int): HorizontalModelWallpaper? = dataList[position]

    /**
     * Each call appends another null tile, so calling it twice shows two loading tiles; with 4
     * items the new tile lands at index 4, and that index is notified.
     */
    fun addLoadingView() {
        dataList.add(null)
        notifyItemInserted(dataList.size - 1)
    }

    /**
     * A null argument is ignored, so only addLoadingView can place a null entry in the list.
     */
    fun addData(data: HorizontalModelWallpaper?) {
        data?.let {
            dataList.add(it)
            notifyItemInserted(dataList.size - 1)
        }
    }
    /**
     * Removes the last entry whether or not it is null, so it must run before any addData that
     * follows addLoadingView. With size 5, index 4 is removed, the size becomes 4, and notifying
     * at the new size notifies index 4.
     */
    fun removeLoadingView() {
        if (dataList.isNotEmpty()) {
            dataList.removeAt(dataList.size - 1)
            notifyItemRemoved(dataList.size)
        }
    }
    inner class ItemViewHolder(private val binding: ItemHorizontalWallpaperOfModuleWallpaperBinding) : RecyclerView.ViewHolder(binding.root){
        /**
         * The click handler is set again on every bind, so a recycled view always reports its
         * current item; a null item leaves the view's earlier handler in place.
         */
        fun bind(item: HorizontalModelWallpaper?, onClickListener: OnClickListener) {
            binding.apply {
                item?.apply {
                    image?.let {setImageViewWallpaper.setImageViewWallpaper(it,ivWallpaper)}
                }
                item?.let {
                    rlRoot.setOnClickListener {
                        onClickListener.onClick(item)
                    }
                }
            }
        }
    }
    inner class LoadingViewHolder(private val binding:ItemHorizontalWallpaperLoadMoreOfModuleWallpaperBinding) : RecyclerView.ViewHolder(binding.root){
        fun bind(topicCount: Long?) {
            binding.apply {
               val loadMoreText = Translator.getTranslator(FileNameTranslator.MoreTopicSet.fileName) ?: "more topic sets"
                // With a null count only the label is shown; with count 7 it shows "7" followed by
                // the label.
                tvBookCount.text = topicCount?.let { "$it $loadMoreText" } ?: loadMoreText
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder.itemViewType) {
            ConstantWallpaper.VIEW_TYPE_ITEM -> (holder as ItemViewHolder).bind(dataList[position],onClickListener)
            // The loading tile here has no count, so it shows the label alone.
            ConstantWallpaper.VIEW_TYPE_LOADING -> (holder as LoadingViewHolder).bind(null)
        }
    }

    /**
     * Wallpaper tiles are a third of the screen width and loading tiles a quarter, each 1.5 times
     * as tall as wide; a 1080 px width gives 360 by 540 and 270 by 405. The cast to
     * RelativeLayout.LayoutParams throws unless carViewOuter's params are of that type, and the
     * params are assigned back after the edit.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The cast throws ClassCastException if the parent's context is not an Activity.
        screenWidth = (parent.context as Activity).getScreenWidth()
        return when(viewType){
            ConstantWallpaper.VIEW_TYPE_ITEM  -> {
                val binding = ItemHorizontalWallpaperOfModuleWallpaperBinding.inflate(LayoutInflater.from(parent.context), parent,false)
                binding.apply {
                    val layoutParams = carViewOuter.layoutParams as RelativeLayout.LayoutParams
                    layoutParams.width = (screenWidth / 3)
                    layoutParams.height = (screenWidth / 3 * 1.5).toInt()
                    carViewOuter.layoutParams = layoutParams
                }
                ItemViewHolder(binding)
            }
            ConstantWallpaper.VIEW_TYPE_LOADING  -> {
                val binding = ItemHorizontalWallpaperLoadMoreOfModuleWallpaperBinding.inflate(LayoutInflater.from(parent.context), parent,false)
                binding.apply {
                    val layoutParams = carViewOuter.layoutParams as RelativeLayout.LayoutParams
                    layoutParams.width = (screenWidth / 4)
                    layoutParams.height = (screenWidth / 4 * 1.5).toInt()
                    carViewOuter.layoutParams = layoutParams
                }
                LoadingViewHolder(binding)
            }
            else -> throw IllegalArgumentException("Invalid view type")
        }
    }

    override fun getItemCount(): Int = dataList.size

    /**
     * Fills a DisplayMetrics from the window manager's default display and returns its width in
     * pixels.
     */
    private fun Activity.getScreenWidth(): Int {
        val displayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        return displayMetrics.widthPixels
    }

    /**
     * Wraps a lambda that receives the tapped wallpaper's model, and onClick simply calls it.
     */
    class OnClickListener(val clickListener: (topicSet: HorizontalModelWallpaper)->Unit){
        fun onClick(model: HorizontalModelWallpaper) = clickListener(model)
    }
}
