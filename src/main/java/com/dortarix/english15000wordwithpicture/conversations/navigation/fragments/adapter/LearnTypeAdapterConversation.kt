/*
 * Binds a list of learn-type items to cards for a RecyclerView. Each card gets its image, title
 * and description, the text size, typeface and color read from AppPreferences, a random background
 * color and a random height. onCreateViewHolder records the parent's frame size and context, which
 * bind then uses through the adapter's private helpers, so holders must be created before any are
 * bound, as RecyclerView does. A tap on a card passes its item to onItemClick.
 */
package com.dortarix.english15000wordwithpicture.conversations.navigation.fragments.adapter

import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dortarix.english15000wordwithpicture.conversations.navigation.databinding.LearnTypeItemOfModuleConversationNavigationBinding
import com.dortarix.english15000wordwithpicture.conversations.navigation.fragments.model.LearnTypeItemConversation
import com.dortarix.english15000wordwithpicture.e_books.common.reading_books.models.ModelFont
import com.dortarix.english15000wordwithpicture.system_configuration.shared_preference.AppPreferences
import com.dortarix.english15000wordwithpicture.system_configuration.utils.bestFrameSizeView
import kotlin.properties.Delegates
import kotlin.random.Random

class LearnTypeAdapterConversation(
    private val items: List<LearnTypeItemConversation>,
    private val onItemClick: (LearnTypeItemConversation) -> Unit
) : RecyclerView.Adapter<LearnTypeAdapterConversation.ViewHolder>() {
    private lateinit var mContext: Context
    inner class ViewHolder(private val binding: LearnTypeItemOfModuleConversationNavigationBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: LearnTypeItemConversation) {
            binding.viewImg.setImageResource(item.photoRes)
            binding.viewItemTitle.text = item.title
            binding.viewItemDescription.text = item.description
            applyFontAndSize(binding)
            applyTypeface(binding)
            applyTextColor(binding)
            val randomColor = getRandomColor()
            binding.cardView.setCardBackgroundColor(randomColor)

            // Generar una altura aleatoria para simular Staggered Grid
            val randomHeight = Random.nextInt(500, 1200) // Altura aleatoria entre 500 y 1200

            // Ajustar la altura del layout principal (el root del binding)
            val layoutParams = binding.root.layoutParams
            layoutParams.height = randomHeight
            binding.root.layoutParams = layoutParams

            binding.root.setOnClickListener {
                this@LearnTypeAdapterConversation.onItemClick(item)
            }
        }

        // Light color: all three channels share the same random lower bound
        private fun getRandomColor(): Int {
            // Each channel is drawn from minChannel to 255, so a high lower bound gives a pale
            // color. For example, minChannel 230 keeps every channel within 230 to 255, while
            // minChannel 0 allows any color.
            val minChannel = Random.nextInt(0, 256)
            return Color.rgb(
                Random.nextInt(minChannel, 256),
                Random.nextInt(minChannel, 256),
                Random.nextInt(minChannel, 256)
            )
        }
    }

    private var closeFrameSizeView by Delegates.notNull<Int>()

    private val modelFont = ModelFont.modes
    /**
     * These preference values are read once when the adapter is built, so later changes show only
     * in a new adapter.
     */
    private val fontStyle= AppPreferences.fontStyle
    private val fontSize= AppPreferences.fontSize
    private val textColor= AppPreferences.textColor
    private val fontBig: Float = 0.0003f
    private val fontMedium: Float = 0.0002f
    private val fontSmall: Float = 0.0002f

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        viewHolder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // This is reassigned each time a holder is created, and every later bind uses the latest
        // value.
        closeFrameSizeView= bestFrameSizeView(parent)
        mContext =parent.context
        return ViewHolder(LearnTypeItemOfModuleConversationNavigationBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false))
    }


    /**
     * Sizes scale with both the preferred font size and the frame size. With a fontSize of 20 and
     * a frame size of 1000, the title gets 20 × 0.0003 × 1000 = 6 sp and the description 20 ×
     * 0.0002 × 1000 = 4 sp.
     */
    private fun applyFontAndSize(binding: LearnTypeItemOfModuleConversationNavigationBinding) {

        // Apply text sizes
        binding.viewItemTitle.setTextSize(
            TypedValue.COMPLEX_UNIT_SP,
            (fontSize * fontBig * closeFrameSizeView).toFloat()
        )
        binding.viewItemDescription.setTextSize(
            TypedValue.COMPLEX_UNIT_SP,
            (fontSize * fontMedium * closeFrameSizeView).toFloat()
        )
    }

    private fun applyTextColor(binding: LearnTypeItemOfModuleConversationNavigationBinding) {
        binding.viewItemTitle.setTextColor(textColor)
        binding.viewItemDescription.setTextColor(textColor)
    }

    private fun applyTypeface(binding: LearnTypeItemOfModuleConversationNavigationBinding) {
        // Apply fonts
        modelFont[fontStyle].setTypeface(
            mContext,
            binding.viewItemTitle
        )
        modelFont[fontStyle].setTypeface(
            mContext,
            binding.viewItemDescription
        )
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
