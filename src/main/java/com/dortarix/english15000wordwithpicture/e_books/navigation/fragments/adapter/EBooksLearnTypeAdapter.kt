/*
 * Shows a list of learn-type items as cards, each with an image, a title and a description, and
 * passes each card click to the callback. Text size, typeface and text color come from stored
 * preferences. Text size also scales with a frame size measured from the parent when a holder is
 * created. Every bind picks a new random light card color and a new random height, so a rebound
 * row looks different.
 */
package com.dortarix.english15000wordwithpicture.e_books.navigation.fragments.adapter

import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dortarix.english15000wordwithpicture.e_books.common.reading_books.models.ModelFont
import com.dortarix.english15000wordwithpicture.e_books.navigation.databinding.EbooksLearnTypeItemOfModuleEbooksNavigationBinding
import com.dortarix.english15000wordwithpicture.e_books.navigation.fragments.model.EBooksLearnTypeItem
import com.dortarix.english15000wordwithpicture.system_configuration.shared_preference.AppPreferences
import com.dortarix.english15000wordwithpicture.system_configuration.utils.bestFrameSizeView
import kotlin.properties.Delegates
import kotlin.random.Random

class EBooksLearnTypeAdapter(
    private val items: List<EBooksLearnTypeItem>,
    private val onItemClick: (EBooksLearnTypeItem) -> Unit
) : RecyclerView.Adapter<EBooksLearnTypeAdapter.ViewHolder>() {

    /**
     * The fontStyle preference is used as an index into this list, so it must be a valid position
     * in it.
     */
    private val modelFont = ModelFont.modes
    private val fontStyle = AppPreferences.fontStyle
    private val fontSize = AppPreferences.fontSize
    private val textColor = AppPreferences.textColor

    /**
     * Text size in sp is fontSize times the factor times closeFrameSizeView. For example, fontSize
     * 100 and a frame size of 1000 give a 30sp title and a 20sp description.
     */
    private val fontBig = 0.0003f
    private val fontMedium = 0.0002f
    private val fontSmall = 0.0002f

    /**
     * Delegates.notNull throws if this is read before it is set. onCreateViewHolder always sets it
     * before any bind can use it, and each new holder measures it again from its parent.
     */
    private var closeFrameSizeView by Delegates.notNull<Int>()
    private lateinit var mContext: Context

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        closeFrameSizeView = bestFrameSizeView(parent)
        mContext = parent.context

        val binding =
            EbooksLearnTypeItemOfModuleEbooksNavigationBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return ViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        val item = items[position]
        viewHolder.bind(item)
    }

    private fun applyFontAndSize(binding: EbooksLearnTypeItemOfModuleEbooksNavigationBinding) {
        binding.viewItemTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, (fontSize * fontBig) * closeFrameSizeView)
        binding.viewItemDescription.setTextSize(TypedValue.COMPLEX_UNIT_SP, (fontSize * fontMedium) * closeFrameSizeView)
    }

    private fun applyTypeface(binding: EbooksLearnTypeItemOfModuleEbooksNavigationBinding) {
        modelFont[fontStyle].setTypeface(mContext, binding.viewItemTitle)
        modelFont[fontStyle].setTypeface(mContext, binding.viewItemDescription)
    }

    private fun applyTextColor(binding: EbooksLearnTypeItemOfModuleEbooksNavigationBinding) {
        binding.viewItemTitle.setTextColor(textColor)
        binding.viewItemDescription.setTextColor(textColor)
    }

    override fun getItemCount(): Int = items.size

    inner class ViewHolder(
        private val binding: EbooksLearnTypeItemOfModuleEbooksNavigationBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        // Light random color: every channel lies between a shared random base and 255.
        private val randomColor: Int
            get() {
                // The upper bound of nextInt is exclusive, so 256 lets a channel reach 255. For
                // example, base 200 gives channels from 200 to 255, close to white, while base 0
                // allows any color.
                val base = Random.nextInt(0, 256)
                val r = Random.nextInt(base, 256)
                val g = Random.nextInt(base, 256)
                val b = Random.nextInt(base, 256)

                return Color.rgb(r, g, b)
            }

        fun bind(item: EBooksLearnTypeItem) {
            binding.viewImg.setImageResource(item.photoRes)
            binding.viewItemTitle.text = item.title
            binding.viewItemDescription.text = item.description
            applyFontAndSize(binding)
            applyTypeface(binding)
            applyTextColor(binding)

            val color = randomColor
            binding.cardView.setCardBackgroundColor(color)

            // The height is in raw pixels from 500 to 1199, so it is not scaled for screen
            // density, and it is chosen again on every bind.
            val randomHeightInPixels = Random.nextInt(500, 1200)

            val view = binding.root
            val params = view.layoutParams
            params.height = randomHeightInPixels
            // Setting layoutParams again applies the new height and asks for a new layout.
            view.layoutParams = params

            // The listener is replaced on every bind, so a click reports the item currently shown
            // in this holder.
            view.setOnClickListener { onItemClick(item) }
        }
    }
}
