/*
 * Shows a one-row header above a list, holding a title and its translation. updateFlowerCount
 * stores both strings and calls notifyDataSetChanged, which makes RecyclerView rebind the single
 * row through onBindViewHolder into HeaderViewHolder.bind.
 */
package com.dortarix.english15000wordwithpicture.books.reading_books.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dortarix.english15000wordwithpicture.e_books.common.reading_books.models.ModelFont
import com.dortarix.english15000wordwithpicture.databinding.HeaderItemLoadMoreBinding
import com.dortarix.english15000wordwithpicture.settings.shared_preference.AppPreferences

class HeaderAdapterLoadMore :
    RecyclerView.Adapter<HeaderAdapterLoadMore.HeaderViewHolder>() {

    /**
     * Both start as null, so a bind that runs before updateFlowerCount hides both TextViews.
     */
    private var title: String? = null
    private var titleTranslate: String? = null

    private val modelFont = ModelFont.modes

    private var fontStyle = AppPreferences.fontStyle
    private var fontSize = AppPreferences.fontSize
    private var textColor = AppPreferences.textColor

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HeaderViewHolder {
        val binding = HeaderItemLoadMoreBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return HeaderViewHolder(binding)
    }

    override fun onBindViewHolder(holder: HeaderViewHolder, position: Int) {
        // Ensure we call bind on the HeaderViewHolder, passing the title and titleTranslate
        holder.bind(title, titleTranslate)
    }

    /**
     * Either argument may be null, and the matching TextView is then hidden on the next bind; one
     * call redraws the whole row.
     */
    fun updateFlowerCount(title: String?, titleTranslate: String?) {
        this.title = title
        this.titleTranslate = titleTranslate
        notifyDataSetChanged() // This will update title and titleTranslate
    }

    /**
     * The count is fixed at 1, so the header row shows even when no title has been given.
     */
    override fun getItemCount(): Int {
        return 1
    }

    class HeaderViewHolder(val binding: HeaderItemLoadMoreBinding) : RecyclerView.ViewHolder(binding.root) {
        // Updated bind method to take title and titleTranslate and set them to TextViews
        fun bind(title: String?, titleTranslate: String?) {
            // The assignment inside let yields Unit, never null, so the run branch fires only when
            // title itself is null; a non-null string, even an empty one, is written to the view.
            title?.let {
                binding.tvTitle.text = it
                binding.tvTitle.visibility = View.VISIBLE
            } ?: run {
                // Hide the view if title is null
                binding.tvTitle.visibility = View.GONE
            }

            titleTranslate?.let {
                binding.tvTitleTranslate.text = it
                binding.tvTitleTranslate.visibility = View.VISIBLE
            } ?: run {
                // Hide the view if titleTranslate is null
                binding.tvTitleTranslate.visibility = View.GONE
            }


        }
    }
}
