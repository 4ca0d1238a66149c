package text

/**
 * Turns a word or name into the form file names use: lower case, blanks as underscores.
 */
object NameFormatter {
    fun format(name: String): String = name.trim().lowercase().replace(Regex("\\s+"), "_")
}
