/*
 * Pairs a font resource id with a display label, applies that font to a TextView, and keeps a
 * fixed, ordered catalogue of all the font choices in its companion object. A caller picks an
 * entry from the catalogue, for example by position or by comparing it with a stored entry, and
 * then calls setTypeface with a Context so the font resource is loaded and put on the view. The
 * class holds no state beyond its two values, and calls can come in any order.
 */
package com.dortarix.english15000wordwithpicture.e_books.common.reading_books.models

import android.content.Context
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.dortarix.english15000wordwithpicture.system_configuration.shared_resources.ResourceIds

/**
 * Field `raw` is a font resource id that is passed straight to ResourcesCompat.getFont, and `name`
 * is the label shown for it. Nothing checks that the id points to a font resource. A data class
 * compares by both values, so two separately built entries with the same id and label are equal.
 * This matters because the catalogue below builds fresh objects on each read.
 */
data class ModelFont(
    val raw: Int,
    val name: String,
) {
    /** Sets this font on the given text view. */
    fun setTypeface(context: Context, view: TextView) {
        // ResourcesCompat.getFont loads the font synchronously on the calling thread and throws
        // Resources.NotFoundException if the id does not exist. Its return type is nullable, and
        // TextView treats a null typeface as the default one. So a font that cannot be built
        // leaves the view in the default typeface rather than failing. Only the typeface is
        // replaced; the text size and style already set on the view stay as they are.
        view.typeface = ResourcesCompat.getFont(context, raw)
    }

    /**
     * The catalogue lives on the companion, so it can be read without first having a font
     * instance.
     */
    companion object {
        /**
         * This is a getter, not a stored value, so each read builds a new read-only list of new
         * ModelFont objects. Callers that read it often may want to keep one copy, and entries
         * from different reads should be compared with equals, which the data class provides, not
         * by identity. The list order is the only order there is: the first entry, Poppins
         * Regular, sits at position 0. Any code that keeps a position in this list relies on the
         * entries staying in place, because inserting or removing one shifts every later font.
         * Labels are kept exactly as written, with mixed casing, and similar labels such as
         * "Arial" and "Arial regular" come from different resource ids.
         */
        val modes: List<ModelFont>
            get() = listOf(
                ModelFont(
                    raw = ResourceIds.font.shared_poppins_regular,
                    name = "Poppins Regular"
                ),
                ModelFont(
                    raw = ResourceIds.font.shared_poppins_semibold,
                    name = "Poppins Semibold"
                ),
                ModelFont(
                    raw = ResourceIds.font.shared_poppins_thin,
                    name = "Poppins Thin"
                ),
                ModelFont(
                    raw = ResourceIds.font.shared_opendyslexic_regular,
                    name = "Opendyslexic Regular"
                ),
                ModelFont(
                    raw = ResourceIds.font.shared_poppins_black,
                    name = "Poppins Black"
                ),
                ModelFont(
                    raw = ResourceIds.font.shared_poppins_bold,
                    name = "Poppins Bold"
                ),
                ModelFont(
                    raw = ResourceIds.font.shared_poppins_extrabold,
                    name = "Poppins Extrabold"
                ),
                ModelFont(
                    raw = ResourceIds.font.shared_poppins_extralight,
                    name = "Poppins Extralight"
                ),
                ModelFont(
                    raw = ResourceIds.font.shared_poppins_light,
                    name = "Poppins Light"
                ),
                ModelFont(
                    raw = ResourceIds.font.shared_poppins_medium,
                    name = "Poppins Medium"
                ),
                ModelFont(
                    raw = ResourceIds.font.shared_nanum_brush,
                    name = "Nanum Brush"
                ),
                ModelFont(
                    raw = ResourceIds.font.shared_nanum_pen,
                    name = "Nanum Pen"
                ),
                ModelFont(
                    raw = ResourceIds.font.shared_open_sans_light,
                    name = "OpenSans-Light"
                ),
                ModelFont(
                    raw = ResourceIds.font.shared_the_circlel,
                    name = "TheCircleL"
                ),
                ModelFont(
                    raw = ResourceIds.font.shared_amaranth_bold,
                    name = "Amaranth bold"
                ),
                ModelFont(
                    raw = ResourceIds.font.shared_amaranth_bold_italic,
                    name = "Amaranth bold italic"
                ),
                ModelFont(
                    raw = ResourceIds.font.shared_amaranth_italic,
                    name = "Amaranth italic"
                ),
                ModelFont(
                    raw = ResourceIds.font.shared_amaranth_regular,
                    name = "Amaranth regular"
                ),
                ModelFont(
                    raw = ResourceIds.font.shared_arial,
                    name = "Arial"
                ),
                ModelFont(
                    raw = ResourceIds.font.shared_arial_regular,
                    name = "Arial regular"
                ),
                ModelFont(
                    raw = ResourceIds.font.shared_bookerly_regular,
                    name = "Bookerly regular"
                ),
                ModelFont(
                    raw = ResourceIds.font.shared_caslon_book_be_regular,
                    name = "Caslon book be regular"
                ),
                ModelFont(
                    raw = ResourceIds.font.shared_comic_andy,
                    name = "Comic andy"
                ),
                ModelFont(
                    raw = ResourceIds.font.shared_futura_regular,
                    name = "Futura regular"
                ),
                ModelFont(
                    raw = ResourceIds.font.shared_georgia_regular,
                    name = "Georgia regular"
                ),
                ModelFont(
                    raw = ResourceIds.font.shared_helveticaneue_bold,
                    name = "Helveticaneue bold"
                ),
                ModelFont(
                    raw = ResourceIds.font.shared_helveticaneue_light,
                    name = "Helveticaneue light"
                ),
                ModelFont(
                    raw = ResourceIds.font.shared_helveticaneue_medium,
                    name = "Helveticaneue medium"
                ),
                ModelFont(
                    raw = ResourceIds.font.shared_helveticaneue_regular,
                    name = "Helveticaneue regular"
                ),
                ModelFont(
                    raw = ResourceIds.font.shared_helveticaneue_regular_italic,
                    name = "Helveticaneue regular italic"
                ),
                ModelFont(
                    raw = ResourceIds.font.shared_helveticaneue_ultralight,
                    name = "Helveticaneue ultralight"
                ),
                ModelFont(
                    raw = ResourceIds.font.shared_iciel_cadena,
                    name = "Iciel cadena"
                ),
                ModelFont(
                    raw = ResourceIds.font.shared_lato_regular,
                    name = "Lato regular"
                ),
                ModelFont(
                    raw = ResourceIds.font.shared_literata_regular,
                    name = "Literata regular"
                ),
                ModelFont(
                    raw = ResourceIds.font.shared_marker_felt_thin,
                    name = "Marker felt thin"
                ),
                ModelFont(
                    raw = ResourceIds.font.shared_merriweather_regular,
                    name = "Merriweather regular"
                ),
                ModelFont(
                    raw = ResourceIds.font.shared_minionpro_regular,
                    name = "Minionpro regular"
                ),
                ModelFont(
                    raw = ResourceIds.font.shared_opensans_regular,
                    name = "Opensans regular"
                ),
                ModelFont(
                    raw = ResourceIds.font.shared_playfair_display_regular,
                    name = "Playfair display regular"
                ),
                ModelFont(
                    raw = ResourceIds.font.shared_pluto_sans_regular,
                    name = "Pluto sans regular"
                ),
                ModelFont(
                    raw = ResourceIds.font.shared_ptsans_bold,
                    name = "Ptsans bold"
                ),
                ModelFont(
                    raw = ResourceIds.font.shared_ptsans_bolditalic,
                    name = "Ptsans bolditalic"
                ),
                ModelFont(
                    raw = ResourceIds.font.shared_ptsans_italic,
                    name = "Ptsans italic"
                ),
                ModelFont(
                    raw = ResourceIds.font.shared_ptsans_regular,
                    name = "Ptsans regular"
                ),
                ModelFont(
                    raw = ResourceIds.font.shared_quicksand_regular,
                    name = "Quicksand regular"
                ),
                ModelFont(
                    raw = ResourceIds.font.shared_roboto_black,
                    name = "Roboto black"
                ),
                ModelFont(
                    raw = ResourceIds.font.shared_roboto_blackitalic,
                    name = "Roboto blackitalic"
                ),
                ModelFont(
                    raw = ResourceIds.font.shared_roboto_bold,
                    name = "Roboto bold"
                ),
                ModelFont(
                    raw = ResourceIds.font.shared_roboto_bolditalic,
                    name = "Roboto bolditalic"
                ),
                ModelFont(
                    raw = ResourceIds.font.shared_roboto_italic,
                    name = "Roboto italic"
                ),
                ModelFont(
                    raw = ResourceIds.font.shared_roboto_light,
                    name = "Roboto light"
                ),
                ModelFont(
                    raw = ResourceIds.font.shared_roboto_lightitalic,
                    name = "Roboto lightitalic"
                ),
                ModelFont(
                    raw = ResourceIds.font.shared_roboto_medium,
                    name = "Roboto medium"
                ),
                ModelFont(
                    raw = ResourceIds.font.shared_roboto_mediumitalic,
                    name = "Roboto mediumitalic"
                ),
                ModelFont(
                    raw = ResourceIds.font.shared_roboto_regular,
                    name = "Roboto regular"
                ),
                ModelFont(
                    raw = ResourceIds.font.shared_roboto_thin,
                    name = "Roboto thin"
                ),
                ModelFont(
                    raw = ResourceIds.font.shared_roboto_thinitalic,
                    name = "Roboto thinitalic"
                ),
                ModelFont(
                    raw = ResourceIds.font.shared_tisa_sans_pro_regular,
                    name = "Tisa sans pro regular"
                ),
                ModelFont(
                    raw = ResourceIds.font.shared_titlefont,
                    name = "Titlefont"
                ),
                ModelFont(
                    raw = ResourceIds.font.shared_uomobold,
                    name = "Uomobold"
                ),
                ModelFont(
                    raw = ResourceIds.font.shared_uomolight,
                    name = "Uomolight"
                ),
                ModelFont(
                    raw = ResourceIds.font.shared_uomopiccolo,
                    name = "Uomopiccolo"
                ),
                ModelFont(
                    raw = ResourceIds.font.shared_reader_inter_font,
                    name = "Reader Inter Font"
                ),
                ModelFont(
                    raw = ResourceIds.font.shared_figerona_black,
                    name = "Figerona Black"
                ),
                ModelFont(
                    raw = ResourceIds.font.shared_figerona_bold,
                    name = "Figerona Bold"
                ),
                ModelFont(
                    raw = ResourceIds.font.shared_figerona_extrabold,
                    name = "Figerona Extrabold"
                ),
                ModelFont(
                    raw = ResourceIds.font.shared_figerona_extralight,
                    name = "Figerona Extralight"
                ),
                ModelFont(
                    raw = ResourceIds.font.shared_figerona_light,
                    name = "Figerona Light"
                ),
                ModelFont(
                    raw = ResourceIds.font.shared_figerona_medium,
                    name = "Figerona Medium"
                ),
                ModelFont(
                    raw = ResourceIds.font.shared_figerona_regular,
                    name = "Figerona Regular"
                ),
                ModelFont(
                    raw = ResourceIds.font.shared_figerona_semibold,
                    name = "Figerona Semibold"
                ),
                ModelFont(
                    raw = ResourceIds.font.shared_figerona_thin,
                    name = "Figerona Thin"
                ),
                ModelFont(
                    raw = ResourceIds.font.shared_pacifico_regular,
                    name = "Pacifico Regular"
                ),
                ModelFont(
                    raw = ResourceIds.font.shared_montserrat_black,
                    name = "Montserrat Black"
                ),
                ModelFont(
                    raw = ResourceIds.font.shared_montserrat_black_italic,
                    name = "Montserrat Black Italic"
                ),
                ModelFont(
                    raw = ResourceIds.font.shared_montserrat_bold,
                    name = "Montserrat Bold"
                ),
                ModelFont(
                    raw = ResourceIds.font.shared_montserrat_bold_italic,
                    name = "Montserrat Bold Italic"
                ),
                ModelFont(
                    raw = ResourceIds.font.shared_montserrat_extra_bold,
                    name = "Montserrat Extra Bold"
                ),
                ModelFont(
                    raw = ResourceIds.font.shared_montserrat_extra_bold_italic,
                    name = "Montserrat Extra Bold Italic"
                ),
                ModelFont(
                    raw = ResourceIds.font.shared_montserrat_extra_light,
                    name = "Montserrat Extra Light"
                ),
                ModelFont(
                    raw = ResourceIds.font.shared_montserrat_extra_light_italic,
                    name = "Montserrat Extra Light Italic"
                ),
                ModelFont(
                    raw = ResourceIds.font.shared_montserrat_italic,
                    name = "Montserrat Italic"
                ),
                ModelFont(
                    raw = ResourceIds.font.shared_montserrat_light,
                    name = "Montserrat Light"
                ),
                ModelFont(
                    raw = ResourceIds.font.shared_montserrat_light_italic,
                    name = "Montserrat Light Italic"
                ),
                ModelFont(
                    raw = ResourceIds.font.shared_montserrat_medium,
                    name = "Montserrat Medium"
                ),
                ModelFont(
                    raw = ResourceIds.font.shared_montserrat_medium_italic,
                    name = "Montserrat Medium Italic"
                ),
                ModelFont(
                    raw = ResourceIds.font.shared_montserrat_regular,
                    name = "Montserrat Regular"
                ),
                ModelFont(
                    raw = ResourceIds.font.shared_montserrat_semi_bold,
                    name = "Montserrat Semi Bold"
                ),
                ModelFont(
                    raw = ResourceIds.font.shared_montserrat_semi_bold_italic,
                    name = "Montserrat Semi Bold Italic"
                ),
                ModelFont(
                    raw = ResourceIds.font.shared_montserrat_thin,
                    name = "Montserrat Thin"
                ),
                ModelFont(
                    raw = ResourceIds.font.shared_montserrat_thin_italic,
                    name = "Montserrat Thin Italic"
                ),
            )
    }
}
