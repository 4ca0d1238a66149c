/*
 * Fetches the on-device ML Kit model for translating English into the language code saved in
 * AppPreferences, so later translations into that language can run; the download is asynchronous
 * and its outcome is only logged.
 */
package com.dortarix.english15000wordwithpicture.translation

import android.util.Log
import com.dortarix.english15000wordwithpicture.sharepreference.AppPreferences
import com.google.mlkit.nl.translate.TranslateLanguage
import com.google.mlkit.nl.translate.Translation
import com.google.mlkit.nl.translate.TranslatorOptions

class TranslationModels {
    companion object{
        val sharedInstance = TranslationModels()
    }
//make sure download data model before translate
    fun downloadTranslatorModel(){
        val target = AppPreferences.codeLanguage.toString()
        // Codes that ML Kit does not list are skipped silently, with no download and no log.
        if(TranslateLanguage.getAllLanguages().contains(target)){
            val options = TranslatorOptions.Builder()
                .setSourceLanguage(TranslateLanguage.ENGLISH)
                .setTargetLanguage(target)
                .build()
            val enTargetTranslator =
                Translation.getClient(options)
            enTargetTranslator.downloadModelIfNeeded()
                .addOnSuccessListener {
                    Log.d("downloadModelIfNeeded", "Download Successful")
                }
                .addOnFailureListener {
                    Log.e("downloadModelIfNeeded", "Download Error: ${it.localizedMessage}")
                }
                .addOnCompleteListener {
                    // Runs after either success or failure, so the client is closed once the
                    // download attempt ends.
                    enTargetTranslator.close()
                }
        }
    }
}
