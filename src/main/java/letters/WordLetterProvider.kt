package letters

/**
 * The letters words are filed under, a to z.
 */
object WordLetterProvider {
    fun loadAll(): List<Char> = ('a'..'z').toList()
}
