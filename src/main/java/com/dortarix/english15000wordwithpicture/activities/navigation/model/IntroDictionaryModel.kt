/*
 * Holds one dictionary entry and builds the fixed list of entries that IntroDictionaryAdapter
 * shows. Each entry carries an id string, a drawable resource for its banner and a display title.
 * The optional subTitle and about default to null, and no entry in introductionList sets them. The
 * adapter binds banner through setImageResource and title through setText, and it reports clicks
 * by position, so the order of introductionList decides both screen order and what each clicked
 * position refers to.
 */
package com.dortarix.english15000wordwithpicture.activities.navigation.model

import com.dortarix.english15000wordwithpicture.R

/**
 * banner must be a drawable resource id, since the adapter passes it straight to
 * ImageView.setImageResource.
 */
class IntroDictionaryModel(
    val id: String,
    val banner: Int,
    val title: String,
    val subTitle: String? = null,
    val about: String? = null
) {
    /**
     * A companion object, so the list can be built without an existing instance.
     */
    companion object {

        /**
         * Builds a new list of new model objects on every call, so callers who need one shared
         * instance must keep the result themselves.
         */
        fun introductionList(): List<IntroDictionaryModel> {
            // Holds twenty entries, and their order here sets the adapter positions. Inserting,
            // removing or reordering entries therefore shifts which entry a clicked position maps
            // to. The ids differ from the titles in spelling and case, so any code matching by id
            // has to use these exact strings.
            return listOf<IntroDictionaryModel>(
                IntroDictionaryModel(
                    id = "thesaurus",
                    banner = R.drawable.thesaurus,
                    title = "Thesaurus",
                ),
                IntroDictionaryModel(
                    id = "wiki",
                    banner = R.drawable.wiki,
                    title = "Wiki",
                ),
                IntroDictionaryModel(
                    id = "glosbe",
                    banner = R.drawable.glosbe,
                    title = "Glosbe",
                ),
                IntroDictionaryModel(
                    id = "macmillan",
                    banner = R.drawable.macmillan,
                    title = "Macmillan",
                ),
                IntroDictionaryModel(
                    id = "collins",
                    banner = R.drawable.collins,
                    title = "Collins",
                ),
                IntroDictionaryModel(
                    id = "Oxford",
                    banner = R.drawable.oxford,
                    title = "Oxford",
                ),
                IntroDictionaryModel(
                    id = "cambridge",
                    banner = R.drawable.cambridge,
                    title = "Cambridge",
                ),
                IntroDictionaryModel(
                    id = "dictionary_by_the_free_dictionary",
                    banner = R.drawable.dictionary_by_the_free_dictionary,
                    title = "Dictionary by The Free Dictionary",
                ),
                IntroDictionaryModel(
                    id = "advanced_english_dictionary_and_thesaurus",
                    banner = R.drawable.advanced_english_dictionary_and_thesaurus,
                    title = "Advanced English Dictionary and Thesaurus",
                ),
                IntroDictionaryModel(
                    id = "dictionary_com",
                    banner = R.drawable.dictionary_com,
                    title = "Dictionary.com",
                ),
                IntroDictionaryModel(
                    id = "merriam_webster_dictionary",
                    banner = R.drawable.merriam_webster_dictionary,
                    title = "Merriam-Webster Dictionary",
                ),
                IntroDictionaryModel(
                    id = "longman",
                    banner = R.drawable.longman,
                    title = "Longman",
                ),
                IntroDictionaryModel(
                    id = "google_translate",
                    banner = R.drawable.google_translate,
                    title = "Google Translate",
                ),
                IntroDictionaryModel(
                    id = "dictionary",
                    banner = R.drawable.dictionary,
                    title = "Dictionary",
                ),
                IntroDictionaryModel(
                    id = "the_free_dictionary",
                    banner = R.drawable.the_free_dictionary,
                    title = "The Free Dictionary",
                ),
                IntroDictionaryModel(
                    id = "merriam_webster",
                    banner = R.drawable.merriam_webster,
                    title = "merriam-webster",
                ),
                IntroDictionaryModel(
                    id = "lexico",
                    banner = R.drawable.lexico,
                    title = "mLexico",
                ),
                IntroDictionaryModel(
                    id = "urban_dictionary",
                    banner = R.drawable.urban_dictionary,
                    title = "Urban Dictionary",
                ),
                IntroDictionaryModel(
                    id = "longman_dictionary_of_english",
                    banner = R.drawable.longman_dictionary_of_english,
                    title = "Longman Dictionary of English",
                ),
                IntroDictionaryModel(
                    id = "rhyme_zone_rhyming_dictionary",
                    banner = R.drawable.rhyme_zone_rhyming_dictionary,
                    title = "RhymeZone Rhyming Dictionary",
                ),
            )
        }
    }
}
