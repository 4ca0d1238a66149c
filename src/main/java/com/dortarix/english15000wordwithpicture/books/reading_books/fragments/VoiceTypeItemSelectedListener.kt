/*
 * Saves the chosen voice configuration index and hands the matching text-to-speech configuration
 * to the book detail adapter when a spinner item is selected.
 */
package com.dortarix.english15000wordwithpicture.books.reading_books.fragments

import android.view.View
import android.widget.AdapterView

import com.dortarix.english15000wordwithpicture.e_books.common.reading_books.models.ModelTextToSpeechConfig
import com.dortarix.english15000wordwithpicture.settings.shared_preference.AppPreferences

class VoiceTypeItemSelectedListener(private val modelTextToSpeechConfigList: ArrayList<ModelTextToSpeechConfig>,
                                         private val fragment: BookDetailFragment) : AdapterView.OnItemSelectedListener {

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        AppPreferences.languageModelTextToSpeechConfigIdBook = position
        // The list is read at selection time, so its current contents decide the result, and
        // position must be below its current size.
        fragment.mBookDetailAdapter.setVoiceType(modelTextToSpeechConfigList[position])
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {

    }

}
