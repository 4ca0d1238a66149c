/*
 * Builds a Google Cloud Translation client from the same service-account JSON file that the speech
 * client uses, loading the credentials at once.
 */
package com.dortarix.english15000wordwithpicture.books.reading_books.fragments

import android.os.Environment

import com.google.auth.oauth2.GoogleCredentials
import com.google.cloud.translate.Translate
import com.google.cloud.translate.TranslateOptions

import java.io.File
import java.io.FileInputStream

fun createTranslateClient(): Translate {
    // Loads the service account JSON file to Credentials
    val credentials = FileInputStream(
        File(
            Environment.getDataDirectory().toString() +
                    "/data/com.dortarix.english15000wordwithpicture/google_credentials",
            "credential.json"
        )
    ).use { GoogleCredentials.fromStream(it) }

    // The options hold the loaded credentials, and service returns a Translate instance that uses
    // them for its requests.
    val options = TranslateOptions.newBuilder().setCredentials(credentials).build()
    return options.service

}
