/*
 * Saves the chosen font index, loads that font resource and applies it to the book detail adapter
 * when a spinner item is selected.
 */
package com.dortarix.english15000wordwithpicture.books.reading_books.fragments

import android.view.View
import android.widget.AdapterView

import androidx.core.content.res.ResourcesCompat

import com.dortarix.english15000wordwithpicture.e_books.common.reading_books.models.ModelFont
import com.dortarix.english15000wordwithpicture.settings.shared_preference.AppPreferences

class FontItemSelectedListener(private val modelFontList: List<ModelFont>,
                               private val fragment: BookDetailFragment) : AdapterView.OnItemSelectedListener {

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        AppPreferences.fontStyle = position
        // requireContext throws if the fragment is not attached; getFont resolves the resource id
        // held in the chosen ModelFont's raw field.
        val font = ResourcesCompat.getFont(fragment.requireContext(), modelFontList[position].raw)
        // A null font leaves the adapter's current typeface as it was, even though the preference
        // is already saved.
        if (font != null) { fragment.mBookDetailAdapter.setFontStyle(font) }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {

    }

}
