/*
 * Holds one flat map of string keys to string values, read from a top-level JSON object. Each
 * value is stored as its toString text and a null value as an empty string. A parse failure prints
 * a stack trace and yields null instead of throwing, and toJson writes the map back out as a JSON
 * object.
 */
package com.dortarix.english15000wordwithpicture.conversations.sentences_examples.models

import com.beust.klaxon.JsonObject
import com.beust.klaxon.Klaxon

import java.io.File
import java.io.StringReader

data class SentencesExamplesModel (
	val elements: Map<String, String>
) {
	companion object {
		private val klaxon = Klaxon()
		fun fromJson(json: String): SentencesExamplesModel? {
			return try {
				val jsonObject = klaxon.parseJsonObject(StringReader(json))
				// A value that is not a string, such as a number or a nested object, is flattened
				// to its toString text.
				val elementsMap = jsonObject.map.mapValues { it.value?.toString() ?: "" }
				SentencesExamplesModel(elementsMap)
			} catch (e: Exception) {
				e.printStackTrace()
				null
			}
		}
		/**
		 * This overload reads the file through parseJson, so an unreadable or malformed file also
		 * yields null.
		 */
		fun fromJson(file: File): SentencesExamplesModel? {
			return parseJson<JsonObject>(file)?.map?.mapValues { it.value?.toString() ?: "" }?.let {
				SentencesExamplesModel(it)
			}
		}

		/**
		 * Input that is neither a File nor a String yields null without parsing.
		 */
		private inline fun <reified T> parseJson(input: Any): T? {
			return try {
				when (input) {
					is File -> klaxon.parse<T>(input)
					is String -> klaxon.parse<T>(StringReader(input))
					else -> null
				}
			} catch (e: Exception) {
				e.printStackTrace()
				null
			}
		}
	}
	fun toJson(): String {
		return JsonObject(elements.toMutableMap<String, Any?>()).toJsonString()
	}
}
