/*
 * Saves the chosen speaking-rate index and passes the matching rate to the book detail adapter
 * when a spinner item is selected.
 */
package com.dortarix.english15000wordwithpicture.books.reading_books.fragments

import android.view.View
import android.widget.AdapterView

import com.dortarix.english15000wordwithpicture.e_books.common.reading_books.models.SpeakingRate
import com.dortarix.english15000wordwithpicture.settings.shared_preference.AppPreferences

class SpeakingRateItemSelectedListener(private val modelSpeakingRateList: ArrayList<SpeakingRate>,
                                            private val fragment: BookDetailFragment) : AdapterView.OnItemSelectedListener {

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        AppPreferences.speakingRateIdBook = position
        // The same position indexes both the saved preference and modelSpeakingRateList, so the
        // spinner's items must follow this list's order.
        fragment.mBookDetailAdapter.setSpeech(modelSpeakingRateList[position].rate)
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {

    }

}
