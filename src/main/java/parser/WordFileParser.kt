package parser

import com.beust.klaxon.Klaxon
import com.dortarix.english15000wordwithpicture.vocabularies.common.words_api.dataclass.ObjectWordAPI
import java.io.File

/**
 * Reads a stored word file (a word's dictionary entry).
 */
object WordFileParser {
    fun parse(file: File): ObjectWordAPI? = Klaxon().parse<ObjectWordAPI>(file)
}
