/*
 * Shows a grid or list of page buttons, one per LoadMoreList entry, labelled with its pageNumbers
 * text. Tapping the button or the row sends the item and its position to the ItemClickListener.
 * Each created holder first measures a frame size from the parent with bestFrameSizeView. Each
 * bind then uses that size, together with the font style, size and colour read from AppPreferences
 * when the adapter was built, to style the button text.
 */
package com.dortarix.english15000wordwithpicture.english_sounds.american_sounds.adapters_load_more_spelling_word

import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.dortarix.english15000wordwithpicture.e_books.common.reading_books.models.ModelFont
import com.dortarix.english15000wordwithpicture.english_sounds.american_sounds.databinding.ItemViewPageSpellingWordListOfModuleAmericanSoundsBinding
import com.dortarix.english15000wordwithpicture.english_sounds.american_sounds.models.LoadMoreList
import com.dortarix.english15000wordwithpicture.system_configuration.shared_preference.AppPreferences
import com.dortarix.english15000wordwithpicture.system_configuration.utils.bestFrameSizeView
import kotlin.properties.Delegates

class PagesSpellingWordListAdapter(
    private val mContext: Context,
    private val spellingWordList: List<LoadMoreList>,
    private val onClickListener: ItemClickListener
) : RecyclerView.Adapter<PagesSpellingWordListAdapter.ViewHolder>() {
    /**
     * These values are read once when the adapter is built, so a later preference change only
     * shows in a new adapter instance.
     */
    private val modelFont: List<ModelFont> = ModelFont.modes
    private val fontStyle: Int = AppPreferences.fontStyle
    private val fontSize: Float = AppPreferences.fontSize
    private val textColor: Int = AppPreferences.textColor

    /**
     * Scale factors that turn the preference font size and the measured frame size into a text
     * size in sp.
     */
    private val fontBig: Float = 0.0004f
    private val fontMedium: Float = 0.0003f
    private val fontSmall: Float = 0.0002f


    interface ItemClickListener {
        fun onItemClickListener(item: LoadMoreList, position: Int)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(spellingWordList[position], position)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        // FrameSizeView
        val frameSizeView = bestFrameSizeView(parent)
        // The notNull delegate throws if this is read before it is set; RecyclerView creates a
        // holder before it binds one, so applyFontAndSize always sees a value.
        closeFrameSizeView = frameSizeView

        val binding = ItemViewPageSpellingWordListOfModuleAmericanSoundsBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        // The cast assumes llRoot's layout params support margins; 5 pixels are applied on every
        // side of each newly created row.
        val layoutParams = binding.llRoot.layoutParams as MarginLayoutParams
        layoutParams.setMargins(MARGIN_SIZE, MARGIN_SIZE, MARGIN_SIZE, MARGIN_SIZE)
        binding.llRoot.layoutParams = layoutParams
        return ViewHolder(binding)
    }

    private var closeFrameSizeView: Int by Delegates.notNull<Int>()

    inner class ViewHolder(private val binding: ItemViewPageSpellingWordListOfModuleAmericanSoundsBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: LoadMoreList, position: Int) {
            binding.btnPage.text = item.pageNumbers
            // The button and the whole row report the same item and the position captured at bind
            // time.
            binding.btnPage.setOnClickListener {
                onClickListener.onItemClickListener(item, position)
            }

            binding.root.setOnClickListener {
                onClickListener.onItemClickListener(item, position)
            }
            applyTypeface(binding)
            applyFontAndSize(binding)
            applyTextColor(binding)
        }
    }

    companion object {
        private const val MARGIN_SIZE = 5
    }

    private fun applyFontAndSize(binding: ItemViewPageSpellingWordListOfModuleAmericanSoundsBinding) {
        // For example, fontSize 50 with a frame size of 1000 gives 50 × 0.0004 × 1000 = 20 sp.
        binding.btnPage.setTextSize(
            TypedValue.COMPLEX_UNIT_SP,
            fontSize * this.fontBig * closeFrameSizeView
        )
    }

    private fun applyTextColor(binding: ItemViewPageSpellingWordListOfModuleAmericanSoundsBinding) {
        binding.btnPage.setTextColor(textColor)
    }

    private fun applyTypeface(binding: ItemViewPageSpellingWordListOfModuleAmericanSoundsBinding) {
        // fontStyle indexes ModelFont.modes directly, so a stored style outside the list range
        // throws here.
        val typeface = ResourcesCompat.getFont(
            mContext, modelFont[fontStyle].raw
        )
        binding.btnPage.typeface = typeface
    }

    override fun getItemCount(): Int = spellingWordList.size

}
