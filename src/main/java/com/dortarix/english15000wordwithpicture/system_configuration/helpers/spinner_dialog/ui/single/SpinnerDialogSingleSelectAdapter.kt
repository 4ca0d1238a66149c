/*
 * Rows of the spinner dialog in single-selection mode: a radio button, the choice, and optionally
 * its description and image. Written from its callers (SpinnerDialogFragment, OnSpinnerItemClickListener).
 */
package com.dortarix.english15000wordwithpicture.system_configuration.helpers.spinner_dialog.ui.single

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.databinding.ItemSpinnerDialogOfModuleHelpersBinding
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.spinner_dialog.callbacks.OnSpinnerItemClickListener
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.spinner_dialog.extension.gone
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.spinner_dialog.extension.visible
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.spinner_dialog.models.SpinnerModel

/**
 * A RecyclerView adapter over a fixed list of choices: filter narrows the rows shown, select marks
 * one, and each bind checks the radio button by comparing the row's item with selected. A click
 * does not change selected; it hands the listener the item's index in the full list and this
 * adapter, so the listener can call select.
 */
class SpinnerDialogSingleSelectAdapter(
    private val items: List<SpinnerModel>,
    private val showDescription: Boolean,
    private val showImage: Boolean,
    /** Size in pixels of each row's image; 0 keeps the layout's size. */
    private val imageWidth: Int,
    private val imageHeight: Int,
    private val listener: OnSpinnerItemClickListener
) : RecyclerView.Adapter<SpinnerDialogSingleSelectAdapter.ViewHolder>() {

    /**
     * The rows on screen. It starts as the full list and each filter call replaces it, while items
     * never changes.
     */
    private var shown: List<SpinnerModel> = items
    var selected: SpinnerModel? = null
        private set

    /** Keeps the rows whose name, native name or description contains the query. */
    fun filter(query: String) {
        // A blank query restores every item. Otherwise matching ignores case and a null native
        // name counts as empty, so "ap" keeps a row named "Apple".
        shown = if (query.isBlank()) items else items.filter {
            it.name.contains(query, true) || it.nativeName.orEmpty().contains(query, true) ||
                it.description.contains(query, true)
        }
        notifyDataSetChanged()
    }

    fun select(item: SpinnerModel) {
        selected = item
        // Every row is rebound, which also unchecks the radio button of the row selected before.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        ItemSpinnerDialogOfModuleHelpersBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) = holder.bind(shown[position])

    override fun getItemCount() = shown.size

    inner class ViewHolder(private val binding: ItemSpinnerDialogOfModuleHelpersBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: SpinnerModel) {
            binding.txtChoice.text = item.nativeName ?: item.name
            binding.txtDescription.text = item.description
            if (showDescription) binding.txtDescription.visible() else binding.txtDescription.gone()
            // An image resource id of -1 means the item has no image, so the view is hidden just
            // as when images are turned off.
            if (showImage && item.imagePathResId != -1) {
                binding.imgIcon.setImageResource(item.imagePathResId)
                // Width and height are set together, and only the width is checked.
                if (imageWidth > 0) binding.imgIcon.layoutParams.apply { width = imageWidth; height = imageHeight }
                binding.imgIcon.visible()
            } else {
                binding.imgIcon.gone()
            }
            // This compares identity, not equality, so only the very instance passed to select
            // shows as checked.
            binding.radioButton.isChecked = item === selected
            // The index is taken in the full list, not in shown, so after filtering it can differ
            // from the row's adapter position. indexOf gives the first equal item.
            val click = { listener.onItemClick(items.indexOf(item), item, this@SpinnerDialogSingleSelectAdapter) }
            binding.contParentLayout.setOnClickListener { click() }
            binding.radioButton.setOnClickListener { click() }
        }
    }
}
