/*
 * Builds a Google Cloud Translation client that authenticates with credentials read from a JSON
 * file under the app's data directory. Every call reads the file again and builds a new client.
 */
package com.dortarix.english15000wordwithpicture.activities.navigation

import android.os.Environment

import com.google.auth.oauth2.GoogleCredentials
import com.google.cloud.translate.Translate
import com.google.cloud.translate.TranslateOptions

import java.io.File
import java.io.FileInputStream

internal object TranslateClientProvider : () -> Translate {
    override fun invoke(): Translate {
        // getDataDirectory() is typically "/data", so this resolves to
        // "/data/data/com.dortarix.english15000wordwithpicture/google_credentials".
        val filePath =
            Environment.getDataDirectory().toString() + "/data/com.dortarix.english15000wordwithpicture/google_credentials"
        val credFile = File(filePath, "credential.json")
        // If credential.json is missing or unreadable, FileInputStream throws
        // FileNotFoundException, and it passes to the caller.
        val credentials = FileInputStream(credFile).use { credentialsStream ->
            GoogleCredentials.fromStream(credentialsStream)
        }
        // Instantiates a client
        return TranslateOptions.newBuilder().setCredentials(credentials).build().service
    }
}
