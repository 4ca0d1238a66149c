/*
 * Binds each HorizontalModel to a horizontal_item row holding an image and a lock icon. A model
 * with an image id gets a loading placeholder that SetImageViewBook.sharedInstance then fills, and
 * one without gets a green-to-blue gradient background instead. Clicks go to the ClickListener
 * passed to setOnItemClickListener, which has to be set before rows are created, since each holder
 * decides in its init whether to listen.
 */
package com.dortarix.english15000wordwithpicture.fragment.book.adapter

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.dortarix.english15000wordwithpicture.R
import com.dortarix.english15000wordwithpicture.customfun.SetImageViewBook
import com.dortarix.english15000wordwithpicture.fragment.book.model.HorizontalModel

class HorizontalAdapter(private val arrayObjectsHorizontalModel: ArrayList<HorizontalModel>):
    RecyclerView.Adapter<HorizontalAdapter.ViewHolder>(){

    private var clickListener: ClickListener? = null

    inner class ViewHolder(itemView: View) :  RecyclerView.ViewHolder(itemView),
        View.OnClickListener{
        val itemImage: ImageView = itemView.findViewById(R.id.ivTopic)
        val imgLock: ImageView = itemView.findViewById(R.id.ivLock)

        /**
         * Checked once per holder, so holders created before a listener is set never report
         * clicks.
         */
        init {
            if (clickListener != null) itemView.setOnClickListener(this)
        }

        /**
         * Reports layoutPosition, the row's place in the current layout.
         */
        override fun onClick(v: View?) {
            if (v == itemView){
                if (clickListener != null){
                    clickListener?.onItemClick(itemView, layoutPosition)
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return arrayObjectsHorizontalModel.size
    }

    /**
     * Ids follow position, so an item that changes place gets a different id.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val  imageIdBook =  arrayObjectsHorizontalModel[position].image
        if (imageIdBook != null) {
            // Clears any gradient left on a recycled holder by an earlier row without an image.
            holder.itemImage.background = null
            holder.itemImage.setImageResource(R.drawable.image_placeholder_loading)
            SetImageViewBook.sharedInstance.setImageViewBook(imageIdBook, holder.itemImage)
        }else{
            val shape = GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM, intArrayOf(
                    Color.parseColor("#008000"),
                    Color.parseColor("#2b80bd")
                )
            )
            shape.cornerRadius = 0.0f
            // Drops any picture left by recycling so the gradient is visible.
            holder.itemImage.setImageDrawable(null)
            holder.itemImage.background = shape
        }
        // Both branches set visibility because holders are reused; INVISIBLE keeps the icon's
        // space in the layout.
        if (arrayObjectsHorizontalModel[position].isLockContent) {
            holder.imgLock.setVisibility(View.VISIBLE)
        } else {
            holder.imgLock.setVisibility(View.INVISIBLE)
        }


    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.horizontal_item, parent, false)
        return ViewHolder(view)
    }

    interface ClickListener{
        fun onItemClick(v: View, position: Int)
    }

    fun setOnItemClickListener(clickListener: ClickListener){
        this.clickListener = clickListener
    }
}
