/*
 * Fills a list with placeholder rows, six unless another count is given. Each row is the same
 * skeleton layout, inflated once for each holder.
 */
package skeleton

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dortarix.english15000wordwithpicture.R

/**
 * Grey placeholder rows shown while a list loads.
 */
class SkeletonAdapter(private val rows: Int = 6) : RecyclerView.Adapter<SkeletonAdapter.SkeletonViewHolder>() {
    class SkeletonViewHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        SkeletonViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_view_skeleton_youtube, parent, false))

    /**
     * Binding does nothing: every row shows the layout as inflated, so a recycled holder needs no
     * reset.
     */
    override fun onBindViewHolder(holder: SkeletonViewHolder, position: Int) = Unit

    override fun getItemCount() = rows
}
