/*
 * Shows a list of screenshot references, with a shared image helper drawing each one into its
 * item's ImageView. A click listener can be registered, and view holders report the clicked item's
 * layout position to it. Each holder wires its click handler only if a listener already exists
 * when that holder is created.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.install_bottom_sheet_dialog.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dortarix.english15000wordwithpicture.databinding.ItemScreenshotBinding
import com.dortarix.english15000wordwithpicture.settings.helpers.customfun.SetImageViewScreenshot

class ScreenshotAdapter(private val listModelArrayList: ArrayList<String>) :
    RecyclerView.Adapter<ScreenshotAdapter.ViewHolder>() {

    /**
     * Read in each ViewHolder's init, so a listener set later leaves holders that already exist
     * without a click handler.
     */
    private var clickListener: ClickListener? = null

    fun setOnItemClickListener(clickListener: ClickListener) {
        this.clickListener = clickListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemScreenshotBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return listModelArrayList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(listModelArrayList[position])
    }

    inner class ViewHolder(val binding: ItemScreenshotBinding) :
        RecyclerView.ViewHolder(binding.root), View.OnClickListener {

        fun bind(image: String) {
            SetImageViewScreenshot.sharedInstance
                .setImageScreenshot(image, binding.ivScreenshot)
        }

        /**
         * Attaches the handler only if a listener is set when this holder is built; the shown code
         * never adds it afterwards.
         */
        init {
            clickListener?.let {
                itemView.setOnClickListener(this)
            }
        }

        override fun onClick(v: View?) {
            if (v != null) {
                if (v == itemView) {
                    // layoutPosition is the item's index as currently laid out, and the caller
                    // uses it to index its own list.
                    clickListener?.onItemClick(itemView, layoutPosition)
                }
            }
        }
    }

    /**
     * Ids equal positions, so item 2 has id 2.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    interface ClickListener {
        fun onItemClick(v: View, position: Int)
    }

}
