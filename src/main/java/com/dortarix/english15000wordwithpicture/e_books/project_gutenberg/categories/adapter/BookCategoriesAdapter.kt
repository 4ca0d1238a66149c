/*
 * Shows each BookCategories entry as a list item with its category name and passes taps on the
 * item to the supplied callback. Font style, size and text colour are read from AppPreferences
 * once, when the adapter is built, so later preference changes only appear in a new adapter.
 * onCreateViewHolder stores a frame size and the parent context, which bind then uses for text
 * size and typeface. Binding therefore depends on a holder having been created first.
 */
package com.dortarix.english15000wordwithpicture.e_books.project_gutenberg.categories.adapter

import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.dortarix.english15000wordwithpicture.e_books.common.reading_books.models.ModelFont
import com.dortarix.english15000wordwithpicture.e_books.project_gutenberg.databinding.ItemBookCategoriesOfModuleProjectGutenbergBinding
import com.dortarix.english15000wordwithpicture.e_books.project_gutenberg.helpers.book.BookCategories
import com.dortarix.english15000wordwithpicture.system_configuration.shared_preference.AppPreferences
import com.dortarix.english15000wordwithpicture.system_configuration.utils.bestFrameSizeView
import kotlin.properties.Delegates

class BookCategoriesAdapter(
    private val languages: List<BookCategories>,
    private val onLanguageClick: (BookCategories) -> Unit
) : RecyclerView.Adapter<BookCategoriesAdapter.ViewHolder>() {
    /**
     * These values are copied from preferences at construction and never read again, so rebinding
     * reuses the same styling.
     */
    private val modelFont = ModelFont.modes
    private val fontStyle = AppPreferences.fontStyle
    private val fontSize = AppPreferences.fontSize
    private val textColor = AppPreferences.textColor
    /**
     * Text size is fontSize * factor * closeFrameSizeView in sp. For example, fontSize 1.5 with a
     * frame size of 2000 gives 1.5 * 0.0003 * 2000 = 0.9 sp for the name.
     */
    private val fontBig = 0.0003f
    private val fontMedium = 0.0002f
    /**
     * Set only in onCreateViewHolder, and Delegates.notNull throws IllegalStateException if it is
     * read before that.
     */
    private var closeFrameSizeView by Delegates.notNull<Int>()
    /**
     * Also set in onCreateViewHolder, and applyTypeface reads it, so it must be set before any
     * bind.
     */
    private lateinit var mContext: Context

    inner class ViewHolder(private val binding: ItemBookCategoriesOfModuleProjectGutenbergBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(categories: BookCategories, onClick: (BookCategories) -> Unit) {
            binding.languageName.text = categories.category
            binding.root.setOnClickListener {
                onClick(categories)
            }
            // Styling runs on every bind, so a recycled view gets the same snapshot styling again.
            applyFontAndSize(binding)
            applyTypeface(binding)
            applyTextColor(binding)
        }
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        viewHolder.bind(languages[position], onLanguageClick)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Overwritten each time a holder is created, and every holder then sizes text from the
        // latest value.
        closeFrameSizeView = bestFrameSizeView(parent)
        mContext = parent.context
        val binding =
            ItemBookCategoriesOfModuleProjectGutenbergBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int = languages.size

    private fun applyFontAndSize(binding: ItemBookCategoriesOfModuleProjectGutenbergBinding) {
        binding.languageName.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize * fontBig * closeFrameSizeView)
        // With 0.0002 against 0.0003, the ISO code text is always two thirds the size of the name
        // text.
        binding.languageIsoCode.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize * fontMedium * closeFrameSizeView)
    }

    private fun applyTextColor(binding: ItemBookCategoriesOfModuleProjectGutenbergBinding) {
        binding.languageName.setTextColor(textColor)
        binding.languageIsoCode.setTextColor(textColor)
    }

    private fun applyTypeface(binding: ItemBookCategoriesOfModuleProjectGutenbergBinding) {
        // The stored fontStyle is used as an index into ModelFont.modes, so a value outside that
        // list throws on bind.
        val mTypeface = ResourcesCompat.getFont(mContext, modelFont[fontStyle].raw)
        binding.languageName.typeface = mTypeface
        binding.languageIsoCode.typeface = mTypeface
    }
}
