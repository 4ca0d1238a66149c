package fonts

import com.dortarix.english15000wordwithpicture.e_books.common.reading_books.models.ModelFont

/**
 * The reading fonts the user can pick.
 */
object FontCatalog {
    fun getFonts(): List<ModelFont> = ModelFont.modes

    fun all(): List<ModelFont> = getFonts()
}
