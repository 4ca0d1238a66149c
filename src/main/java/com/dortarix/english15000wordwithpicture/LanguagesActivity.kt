/*
 * Shows a list of languages parsed from the bundled languages.json asset and saves the one the
 * user taps once the continue button is pressed. onCreate sets the title and button labels from
 * Translator when a translation exists. It then loads the asset into `languages` before `setup`
 * builds the list adapter from it. A tap only records `codeLanguage` in memory, and the stored
 * preference changes only when continue is pressed. Closing finishes the screen without saving.
 */
package com.dortarix.english15000wordwithpicture

import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.Button
import android.widget.ImageButton
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.dortarix.english15000wordwithpicture.adapter.LanguagesListAdapter
import com.dortarix.english15000wordwithpicture.translation.FileNameTranslator
import com.dortarix.english15000wordwithpicture.fetchlanguages.Language
import com.dortarix.english15000wordwithpicture.fetchlanguages.Languages
import com.dortarix.english15000wordwithpicture.translate.Translator
import com.dortarix.english15000wordwithpicture.sharepreference.AppPreferences
import java.io.IOException

class LanguagesActivity : AppCompatActivity() {

    private var languages: List<Language>? = null
    private var codeLanguage: String?=null

    override fun onCreate(savedInstanceState: Bundle?) {
        hideActionBar()
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_languages)

        val titleLanguage = Translator.getTranslator(FileNameTranslator.PleaseSelectYourLanguage.fileName)
        if (titleLanguage != null) {
            findViewById<TextView>(R.id.titleLanguageTextView).text = titleLanguage
        }

        val btnFinishLanguage = Translator.getTranslator(FileNameTranslator.Finish.fileName)
        if (btnFinishLanguage != null) {
            findViewById<Button>(R.id.btnContinue).text = btnFinishLanguage
        }

        // Must run before setup, since the adapter is built from `languages`; if loading fails,
        // `languages` stays null and the adapter receives null.
        loadLanguagesDatabase()
        setup()

        findViewById<Button>(R.id.btnContinue).setOnClickListener {
            // With no row tapped yet `codeLanguage` is null, so pressing continue neither saves
            // nor closes the screen.
            codeLanguage ?.let {
                AppPreferences.codeLanguage = it
                finish()
            }
        }
        findViewById<ImageButton>(R.id.imageButtonClose).setOnClickListener {
            finish()
        }
    }

    private fun hideActionBar() {
        try {
            // When there is no action bar, `!!` throws and the exception is swallowed, so hiding
            // is best-effort.
            supportActionBar!!.hide()
        } catch (e: NullPointerException) {
        }
    }

    private fun loadLanguagesDatabase() {
        var json: String? = null
        try {
            val inputStream = application.assets.open("languages.json")
            val size = inputStream.available()
            val buffer = ByteArray(size)
            inputStream.read(buffer)
            inputStream.close()
            json = String(buffer, Charsets.UTF_8)
        } catch (ex: IOException) {
            // A failed read leaves json null, which skips parsing below.
            json = null
        }
        if (json != null) {
            languages = Languages.fromJson(json)
        }
    }

    private fun setup() {
        val lv = findViewById<ListView>(R.id.listviewLanguages)
        // toMutableList hands the adapter its own list, and a null `languages` passes through as
        // null.
        val languagesAdapter = LanguagesListAdapter(this, languages?.toMutableList())

        if (lv != null) {
            lv.adapter = languagesAdapter
            lv.onItemClickListener =
                AdapterView.OnItemClickListener { parent, view, position, id ->
                    val language = parent.getItemAtPosition(position).toString()
                    codeLanguage = language
                }
        }
    }

}
