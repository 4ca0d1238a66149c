package callbacks

/** What the word popup asks of its host: a dictionary was opened for the word; translate it. */
interface WordActionCallbacks {
    fun onDictionaryOpened()
    fun onTranslate()
}
