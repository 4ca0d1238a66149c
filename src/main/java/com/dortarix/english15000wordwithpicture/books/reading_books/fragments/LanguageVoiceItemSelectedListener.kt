/*
 * Rebuilds the text-to-speech configuration list whenever a language voice is picked from a
 * spinner, and saves the picked position in preferences. The list passed in is changed in place,
 * so any other holder of the same list instance sees the new entries.
 */
package com.dortarix.english15000wordwithpicture.books.reading_books.fragments

import android.view.View
import android.widget.AdapterView

import com.dortarix.english15000wordwithpicture.e_books.common.reading_books.models.LanguageVoice
import com.dortarix.english15000wordwithpicture.e_books.common.reading_books.models.ModelLanguageVoice
import com.dortarix.english15000wordwithpicture.e_books.common.reading_books.models.ModelTextToSpeechConfig
import com.dortarix.english15000wordwithpicture.settings.shared_preference.AppPreferences

class LanguageVoiceItemSelectedListener(private val modelTextToSpeechConfigList: ArrayList<ModelTextToSpeechConfig>,
                                             private val modelLanguageVoice: List<ModelLanguageVoice>) : AdapterView.OnItemSelectedListener {

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        //dipendentemente dalla lingua che andiamo a usare abbiamo una serie di voci, per ogni lingua una serie di voci e per ogni serie di voci ogni voce ha delle
        //configurazioni che corrispondono alla configurazione di text to speech
        modelTextToSpeechConfigList.clear()
        AppPreferences.languageModelVoiceIdBook = position
        // Branches on the locale code of the selected item, so position must be a valid index into
        // modelLanguageVoice; an item coded "en-GB", for example, fills the list with the
        // EnglishUK set.
        when (modelLanguageVoice[position].code) {
            "en-AU" -> {
                modelTextToSpeechConfigList.addAll(ModelTextToSpeechConfig.getConfigLanguageVoice(LanguageVoice.EnglishAustralia))
            }
            "en-GB" -> {
                modelTextToSpeechConfigList.addAll(ModelTextToSpeechConfig.getConfigLanguageVoice(LanguageVoice.EnglishUK))
            }
            "en-IN" -> {
                modelTextToSpeechConfigList.addAll(ModelTextToSpeechConfig.getConfigLanguageVoice(LanguageVoice.EnglishIndia))
            }
            "en-US" -> {
                modelTextToSpeechConfigList.addAll(ModelTextToSpeechConfig.getConfigLanguageVoice(LanguageVoice.EnglishUS))
            }
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {

    }

}
