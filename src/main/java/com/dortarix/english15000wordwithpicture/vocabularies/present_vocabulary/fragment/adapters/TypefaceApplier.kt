package com.dortarix.english15000wordwithpicture.vocabularies.present_vocabulary.fragment.adapters

import android.content.Context
import android.widget.TextView
import com.dortarix.english15000wordwithpicture.e_books.common.reading_books.models.ModelFont

// Sets the chosen reading font on a card's text views.
object TypefaceApplier {
    fun applyTypefaceFromModel(modelFont: ModelFont, context: Context, view: TextView) {
        modelFont.setTypeface(context, view)
    }
}
