/*
 * Displays GridViewCardItemModel values in a RecyclerView and forwards taps to a listener the
 * caller supplies. Each holder inflates one card view with fixed margins. bind fills the icon,
 * banner and description and installs a click handler. That handler passes the item and its
 * position back through the adapter's ItemClickListener.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.present_vocabulary.activity.card_grid_helpers

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dortarix.english15000wordwithpicture.system_configuration.utils.pulse
import com.dortarix.english15000wordwithpicture.vocabularies.present_vocabulary.activity.databinding.ItemViewCardOfModuleActivitiesBinding

/**
 * items is only read here, and positions from onBindViewHolder index straight into it.
 */
class ItemCardViewAdapter(
    private val context: Context,
    private val items: List<GridViewCardItemModel>,
    private val clickListener: ItemClickListener
) : RecyclerView.Adapter<ItemCardViewAdapter.ViewHolder>() {

    /**
     * Being a fun interface, it accepts a lambda. The position passed is the one captured at bind
     * time.
     */
    fun interface ItemClickListener {
        fun onItemClickListener(item: GridViewCardItemModel, position: Int)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position], position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because RecyclerView attaches the view itself, while passing
        // parent still gives the root parent-derived layout params.
        val binding = ItemViewCardOfModuleActivitiesBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        // ! Set Layout Params Margins
        val params = binding.llRoot.layoutParams as ViewGroup.MarginLayoutParams
        // setMargins takes pixels, so this is 10 px on each side regardless of screen density. The
        // cast throws ClassCastException if llRoot's params are not margin params.
        params.setMargins(MARGIN_SIZE, MARGIN_SIZE, MARGIN_SIZE, MARGIN_SIZE)

        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    inner class ViewHolder(private val binding: ItemViewCardOfModuleActivitiesBinding) :
        RecyclerView.ViewHolder(binding.root) {

        private fun handleItemClick(adapter: ItemCardViewAdapter, item: GridViewCardItemModel, position: Int, view: View) {
            val parentAdapter = adapter
            parentAdapter.clickListener.onItemClickListener(item, position)
        }

        fun bind(item: GridViewCardItemModel, position: Int) {
            binding.apply {
                val parentAdapter = this@ItemCardViewAdapter
                ivIcon.pulse()
                ivIcon.setImageResource(item.icon)
                ivBanner.setImageResource(item.banner)
                tvDescription.text = item.description
                // Each bind replaces the listener, so a recycled view reports the item and
                // position of its latest bind.
                root.setOnClickListener {
                    handleItemClick(
                        adapter = parentAdapter,
                        item = item,
                        position = position,
                        view = it
                    )
                }
            }
        }
    }

    companion object {
        private const val MARGIN_SIZE = 10
    }

}
