/*
 * Builds a Google Cloud Text-to-Speech client that authenticates with a service-account JSON file
 * kept in the app's private data directory.
 */
package com.dortarix.english15000wordwithpicture.books.reading_books.fragments

import android.os.Environment

import com.google.auth.oauth2.GoogleCredentials
import com.google.cloud.texttospeech.v1.TextToSpeechClient
import com.google.cloud.texttospeech.v1.TextToSpeechSettings

import java.io.File
import java.io.FileInputStream

fun createSpeechClient(): TextToSpeechClient {
    // The stream is opened right away, so a missing file throws FileNotFoundException here, before
    // any client is built.
    val inputStream = FileInputStream(
        File(
            Environment.getDataDirectory().toString() +
                    "/data/com.dortarix.english15000wordwithpicture/google_credentials",
            "credential.json"
        )
    )

    val credentials = inputStream.use { GoogleCredentials.fromStream(it) }

    // Build the settings object for the text-to-speech client
    val settings = TextToSpeechSettings
        .newBuilder()
        .setCredentialsProvider {
            // The provider returns the credentials read from the stream opened above when the
            // client asks for them.
            credentials
        }
        .build()

    // Instantiates a client with the loaded credentials
    return TextToSpeechClient.create(settings)

}
