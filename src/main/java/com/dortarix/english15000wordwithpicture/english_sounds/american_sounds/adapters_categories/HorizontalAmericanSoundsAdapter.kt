/*
 * Shows a horizontal row of sound cards. Each card shows a transcription and one randomly picked
 * example word, and its color comes from the category string given to the constructor.
 * onCreateViewHolder stores the parent's context, the screen width and the frame size in adapter
 * fields, and bind reads them, so a holder must be created before any bind. Font style, size and
 * color come from AppPreferences once, when the adapter is built. Card clicks go to an optional
 * ClickListener set through setOnItemClickListener.
 */
package com.dortarix.english15000wordwithpicture.english_sounds.american_sounds.adapters_categories

import android.app.Activity
import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.dortarix.english15000wordwithpicture.e_books.common.reading_books.models.ModelFont
import com.dortarix.english15000wordwithpicture.english_sounds.american_sounds.R
import com.dortarix.english15000wordwithpicture.english_sounds.american_sounds.databinding.ItemViewHorizontalRootAmericanSoundsOfModuleAmericanSoundsBinding
import com.dortarix.english15000wordwithpicture.english_sounds.american_sounds.models.SoundList
import com.dortarix.english15000wordwithpicture.system_configuration.shared_preference.AppPreferences
import com.dortarix.english15000wordwithpicture.system_configuration.utils.bestFrameSizeView
import com.dortarix.english15000wordwithpicture.system_configuration.utils.getScreenWidth
import kotlin.properties.Delegates

class HorizontalAmericanSoundsAdapter(
    private val typeOfSound: String,
    private val dataList: List<SoundList>
) : RecyclerView.Adapter<HorizontalAmericanSoundsAdapter.ItemViewHolder>() {

    private lateinit var mContext: Context


    /* ---------------- Font config ---------------- */

    private val modelFont = ModelFont.modes
    /**
     * These are read once, when the adapter is constructed, so later preference changes only show
     * up in a newly built adapter.
     */
    private var fontStyle = AppPreferences.fontStyle
    private var fontSize = AppPreferences.fontSize
    private var textColor = AppPreferences.textColor

    /**
     * Scale factor that calculateFontSize multiplies with the preferred size and the frame size to
     * get an sp value.
     */
    private val fontBig = 0.0004f
    private val fontMedium = 0.0003f

    /* ---------------- ViewHolder ---------------- */

    inner class ItemViewHolder(
        private val binding: ItemViewHorizontalRootAmericanSoundsOfModuleAmericanSoundsBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            binding.root.setOnClickListener {
                // Does nothing while no listener is set; layoutPosition is the position from the
                // last layout pass.
                clickListener?.onItemClick(binding.root, layoutPosition)
            }
        }

        /**
         * Only these exact category strings get a color; any other string, including one with
         * different casing, falls back to white.
         */
        private fun getBackgroundColor(typeOfSound: String): Int {
            return when (typeOfSound) {
                "Vowel Sounds" -> mContext.getColor(R.color.shared_material_blue600)
                "Consonant Sounds" -> mContext.getColor(R.color.shared_material_tealA700)
                "R Controlled Vowels" -> mContext.getColor(R.color.shared_material_yellow600)
                else -> mContext.getColor(R.color.shared_white)
            }
        }


        fun bind(model: SoundList) = with(binding) {

            // Text
            tvTranscription.text = model.transcription
            // A new word is drawn on every bind, so a card scrolled away and back can show a
            // different example; an empty wordsExamples list throws NoSuchElementException.
            tvVocab.text = model.wordsExamples.random()

            // Background + radius
            cardFront.setCardBackgroundColor(getBackgroundColor(typeOfSound))
            cardFront.radius = 10f


            // Vocabulary text size
            tvVocab.setTextSize(
                TypedValue.COMPLEX_UNIT_SP,
                calculateFontSize(fontSize, fontBig, closeFrameSizeView)
            )

            // Typeface & color
            tvVocab.typeface =
                ResourcesCompat.getFont(mContext, modelFont[fontStyle].raw)

            tvVocab.setTextColor(textColor)
        }
    }

    /* ---------------- Adapter impl ---------------- */

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.bind(dataList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {

        mContext = parent.context
        // The cast throws ClassCastException unless the parent's context is an Activity. Each
        // created holder overwrites these shared fields, and bind relies on them already being
        // set.
        screenWidth = getScreenWidth(parent.context as Activity)
        closeFrameSizeView = bestFrameSizeView(parent)
        val binding =
            ItemViewHorizontalRootAmericanSoundsOfModuleAmericanSoundsBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        adjustLayoutDimensions(binding)
        return ItemViewHolder(
            binding
        )
    }

    /* ---------------- Layout tuning ---------------- */

    private fun adjustLayoutDimensions(
        binding: ItemViewHorizontalRootAmericanSoundsOfModuleAmericanSoundsBinding
    ) {
        val params = binding.frl.layoutParams as ViewGroup.MarginLayoutParams
        // The integer division runs first: a width of 1080 gives 270, times 1.2 gives 324 pixels.
        params.height = (screenWidth / 4 * 1.2).toInt()
    }

    /**
     * Reading this before onCreateViewHolder assigns it throws IllegalStateException.
     */
    private var closeFrameSizeView: Int by Delegates.notNull()
    private var screenWidth: Int by Delegates.notNull()

    private fun calculateFontSize(
        fontSize: Float,
        fontMode: Float,
        getWidthX3: Int
    ): Float {
        // With fontSize 20, fontBig 0.0004 and a frame size of 1000, the result is 20 × 0.0004 ×
        // 1000 = 8 sp.
        return (fontSize * fontMode * getWidthX3).toFloat()
    }

    /* ---------------- Adapter boilerplate ---------------- */

    override fun getItemCount(): Int = dataList.size

    private var clickListener: ClickListener? = null

    interface ClickListener {
        fun onItemClick(view: View, position: Int)
    }

    /**
     * Replaces any listener set earlier.
     */
    fun setOnItemClickListener(listener: ClickListener) {
        clickListener = listener
    }
}
