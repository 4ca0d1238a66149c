/*
 * Shows a list of card models in a RecyclerView, each with an icon, a banner and a description,
 * and reports taps to a listener the caller supplies. onCreateViewHolder inflates each card and
 * sets its margins, and onBindViewHolder fills it from arrayList by position.
 */
package com.dortarix.english15000wordwithpicture.activities.utils

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dortarix.english15000wordwithpicture.databinding.CardItemBinding
import com.dortarix.english15000wordwithpicture.system_configuration.utils.pulse

class CardItemViewAdapter(
        var context: Context,
        var arrayList: List<GridViewCardItemModel>,
        val onClickListener: ItemClickListener
) : RecyclerView.Adapter<CardItemViewAdapter.ViewHolder>() {
    companion object {
        private const val TAG = "CardItemViewAdapter"
        /**
         * Passed straight to setMargins, so it is in pixels and applies to all four sides.
         */
        private const val MARGIN_SIZE = 10
    }

    interface ItemClickListener {
        fun onItemClickListener(item: GridViewCardItemModel, position: Int)
    }

    inner class ViewHolder(val binding: CardItemBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: GridViewCardItemModel, position: Int) = with(binding) {
            // Calls pulse on every bind, so it also runs when a recycled holder is bound again.
            with(ivIcon) { this@CardItemViewAdapter.run { pulse() } }
            ivIcon.setImageResource(item.icon)
            ivBanner.setImageResource(item.banner)
            tvDescription.text = item.description
            binding.root.setOnClickListener {
                // Passes the position captured at bind time, not the holder's current adapter
                // position.
                onClickListener.onItemClickListener(item, position)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because RecyclerView adds the view to the parent itself.
        val binding = CardItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        (binding.llRoot.layoutParams as ViewGroup.MarginLayoutParams).setMargins(MARGIN_SIZE,MARGIN_SIZE, MARGIN_SIZE, MARGIN_SIZE)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(arrayList[position], position)
    }

    override fun getItemCount() = arrayList.size
}
