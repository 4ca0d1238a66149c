/*
 * Shows each TopicElement as a picture row through SetImagesView and reports taps on a whole row
 * to a ClickListener with that row's position. The listener must be set before holders are
 * created, because each holder decides in its init block whether to listen for clicks at all.
 */
package com.dortarix.english15000wordwithpicture.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.dortarix.english15000wordwithpicture.R
import com.dortarix.english15000wordwithpicture.customfun.SetImagesView
import com.dortarix.english15000wordwithpicture.database.TopicElement

class ListElementBookAdapter(
    private val objects: List<TopicElement>?
) : RecyclerView.Adapter<ListElementBookAdapter.ViewHolder>() {

    private var clickListener: ClickListener? = null

    fun setOnItemClickListener(clickListener: ClickListener) {
        this.clickListener = clickListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.row_item_element_book, parent, false)
        return ViewHolder(view)
    }

    /**
     * A null list gives zero rows rather than an error.
     */
    override fun getItemCount(): Int {
        objects?.let {
            return objects.size
        }
        return 0
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        objects?.let {
            it[position]?.let { topicElement ->
                SetImagesView.sharedInstance.setImagesViewTopic(
                    topicElement.image,
                    holder.imageView
                )
            }
        }
    }

    /**
     * Returns null only for a null list; an out-of-range position throws.
     */
    fun getItem(position: Int): TopicElement? {
        objects?.let { return objects[position] } ?: return null
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * One view type per position means a holder is reused only for the same position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {

        val imageView = itemView.findViewById<View>(R.id.imageViewTopic) as ImageView

        init {
            if (clickListener != null) {
                itemView.setOnClickListener(this)
            }
        }

        /**
         * Passes itemView rather than the tapped view, along with the position the holder has at
         * tap time.
         */
        override fun onClick(v: View?) {
            v?.let {
                clickListener?.apply {
                    onItemClick(itemView, adapterPosition)
                }
            }
        }
    }

    interface ClickListener {
        fun onItemClick(v: View, position: Int)
    }

}
