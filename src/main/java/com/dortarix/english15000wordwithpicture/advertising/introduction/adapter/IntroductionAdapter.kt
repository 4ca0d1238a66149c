/*
 * Shows a fixed list of IntroductionModel entries in a RecyclerView, with one inflated item layout
 * per entry, and passes a tap on any row to a lambda supplied by the caller. The adapter holds
 * both the list and the listener. onCreateViewHolder only inflates the row. onBindViewHolder looks
 * up the entry by position and hands it, with the listener, to the holder's bind.
 */
package com.dortarix.english15000wordwithpicture.advertising.introduction.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dortarix.english15000wordwithpicture.advertising.databinding.ItemListIntroductionOfModuleAdvertisingBinding
import com.dortarix.english15000wordwithpicture.advertising.introduction.model.IntroductionModel

class IntroductionAdapter(
    private val listIntroductionModel: List<IntroductionModel>,
    private val onClickListener: OnClickListener
) : RecyclerView.Adapter<IntroductionAdapter.IntroductionViewHolder>() {
    class IntroductionViewHolder(val binding: ItemListIntroductionOfModuleAdvertisingBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Sets every view and the click listener on each bind, so a recycled holder never keeps
         * the banner, text or model of an earlier row. The lambda captures this model, so a tap
         * reports the entry the row currently shows.
         */
        fun bind(model: IntroductionModel, onClickListener: OnClickListener) {
            binding.ivBanner.setImageResource(model.banner)
            binding.tvTitle.text = model.title
            binding.tvSubTitle.text = model.subTitle
            itemView.setOnClickListener {
                onClickListener.onClick(model)
            }
        }
    }

    class OnClickListener(val clickListener: (introductionModel: IntroductionModel) -> Unit) {
        fun onClick(model: IntroductionModel) =
            clickListener(model)
    }

    /**
     * attachToParent is false because RecyclerView attaches the row itself, while passing parent
     * lets the item root's layout params resolve against it.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IntroductionViewHolder {
        return IntroductionViewHolder(
            ItemListIntroductionOfModuleAdvertisingBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: IntroductionViewHolder, position: Int) {
        holder.bind(listIntroductionModel[position], onClickListener)
    }

    /**
     * The adapter does not modify the list itself, so every position below this size is valid for
     * the lookup in onBindViewHolder.
     */
    override fun getItemCount(): Int = listIntroductionModel.size
}
