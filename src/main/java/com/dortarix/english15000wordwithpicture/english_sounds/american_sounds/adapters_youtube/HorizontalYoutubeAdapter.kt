/*
 * Shows video thumbnails in a RecyclerView and sends each tap, with the item and its bind
 * position, to an ItemClickListener. Every thumbnail view is sized once when its holder is
 * created, to the full screen width and half of it in height. Glide loads the image from an
 * address built from the video's identification. updateData swaps in a new list and dispatches
 * only the differences that DiffUtil finds.
 */
package com.dortarix.english15000wordwithpicture.english_sounds.american_sounds.adapters_youtube

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.dortarix.english15000wordwithpicture.english_sounds.american_sounds.databinding.ItemViewYoutubeThumbnailOfModuleAmericanSoundsBinding
import com.dortarix.english15000wordwithpicture.english_sounds.american_sounds.models.Video
import com.dortarix.english15000wordwithpicture.system_configuration.utils.getScreenWidth

/**
 * mContext has to be an Activity, because the lazy screen-width lookup casts it.
 */
class HorizontalYoutubeAdapter(
    private val mContext: Context,
    private val dataList: MutableList<Video>,
    private val onClickListener: ItemClickListener
) : RecyclerView.Adapter<HorizontalYoutubeAdapter.ViewHolder>() {

    companion object {

        private const val TAG = "HorizontalYoutubeAdapter"
        private const val MARGIN_SIZE = 10

    }

    // Interface callback
    interface ItemClickListener {
        fun onItemClickListener(item: Video, position: Int)
    }

    // Quando usiamo "by lazy", restituisce un delegato Lazy in cui
    // l'inizializzazione viene eseguita alla prima chiamata a "get()"
    private val screenWidth: Int by lazy {
        (mContext as Activity).getScreenWidth()
    }

    inner class ViewHolder(private val binding: ItemViewYoutubeThumbnailOfModuleAmericanSoundsBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: Video, position: Int) {

            // click to open content
            binding.root.setOnClickListener {
                onClickListener.onItemClickListener(item, position)
            }

            // Glide loads the thumbnail into the view's current size and caches both the source
            // and the transformed image on disk.
            Glide.with(mContext)
                .load(getThumbnailUrl(item.identification))  // URL of the image
                .override(binding.youtubeThumbnail.width, binding.youtubeThumbnail.height)
                .diskCacheStrategy(DiskCacheStrategy.ALL)    // Enable caching
                .centerCrop()
                .into(binding.youtubeThumbnail)

        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(dataList[position], position)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {

        val binding = ItemViewYoutubeThumbnailOfModuleAmericanSoundsBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        // Layout is configured once per created holder, not on each bind, because the thumbnail
        // size doesn't depend on the item.
        configureLayout(binding)

        return ViewHolder(binding)
    }

    /**
     * setMargins takes raw pixels, so the 10-unit margins don't scale with screen density.
     */
    private fun configureLayout(binding: ItemViewYoutubeThumbnailOfModuleAmericanSoundsBinding) {
        (binding.llRoot.layoutParams as ViewGroup.MarginLayoutParams).setMargins(
            MARGIN_SIZE,
            MARGIN_SIZE,
            MARGIN_SIZE,
            MARGIN_SIZE
        )

        // Gives a 2:1 frame, for example 1080 px wide and 540 px high.
        binding.youtubeThumbnail.layoutParams.apply {
            width = screenWidth
            height = screenWidth / 2
        }

    }

    /**
     * The address depends only on videoId, so two items with the same identification show the same
     * image.
     */
    private fun getThumbnailUrl(videoId: String): Uri {
        return Uri.parse("https://img.youtube.com/vi/$videoId/maxresdefault.jpg")
    }

    override fun getItemCount(): Int = dataList.size

    /**
     * Replaces the contents of dataList in place, so the list passed to the constructor is changed
     * too.
     */
    fun updateData(newData: MutableList<Video>) {
        // The diff has to be calculated before dataList is cleared, because the callback reads the
        // old items from that same list.
        val diffCallback = YoutubeDiffCallback(dataList, newData)
        val diffResult = DiffUtil.calculateDiff(diffCallback)
        dataList.clear()
        dataList.addAll(newData)
        diffResult.dispatchUpdatesTo(this)

    }


    class YoutubeDiffCallback(
        private val oldList: MutableList<Video>,
        private val newList: MutableList<Video>
    ) : DiffUtil.Callback() {
        override fun getOldListSize(): Int = oldList.size
        override fun getNewListSize(): Int = newList.size

        /**
         * Items count as the same video when their identification matches, which lets DiffUtil
         * report moves as well as inserts and removals.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldList[oldItemPosition].identification ==
                    newList[newItemPosition].identification
        }

        /**
         * Contents are compared with Video's equals, and a mismatch marks the row as changed so it
         * is rebound.
         */
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItem = oldList[oldItemPosition]
            val newItem = newList[newItemPosition]
            return oldItem == newItem
        }
    }


}
