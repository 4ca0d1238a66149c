/*
 * Shows DictionaryModel rows in a RecyclerView, each with an image, a name, a localized
 * description and a switch. The font, size, color and description language are read from
 * AppPreferences once, when the adapter is built, so later preference changes need a new adapter.
 * onCreateViewHolder stores the context and a frame size that bind reads later, so it must run
 * before any bind. Row and switch clicks go to the caller's callbacks with the layout position.
 * Switch states are kept in checkedCodes, keyed by dictionary code.
 */
package com.dortarix.english15000wordwithpicture.dictionaries.configuration.adapters

import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView

import com.dortarix.english15000wordwithpicture.dictionaries.common.dictionary.model.DictionaryModel
import com.dortarix.english15000wordwithpicture.dictionaries.configuration.R
import com.dortarix.english15000wordwithpicture.dictionaries.configuration.databinding.ItemViewDictionaryConfigurationOfModuleConfigurationBinding
import com.dortarix.english15000wordwithpicture.e_books.common.reading_books.models.ModelFont
import com.dortarix.english15000wordwithpicture.system_configuration.shared_preference.AppPreferences
import com.dortarix.english15000wordwithpicture.system_configuration.utils.bestFrameSizeView

import kotlin.properties.Delegates

/**
 * dataList is only read here. Both callbacks get the clicked view and its layout position.
 */
class DictionaryConfigurationAdapter(
    private val dataList: List<DictionaryModel>,
    private val onItemClick: (View, Int) -> Unit,
    private val onSwitchClick: (View, Int) -> Unit
) : RecyclerView.Adapter<DictionaryConfigurationAdapter.ViewHolder>() {

    /**
     * Set from the parent in onCreateViewHolder. The typeface and drawable lookups in bind read
     * it.
     */
    private lateinit var mContext: Context

    private val modelFont = ModelFont.modes
    private val fontStyle = AppPreferences.fontStyle
    private val fontSize = AppPreferences.fontSize
    private val textColor = AppPreferences.textColor
    private val codeLanguageSpeak = AppPreferences.codeLanguageSpeak

    /**
     * Text size in sp is the font size times the factor times the frame size. For example, size 50
     * and frame 1000 give 50 × 0.0004 × 1000 = 20 sp for the name and 50 × 0.0002 × 1000 = 10 sp
     * for the description.
     */
    private val fontBig = 0.0004f
    private val fontMedium = 0.0003f
    private val fontSmall = 0.0002f

    /**
     * Reading this before the first onCreateViewHolder throws IllegalStateException.
     */
    private var closeFrameSizeView by Delegates.notNull<Int>()

    /**
     * Maps image names to resolved drawable ids, including placeholder results, so each name is
     * searched only once per adapter.
     */
    private val drawableCache = mutableMapOf<String, Int>()

    /**
     * Codes of the dictionaries whose switch is on, so a recycled row shows its own dictionary's
     * switch and not the one its holder showed before.
     */
    private val checkedCodes = mutableSetOf<String>()

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(dataList[position])
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        mContext = parent.context
        // This is recomputed for each new holder. Every holder reads the latest value when it
        // binds.
        closeFrameSizeView = bestFrameSizeView(parent)
        val binding =
            ItemViewDictionaryConfigurationOfModuleConfigurationBinding.inflate(
                LayoutInflater.from(mContext),
                parent,
                false
            )
        return ViewHolder(binding)
    }

    private fun applyFontAndSize(binding: ItemViewDictionaryConfigurationOfModuleConfigurationBinding) {
        // The name uses fontBig and the description uses fontSmall, so the name's text is always
        // twice the size of the description's.
        binding.tvWordKey.setTextSize(TypedValue.COMPLEX_UNIT_SP, (fontSize * fontBig) * closeFrameSizeView)
        binding.tvDetails.setTextSize(TypedValue.COMPLEX_UNIT_SP, (fontSize * fontSmall) * closeFrameSizeView)
    }

    private fun applyTextColor(binding: ItemViewDictionaryConfigurationOfModuleConfigurationBinding) {
        binding.tvWordKey.setTextColor(textColor)
        binding.tvDetails.setTextColor(textColor)
    }

    private fun applyTypeface(binding: ItemViewDictionaryConfigurationOfModuleConfigurationBinding) {
        // The stored font style must be a valid index into ModelFont.modes.
        binding.tvWordKey.typeface = ResourcesCompat.getFont(mContext, modelFont[fontStyle].raw)
        binding.tvDetails.typeface = ResourcesCompat.getFont(mContext, modelFont[fontStyle].raw)
    }

    inner class ViewHolder(private val binding: ItemViewDictionaryConfigurationOfModuleConfigurationBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            // layoutPosition is read at click time, so the callback gets the row's current
            // position, not the one it had when the holder was created.
            binding.root.setOnClickListener { onItemClick(it, layoutPosition) }
            binding.swWordDetails.setOnClickListener { onSwitchClick(it, layoutPosition) }
        }

        // Looks up a drawable by name once and caches it; unknown names fall back to the placeholder.
        private fun getDrawableResource(imageName: String): Int {
            return drawableCache.getOrPut(imageName) {
                val resId = mContext.resources.getIdentifier(
                    imageName, "drawable", mContext.packageName
                )
                // getIdentifier returns 0 when no drawable has that name.
                if (resId != 0) resId else R.drawable.image_placeholder_loading
            }
        }

        fun bind(item: DictionaryModel) {

            // The drawable is chosen by the dictionary code, not by its image field.
            val drawableResId = getDrawableResource(item.dictionary.code)
            binding.imgDictionary.setImageResource(drawableResId)
            binding.tvWordKey.text = item.dictionary.name
            // The description falls back from the speech language to en-US, then to empty text.
            // For example, with fr-FR set and only an en-US entry present, the en-US text shows.
            binding.tvDetails.text = item.dictionary.descriptions[codeLanguageSpeak]
                ?: item.dictionary.descriptions["en-US"] ?: ""

            applyTypeface(binding)
            applyTextColor(binding)
            applyFontAndSize(binding)
            // The old listener is removed first. Otherwise setting isChecked on a recycled row
            // would fire it and add or remove the previous dictionary's code.
            binding.swWordDetails.setOnCheckedChangeListener(null)
            binding.swWordDetails.isChecked = item.dictionary.code in checkedCodes
            // The new listener captures this item's code. onSwitchClick from init still fires
            // separately on each click.
            binding.swWordDetails.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) checkedCodes.add(item.dictionary.code) else checkedCodes.remove(item.dictionary.code)
            }

        }
    }


}
