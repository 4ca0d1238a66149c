/*
 * Keeps the categories in the public items list, which callers fill directly. The adapter sends no
 * notify calls of its own, so whoever changes items must notify it. Each row shows the category's
 * translate_file value.
 */
package adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dortarix.english15000wordwithpicture.R
import com.google.android.youtube.common.youtube.data.firebase.model.YoutubeCategoriesChannel

/**
 * The Categories tab: one row a category of channels; a tap hands the category on.
 */
class FeaturedYoutubeCategoriesListDataAdapter(
    private val onCategoryClick: (YoutubeCategoriesChannel) -> Unit
) : RecyclerView.Adapter<FeaturedYoutubeCategoriesListDataAdapter.CategoryViewHolder>() {
    val items = mutableListOf<YoutubeCategoriesChannel>()

    class CategoryViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.row_title)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = CategoryViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_view_youtube_list_row, parent, false)
    )

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        val category = items[position]
        holder.title.text = category.translate_file
        // The click captures the category bound here, so a recycled row calls back with its
        // current category.
        holder.itemView.setOnClickListener { onCategoryClick(category) }
    }

    override fun getItemCount() = items.size
}
