/*
 * Bottom sheet that shows and edits three preferences: random vocabulary order, accent and volume.
 * The accent is one stored flag, isBritishAccentAudio, shown as two switches that are kept
 * opposite to each other. Initial switch states come from values read from AppPreferences when the
 * fragment is constructed. Every toggle writes straight back to AppPreferences, so nothing needs
 * saving on close. Labels are replaced with translations wherever the translator has one.
 */
package com.dortarix.english15000wordwithpicture.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Switch
import android.widget.TextView
import com.dortarix.english15000wordwithpicture.R
import com.dortarix.english15000wordwithpicture.translation.FileNameTranslator
import com.dortarix.english15000wordwithpicture.translate.Translator
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dortarix.english15000wordwithpicture.sharepreference.AppPreferences

class SettingsBottomSheetFragment : BottomSheetDialogFragment() {
    /**
     * Snapshots taken at construction; they set only the initial switch states, and later changes
     * go directly to AppPreferences.
     */
    private val isRandomVocabularyMode = AppPreferences.isRandomVocabularyMode
    private val isBritishAccentAudio = AppPreferences.isBritishAccentAudio
    private val isVolume = AppPreferences.isVolume

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.settings_bottom_sheet_fragment, container, false)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        getView()!!.findViewById<Switch>(R.id.idIsRandomVocabularyMode).isChecked = isRandomVocabularyMode // Check current config Switch
        getView()!!.findViewById<Switch>(R.id.idIsBritishAccentAudio).isChecked = isBritishAccentAudio // Check current config Switch
        // The American switch has no stored value of its own; it always shows the inverse of the
        // British flag.
        getView()!!.findViewById<Switch>(R.id.idIsAmericanAccentAudio).isChecked = !isBritishAccentAudio // Check current config Switch
        getView()!!.findViewById<Switch>(R.id.idIsVolume).isChecked = isVolume // Check current config Switch

        getView()!!.findViewById<Switch>(R.id.idIsRandomVocabularyMode)
            .setOnCheckedChangeListener { _, isChecked ->
                AppPreferences.isRandomVocabularyMode = isChecked
            }

        // Trace of turning British on: American is set off, which fires its listener. That
        // listener sets British to on, which is already on, so no further event fires, and it
        // writes isBritishAccentAudio = true. Both writes agree, and the chain stops because a
        // switch notifies only when its state actually changes.
        getView()!!.findViewById<Switch>(R.id.idIsBritishAccentAudio)
            .setOnCheckedChangeListener { _, isChecked ->
                getView()!!.findViewById<Switch>(R.id.idIsAmericanAccentAudio).isChecked = !isChecked
                AppPreferences.isBritishAccentAudio = isChecked
            }

        // Mirror of the British handler: American on means British off and a stored flag of false.
        getView()!!.findViewById<Switch>(R.id.idIsAmericanAccentAudio)
            .setOnCheckedChangeListener { _, isChecked ->
                getView()!!.findViewById<Switch>(R.id.idIsBritishAccentAudio).isChecked = !isChecked
                AppPreferences.isBritishAccentAudio = !isChecked
            }

        getView()!!.findViewById<Switch>(R.id.idIsVolume)
            .setOnCheckedChangeListener { _, isChecked ->
                AppPreferences.isVolume = isChecked
            }

        // The translator is called twice per label, once to test for null and once to get the
        // text.
        if(Translator.getTranslator(FileNameTranslator.RandomVocabularyWordsList.fileName) != null){
            getView()!!.findViewById<TextView>(R.id.randomTextView).text = Translator.getTranslator(
                FileNameTranslator.RandomVocabularyWordsList.fileName)
        }

        if(Translator.getTranslator(FileNameTranslator.BritishAccent.fileName) != null){
            getView()!!.findViewById<TextView>(R.id.britishAccentTextView).text = Translator.getTranslator(
                FileNameTranslator.BritishAccent.fileName)
        }
        if(Translator.getTranslator(FileNameTranslator.AmericanAccent.fileName) != null){
            getView()!!.findViewById<TextView>(R.id.americanAccentTextView).text = Translator.getTranslator(
                FileNameTranslator.AmericanAccent.fileName)
        }
        if(Translator.getTranslator(FileNameTranslator.Volume.fileName) != null){
            getView()!!.findViewById<TextView>(R.id.volumeTextView).text = Translator.getTranslator(
                FileNameTranslator.Volume.fileName)
        }
        if(Translator.getTranslator(FileNameTranslator.Setting.fileName) != null){
            getView()!!.findViewById<TextView>(R.id.settingTextView).text = Translator.getTranslator(
                FileNameTranslator.Setting.fileName)
        }

    }
}
