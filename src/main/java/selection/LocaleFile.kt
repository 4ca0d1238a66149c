package selection

/**
 * A word file found for a language: its name and the language (locale) it is in.
 */
data class LocaleFile(val fileName: String, val locale: String)
