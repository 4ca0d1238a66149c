/*
 * Shows word images on square cards sized from the screen width, and reports taps back to the
 * host. onCreateViewHolder measures the display and stores the width in an adapter field before
 * each holder is built, and the holder's init reads that field to size its card. Each bind draws a
 * saved edited image first, otherwise starts a coroutine to load the internet image, otherwise
 * leaves a placeholder. The list can be replaced, appended to or shortened through methods that
 * post the matching change notices.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.words_api.extension_word.image.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.custom_function.SetImageView
import com.dortarix.english15000wordwithpicture.vocabularies.words_api.R
import com.dortarix.english15000wordwithpicture.vocabularies.words_api.databinding.ItemViewWordDetailsImageOfModuleWordsApiBinding
import com.dortarix.english15000wordwithpicture.vocabularies.words_api.extension_word.image.model.ImageWordModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ImageWordAdapter(private var dataList: MutableList<ImageWordModel>, private val lifecycleOwner: LifecycleOwner
) : RecyclerView.Adapter<ImageWordAdapter.ViewHolder>() {
    private val setImageView: SetImageView =SetImageView()
    private var onItemClickListener: ((View, Int) -> Unit)? = null
    inner class ViewHolder(val binding: ItemViewWordDetailsImageOfModuleWordsApiBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Load started by the latest bind, kept so that the next bind of this recycled holder can
         * cancel it.
         */
        private var imageJob: Job? = null
        // Square card, a third of the screen width on each side
        private fun adjustCardViewSize() {
            val layoutParams = binding.cvImage.layoutParams
            // Integer division: a 1080 px wide screen gives 360 px per side.
            layoutParams.width = screenWidth / 3
            layoutParams.height = screenWidth / 3
        }
        init {
            binding.root.setOnClickListener{
                // The listener field is read at tap time, so a listener set after holders exist
                // still receives taps; layoutPosition is the position as currently laid out.
                onItemClickListener?.invoke(it, layoutPosition)
            }
            adjustCardViewSize()
        }

        fun bind(item: ImageWordModel) {
            // Reset to the placeholder first so a recycled view doesn't keep showing the previous
            // item's image while the new one loads.
            binding.ivWord.setImageResource(R.drawable.image_placeholder_loading)
            // Cancelling stops a load started for an earlier item from drawing into this view
            // after it has been rebound.
            imageJob?.cancel()
            val previousImages=item.imageEdited
            val imagesInternet= item.internetImages
            // An edited image takes priority over an internet one when both are set.
            if(previousImages!=null){
                setImageView.setImageView(previousImages,binding.ivWord)
            }else if(imagesInternet!=null){
                // Tied to the owner's lifecycle scope, so the load is cancelled when that
                // lifecycle is destroyed or the holder is bound again.
                imageJob = lifecycleOwner.lifecycleScope.launch {
                    setImageView.setImageViewInternet(imagesInternet, binding.ivWord)
                }
            }else{
                binding.ivWord.setImageResource(R.drawable.image_placeholder_loading)
            }
        }

    }


private var screenWidth=0
   @SuppressLint("ObsoleteSdkInt")
   override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
       val context = parent.context
    val binding = ItemViewWordDetailsImageOfModuleWordsApiBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    val displayMetrics = DisplayMetrics()
        (context as Activity).windowManager.defaultDisplay
            .getMetrics(displayMetrics)
        screenHeight = displayMetrics.heightPixels
         screenWidth = displayMetrics.widthPixels
        // screenWidth must be assigned before this call, because the holder's init sizes the card
        // from it.
        return ViewHolder(binding)
    }
 @SuppressLint("NotifyDataSetChanged")
 fun updateData(newData: List<ImageWordModel>) {
     dataList.clear()
     dataList.addAll(newData)
     notifyDataSetChanged()
 }

    override fun getItemId(position: Int): Long {
        // Ids equal positions, so an item's id changes when items before it are added or removed.
        return position.toLong()
    }

     fun addItem(item: ImageWordModel) {
        dataList.add(item)
        // The new item is last, so its index is size - 1.
        notifyItemInserted(dataList.size - 1)
    }
    fun removeItem(position: Int) {
        // Positions outside the list are ignored, with no notification.
        if (position in 0 until dataList.size) {
            dataList.removeAt(position)
            notifyItemRemoved(position)
        }
    }
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = dataList[position]
        holder.bind(item)
    }
    override fun getItemCount(): Int = dataList.size
    private var screenHeight = 0
    fun setOnItemClickListener(listener: (View, Int) -> Unit) {
        this.onItemClickListener = listener
    }
}
