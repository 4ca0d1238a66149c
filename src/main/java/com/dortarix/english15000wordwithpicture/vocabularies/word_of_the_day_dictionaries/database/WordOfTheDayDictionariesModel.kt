/*
 * Holds the fixed catalogue of reference sources that the word-of-the-day screen offers, one entry
 * per source, each with a numeric id, a drawable resource for its logo, a display title and a
 * descriptive subtitle. The companion builder is the only source of entries shown here: callers
 * ask it for the list and then may attach a word object of either of two kinds to an entry through
 * its two mutable fields. Nothing else in the type keeps state, so every list it returns is
 * independent of the others.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.word_of_the_day_dictionaries.database

import com.dortarix.english15000wordwithpicture.R
import com.dortarix.english15000wordwithpicture.vocabularies.language_datasets.ObjectWordAPI
import com.dortarix.english15000wordwithpicture.vocabularies.common.topic_categories.dataclass.ElementWord

/**
 * Because this is a data class, equals, hashCode, toString and copy use all six constructor
 * properties, including the two mutable ones, so assigning elementWord or objectWordAPI after an
 * entry is placed in a hash-based set or map changes its hash and can make it unfindable there.
 */
data class WordOfTheDayDictionariesModel(
    val id: Int,
    val icon: Int,
    val title: String,
    val subTitle: String,
    var elementWord: ElementWord? = null,
    var objectWordAPI: ObjectWordAPI? = null
) {
    // The module's picture pager keeps each dictionary's word entry (EN-EN and EN-VI) here.
    var objectWordDictionaryManager: com.dortarix.english15000wordwithpicture.vocabularies.common.words_dictionaries.dataclass.ObjectWordDictionaryManager? = null
    /**
     * Exposes the catalogue builder as a static-style call on the type, so callers need no
     * instance to get the entries.
     */
    companion object {
        fun getDictionariesList(): ArrayList<WordOfTheDayDictionariesModel> = wordOfTheDayDictionariesModelList()

        /**
         * Builds the catalogue from literal values on every call, so each caller gets a fresh
         * ArrayList it may sort, filter or mutate without affecting what any other call returns.
         */
        fun wordOfTheDayDictionariesModelList(): ArrayList<WordOfTheDayDictionariesModel> {
            // Entries stay in the order written here, which is the order a list view bound to this
            // result will show them. The first argument is passed by position and is the id. Every
            // entry leaves elementWord and objectWordAPI at their null defaults, so anything that
            // reads those fields must handle null until a caller fills them in.
            val wordOfTheDayDictionariesModelList = arrayListOf<WordOfTheDayDictionariesModel>(
                WordOfTheDayDictionariesModel(
                    0,
                    icon = R.drawable.cambridge,
                    title = "Cambridge",
                    subTitle = "Popular dictionary and thesaurus for learners of English. Meanings and definitions of words with pronunciations and translations. The online version is made up of four dictionaries: the Cambridge Dictionary of American English, the Cambridge Learner’s Dictionary, the Cambridge International Dictionary of Phrasal Verbs and the Cambridge International Dictionary of Idioms."
                ),
                WordOfTheDayDictionariesModel(
                    1,
                    icon = R.drawable.longman,
                    title = "Longman",
                    subTitle = "Longman English Dictionary is the leading dictionary for learners of English of all ages and levels who want to learn more about English: definitions, idioms, ..."
                ),
                WordOfTheDayDictionariesModel(
                    2,
                    icon = R.drawable.thesaurus,
                    title = "Thesaurus",
                    subTitle = "Thesaurus.com is the world's largest and most trusted free online thesaurus brought to you by Dictionary.com. For over 20 years, Thesaurus.com has been helping millions of people improve their mastery of the English language and find the precise word with over 3 million synonyms and antonyms."
                ),
                WordOfTheDayDictionariesModel(
                    2,
                    icon = R.drawable.oxford,
                    title = "Oxford",
                    subTitle = "The Oxford English Dictionary is the principal historical dictionary of the English language, published by Oxford University Press."
                ),
                WordOfTheDayDictionariesModel(
                    3,
                    icon = R.drawable.glosbe,
                    title = "Glosbe",
                    subTitle = "Online dictionary. Almost all languages available, millions of translations."
                ),
                WordOfTheDayDictionariesModel(
                    4,
                    icon = R.drawable.macmillan,
                    title = "Macmillan",
                    subTitle = "The perfect free online English dictionary – a one-stop reference for English speakers around the world. The free online thesaurus is fully integrated into dictionary entries and shows useful sets of synonyms and related words."
                ),
                WordOfTheDayDictionariesModel(
                    5,
                    icon = R.drawable.collins,
                    title = "Collins",
                    subTitle = "Online Dictionary and Thesaurus from Collins with over 1 million words: Definitions, synonyms, pronunciations, translations, origin and examples."
                ),
                WordOfTheDayDictionariesModel(
                    6,
                    icon = R.drawable.dictionary,
                    title = "Dictionary.com",
                    subTitle = "Dictionary.com is the world's leading online source for English definitions, synonyms, word origins and etymologies, audio pronunciations, example sentences, ..."
                ),
                WordOfTheDayDictionariesModel(
                    7,
                    icon = R.drawable.the_free_dictionary,
                    title = "The Free Dictionary",
                    subTitle = "The World's most comprehensive free online dictionary, thesaurus, and encyclopedia with synonyms, definitions, idioms, abbreviations, and medical, financial, ..."
                ),
                WordOfTheDayDictionariesModel(
                    8,
                    icon = R.drawable.merriam_webster,
                    title = "Dictionary - Merriam-Webster",
                    subTitle = "The dictionary by Merriam-Webster is America's most trusted online dictionary for English word definitions, meanings, and pronunciation."
                ),
                WordOfTheDayDictionariesModel(
                    9,
                    icon = R.drawable.lexico,
                    title = "Lexico",
                    subTitle = "Powered by Oxford, Lexico's Dictionary & Thesaurus offers trusted English definitions, synonyms, & grammar guides for native speakers & language learners."
                ),
                WordOfTheDayDictionariesModel(
                    10,
                    icon = R.drawable.the_new_york_times,
                    title = "The New York Times",
                    subTitle = "The New York Times is an American daily newspaper based in New York City. The New York Times covers domestic, national, and international news, and publishes opinion pieces, investigative reports, and reviews."
                ),
                WordOfTheDayDictionariesModel(
                    11,
                    icon = R.drawable.word_reference,
                    title = "WordReference.com",
                    subTitle = "WordReference English dictionary. Questions, discussion and forums. All Free."
                ),
                WordOfTheDayDictionariesModel(
                    12,
                    icon = R.drawable.word_web,
                    title = "WordWeb",
                    subTitle = "WordWeb Pro 10 · AI-powered one-click contextual definitions and translations · 70 000 audio pronunciations · Add new words · Custom glossaries and web ..."
                ),
                WordOfTheDayDictionariesModel(
                    13,
                    icon = R.drawable.middle_english_compendium,
                    title = "Middle English Compendium",
                    subTitle = "The Middle English Compendium contains three Middle English electronic resources: the Middle English Dictionary, a Bibliography of Middle English prose and ..."
                ),
                WordOfTheDayDictionariesModel(
                    14,
                    icon = R.drawable.wordsmyth,
                    title = "Wordsmyth",
                    subTitle = "English dictionary and integrated thesaurus for learners, writers, teachers, and students with advanced, intermediate, and beginner levels."
                )
            )
            // The returned list is mutable and typed as ArrayList, so callers may add or remove
            // entries directly. Since the list is rebuilt on each call, such changes are lost the
            // next time the catalogue is requested.
            return wordOfTheDayDictionariesModelList
        }
    }
}
