/*
 * Builds File locations under the device data directory for each enum constant. Each constant
 * carries a relative folder, and the methods join the data directory, "data/", the build's
 * application id and that folder, while an empty application id sends every method to an
 * "invalid_path/" location instead.
 */
package com.google.android.material.commons.data.document_directory

import android.os.Environment

import com.dortarix.english15000wordwithpicture.BuildConfig

import java.io.File

enum class GrammarTypeItemDocumentDirectoryType(val directoryPath: String ) {
    RootPath("/"),
    DataGrammarExercisesAndQuizzes("grammar/exercises_and_quizzes/")
    ;

    fun getPath(): File{
        val environment = Environment.getDataDirectory()
        val packageString = BuildConfig.APPLICATION_ID
        if(packageString.isEmpty()){
            return File(environment,"invalid_path/")
        }

        return File(environment,"data/${packageString}/${this.directoryPath}")
    }

    fun getFilePath(fileName : String): File{
        val environment = Environment.getDataDirectory()
        val packageString = BuildConfig.APPLICATION_ID
        if(packageString.isEmpty()){
            return File(environment,"invalid_path/${fileName}")
        }

        // The file name is appended with no separator, so this relies on directoryPath ending in a
        // slash; for DataGrammarExercisesAndQuizzes and "a.zip" the result is <data
        // dir>/data/<id>/grammar/exercises_and_quizzes/a.zip.
        return File(environment,"data/${packageString}/${this.directoryPath}${fileName}")
    }

    fun getRootPath(): File{
        val environment = Environment.getDataDirectory()
        val packageString = BuildConfig.APPLICATION_ID
        if(packageString.isEmpty()){
            return File(environment,"invalid_path/")
        }

        return File(environment,"data/${packageString}").also { it.absolutePath }
    }
}
