/*
 * Binds a fixed list of learning-type cards into a RecyclerView, each showing an image, a title
 * and a description, with text styled from preference values captured when the adapter is built.
 * onCreateViewHolder records the parent's frame size and context, and the styling helpers read
 * both at bind time, so binding depends on a holder having been created first. Each bind also
 * gives the card a random background color and a random height, and passes taps to the supplied
 * callback.
 */
package com.dortarix.english15000wordwithpicture.activities.navigation.fragments.adapter

import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dortarix.english15000wordwithpicture.activities.navigation.fragments.model.LearnTypeItem
import com.dortarix.english15000wordwithpicture.databinding.LearnTypeItemBinding
import com.dortarix.english15000wordwithpicture.e_books.common.reading_books.models.ModelFont
import com.dortarix.english15000wordwithpicture.system_configuration.shared_preference.AppPreferences
import com.dortarix.english15000wordwithpicture.system_configuration.utils.bestFrameSizeView

import kotlin.properties.Delegates
import kotlin.random.Random

class LearnTypeAdapter(
    private val items: List<LearnTypeItem>,
    private val onItemClick: (LearnTypeItem) -> Unit
) : RecyclerView.Adapter<LearnTypeAdapter.ViewHolder>() {

    private lateinit var mContext: Context
    private val modelFont: List<ModelFont> = ModelFont.modes
    /**
     * The preference values are read once, when the adapter is constructed, so every bound view
     * uses those values for the adapter's lifetime.
     */
    private val fontStyle = AppPreferences.fontStyle
    private val fontSize = AppPreferences.fontSize
    private val textColor = AppPreferences.textColor
    /**
     * This is set in onCreateViewHolder. The notNull delegate has no initial value, so reading it
     * before then throws.
     */
    private var closeFrameSizeView by Delegates.notNull<Int>()

    /**
     * These scale factors are multiplied by the preferred font size and the frame size to give
     * text sizes in sp.
     */
    private val fontBig = 0.0003f
    private val fontMedium = 0.0002f
    private val fontSmall = 0.0002f

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) = viewHolder.bind(items[position])


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        closeFrameSizeView = bestFrameSizeView(parent)
        mContext = parent.context
        val binding = LearnTypeItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding)
    }


    private fun applyFontAndSize(binding: LearnTypeItemBinding) {
        // For example, a fontSize of 20 and a frame size of 1000 give 20 × 0.0003 × 1000 = 6 sp
        // for the title and 4 sp for the description.
        binding.viewItemTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize * fontBig * closeFrameSizeView)
        binding.viewItemDescription.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize * fontMedium * closeFrameSizeView)
    }

    private fun applyTypeface(binding: LearnTypeItemBinding) {
        // fontStyle indexes the ModelFont list directly, so it must lie within that list's bounds.
        modelFont[fontStyle].setTypeface(mContext, binding.viewItemTitle)
        modelFont[fontStyle].setTypeface(mContext, binding.viewItemDescription)
    }

    private fun applyTextColor(binding: LearnTypeItemBinding) {
        binding.viewItemTitle.setTextColor(textColor)
        binding.viewItemDescription.setTextColor(textColor)
    }

    override fun getItemCount(): Int = items.size


    inner class ViewHolder(private val binding: LearnTypeItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: LearnTypeItem) {
            binding.viewImg.setImageResource(item.photoRes)
            binding.viewItemTitle.text = item.title
            binding.viewItemDescription.text = item.description

            applyFontAndSize(binding)
            applyTypeface(binding)
            applyTextColor(binding)

            val randomColor = getRandomColor()
            binding.cardView.setCardBackgroundColor(randomColor)

            // The height is in pixels, from 500 to 1199 because the upper bound is exclusive. It
            // is drawn again on every bind, so a recycled card can change height.
            val randomHeight = Random.nextInt(500, 1200)
            val layoutParams = binding.root.layoutParams
            layoutParams.height = randomHeight
            binding.root.layoutParams = layoutParams

            // This replaces the listener left from the holder's earlier item, so taps report the
            // item now bound.
            binding.root.setOnClickListener { onItemClick(item) }
        }

        // Every channel is drawn at or above a shared random floor.
        private fun getRandomColor(): Int {
            // For example, a base of 200 keeps each channel in 200..255 and gives a pale color,
            // while a base of 0 allows any color.
            val base = Random.nextInt(0, 256)
            return Color.rgb(Random.nextInt(base, 256), Random.nextInt(base, 256), Random.nextInt(base, 256))
        }
    }
}
