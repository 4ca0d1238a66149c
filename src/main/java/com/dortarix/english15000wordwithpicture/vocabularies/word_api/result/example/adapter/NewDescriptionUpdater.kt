/*
 * Writes the translated text of one Translation into the newDescription TextView found under the
 * given view, and update can be called again to refresh it.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.word_api.result.example.adapter

import android.view.View
import android.widget.TextView
import com.dortarix.english15000wordwithpicture.R
import com.google.cloud.translate.Translation

class NewDescriptionUpdater(private val view: View, private val translation: Translation) {
    fun update() {
        // Cập nhật mô tả ngữ nghĩa mới
        view.findViewById<TextView>(R.id.newDescription).text = translation.translatedText
    }
}
