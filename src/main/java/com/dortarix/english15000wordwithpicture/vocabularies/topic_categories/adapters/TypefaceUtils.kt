package com.dortarix.english15000wordwithpicture.vocabularies.topic_categories.adapters

import android.content.Context
import android.widget.TextView
import com.dortarix.english15000wordwithpicture.e_books.common.reading_books.models.ModelFont

// Sets the chosen reading font on a row's text.
object TypefaceUtils {
    fun apply(modelFont: ModelFont, context: Context, view: TextView) {
        modelFont.setTypeface(context, view)
    }
}
