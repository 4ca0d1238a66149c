/*
 * Lists fonts by name and draws each name in its own font, so every row previews that font. Rows
 * are recycled through the binding kept in the view's tag. Each Typeface that has been loaded is
 * kept in a map belonging to this adapter, keyed by the font resource id as text, so a font is
 * read from resources once and reused on every later bind.
 */
package com.dortarix.english15000wordwithpicture.e_books.common.reading_books.spinner

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import androidx.core.content.res.ResourcesCompat
import com.dortarix.english15000wordwithpicture.e_books.common.databinding.ItemViewCustomSpinnerOfModuleEbookCommonBinding
import com.dortarix.english15000wordwithpicture.e_books.common.reading_books.models.ModelFont

class CustomDropDownModelFontAdapter(private val context: Context, private var dataList: List<ModelFont>) : BaseAdapter() {
    private val inflater: LayoutInflater = LayoutInflater.from(context)

    @SuppressLint("ViewHolder", "UseCompatLoadingForDrawables")
    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val binding: ItemViewCustomSpinnerOfModuleEbookCommonBinding
        if (convertView == null) {
            binding = ItemViewCustomSpinnerOfModuleEbookCommonBinding.inflate(inflater, parent, false)
            binding.root.tag = binding
        } else {
            binding = convertView.tag as ItemViewCustomSpinnerOfModuleEbookCommonBinding
        }
        val model = dataList[position]
        binding.text.text = model.name

        // Typefaces are cached by their font resource id
        val fontName = model.raw
        // getOrPut runs the loader only when the key is missing; for example, if two items share
        // the same raw id, the second bind reuses the Typeface that the first one loaded.
        val typeface = fontCache.getOrPut(fontName.toString()) {
            // The !! turns a null result from getFont into an exception that stops this bind, so
            // each raw must resolve to a font.
            ResourcesCompat.getFont(context, model.raw)!!
        }
        binding.text.typeface = typeface
        binding.img.visibility = View.GONE
        return binding.root
    }

    /**
     * Although it is declared after getView, it is set up during construction like any other
     * property, so it exists before the first bind and lasts as long as the adapter.
     */
    private val fontCache: MutableMap<String, Typeface> = mutableMapOf<String, Typeface>()

    override fun getItem(position: Int): Any {
        return dataList[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getCount(): Int {
        return dataList.size
    }
}
