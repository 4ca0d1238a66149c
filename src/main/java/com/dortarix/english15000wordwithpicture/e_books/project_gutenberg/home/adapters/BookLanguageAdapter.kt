/*
 * Shows a fixed list of BookLanguage entries in a RecyclerView, each row showing the language name
 * and reporting taps through onLanguageClick. onCreateViewHolder must run first, because it stores
 * the parent's context and frame size, which the inner ViewHolder's bind then uses through the
 * adapter's font, typeface and color helpers. Style, size and color come from AppPreferences
 * values captured when the adapter is built.
 */
package com.dortarix.english15000wordwithpicture.e_books.project_gutenberg.home.adapters

import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.dortarix.english15000wordwithpicture.e_books.common.project_gutenberg.helpers.book.BookLanguage
import com.dortarix.english15000wordwithpicture.e_books.common.reading_books.models.ModelFont
import com.dortarix.english15000wordwithpicture.e_books.project_gutenberg.databinding.ItemBookLanguageOfModuleProjectGutenbergBinding
import com.dortarix.english15000wordwithpicture.system_configuration.shared_preference.AppPreferences
import com.dortarix.english15000wordwithpicture.system_configuration.utils.bestFrameSizeView
import kotlin.properties.Delegates

class BookLanguageAdapter(
    private val languages: List<BookLanguage>,
    private val onLanguageClick: (BookLanguage) -> Unit
) : RecyclerView.Adapter<BookLanguageAdapter.ViewHolder>() {

    /**
     * This is assigned in onCreateViewHolder; applyTypeface reading it earlier would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var mContext: Context
    private val modelFont: List<ModelFont> = ModelFont.modes
    private val fontStyle: Int = AppPreferences.fontStyle
    private val fontSize: Float = AppPreferences.fontSize
    private val textColor: Int = AppPreferences.textColor
    /**
     * For example, fontSize 100 and frame size 1000 give a 30 sp name and a 20 sp ISO code.
     */
    private val fontBig: Float = 3e-4f
    private val fontMedium: Float = 2e-4f
    /**
     * This is set on each holder creation, and every later bind uses the latest value.
     */
    private var closeFrameSizeView by Delegates.notNull<Int>()

    /* ViewHolder for the RecyclerView */
    inner class ViewHolder(private val binding: ItemBookLanguageOfModuleProjectGutenbergBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /* Binds the language data to the views */
        fun bind(language: BookLanguage, onClick: (BookLanguage) -> Unit) {
            binding.languageName.text = language.name
            // The listener is reset on each bind, so a recycled row reports its current language.
            binding.root.setOnClickListener { onClick(language) }
            applyFontAndSize(binding)
            applyTypeface(binding)
            applyTextColor(binding)
        }
    }

    /* Inflates the ViewHolder layout and returns it */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        closeFrameSizeView = bestFrameSizeView(parent)
        // The context is kept so applyTypeface can resolve font resources.
        mContext = parent.context
        val binding = ItemBookLanguageOfModuleProjectGutenbergBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    /* Applies the selected font and size to the text views */
    private fun applyFontAndSize(binding: ItemBookLanguageOfModuleProjectGutenbergBinding) {
        binding.languageName.setTextSize(
            TypedValue.COMPLEX_UNIT_SP,
            fontSize * fontBig * closeFrameSizeView
        )
        binding.languageIsoCode.setTextSize(
            TypedValue.COMPLEX_UNIT_SP,
            fontSize * fontMedium * closeFrameSizeView
        )
    }

    /* Sets the text color for the item views */
    private fun applyTextColor(binding: ItemBookLanguageOfModuleProjectGutenbergBinding) {
        binding.languageName.setTextColor(textColor)
        binding.languageIsoCode.setTextColor(textColor)
    }

    /* Applies the selected typeface to the text views */
    private fun applyTypeface(binding: ItemBookLanguageOfModuleProjectGutenbergBinding) {
        // fontStyle indexes ModelFont.modes directly, so an out-of-range value throws on bind.
        val typeface = ResourcesCompat.getFont(mContext, modelFont[fontStyle].raw)
        binding.languageName.typeface = typeface
        binding.languageIsoCode.typeface = typeface
    }

    /* Binds the ViewHolder with data at the given position */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The position indexes the immutable languages list, which always matches getItemCount.
        holder.bind(languages[position], onLanguageClick) // Pass onLanguageClick here
    }

    /* Returns the total number of items in the RecyclerView */
    override fun getItemCount(): Int = languages.size
}
