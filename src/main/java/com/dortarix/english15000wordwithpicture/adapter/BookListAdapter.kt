/*
 * Binds a list of topics to book-style rows, each showing a localized title, a topic image and,
 * where configured, a lock icon. The language code, the ads-removal flag and the lock settings are
 * read once when the adapter is built, so changes apply only to a new adapter. Row taps go to a
 * ClickListener, which must be registered before the RecyclerView creates its holders, because
 * each holder decides in its constructor whether to listen.
 */
package com.dortarix.english15000wordwithpicture.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dortarix.english15000wordwithpicture.R
import com.dortarix.english15000wordwithpicture.adsadmodsettings.AdsPreferences
import com.dortarix.english15000wordwithpicture.customfun.SetImagesView
import com.dortarix.english15000wordwithpicture.database.TopicElement

import com.dortarix.english15000wordwithpicture.sharepreference.AppPreferences
import unnamed.FirebaseConfigPreferences

/**
 * objects may be null or hold null entries; a null list gives zero rows, and a null entry leaves
 * its row unbound.
 */
class BookListAdapter (private val objects: List<TopicElement?>?) : RecyclerView.Adapter<BookListAdapter.ViewHolder>()  {
    private var clickListener: ClickListener? = null
    private val codeLanguage: String = AppPreferences.codeLanguage ?: ""
    private var didAdsRemovalPurchased: Boolean = AdsPreferences.isAdsRemove()
    private val isTopicContentLocked: Boolean = FirebaseConfigPreferences.isTopicContentLocked
    private val indexPathRowGeneralContentLocked: Int = FirebaseConfigPreferences.indexPathRowGeneralContentLocked
    fun setOnItemClickListener(clickListener: ClickListener) {
        this.clickListener = clickListener
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.row_item_book, parent, false))
    }
    override fun getItemCount(): Int {
        return objects?.size ?: 0
    }
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val element: TopicElement? = objects?.get(position)
        if (element != null) {
            // Uses the translation for the saved language unless the code or that translation is
            // empty, then falls back to "en". For example, code "fr" with an empty French entry
            // shows the English title.
            if (codeLanguage != "" && element.topicTranslate.get(codeLanguage) != "") {
                holder.titleTopic.text = element.topicTranslate.get(codeLanguage)
            } else {
                holder.titleTopic.text = element.topicTranslate.get("en")
            }
            // The lock icon appears only when ads are not removed, topic locking is on and the row
            // is past the configured index; with index 4, rows 5 onward get it.
            if (!didAdsRemovalPurchased && (position > indexPathRowGeneralContentLocked) &&  isTopicContentLocked) holder.imageViewLockBook.setBackgroundResource(R.drawable.icon_unlock_content)
            SetImagesView.sharedInstance.setImagesViewTopic((element.image), (holder.imageView));
        }
    }
    /**
     * Giving every position its own view type means a holder is reused only at the same position,
     * so the lock icon set above never appears on another row.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    // Provide a reference to the type of views that you are using
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
        val imageView: ImageView = itemView.findViewById(R.id.imageViewTopic)
        var titleTopic: TextView = itemView.findViewById(R.id.textTopic)
        val imageViewLockBook: ImageView = itemView.findViewById(R.id.imageViewLockBook)

        init {
            if (clickListener != null) {
                itemView.setOnClickListener(this)
            }
        }

        override fun onClick(v: View?) {
            // Reports the holder's adapterPosition at tap time rather than the position it was
            // bound with.
            v?.let { clickListener?.onItemClick(itemView, adapterPosition) }
        }

    }

    fun getItem(position: Int): TopicElement? {
        return objects?.get(position);
    }
    /**
     * Ids are just positions, so they change whenever rows are inserted or removed.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }
    interface ClickListener {
        fun onItemClick(v: View, position: Int)
        fun onButtonClick(button: ImageButton, position: Int)
    }
}
