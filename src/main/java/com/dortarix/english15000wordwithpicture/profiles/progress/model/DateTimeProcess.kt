/*
 * Holds the time counted on one day and that day's date, and converts it to and from JSON text
 * with one shared Klaxon instance.
 */
package com.dortarix.english15000wordwithpicture.profiles.progress.model

import util.ErrorLogger
import com.beust.klaxon.JsonObject
import com.beust.klaxon.Klaxon
import java.io.File
import java.io.FileReader

data class DateTimeProcess(var timer: Float, var date: String? = null) {
    companion object {
        private val klaxon = Klaxon()

        /**
         * Parses the whole file into a JSON object and then maps it onto the class. Any failure is
         * logged and returns null, so callers never see the exception.
         */
        fun fromJson(json: File): DateTimeProcess? {
            return try {
                FileReader(json).use { reader ->
                    val jsonObject = klaxon.parser(DateTimeProcess::class).parse(reader) as JsonObject
                    klaxon.fromJsonObject(jsonObject, DateTimeProcess::class.java, DateTimeProcess::class) as DateTimeProcess
                }
            } catch (e: Exception) {
                ErrorLogger.logError("Error parsing JSON: ", e.message, "DateTimeProcess")
                null
            }
        }

        fun toJson(dateTimeProcess: DateTimeProcess): String {
            return klaxon.toJsonString(dateTimeProcess)
        }
    }
}
