/*
 * Holds a fixed catalog of text-to-speech voice choices, one list per LanguageVoice value, each
 * entry pairing a locale tag and a full voice name with a gender, a display character name and an
 * icon resource. A caller passes a LanguageVoice to the companion's getConfigLanguageVoice, whose
 * when expression picks the matching branch and builds that branch's list with listOf; nothing is
 * read from storage or the network, and no state is kept between calls. The data class adds no
 * behaviour beyond the generated equals, hashCode, copy and toString, so every rule of the catalog
 * lives in how its literal entries are written. In every entry the voice name begins with the
 * locale tag followed by a hyphen, the one relation between fields that the whole table keeps, and
 * new entries should keep it.
 */
package com.dortarix.english15000wordwithpicture.e_books.common.reading_books.models

import com.dortarix.english15000wordwithpicture.e_books.common.DrawableResources

/**
 * One selectable voice. id is an Int written by hand for each entry; within any single list
 * returned below, no two entries share an id, so id tells apart the entries of one list.
 * setLanguageCode is a locale tag such as en-GB, and setName is a full voice name that starts with
 * that tag plus a hyphen, e.g. en-GB-Wavenet-F under en-GB. ssmlGender holds a SsmlVoiceGender
 * value. characterName and iconDrawable carry no voice data; iconDrawable holds an Int constant
 * taken from DrawableResources.drawable. As a data class, two instances are equal only when all
 * six fields match, id included.
 */
data class ModelTextToSpeechConfig(
    val id: Int,
    val setLanguageCode: String,
    val setName: String,
    val ssmlGender: SsmlVoiceGender,
    val characterName: String,
    val iconDrawable: Int
) {

    /**
     * Puts the catalog lookup at class level, so it is called as
     * ModelTextToSpeechConfig.getConfigLanguageVoice(...) with no instance needed. The companion
     * declares no fields, so there is nothing to initialise or reset, calls may come in any order
     * and from any thread, and the result depends only on the argument.
     */
    companion object {
        /**
         * Returns the voices for one language in the order they are written. It keeps no cache:
         * each call runs listOf again and allocates fresh instances, so two calls give lists that
         * are equal by value but are not the same objects, and a caller may keep or drop them
         * freely. The result is a read-only List and never empty, since every branch writes at
         * least one entry; Afrikaans and Serbian, the smallest, have one. Order follows neither id
         * nor voice name, so code that treats index 0 as a default gets whatever is written first,
         * e.g. id 11 for EnglishUS.
         */
        fun getConfigLanguageVoice(languageVoice: LanguageVoice): List<ModelTextToSpeechConfig> {
            // The when is the function's return value and has no else branch, so the compiler
            // accepts it only while every LanguageVoice value has a branch. A newly added
            // LanguageVoice value stops compilation here until a list is written for it, and no
            // argument can fall through to a null or empty result. Branches follow neither
            // alphabetical nor id order, e.g. Korean, with ids 80 to 90, is written near the end,
            // so a new branch can go anywhere without changing any other result.
            return when (languageVoice) {
                // English (US): 21 entries, ids 11 to 31, all under en-US. The single Neural2
                // voice comes first at id 11, then Standard-A to Standard-J take ids 12 to 21 and
                // Wavenet-A to Wavenet-J take ids 22 to 31. Within those two runs, id minus 12 or
                // minus 22 gives the letter's position, e.g. id 15 is Standard-D (15 - 12 = 3, the
                // fourth letter) and id 25 is Wavenet-D. These offsets hold only in this branch,
                // so no other list can be indexed this way.
                LanguageVoice.EnglishUS -> listOf(
                    ModelTextToSpeechConfig(11, "en-US", "en-US-Neural2-A", SsmlVoiceGender.MALE, "Vivian Frost", DrawableResources.drawable.ic_character_19),
                    ModelTextToSpeechConfig(12, "en-US", "en-US-Standard-A", SsmlVoiceGender.MALE, "Humphrey Dolton", DrawableResources.drawable.ic_character_1),
                    ModelTextToSpeechConfig(13, "en-US", "en-US-Standard-B", SsmlVoiceGender.MALE, "Harper Haynes", DrawableResources.drawable.ic_character_4),
                    ModelTextToSpeechConfig(14, "en-US", "en-US-Standard-C", SsmlVoiceGender.FEMALE, "Maggie Bourn", DrawableResources.drawable.ic_character_3),
                    ModelTextToSpeechConfig(15, "en-US", "en-US-Standard-D", SsmlVoiceGender.MALE, "Brian Hargraves", DrawableResources.drawable.ic_character_5),
                    ModelTextToSpeechConfig(16, "en-US", "en-US-Standard-E", SsmlVoiceGender.FEMALE, "Maia Cox", DrawableResources.drawable.ic_character_7),
                    ModelTextToSpeechConfig(17, "en-US", "en-US-Standard-F", SsmlVoiceGender.FEMALE, "Tara Hammond", DrawableResources.drawable.ic_character_8),
                    ModelTextToSpeechConfig(18, "en-US", "en-US-Standard-G", SsmlVoiceGender.FEMALE, "Wanda Salazar", DrawableResources.drawable.ic_character_9),
                    ModelTextToSpeechConfig(19, "en-US", "en-US-Standard-H", SsmlVoiceGender.FEMALE, "Harmony Rodriquez", DrawableResources.drawable.ic_character_12),
                    ModelTextToSpeechConfig(20, "en-US", "en-US-Standard-I", SsmlVoiceGender.MALE, "Jesse Hargraves", DrawableResources.drawable.ic_character_6),
                    ModelTextToSpeechConfig(21, "en-US", "en-US-Standard-J", SsmlVoiceGender.MALE, "William Bourn", DrawableResources.drawable.ic_character_10),
                    ModelTextToSpeechConfig(22, "en-US", "en-US-Wavenet-A", SsmlVoiceGender.MALE, "Don Strickland", DrawableResources.drawable.ic_character_11),
                    ModelTextToSpeechConfig(23, "en-US", "en-US-Wavenet-B", SsmlVoiceGender.MALE, "Alan Griffith", DrawableResources.drawable.ic_character_15),
                    ModelTextToSpeechConfig(24, "en-US", "en-US-Wavenet-C", SsmlVoiceGender.FEMALE, "Zelda Crawford", DrawableResources.drawable.ic_character_18),
                    ModelTextToSpeechConfig(25, "en-US", "en-US-Wavenet-D", SsmlVoiceGender.MALE, "Marvin Corbyn", DrawableResources.drawable.ic_character_16),
                    ModelTextToSpeechConfig(26, "en-US", "en-US-Wavenet-E", SsmlVoiceGender.FEMALE, "Madison Webster", DrawableResources.drawable.ic_character_14),
                    ModelTextToSpeechConfig(27, "en-US", "en-US-Wavenet-F", SsmlVoiceGender.FEMALE, "Fiona Shortle", DrawableResources.drawable.ic_character_20),
                    ModelTextToSpeechConfig(28, "en-US", "en-US-Wavenet-G", SsmlVoiceGender.FEMALE, "Robin Binder", DrawableResources.drawable.ic_character_21),
                    ModelTextToSpeechConfig(29, "en-US", "en-US-Wavenet-H", SsmlVoiceGender.FEMALE, "Rowena Chandler", DrawableResources.drawable.ic_character_22),
                    ModelTextToSpeechConfig(30, "en-US", "en-US-Wavenet-I", SsmlVoiceGender.MALE, "Elliot Woolery", DrawableResources.drawable.ic_character_17),
                    ModelTextToSpeechConfig(31, "en-US", "en-US-Wavenet-J", SsmlVoiceGender.MALE, "Addison Hodgson", DrawableResources.drawable.ic_character_19),
                )
                // English (UK): 11 entries, ids 0 to 10, all en-GB; id 0 is the lowest id anywhere
                // in the table. The list opens with Wavenet-F at id 0 and Neural2-A at id 1, then
                // a Standard run with letters A, B, C, D and F at ids 2 to 6, and a Wavenet run A
                // to D at ids 7 to 10. A caller taking the first element therefore gets
                // en-GB-Wavenet-F, not the alphabetically first voice name.
                LanguageVoice.EnglishUK -> listOf(
                    ModelTextToSpeechConfig(0, "en-GB", "en-GB-Wavenet-F", SsmlVoiceGender.FEMALE, "Jaylee Schuman", DrawableResources.drawable.ic_character_2),
                    ModelTextToSpeechConfig(1, "en-GB", "en-GB-Neural2-A", SsmlVoiceGender.FEMALE, "Haven Davis", DrawableResources.drawable.ic_character_3),
                    ModelTextToSpeechConfig(2, "en-GB", "en-GB-Standard-A", SsmlVoiceGender.FEMALE, "Trista Perkins", DrawableResources.drawable.ic_character_7),
                    ModelTextToSpeechConfig(3, "en-GB", "en-GB-Standard-B", SsmlVoiceGender.MALE, "Gary Adkins", DrawableResources.drawable.ic_character_1),
                    ModelTextToSpeechConfig(4, "en-GB", "en-GB-Standard-C", SsmlVoiceGender.FEMALE, "Maria Russell", DrawableResources.drawable.ic_character_9),
                    ModelTextToSpeechConfig(5, "en-GB", "en-GB-Standard-D", SsmlVoiceGender.MALE, "Alger Cooper", DrawableResources.drawable.ic_character_4),
                    ModelTextToSpeechConfig(6, "en-GB", "en-GB-Standard-F", SsmlVoiceGender.FEMALE, "Sirena Gregory", DrawableResources.drawable.ic_character_12),
                    ModelTextToSpeechConfig(7, "en-GB", "en-GB-Wavenet-A", SsmlVoiceGender.FEMALE, "Lark Abbott", DrawableResources.drawable.ic_character_13),
                    ModelTextToSpeechConfig(8, "en-GB", "en-GB-Wavenet-B", SsmlVoiceGender.MALE, "Halbert Ruiz", DrawableResources.drawable.ic_character_5),
                    ModelTextToSpeechConfig(9, "en-GB", "en-GB-Wavenet-C", SsmlVoiceGender.FEMALE, "Haley Badman", DrawableResources.drawable.ic_character_14),
                    ModelTextToSpeechConfig(10, "en-GB", "en-GB-Wavenet-D", SsmlVoiceGender.MALE, "Terry Ramos", DrawableResources.drawable.ic_character_19),
                )
                // English (India): 8 entries, ids 32 to 39, all en-IN, with Standard A to D at ids
                // 32 to 35 and Wavenet A to D at ids 36 to 39. Three entries, ids 32, 35 and 36,
                // point iconDrawable at the same ic_character_7 resource, so the icon alone cannot
                // tell entries apart in this list; id or setName can.
                LanguageVoice.EnglishIndia -> listOf(
                    ModelTextToSpeechConfig(32, "en-IN", "en-IN-Standard-A", SsmlVoiceGender.FEMALE, "Jessica Bennett", DrawableResources.drawable.ic_character_7),
                    ModelTextToSpeechConfig(33, "en-IN", "en-IN-Standard-B", SsmlVoiceGender.MALE, "Donald Lynch", DrawableResources.drawable.ic_character_4),
                    ModelTextToSpeechConfig(34, "en-IN", "en-IN-Standard-C", SsmlVoiceGender.MALE, "Louie Wolfe", DrawableResources.drawable.ic_character_15),
                    ModelTextToSpeechConfig(35, "en-IN", "en-IN-Standard-D", SsmlVoiceGender.FEMALE, "Dana Hill", DrawableResources.drawable.ic_character_7),
                    ModelTextToSpeechConfig(36, "en-IN", "en-IN-Wavenet-A", SsmlVoiceGender.FEMALE, "Bob Schultz", DrawableResources.drawable.ic_character_7),
                    ModelTextToSpeechConfig(37, "en-IN", "en-IN-Wavenet-B", SsmlVoiceGender.MALE, "Hadley Rehbein", DrawableResources.drawable.ic_character_11),
                    ModelTextToSpeechConfig(38, "en-IN", "en-IN-Wavenet-C", SsmlVoiceGender.MALE, "Sebastian Adams", DrawableResources.drawable.ic_character_19),
                    ModelTextToSpeechConfig(39, "en-IN", "en-IN-Wavenet-D", SsmlVoiceGender.FEMALE, "Roxanne Lucas", DrawableResources.drawable.ic_character_13),
                )
                // English (Australia): 9 entries, ids 40 to 48, all en-AU: Neural2-A first at 40,
                // Standard A to D at 41 to 44, Wavenet A to D at 45 to 48. Read together, the four
                // English branches cover ids 0 through 48 with no gap (UK 0 to 10, US 11 to 31,
                // India 32 to 39, Australia 40 to 48), and the Spanish branch picks up at 49, so a
                // new English entry given the next free number lands outside this block.
                LanguageVoice.EnglishAustralia -> listOf(
                    ModelTextToSpeechConfig(40, "en-AU", "en-AU-Neural2-A", SsmlVoiceGender.FEMALE, "Britney Carline", DrawableResources.drawable.ic_character_22),
                    ModelTextToSpeechConfig(41, "en-AU", "en-AU-Standard-A", SsmlVoiceGender.FEMALE, "Noelle Mccarthy", DrawableResources.drawable.ic_character_21),
                    ModelTextToSpeechConfig(42, "en-AU", "en-AU-Standard-B", SsmlVoiceGender.MALE, "Gillian Stanley", DrawableResources.drawable.ic_character_17),
                    ModelTextToSpeechConfig(43, "en-AU", "en-AU-Standard-C", SsmlVoiceGender.FEMALE, "Wren Cooke", DrawableResources.drawable.ic_character_22),
                    ModelTextToSpeechConfig(44, "en-AU", "en-AU-Standard-D", SsmlVoiceGender.MALE, "Laurel Hancock", DrawableResources.drawable.ic_character_17),
                    ModelTextToSpeechConfig(45, "en-AU", "en-AU-Wavenet-A", SsmlVoiceGender.FEMALE, "Simona Mcbride", DrawableResources.drawable.ic_character_12),
                    ModelTextToSpeechConfig(46, "en-AU", "en-AU-Wavenet-B", SsmlVoiceGender.MALE, "Valda Hutchinson", DrawableResources.drawable.ic_character_6),
                    ModelTextToSpeechConfig(47, "en-AU", "en-AU-Wavenet-C", SsmlVoiceGender.FEMALE, "Blanche Hicks", DrawableResources.drawable.ic_character_18),
                    ModelTextToSpeechConfig(48, "en-AU", "en-AU-Wavenet-D", SsmlVoiceGender.MALE, "Sabrina Poole", DrawableResources.drawable.ic_character_11),
                )

                // Afrikaans: a single entry, id 182, with setName af-ZA-Standard-A under af-ZA.
                // With one element, any selection over this list, index 0 included, yields the
                // same voice, and getOrNull(1) returns null; Serbian is the only other branch of
                // this size.
                LanguageVoice.Afrikaans -> listOf(
                    ModelTextToSpeechConfig(182, "af-ZA", "af-ZA-Standard-A", SsmlVoiceGender.FEMALE, "Haley Badman", DrawableResources.drawable.ic_character_14),
                )
                // Arabic: 8 entries, ids 183 to 190, under the ar-XA locale tag. Standard A to D
                // take ids 183 to 186 and Wavenet A to D take ids 187 to 190. The last entry has
                // no trailing comma, unlike the English lists; listOf accepts both forms, but
                // adding a row here means first placing a comma after the current last one.
                LanguageVoice.Arabic -> listOf(
                    ModelTextToSpeechConfig(183, "ar-XA", "ar-XA-Standard-A", SsmlVoiceGender.FEMALE, "Jaylee Schuman", DrawableResources.drawable.ic_character_2),
                    ModelTextToSpeechConfig(184, "ar-XA", "ar-XA-Standard-B", SsmlVoiceGender.MALE, "Haven Davis", DrawableResources.drawable.ic_character_10),
                    ModelTextToSpeechConfig(185, "ar-XA", "ar-XA-Standard-C", SsmlVoiceGender.MALE, "Trista Perkins", DrawableResources.drawable.ic_character_6),
                    ModelTextToSpeechConfig(186, "ar-XA", "ar-XA-Standard-D", SsmlVoiceGender.FEMALE, "Gary Adkins", DrawableResources.drawable.ic_character_18),
                    ModelTextToSpeechConfig(187, "ar-XA", "ar-XA-Wavenet-A", SsmlVoiceGender.FEMALE, "Maria Russell", DrawableResources.drawable.ic_character_9),
                    ModelTextToSpeechConfig(188, "ar-XA", "ar-XA-Wavenet-B", SsmlVoiceGender.MALE, "Alger Cooper", DrawableResources.drawable.ic_character_4),
                    ModelTextToSpeechConfig(189, "ar-XA", "ar-XA-Wavenet-C", SsmlVoiceGender.MALE, "Sirena Gregory", DrawableResources.drawable.ic_character_4),
                    ModelTextToSpeechConfig(190, "ar-XA", "ar-XA-Wavenet-D", SsmlVoiceGender.FEMALE, "Lark Abbott", DrawableResources.drawable.ic_character_13)
                )

                // Bengali: 8 entries, ids 190 to 197, all bn-IN, with Standard A to D then Wavenet
                // A to D, the same letter layout as Arabic. Its characterName values run in the
                // same order as Arabic's, so a display name does not identify a language; only
                // setLanguageCode and setName do. Like Arabic, the last row has no trailing comma.
                LanguageVoice.Bengali -> listOf(
                    ModelTextToSpeechConfig(190, "bn-IN", "bn-IN-Standard-A", SsmlVoiceGender.FEMALE, "Jaylee Schuman", DrawableResources.drawable.ic_character_2),
                    ModelTextToSpeechConfig(191, "bn-IN", "bn-IN-Standard-B", SsmlVoiceGender.MALE, "Haven Davis", DrawableResources.drawable.ic_character_11),
                    ModelTextToSpeechConfig(192, "bn-IN", "bn-IN-Standard-C", SsmlVoiceGender.FEMALE, "Trista Perkins", DrawableResources.drawable.ic_character_7),
                    ModelTextToSpeechConfig(193, "bn-IN", "bn-IN-Standard-D", SsmlVoiceGender.MALE, "Gary Adkins", DrawableResources.drawable.ic_character_1),
                    ModelTextToSpeechConfig(194, "bn-IN", "bn-IN-Wavenet-A", SsmlVoiceGender.FEMALE, "Maria Russell", DrawableResources.drawable.ic_character_9),
                    ModelTextToSpeechConfig(195, "bn-IN", "bn-IN-Wavenet-B", SsmlVoiceGender.MALE, "Alger Cooper", DrawableResources.drawable.ic_character_4),
                    ModelTextToSpeechConfig(196, "bn-IN", "bn-IN-Wavenet-C", SsmlVoiceGender.FEMALE, "Sirena Gregory", DrawableResources.drawable.ic_character_12),
                    ModelTextToSpeechConfig(197, "bn-IN", "bn-IN-Wavenet-D", SsmlVoiceGender.MALE, "Lark Abbott", DrawableResources.drawable.ic_character_10)
                )
                // Czech: 2 entries, ids 198 and 199, under cs-CZ, one Standard-A and one
                // Wavenet-A. For example getConfigLanguageVoice(LanguageVoice.Czech)[1].setName is
                // cs-CZ-Wavenet-A, while index 2 throws IndexOutOfBoundsException, so callers that
                // pick by position must stay below the list's size.
                LanguageVoice.Czech -> listOf(
                    ModelTextToSpeechConfig(198, "cs-CZ", "cs-CZ-Standard-A", SsmlVoiceGender.FEMALE, "Jaylee Schuman", DrawableResources.drawable.ic_character_2),
                    ModelTextToSpeechConfig(199, "cs-CZ", "cs-CZ-Wavenet-A", SsmlVoiceGender.FEMALE, "Haven Davis", DrawableResources.drawable.ic_character_3)
                )
                // Danish: 9 entries, ids 200 to 208, under da-DK. Neural2-D comes first at 200;
                // Standard A, C, D and E follow at 201 to 204, and Wavenet A, C, D and E at 205 to
                // 208. The last two entries, ids 207 and 208, share characterName and
                // iconDrawable, so only id and setName distinguish them.
                LanguageVoice.Danish -> listOf(
                    ModelTextToSpeechConfig(200, "da-DK", "da-DK-Neural2-D", SsmlVoiceGender.FEMALE, "Jaylee Schuman", DrawableResources.drawable.ic_character_2),
                    ModelTextToSpeechConfig(201, "da-DK", "da-DK-Standard-A", SsmlVoiceGender.FEMALE, "Haven Davis", DrawableResources.drawable.ic_character_3),
                    ModelTextToSpeechConfig(202, "da-DK", "da-DK-Standard-C", SsmlVoiceGender.MALE, "Trista Perkins", DrawableResources.drawable.ic_character_15),
                    ModelTextToSpeechConfig(203, "da-DK", "da-DK-Standard-D", SsmlVoiceGender.FEMALE, "Gary Adkins", DrawableResources.drawable.ic_character_13),
                    ModelTextToSpeechConfig(204, "da-DK", "da-DK-Standard-E", SsmlVoiceGender.FEMALE, "Maria Russell", DrawableResources.drawable.ic_character_9),
                    ModelTextToSpeechConfig(205, "da-DK", "da-DK-Wavenet-A", SsmlVoiceGender.FEMALE, "Alger Cooper", DrawableResources.drawable.ic_character_22),
                    ModelTextToSpeechConfig(206, "da-DK", "da-DK-Wavenet-C", SsmlVoiceGender.MALE, "Sirena Gregory", DrawableResources.drawable.ic_character_15),
                    ModelTextToSpeechConfig(207, "da-DK", "da-DK-Wavenet-D", SsmlVoiceGender.FEMALE, "Lark Abbott", DrawableResources.drawable.ic_character_13),
                    ModelTextToSpeechConfig(208, "da-DK", "da-DK-Wavenet-E", SsmlVoiceGender.FEMALE, "Lark Abbott", DrawableResources.drawable.ic_character_13)
                )

                // French: 30 entries, ids 209 to 238, under two locales. Ids 209 to 219 are fr-CA,
                // 220 to 237 are fr-FR, and id 238 returns to fr-CA with fr-CA-Neural2-A, so the
                // fr-CA entries are not contiguous; grouping by locale has to read setLanguageCode
                // on each entry rather than cut the list at one index. The fr-FR rows cover
                // Neural2, Polyglot-1, Standard, Studio and Wavenet names, e.g. id 225 is
                // fr-FR-Polyglot-1.
                LanguageVoice.French -> listOf(
                    ModelTextToSpeechConfig(209, "fr-CA", "fr-CA-Neural2-B", SsmlVoiceGender.MALE, "Vivian Frost", DrawableResources.drawable.ic_character_10),
                    ModelTextToSpeechConfig(210, "fr-CA", "fr-CA-Neural2-C", SsmlVoiceGender.FEMALE, "Humphrey Dolton", DrawableResources.drawable.ic_character_22),
                    ModelTextToSpeechConfig(211, "fr-CA", "fr-CA-Neural2-D", SsmlVoiceGender.MALE, "Harper Haynes", DrawableResources.drawable.ic_character_4),
                    ModelTextToSpeechConfig(212, "fr-CA", "fr-CA-Standard-A", SsmlVoiceGender.FEMALE, "Maggie Bourn", DrawableResources.drawable.ic_character_3),
                    ModelTextToSpeechConfig(213, "fr-CA", "fr-CA-Standard-B", SsmlVoiceGender.MALE, "Brian Hargraves", DrawableResources.drawable.ic_character_5),
                    ModelTextToSpeechConfig(214, "fr-CA", "fr-CA-Standard-C", SsmlVoiceGender.FEMALE, "Maia Cox", DrawableResources.drawable.ic_character_7),
                    ModelTextToSpeechConfig(215, "fr-CA", "fr-CA-Standard-D", SsmlVoiceGender.MALE, "Tara Hammond", DrawableResources.drawable.ic_character_17),
                    ModelTextToSpeechConfig(216, "fr-CA", "fr-CA-Wavenet-A", SsmlVoiceGender.FEMALE, "Wanda Salazar", DrawableResources.drawable.ic_character_9),
                    ModelTextToSpeechConfig(217, "fr-CA", "fr-CA-Wavenet-B", SsmlVoiceGender.MALE, "Harmony Rodriquez", DrawableResources.drawable.ic_character_16),
                    ModelTextToSpeechConfig(218, "fr-CA", "fr-CA-Wavenet-C", SsmlVoiceGender.FEMALE, "Jesse Hargraves", DrawableResources.drawable.ic_character_18),
                    ModelTextToSpeechConfig(219, "fr-CA", "fr-CA-Wavenet-D", SsmlVoiceGender.MALE, "William Bourn", DrawableResources.drawable.ic_character_10),
                    ModelTextToSpeechConfig(220, "fr-FR", "fr-FR-Neural2-A", SsmlVoiceGender.FEMALE, "Don Strickland", DrawableResources.drawable.ic_character_14),
                    ModelTextToSpeechConfig(221, "fr-FR", "fr-FR-Neural2-B", SsmlVoiceGender.MALE, "Alan Griffith", DrawableResources.drawable.ic_character_15),
                    ModelTextToSpeechConfig(222, "fr-FR", "fr-FR-Neural2-C", SsmlVoiceGender.FEMALE, "Zelda Crawford", DrawableResources.drawable.ic_character_18),
                    ModelTextToSpeechConfig(223, "fr-FR", "fr-FR-Neural2-D", SsmlVoiceGender.MALE, "Marvin Corbyn", DrawableResources.drawable.ic_character_16),
                    ModelTextToSpeechConfig(224, "fr-FR", "fr-FR-Neural2-E", SsmlVoiceGender.FEMALE, "Madison Webster", DrawableResources.drawable.ic_character_14),
                    ModelTextToSpeechConfig(225, "fr-FR", "fr-FR-Polyglot-1", SsmlVoiceGender.MALE, "Fiona Shortle", DrawableResources.drawable.ic_character_15),
                    ModelTextToSpeechConfig(226, "fr-FR", "fr-FR-Standard-A", SsmlVoiceGender.FEMALE, "Robin Binder", DrawableResources.drawable.ic_character_21),
                    ModelTextToSpeechConfig(227, "fr-FR", "fr-FR-Standard-B", SsmlVoiceGender.MALE, "Rowena Chandler", DrawableResources.drawable.ic_character_16),
                    ModelTextToSpeechConfig(228, "fr-FR", "fr-FR-Standard-C", SsmlVoiceGender.FEMALE, "Elliot Woolery", DrawableResources.drawable.ic_character_22),
                    ModelTextToSpeechConfig(229, "fr-FR", "fr-FR-Standard-D", SsmlVoiceGender.MALE, "Addison Hodgson", DrawableResources.drawable.ic_character_19),
                    ModelTextToSpeechConfig(230, "fr-FR", "fr-FR-Standard-E", SsmlVoiceGender.FEMALE, "Sabrina Poole", DrawableResources.drawable.ic_character_14),
                    ModelTextToSpeechConfig(231, "fr-FR", "fr-FR-Studio-A", SsmlVoiceGender.FEMALE, "Vivian Frost", DrawableResources.drawable.ic_character_2),
                    ModelTextToSpeechConfig(232, "fr-FR", "fr-FR-Studio-D", SsmlVoiceGender.MALE, "Humphrey Dolton", DrawableResources.drawable.ic_character_1),
                    ModelTextToSpeechConfig(233, "fr-FR", "fr-FR-Wavenet-A", SsmlVoiceGender.FEMALE, "Harper Haynes", DrawableResources.drawable.ic_character_18),
                    ModelTextToSpeechConfig(234, "fr-FR", "fr-FR-Wavenet-B", SsmlVoiceGender.MALE, "Maggie Bourn", DrawableResources.drawable.ic_character_11),
                    ModelTextToSpeechConfig(235, "fr-FR", "fr-FR-Wavenet-C", SsmlVoiceGender.FEMALE, "Brian Hargraves", DrawableResources.drawable.ic_character_9),
                    ModelTextToSpeechConfig(236, "fr-FR", "fr-FR-Wavenet-D", SsmlVoiceGender.MALE, "Maia Cox", DrawableResources.drawable.ic_character_4),
                    ModelTextToSpeechConfig(237, "fr-FR", "fr-FR-Wavenet-E", SsmlVoiceGender.FEMALE, "Tara Hammond", DrawableResources.drawable.ic_character_8),
                    ModelTextToSpeechConfig(238, "fr-CA", "fr-CA-Neural2-A", SsmlVoiceGender.FEMALE, "Sabrina Poole", DrawableResources.drawable.ic_character_14),
                )

                // German: 20 entries, all de-DE. Ids run 91 to 100 and then jump to 111 to 120;
                // the values 101 to 110 appear in no list of this table, so an id does not reveal
                // an entry's position. For example the eleventh entry, index 10, has id 111 and
                // setName de-DE-Standard-E. The setName families here are Neural2, Polyglot-1,
                // Standard, Studio and Wavenet.
                LanguageVoice.German -> listOf(
                    ModelTextToSpeechConfig(91, "de-DE", "de-DE-Neural2-A", SsmlVoiceGender.FEMALE, "Haven Davis", DrawableResources.drawable.ic_character_3),
                    ModelTextToSpeechConfig(92, "de-DE", "de-DE-Neural2-B", SsmlVoiceGender.MALE, "Trista Perkins", DrawableResources.drawable.ic_character_11),
                    ModelTextToSpeechConfig(93, "de-DE", "de-DE-Neural2-C", SsmlVoiceGender.FEMALE, "Gary Adkins", DrawableResources.drawable.ic_character_8),
                    ModelTextToSpeechConfig(94, "de-DE", "de-DE-Neural2-D", SsmlVoiceGender.MALE, "Maria Russell", DrawableResources.drawable.ic_character_15),
                    ModelTextToSpeechConfig(95, "de-DE", "de-DE-Neural2-F", SsmlVoiceGender.FEMALE, "Alger Cooper", DrawableResources.drawable.ic_character_9),
                    ModelTextToSpeechConfig(96, "de-DE", "de-DE-Polyglot-1", SsmlVoiceGender.MALE, "Sirena Gregory", DrawableResources.drawable.ic_character_17),
                    ModelTextToSpeechConfig(97, "de-DE", "de-DE-Standard-A", SsmlVoiceGender.FEMALE, "Lark Abbott", DrawableResources.drawable.ic_character_13),
                    ModelTextToSpeechConfig(98, "de-DE", "de-DE-Standard-B", SsmlVoiceGender.MALE, "Halbert Ruiz", DrawableResources.drawable.ic_character_5),
                    ModelTextToSpeechConfig(99, "de-DE", "de-DE-Standard-C", SsmlVoiceGender.FEMALE, "Haley Badman", DrawableResources.drawable.ic_character_14),
                    ModelTextToSpeechConfig(100, "de-DE", "de-DE-Standard-D", SsmlVoiceGender.MALE, "Terry Ramos", DrawableResources.drawable.ic_character_19),
                    ModelTextToSpeechConfig(111, "de-DE", "de-DE-Standard-E", SsmlVoiceGender.MALE, "Vivian Frost", DrawableResources.drawable.ic_character_16),
                    ModelTextToSpeechConfig(112, "de-DE", "de-DE-Standard-F", SsmlVoiceGender.FEMALE, "Humphrey Dolton", DrawableResources.drawable.ic_character_21),
                    ModelTextToSpeechConfig(113, "de-DE", "de-DE-Studio-B", SsmlVoiceGender.MALE, "Harper Haynes", DrawableResources.drawable.ic_character_4),
                    ModelTextToSpeechConfig(114, "de-DE", "de-DE-Studio-C", SsmlVoiceGender.FEMALE, "Maggie Bourn", DrawableResources.drawable.ic_character_3),
                    ModelTextToSpeechConfig(115, "de-DE", "de-DE-Wavenet-A", SsmlVoiceGender.FEMALE, "Brian Hargraves", DrawableResources.drawable.ic_character_3),
                    ModelTextToSpeechConfig(116, "de-DE", "de-DE-Wavenet-B", SsmlVoiceGender.MALE, "Maia Cox", DrawableResources.drawable.ic_character_11),
                    ModelTextToSpeechConfig(117, "de-DE", "de-DE-Wavenet-C", SsmlVoiceGender.FEMALE, "Tara Hammond", DrawableResources.drawable.ic_character_8),
                    ModelTextToSpeechConfig(118, "de-DE", "de-DE-Wavenet-D", SsmlVoiceGender.MALE, "Wanda Salazar", DrawableResources.drawable.ic_character_16),
                    ModelTextToSpeechConfig(119, "de-DE", "de-DE-Wavenet-E", SsmlVoiceGender.MALE, "Harmony Rodriquez", DrawableResources.drawable.ic_character_15),
                    ModelTextToSpeechConfig(120, "de-DE", "de-DE-Wavenet-F", SsmlVoiceGender.FEMALE, "Jesse Hargraves", DrawableResources.drawable.ic_character_22),
                )

                // Dutch: 14 entries under two locales, nl-BE for ids 120 to 123 and nl-NL for ids
                // 124 to 133, so as with French a caller that wants one region must filter on
                // setLanguageCode. The last four, ids 130 to 133, share one characterName and
                // differ in setName (Wavenet B to E) and icon, so a display that shows only the
                // name cannot tell them apart.
                LanguageVoice.Dutch -> listOf(
                    ModelTextToSpeechConfig(120, "nl-BE", "nl-BE-Standard-A", SsmlVoiceGender.FEMALE, "Jaylee Schuman", DrawableResources.drawable.ic_character_2),
                    ModelTextToSpeechConfig(121, "nl-BE", "nl-BE-Standard-B", SsmlVoiceGender.MALE, "Haven Davis", DrawableResources.drawable.ic_character_17),
                    ModelTextToSpeechConfig(122, "nl-BE", "nl-BE-Wavenet-A", SsmlVoiceGender.FEMALE, "Trista Perkins", DrawableResources.drawable.ic_character_7),
                    ModelTextToSpeechConfig(123, "nl-BE", "nl-BE-Wavenet-B", SsmlVoiceGender.MALE, "Gary Adkins", DrawableResources.drawable.ic_character_1),
                    ModelTextToSpeechConfig(124, "nl-NL", "nl-NL-Standard-A", SsmlVoiceGender.FEMALE, "Maria Russell", DrawableResources.drawable.ic_character_9),
                    ModelTextToSpeechConfig(125, "nl-NL", "nl-NL-Standard-B", SsmlVoiceGender.MALE, "Alger Cooper", DrawableResources.drawable.ic_character_4),
                    ModelTextToSpeechConfig(126, "nl-NL", "nl-NL-Standard-C", SsmlVoiceGender.MALE, "Sirena Gregory", DrawableResources.drawable.ic_character_15),
                    ModelTextToSpeechConfig(127, "nl-NL", "nl-NL-Standard-D", SsmlVoiceGender.FEMALE, "Lark Abbott", DrawableResources.drawable.ic_character_13),
                    ModelTextToSpeechConfig(128, "nl-NL", "nl-NL-Standard-E", SsmlVoiceGender.FEMALE, "Halbert Ruiz", DrawableResources.drawable.ic_character_12),
                    ModelTextToSpeechConfig(129, "nl-NL", "nl-NL-Wavenet-A", SsmlVoiceGender.FEMALE, "Haley Badman", DrawableResources.drawable.ic_character_14),
                    ModelTextToSpeechConfig(130, "nl-NL", "nl-NL-Wavenet-B", SsmlVoiceGender.MALE, "Terry Ramos", DrawableResources.drawable.ic_character_19),
                    ModelTextToSpeechConfig(131, "nl-NL", "nl-NL-Wavenet-C", SsmlVoiceGender.MALE, "Terry Ramos", DrawableResources.drawable.ic_character_1),
                    ModelTextToSpeechConfig(132, "nl-NL", "nl-NL-Wavenet-D", SsmlVoiceGender.FEMALE, "Terry Ramos", DrawableResources.drawable.ic_character_18),
                    ModelTextToSpeechConfig(133, "nl-NL", "nl-NL-Wavenet-E", SsmlVoiceGender.FEMALE, "Terry Ramos", DrawableResources.drawable.ic_character_22),
                )

                // Greek: 4 entries, ids 403 to 406, under el-GR, with Standard A and B followed by
                // Wavenet A and B. Greek is written mid-file yet its ids lie among the highest in
                // the table, between Finnish's 399 to 402 and Hungarian's 407 to 409, which shows
                // that branch order and id order are independent.
                LanguageVoice.Greek -> listOf(
                    ModelTextToSpeechConfig(403, "el-GR", "el-GR-Standard-A", SsmlVoiceGender.FEMALE, "Haley Badman", DrawableResources.drawable.ic_character_15),
                    ModelTextToSpeechConfig(404, "el-GR", "el-GR-Standard-B", SsmlVoiceGender.FEMALE, "Haven Davis", DrawableResources.drawable.ic_character_9),
                    ModelTextToSpeechConfig(405, "el-GR", "el-GR-Wavenet-A", SsmlVoiceGender.FEMALE, "Sirena Gregory", DrawableResources.drawable.ic_character_12),
                    ModelTextToSpeechConfig(406, "el-GR", "el-GR-Wavenet-B", SsmlVoiceGender.FEMALE, "Halbert Ruiz", DrawableResources.drawable.ic_character_1)
                )

                // Gujarati: 8 entries, ids 260 to 267, under gu-IN, with Standard A to D then
                // Wavenet A to D and ssmlGender alternating FEMALE and MALE through the run. A
                // lookup such as getConfigLanguageVoice(LanguageVoice.Gujarati).first { it.id ==
                // 265 } yields gu-IN-Wavenet-B; first throws NoSuchElementException when no id
                // matches, whereas firstOrNull returns null.
                LanguageVoice.Gujarati -> listOf(
                    ModelTextToSpeechConfig(260, "gu-IN", "gu-IN-Standard-A", SsmlVoiceGender.FEMALE, "Jaylee Schuman", DrawableResources.drawable.ic_character_2),
                    ModelTextToSpeechConfig(261, "gu-IN", "gu-IN-Standard-B", SsmlVoiceGender.MALE, "Haven Davis", DrawableResources.drawable.ic_character_15),
                    ModelTextToSpeechConfig(262, "gu-IN", "gu-IN-Standard-C", SsmlVoiceGender.FEMALE, "Trista Perkins", DrawableResources.drawable.ic_character_7),
                    ModelTextToSpeechConfig(263, "gu-IN", "gu-IN-Standard-D", SsmlVoiceGender.MALE, "Gary Adkins", DrawableResources.drawable.ic_character_1),
                    ModelTextToSpeechConfig(264, "gu-IN", "gu-IN-Wavenet-A", SsmlVoiceGender.FEMALE, "Maria Russell", DrawableResources.drawable.ic_character_9),
                    ModelTextToSpeechConfig(265, "gu-IN", "gu-IN-Wavenet-B", SsmlVoiceGender.MALE, "Alger Cooper", DrawableResources.drawable.ic_character_4),
                    ModelTextToSpeechConfig(266, "gu-IN", "gu-IN-Wavenet-C", SsmlVoiceGender.FEMALE, "Sirena Gregory", DrawableResources.drawable.ic_character_12),
                    ModelTextToSpeechConfig(267, "gu-IN", "gu-IN-Wavenet-D", SsmlVoiceGender.MALE, "Lark Abbott", DrawableResources.drawable.ic_character_10),
                )

                // Hindi: 12 entries under hi-IN. Neural2 A to D take ids 268 to 271, Standard A to
                // D take 272 to 275 and Wavenet A to C take 276 to 278; the last row, Wavenet-D,
                // has id 280, and 279 appears in no list. Ids here are therefore not consecutive:
                // index 11 holds id 280, not 279, and a range check such as id in 268..279 would
                // miss Wavenet-D.
                LanguageVoice.Hindi -> listOf(
                    ModelTextToSpeechConfig(268, "hi-IN", "hi-IN-Neural2-A", SsmlVoiceGender.FEMALE, "Jaylee Schuman", DrawableResources.drawable.ic_character_2),
                    ModelTextToSpeechConfig(269, "hi-IN", "hi-IN-Neural2-B", SsmlVoiceGender.MALE, "Haven Davis", DrawableResources.drawable.ic_character_19),
                    ModelTextToSpeechConfig(270, "hi-IN", "hi-IN-Neural2-C", SsmlVoiceGender.MALE, "Trista Perkins", DrawableResources.drawable.ic_character_17),
                    ModelTextToSpeechConfig(271, "hi-IN", "hi-IN-Neural2-D", SsmlVoiceGender.FEMALE, "Gary Adkins", DrawableResources.drawable.ic_character_1),
                    ModelTextToSpeechConfig(272, "hi-IN", "hi-IN-Standard-A", SsmlVoiceGender.FEMALE, "Maria Russell", DrawableResources.drawable.ic_character_9),
                    ModelTextToSpeechConfig(273, "hi-IN", "hi-IN-Standard-B", SsmlVoiceGender.MALE, "Alger Cooper", DrawableResources.drawable.ic_character_4),
                    ModelTextToSpeechConfig(274, "hi-IN", "hi-IN-Standard-C", SsmlVoiceGender.MALE, "Sirena Gregory", DrawableResources.drawable.ic_character_16),
                    ModelTextToSpeechConfig(275, "hi-IN", "hi-IN-Standard-D", SsmlVoiceGender.FEMALE, "Lark Abbott", DrawableResources.drawable.ic_character_13),
                    ModelTextToSpeechConfig(276, "hi-IN", "hi-IN-Wavenet-A", SsmlVoiceGender.FEMALE, "Halbert Ruiz", DrawableResources.drawable.ic_character_5),
                    ModelTextToSpeechConfig(277, "hi-IN", "hi-IN-Wavenet-B", SsmlVoiceGender.MALE, "Haley Badman", DrawableResources.drawable.ic_character_11),
                    ModelTextToSpeechConfig(278, "hi-IN", "hi-IN-Wavenet-C", SsmlVoiceGender.MALE, "Terry Ramos", DrawableResources.drawable.ic_character_19),
                    ModelTextToSpeechConfig(280, "hi-IN", "hi-IN-Wavenet-D", SsmlVoiceGender.FEMALE, "Terry Ramos", DrawableResources.drawable.ic_character_4),
                )

                // Turkish: 10 entries, ids 363 to 372, under tr-TR, with Standard A to E at 363 to
                // 367 and Wavenet A to E at 368 to 372. Ids 365 and 368 carry the same
                // characterName and the same icon, so among the Turkish entries only id and
                // setName separate those two.
                LanguageVoice.Turkish -> listOf(
                    ModelTextToSpeechConfig(363, "tr-TR", "tr-TR-Standard-A", SsmlVoiceGender.FEMALE, "Trista Perkins", DrawableResources.drawable.ic_character_7),
                    ModelTextToSpeechConfig(364, "tr-TR", "tr-TR-Standard-B", SsmlVoiceGender.MALE, "Gary Adkins", DrawableResources.drawable.ic_character_1),
                    ModelTextToSpeechConfig(365, "tr-TR", "tr-TR-Standard-C", SsmlVoiceGender.FEMALE, "Maria Russell", DrawableResources.drawable.ic_character_9),
                    ModelTextToSpeechConfig(366, "tr-TR", "tr-TR-Standard-D", SsmlVoiceGender.FEMALE, "Alger Cooper", DrawableResources.drawable.ic_character_8),
                    ModelTextToSpeechConfig(367, "tr-TR", "tr-TR-Standard-E", SsmlVoiceGender.MALE, "Sirena Gregory", DrawableResources.drawable.ic_character_11),
                    ModelTextToSpeechConfig(368, "tr-TR", "tr-TR-Wavenet-A", SsmlVoiceGender.FEMALE, "Maria Russell", DrawableResources.drawable.ic_character_9),
                    ModelTextToSpeechConfig(369, "tr-TR", "tr-TR-Wavenet-B", SsmlVoiceGender.MALE, "Vivian Frost", DrawableResources.drawable.ic_character_16),
                    ModelTextToSpeechConfig(370, "tr-TR", "tr-TR-Wavenet-C", SsmlVoiceGender.FEMALE, "Humphrey Dolton", DrawableResources.drawable.ic_character_1),
                    ModelTextToSpeechConfig(371, "tr-TR", "tr-TR-Wavenet-D", SsmlVoiceGender.FEMALE, "Jaylee Schuman", DrawableResources.drawable.ic_character_2),
                    ModelTextToSpeechConfig(372, "tr-TR", "tr-TR-Wavenet-E", SsmlVoiceGender.MALE, "Haven Davis", DrawableResources.drawable.ic_character_11),
                )

                // Slovak: 2 entries, ids 373 and 374, under sk-SK, one Standard-A and one
                // Wavenet-A, both FEMALE. Czech and Romanian have the same two-entry shape,
                // Standard-A followed by Wavenet-A, so getOrNull(1) returns the Wavenet voice in
                // each of the three.
                LanguageVoice.Slovak -> listOf(
                    ModelTextToSpeechConfig(373, "sk-SK", "sk-SK-Standard-A", SsmlVoiceGender.FEMALE, "Jaylee Schuman", DrawableResources.drawable.ic_character_2),
                    ModelTextToSpeechConfig(374, "sk-SK", "sk-SK-Wavenet-A", SsmlVoiceGender.FEMALE, "Haven Davis", DrawableResources.drawable.ic_character_3),
                )

                // Serbian: one entry, id 375, with setName sr-RS-Standard-A under sr-RS. Like
                // Afrikaans the list has size 1, so index 0 is the only valid position and
                // getOrNull(1) returns null.
                LanguageVoice.Serbian -> listOf(
                    ModelTextToSpeechConfig(375, "sr-RS", "sr-RS-Standard-A", SsmlVoiceGender.FEMALE, "Jaylee Schuman", DrawableResources.drawable.ic_character_2),
                )

                // Tamil: 8 entries, ids 376 to 383, under ta-IN, with Standard A to D then Wavenet
                // A to D and gender alternating FEMALE and MALE. Its characterName order matches
                // the Arabic, Bengali and Gujarati lists, while some icons differ, e.g. Standard-B
                // uses ic_character_17 here but ic_character_15 in Gujarati, so icons cannot be
                // copied from one list to another by position.
                LanguageVoice.Tamil -> listOf(
                    ModelTextToSpeechConfig(376, "ta-IN", "ta-IN-Standard-A", SsmlVoiceGender.FEMALE, "Jaylee Schuman", DrawableResources.drawable.ic_character_2),
                    ModelTextToSpeechConfig(377, "ta-IN", "ta-IN-Standard-B", SsmlVoiceGender.MALE, "Haven Davis", DrawableResources.drawable.ic_character_17),
                    ModelTextToSpeechConfig(378, "ta-IN", "ta-IN-Standard-C", SsmlVoiceGender.FEMALE, "Trista Perkins", DrawableResources.drawable.ic_character_7),
                    ModelTextToSpeechConfig(379, "ta-IN", "ta-IN-Standard-D", SsmlVoiceGender.MALE, "Gary Adkins", DrawableResources.drawable.ic_character_1),
                    ModelTextToSpeechConfig(380, "ta-IN", "ta-IN-Wavenet-A", SsmlVoiceGender.FEMALE, "Maria Russell", DrawableResources.drawable.ic_character_9),
                    ModelTextToSpeechConfig(381, "ta-IN", "ta-IN-Wavenet-B", SsmlVoiceGender.MALE, "Alger Cooper", DrawableResources.drawable.ic_character_4),
                    ModelTextToSpeechConfig(382, "ta-IN", "ta-IN-Wavenet-C", SsmlVoiceGender.FEMALE, "Sirena Gregory", DrawableResources.drawable.ic_character_12),
                    ModelTextToSpeechConfig(383, "ta-IN", "ta-IN-Wavenet-D", SsmlVoiceGender.MALE, "Lark Abbott", DrawableResources.drawable.ic_character_4),
                )

                // Telugu: 2 entries, ids 384 and 385, under te-IN: Standard-A with FEMALE and
                // Standard-B with MALE, both from the Standard family, so this list has no Neural2
                // or Wavenet voice to offer.
                LanguageVoice.Telugu -> listOf(
                    ModelTextToSpeechConfig(384, "te-IN", "te-IN-Standard-A", SsmlVoiceGender.FEMALE, "Jaylee Schuman", DrawableResources.drawable.ic_character_2),
                    ModelTextToSpeechConfig(385, "te-IN", "te-IN-Standard-B", SsmlVoiceGender.MALE, "Haven Davis", DrawableResources.drawable.ic_character_5),
                )

                // Thai: 2 entries, ids 386 and 387, under th-TH: Neural2-C first, then Standard-A,
                // so a caller taking index 0 gets the Neural2 voice and getOrNull(1) returns the
                // Standard one.
                LanguageVoice.Thai -> listOf(
                    ModelTextToSpeechConfig(386, "th-TH", "th-TH-Neural2-C", SsmlVoiceGender.FEMALE, "Jaylee Schuman", DrawableResources.drawable.ic_character_2),
                    ModelTextToSpeechConfig(387, "th-TH", "th-TH-Standard-A", SsmlVoiceGender.FEMALE, "Haven Davis", DrawableResources.drawable.ic_character_3),
                )

                // Ukrainian: 2 entries, ids 388 and 389, under uk-UA. Both carry setName
                // uk-UA-Standard-A and FEMALE and differ in id, characterName and icon, so the two
                // data class instances are unequal even though their locale and voice-name fields
                // match.
                LanguageVoice.Ukrainian -> listOf(
                    ModelTextToSpeechConfig(388, "uk-UA", "uk-UA-Standard-A", SsmlVoiceGender.FEMALE, "Jaylee Schuman", DrawableResources.drawable.ic_character_2),
                    ModelTextToSpeechConfig(389, "uk-UA", "uk-UA-Standard-A", SsmlVoiceGender.FEMALE, "Haven Davis", DrawableResources.drawable.ic_character_3),
                )

                // Vietnamese: 10 entries, ids 390 to 399, under vi-VN. Neural2-A and Neural2-D
                // lead at 390 and 391, then Standard A to D at 392 to 395 and Wavenet A to D at
                // 396 to 399. Genders alternate FEMALE and MALE from the first entry, so an even
                // index gives FEMALE and an odd index gives MALE in this list only.
                LanguageVoice.Vietnamese -> listOf(
                    ModelTextToSpeechConfig(390, "vi-VN", "vi-VN-Neural2-A", SsmlVoiceGender.FEMALE, "Jaylee Schuman", DrawableResources.drawable.ic_character_2),
                    ModelTextToSpeechConfig(391, "vi-VN", "vi-VN-Neural2-D", SsmlVoiceGender.MALE, "Haven Davis", DrawableResources.drawable.ic_character_11),
                    ModelTextToSpeechConfig(392, "vi-VN", "vi-VN-Standard-A", SsmlVoiceGender.FEMALE, "Trista Perkins", DrawableResources.drawable.ic_character_7),
                    ModelTextToSpeechConfig(393, "vi-VN", "vi-VN-Standard-B", SsmlVoiceGender.MALE, "Gary Adkins", DrawableResources.drawable.ic_character_1),
                    ModelTextToSpeechConfig(394, "vi-VN", "vi-VN-Standard-C", SsmlVoiceGender.FEMALE, "Maria Russell", DrawableResources.drawable.ic_character_9),
                    ModelTextToSpeechConfig(395, "vi-VN", "vi-VN-Standard-D", SsmlVoiceGender.MALE, "Alger Cooper", DrawableResources.drawable.ic_character_4),
                    ModelTextToSpeechConfig(396, "vi-VN", "vi-VN-Wavenet-A", SsmlVoiceGender.FEMALE, "Sirena Gregory", DrawableResources.drawable.ic_character_12),
                    ModelTextToSpeechConfig(397, "vi-VN", "vi-VN-Wavenet-B", SsmlVoiceGender.MALE, "Lark Abbott", DrawableResources.drawable.ic_character_10),
                    ModelTextToSpeechConfig(398, "vi-VN", "vi-VN-Wavenet-C", SsmlVoiceGender.FEMALE, "Halbert Ruiz", DrawableResources.drawable.ic_character_9),
                    ModelTextToSpeechConfig(399, "vi-VN", "vi-VN-Wavenet-D", SsmlVoiceGender.MALE, "Haley Badman", DrawableResources.drawable.ic_character_15),
                )

                // Finnish: 4 entries, ids 399 to 402, under fi-FI, with Standard A and B then
                // Wavenet A and B. Its characterName, icon and gender columns match the Greek list
                // row for row, so only id, setLanguageCode and setName distinguish the two lists'
                // entries, e.g. index 2 is fi-FI-Wavenet-A here and el-GR-Wavenet-A there.
                LanguageVoice.Finnish -> listOf(
                    ModelTextToSpeechConfig(399, "fi-FI", "fi-FI-Standard-A", SsmlVoiceGender.FEMALE, "Haley Badman", DrawableResources.drawable.ic_character_15),
                    ModelTextToSpeechConfig(400, "fi-FI", "fi-FI-Standard-B", SsmlVoiceGender.FEMALE, "Haven Davis", DrawableResources.drawable.ic_character_9),
                    ModelTextToSpeechConfig(401, "fi-FI", "fi-FI-Wavenet-A", SsmlVoiceGender.FEMALE, "Sirena Gregory", DrawableResources.drawable.ic_character_12),
                    ModelTextToSpeechConfig(402, "fi-FI", "fi-FI-Wavenet-B", SsmlVoiceGender.FEMALE, "Halbert Ruiz", DrawableResources.drawable.ic_character_1)
                )
                // Hungarian: 3 entries, ids 407 to 409, under hu-HU, with Standard A and B then
                // Wavenet-A; 409 is the highest id anywhere in the table. Its three rows repeat
                // the first three rows of Finnish and Greek in characterName and icon, so index 2
                // shows the same name and picture as in those lists.
                LanguageVoice.Hungarian -> listOf(
                    ModelTextToSpeechConfig(407, "hu-HU", "hu-HU-Standard-A", SsmlVoiceGender.FEMALE, "Haley Badman", DrawableResources.drawable.ic_character_15),
                    ModelTextToSpeechConfig(408, "hu-HU", "hu-HU-Standard-B", SsmlVoiceGender.FEMALE, "Haven Davis", DrawableResources.drawable.ic_character_9),
                    ModelTextToSpeechConfig(409, "hu-HU", "hu-HU-Wavenet-A", SsmlVoiceGender.FEMALE, "Sirena Gregory", DrawableResources.drawable.ic_character_12),
                )

                // Mandarin: 14 entries, ids 154 to 167, under two locales: cmn-CN for ids 154 to
                // 161 (Standard A to D, Wavenet A to D) and cmn-TW for ids 162 to 167 (Standard A
                // to C, Wavenet A to C). The rows with ids 163 to 167 all carry one characterName,
                // so within this list the name alone cannot separate them; id and setName can.
                LanguageVoice.MandarinChineseSimplified -> listOf(
                    ModelTextToSpeechConfig(154, "cmn-CN", "cmn-CN-Standard-A", SsmlVoiceGender.FEMALE, "Jaylee Schuman", DrawableResources.drawable.ic_character_2),
                    ModelTextToSpeechConfig(155, "cmn-CN", "cmn-CN-Standard-B", SsmlVoiceGender.MALE, "Haven Davis", DrawableResources.drawable.ic_character_16),
                    ModelTextToSpeechConfig(156, "cmn-CN", "cmn-CN-Standard-C", SsmlVoiceGender.MALE, "Trista Perkins", DrawableResources.drawable.ic_character_6),
                    ModelTextToSpeechConfig(157, "cmn-CN", "cmn-CN-Standard-D", SsmlVoiceGender.FEMALE, "Gary Adkins", DrawableResources.drawable.ic_character_9),
                    ModelTextToSpeechConfig(158, "cmn-CN", "cmn-CN-Wavenet-A", SsmlVoiceGender.FEMALE, "Maria Russell", DrawableResources.drawable.ic_character_9),
                    ModelTextToSpeechConfig(159, "cmn-CN", "cmn-CN-Wavenet-B", SsmlVoiceGender.MALE, "Alger Cooper", DrawableResources.drawable.ic_character_4),
                    ModelTextToSpeechConfig(160, "cmn-CN", "cmn-CN-Wavenet-C", SsmlVoiceGender.MALE, "Sirena Gregory", DrawableResources.drawable.ic_character_16),
                    ModelTextToSpeechConfig(161, "cmn-CN", "cmn-CN-Wavenet-D", SsmlVoiceGender.FEMALE, "Lark Abbott", DrawableResources.drawable.ic_character_13),
                    ModelTextToSpeechConfig(162, "cmn-TW", "cmn-TW-Standard-A", SsmlVoiceGender.FEMALE, "Halbert Ruiz", DrawableResources.drawable.ic_character_18),
                    ModelTextToSpeechConfig(163, "cmn-TW", "cmn-TW-Standard-B", SsmlVoiceGender.MALE, "Haley Badman", DrawableResources.drawable.ic_character_15),
                    ModelTextToSpeechConfig(164, "cmn-TW", "cmn-TW-Standard-C", SsmlVoiceGender.MALE, "Haley Badman", DrawableResources.drawable.ic_character_16),
                    ModelTextToSpeechConfig(165, "cmn-TW", "cmn-TW-Wavenet-A", SsmlVoiceGender.FEMALE, "Haley Badman", DrawableResources.drawable.ic_character_14),
                    ModelTextToSpeechConfig(166, "cmn-TW", "cmn-TW-Wavenet-B", SsmlVoiceGender.MALE, "Haley Badman", DrawableResources.drawable.ic_character_15),
                    ModelTextToSpeechConfig(167, "cmn-TW", "cmn-TW-Wavenet-C", SsmlVoiceGender.MALE, "Haley Badman", DrawableResources.drawable.ic_character_4),
                )

                // Holds the same 14 setName, setLanguageCode, ssmlGender and characterName values
                // as the MandarinChineseSimplified branch, in the same order, with ids shifted up
                // by 14 (168 to 181) and several icons changed, e.g. the cmn-TW-Standard-A row
                // uses ic_character_22 here against ic_character_18 there. Because id is part of
                // data class equality, no entry of this list equals any entry of that one, and an
                // id taken from one list is not found in the other.
                LanguageVoice.MandarinChineseSimplifiedTraditional -> listOf(
                    ModelTextToSpeechConfig(168, "cmn-CN", "cmn-CN-Standard-A", SsmlVoiceGender.FEMALE, "Jaylee Schuman", DrawableResources.drawable.ic_character_2),
                    ModelTextToSpeechConfig(169, "cmn-CN", "cmn-CN-Standard-B", SsmlVoiceGender.MALE, "Haven Davis", DrawableResources.drawable.ic_character_16),
                    ModelTextToSpeechConfig(170, "cmn-CN", "cmn-CN-Standard-C", SsmlVoiceGender.MALE, "Trista Perkins", DrawableResources.drawable.ic_character_11),
                    ModelTextToSpeechConfig(171, "cmn-CN", "cmn-CN-Standard-D", SsmlVoiceGender.FEMALE, "Gary Adkins", DrawableResources.drawable.ic_character_18),
                    ModelTextToSpeechConfig(172, "cmn-CN", "cmn-CN-Wavenet-A", SsmlVoiceGender.FEMALE, "Maria Russell", DrawableResources.drawable.ic_character_9),
                    ModelTextToSpeechConfig(173, "cmn-CN", "cmn-CN-Wavenet-B", SsmlVoiceGender.MALE, "Alger Cooper", DrawableResources.drawable.ic_character_4),
                    ModelTextToSpeechConfig(174, "cmn-CN", "cmn-CN-Wavenet-C", SsmlVoiceGender.MALE, "Sirena Gregory", DrawableResources.drawable.ic_character_4),
                    ModelTextToSpeechConfig(175, "cmn-CN", "cmn-CN-Wavenet-D", SsmlVoiceGender.FEMALE, "Lark Abbott", DrawableResources.drawable.ic_character_13),
                    ModelTextToSpeechConfig(176, "cmn-TW", "cmn-TW-Standard-A", SsmlVoiceGender.FEMALE, "Halbert Ruiz", DrawableResources.drawable.ic_character_22),
                    ModelTextToSpeechConfig(177, "cmn-TW", "cmn-TW-Standard-B", SsmlVoiceGender.MALE, "Haley Badman", DrawableResources.drawable.ic_character_1),
                    ModelTextToSpeechConfig(178, "cmn-TW", "cmn-TW-Standard-C", SsmlVoiceGender.MALE, "Haley Badman", DrawableResources.drawable.ic_character_17),
                    ModelTextToSpeechConfig(179, "cmn-TW", "cmn-TW-Wavenet-A", SsmlVoiceGender.FEMALE, "Haley Badman", DrawableResources.drawable.ic_character_12),
                    ModelTextToSpeechConfig(180, "cmn-TW", "cmn-TW-Wavenet-B", SsmlVoiceGender.MALE, "Haley Badman", DrawableResources.drawable.ic_character_17),
                    ModelTextToSpeechConfig(181, "cmn-TW", "cmn-TW-Wavenet-C", SsmlVoiceGender.MALE, "Haley Badman", DrawableResources.drawable.ic_character_15),
                )

                // Italian: 10 entries, ids 289 to 298, under it-IT: Neural2-A and Neural2-C at 289
                // and 290, Standard A to D at 291 to 294 and Wavenet A to D at 295 to 298. The
                // last three rows share one characterName and differ in setName and icon, so a
                // name-only display shows three identical labels.
                LanguageVoice.Italian -> listOf(
                    ModelTextToSpeechConfig(289, "it-IT", "it-IT-Neural2-A", SsmlVoiceGender.FEMALE, "Jaylee Schuman", DrawableResources.drawable.ic_character_2),
                    ModelTextToSpeechConfig(290, "it-IT", "it-IT-Neural2-C", SsmlVoiceGender.MALE, "Haven Davis", DrawableResources.drawable.ic_character_16),
                    ModelTextToSpeechConfig(291, "it-IT", "it-IT-Standard-A", SsmlVoiceGender.FEMALE, "Trista Perkins", DrawableResources.drawable.ic_character_7),
                    ModelTextToSpeechConfig(292, "it-IT", "it-IT-Standard-B", SsmlVoiceGender.FEMALE, "Gary Adkins", DrawableResources.drawable.ic_character_1),
                    ModelTextToSpeechConfig(293, "it-IT", "it-IT-Standard-C", SsmlVoiceGender.MALE, "Maria Russell", DrawableResources.drawable.ic_character_17),
                    ModelTextToSpeechConfig(294, "it-IT", "it-IT-Standard-D", SsmlVoiceGender.MALE, "Alger Cooper", DrawableResources.drawable.ic_character_4),
                    ModelTextToSpeechConfig(295, "it-IT", "it-IT-Wavenet-A", SsmlVoiceGender.FEMALE, "Sirena Gregory", DrawableResources.drawable.ic_character_12),
                    ModelTextToSpeechConfig(296, "it-IT", "it-IT-Wavenet-B", SsmlVoiceGender.FEMALE, "Lark Abbott", DrawableResources.drawable.ic_character_13),
                    ModelTextToSpeechConfig(297, "it-IT", "it-IT-Wavenet-C", SsmlVoiceGender.MALE, "Lark Abbott", DrawableResources.drawable.ic_character_15),
                    ModelTextToSpeechConfig(298, "it-IT", "it-IT-Wavenet-D", SsmlVoiceGender.MALE, "Lark Abbott", DrawableResources.drawable.ic_character_5),
                )

                // Japanese: 11 entries under ja-JP. The list opens with Standard-C under id 294
                // and only then runs ids 299 to 308 (Neural2 B to D, Standard A, B and D, Wavenet
                // A to D), so Japanese ids are neither contiguous nor a single ascending run. With
                // Standard-C written first, index 0 gives that voice rather than a Neural2 one.
                LanguageVoice.Japanese -> listOf(
                    ModelTextToSpeechConfig(294, "ja-JP", "ja-JP-Standard-C", SsmlVoiceGender.MALE, "Alger Cooper", DrawableResources.drawable.ic_character_4),
                    ModelTextToSpeechConfig(299, "ja-JP", "ja-JP-Neural2-B", SsmlVoiceGender.FEMALE, "Jaylee Schuman", DrawableResources.drawable.ic_character_2),
                    ModelTextToSpeechConfig(300, "ja-JP", "ja-JP-Neural2-C", SsmlVoiceGender.MALE, "Haven Davis", DrawableResources.drawable.ic_character_15),
                    ModelTextToSpeechConfig(301, "ja-JP", "ja-JP-Neural2-D", SsmlVoiceGender.MALE, "Trista Perkins", DrawableResources.drawable.ic_character_10),
                    ModelTextToSpeechConfig(302, "ja-JP", "ja-JP-Standard-A", SsmlVoiceGender.FEMALE, "Gary Adkins", DrawableResources.drawable.ic_character_18),
                    ModelTextToSpeechConfig(303, "ja-JP", "ja-JP-Standard-B", SsmlVoiceGender.FEMALE, "Maria Russell", DrawableResources.drawable.ic_character_12),
                    ModelTextToSpeechConfig(304, "ja-JP", "ja-JP-Standard-D", SsmlVoiceGender.MALE, "Sirena Gregory", DrawableResources.drawable.ic_character_4),
                    ModelTextToSpeechConfig(305, "ja-JP", "ja-JP-Wavenet-A", SsmlVoiceGender.FEMALE, "Lark Abbott", DrawableResources.drawable.ic_character_13),
                    ModelTextToSpeechConfig(306, "ja-JP", "ja-JP-Wavenet-B", SsmlVoiceGender.FEMALE, "Lark Abbott", DrawableResources.drawable.ic_character_13),
                    ModelTextToSpeechConfig(307, "ja-JP", "ja-JP-Wavenet-C", SsmlVoiceGender.MALE, "Lark Abbott", DrawableResources.drawable.ic_character_16),
                    ModelTextToSpeechConfig(308, "ja-JP", "ja-JP-Wavenet-D", SsmlVoiceGender.MALE, "Lark Abbott", DrawableResources.drawable.ic_character_5),
                )

                // Swedish: 10 entries, ids 309 to 318, under sv-SE, with Standard A to E at 309 to
                // 313 and Wavenet A to E at 314 to 318. For instance
                // getConfigLanguageVoice(LanguageVoice.Swedish).map { it.setName } starts with
                // sv-SE-Standard-A and ends with sv-SE-Wavenet-E.
                LanguageVoice.Swedish -> listOf(
                    ModelTextToSpeechConfig(309, "sv-SE", "sv-SE-Standard-A", SsmlVoiceGender.FEMALE, "Jaylee Schuman", DrawableResources.drawable.ic_character_2),
                    ModelTextToSpeechConfig(310, "sv-SE", "sv-SE-Standard-B", SsmlVoiceGender.FEMALE, "Haven Davis", DrawableResources.drawable.ic_character_3),
                    ModelTextToSpeechConfig(311, "sv-SE", "sv-SE-Standard-C", SsmlVoiceGender.FEMALE, "Trista Perkins", DrawableResources.drawable.ic_character_7),
                    ModelTextToSpeechConfig(312, "sv-SE", "sv-SE-Standard-D", SsmlVoiceGender.MALE, "Gary Adkins", DrawableResources.drawable.ic_character_1),
                    ModelTextToSpeechConfig(313, "sv-SE", "sv-SE-Standard-E", SsmlVoiceGender.MALE, "Maria Russell", DrawableResources.drawable.ic_character_11),
                    ModelTextToSpeechConfig(314, "sv-SE", "sv-SE-Wavenet-A", SsmlVoiceGender.FEMALE, "Alger Cooper", DrawableResources.drawable.ic_character_4),
                    ModelTextToSpeechConfig(315, "sv-SE", "sv-SE-Wavenet-B", SsmlVoiceGender.FEMALE, "Sirena Gregory", DrawableResources.drawable.ic_character_12),
                    ModelTextToSpeechConfig(316, "sv-SE", "sv-SE-Wavenet-C", SsmlVoiceGender.MALE, "Maria Russell", DrawableResources.drawable.ic_character_4),
                    ModelTextToSpeechConfig(317, "sv-SE", "sv-SE-Wavenet-D", SsmlVoiceGender.FEMALE, "Alger Cooper", DrawableResources.drawable.ic_character_4),
                    ModelTextToSpeechConfig(318, "sv-SE", "sv-SE-Wavenet-E", SsmlVoiceGender.MALE, "Sirena Gregory", DrawableResources.drawable.ic_character_16),
                )

                // Kannada: 8 entries, ids 318 to 325, under kn-IN, with Standard A to D then
                // Wavenet A to D and ssmlGender alternating FEMALE and MALE. The characterName at
                // Wavenet-D repeats the one at Wavenet-A, each with a different icon, so display
                // names here are not one per entry.
                LanguageVoice.Kannada -> listOf(
                    ModelTextToSpeechConfig(318, "kn-IN", "kn-IN-Standard-A", SsmlVoiceGender.FEMALE, "Jaylee Schuman", DrawableResources.drawable.ic_character_2),
                    ModelTextToSpeechConfig(319, "kn-IN", "kn-IN-Standard-B", SsmlVoiceGender.MALE, "Haven Davis", DrawableResources.drawable.ic_character_5),
                    ModelTextToSpeechConfig(320, "kn-IN", "kn-IN-Standard-C", SsmlVoiceGender.FEMALE, "Trista Perkins", DrawableResources.drawable.ic_character_7),
                    ModelTextToSpeechConfig(321, "kn-IN", "kn-IN-Standard-D", SsmlVoiceGender.MALE, "Gary Adkins", DrawableResources.drawable.ic_character_1),
                    ModelTextToSpeechConfig(322, "kn-IN", "kn-IN-Wavenet-A", SsmlVoiceGender.FEMALE, "Maria Russell", DrawableResources.drawable.ic_character_9),
                    ModelTextToSpeechConfig(323, "kn-IN", "kn-IN-Wavenet-B", SsmlVoiceGender.MALE, "Alger Cooper", DrawableResources.drawable.ic_character_4),
                    ModelTextToSpeechConfig(324, "kn-IN", "kn-IN-Wavenet-C", SsmlVoiceGender.FEMALE, "Sirena Gregory", DrawableResources.drawable.ic_character_12),
                    ModelTextToSpeechConfig(325, "kn-IN", "kn-IN-Wavenet-D", SsmlVoiceGender.MALE, "Maria Russell", DrawableResources.drawable.ic_character_11),
                )

                // Malayalam: 8 entries under ml-IN, with Standard A to D then Wavenet A to D. Ids
                // run 326 to 332 and the last is 334, while 333 appears in no list, so a range
                // check such as id in 326..333 would miss Wavenet-D; compare against the listed
                // ids instead.
                LanguageVoice.Malayalam -> listOf(
                    ModelTextToSpeechConfig(326, "ml-IN", "ml-IN-Standard-A", SsmlVoiceGender.FEMALE, "Jaylee Schuman", DrawableResources.drawable.ic_character_2),
                    ModelTextToSpeechConfig(327, "ml-IN", "ml-IN-Standard-B", SsmlVoiceGender.MALE, "Haven Davis", DrawableResources.drawable.ic_character_5),
                    ModelTextToSpeechConfig(328, "ml-IN", "ml-IN-Standard-C", SsmlVoiceGender.FEMALE, "Trista Perkins", DrawableResources.drawable.ic_character_7),
                    ModelTextToSpeechConfig(329, "ml-IN", "ml-IN-Standard-D", SsmlVoiceGender.MALE, "Gary Adkins", DrawableResources.drawable.ic_character_1),
                    ModelTextToSpeechConfig(330, "ml-IN", "ml-IN-Wavenet-A", SsmlVoiceGender.FEMALE, "Maria Russell", DrawableResources.drawable.ic_character_9),
                    ModelTextToSpeechConfig(331, "ml-IN", "ml-IN-Wavenet-B", SsmlVoiceGender.MALE, "Alger Cooper", DrawableResources.drawable.ic_character_4),
                    ModelTextToSpeechConfig(332, "ml-IN", "ml-IN-Wavenet-C", SsmlVoiceGender.FEMALE, "Sirena Gregory", DrawableResources.drawable.ic_character_12),
                    ModelTextToSpeechConfig(334, "ml-IN", "ml-IN-Wavenet-D", SsmlVoiceGender.MALE, "Maria Russell", DrawableResources.drawable.ic_character_10),
                )

                // Malay, ids 335 to 350, 16 entries under the ms-MY locale. The last eight, 343 to
                // 350, carry the same voice names as the first eight under other characters, so
                // choosing either sends the same voice request.
                LanguageVoice.Malay -> listOf(
                    ModelTextToSpeechConfig(335, "ms-MY", "ms-MY-Standard-A", SsmlVoiceGender.FEMALE, "Jaylee Schuman", DrawableResources.drawable.ic_character_2),
                    ModelTextToSpeechConfig(336, "ms-MY", "ms-MY-Standard-B", SsmlVoiceGender.MALE, "Haven Davis", DrawableResources.drawable.ic_character_11),
                    ModelTextToSpeechConfig(337, "ms-MY", "ms-MY-Standard-C", SsmlVoiceGender.FEMALE, "Trista Perkins", DrawableResources.drawable.ic_character_7),
                    ModelTextToSpeechConfig(338, "ms-MY", "ms-MY-Standard-D", SsmlVoiceGender.MALE, "Gary Adkins", DrawableResources.drawable.ic_character_1),
                    ModelTextToSpeechConfig(339, "ms-MY", "ms-MY-Wavenet-A", SsmlVoiceGender.FEMALE, "Maria Russell", DrawableResources.drawable.ic_character_9),
                    ModelTextToSpeechConfig(340, "ms-MY", "ms-MY-Wavenet-B", SsmlVoiceGender.MALE, "Alger Cooper", DrawableResources.drawable.ic_character_4),
                    ModelTextToSpeechConfig(341, "ms-MY", "ms-MY-Wavenet-C", SsmlVoiceGender.FEMALE, "Sirena Gregory", DrawableResources.drawable.ic_character_12),
                    ModelTextToSpeechConfig(342, "ms-MY", "ms-MY-Wavenet-D", SsmlVoiceGender.MALE, "Maria Russell", DrawableResources.drawable.ic_character_10),

                    ModelTextToSpeechConfig(343, "ms-MY", "ms-MY-Standard-A", SsmlVoiceGender.FEMALE, "Vivian Frost", DrawableResources.drawable.ic_character_2),
                    ModelTextToSpeechConfig(344, "ms-MY", "ms-MY-Standard-B", SsmlVoiceGender.MALE, "Humphrey Dolton", DrawableResources.drawable.ic_character_1),
                    ModelTextToSpeechConfig(345, "ms-MY", "ms-MY-Standard-C", SsmlVoiceGender.FEMALE, "Harper Haynes", DrawableResources.drawable.ic_character_12),
                    ModelTextToSpeechConfig(346, "ms-MY", "ms-MY-Standard-D", SsmlVoiceGender.MALE, "Maggie Bourn", DrawableResources.drawable.ic_character_15),
                    ModelTextToSpeechConfig(347, "ms-MY", "ms-MY-Wavenet-A", SsmlVoiceGender.FEMALE, "Brian Hargraves", DrawableResources.drawable.ic_character_18),
                    ModelTextToSpeechConfig(348, "ms-MY", "ms-MY-Wavenet-B", SsmlVoiceGender.MALE, "Maia Cox", DrawableResources.drawable.ic_character_6),
                    ModelTextToSpeechConfig(349, "ms-MY", "ms-MY-Wavenet-C", SsmlVoiceGender.FEMALE, "Tara Hammond", DrawableResources.drawable.ic_character_8),
                    ModelTextToSpeechConfig(350, "ms-MY", "ms-MY-Wavenet-D", SsmlVoiceGender.MALE, "Wanda Salazar", DrawableResources.drawable.ic_character_5),
                )

                // Norwegian: 10 entries, ids 351 to 360, under the nb-NO locale tag, with Standard
                // A to E at 351 to 355 and Wavenet A to E at 356 to 360. Ids 355 and 358 share
                // characterName and the ic_character_9 icon, so only id and setName separate them.
                LanguageVoice.Norwegian -> listOf(
                    ModelTextToSpeechConfig(351, "nb-NO", "nb-NO-Standard-A", SsmlVoiceGender.FEMALE, "Jaylee Schuman", DrawableResources.drawable.ic_character_2),
                    ModelTextToSpeechConfig(352, "nb-NO", "nb-NO-Standard-B", SsmlVoiceGender.MALE, "Haven Davis", DrawableResources.drawable.ic_character_10),
                    ModelTextToSpeechConfig(353, "nb-NO", "nb-NO-Standard-C", SsmlVoiceGender.FEMALE, "Trista Perkins", DrawableResources.drawable.ic_character_7),
                    ModelTextToSpeechConfig(354, "nb-NO", "nb-NO-Standard-D", SsmlVoiceGender.MALE, "Gary Adkins", DrawableResources.drawable.ic_character_1),
                    ModelTextToSpeechConfig(355, "nb-NO", "nb-NO-Standard-E", SsmlVoiceGender.FEMALE, "Maria Russell", DrawableResources.drawable.ic_character_9),
                    ModelTextToSpeechConfig(356, "nb-NO", "nb-NO-Wavenet-A", SsmlVoiceGender.FEMALE, "Alger Cooper", DrawableResources.drawable.ic_character_18),
                    ModelTextToSpeechConfig(357, "nb-NO", "nb-NO-Wavenet-B", SsmlVoiceGender.MALE, "Sirena Gregory", DrawableResources.drawable.ic_character_10),
                    ModelTextToSpeechConfig(358, "nb-NO", "nb-NO-Wavenet-C", SsmlVoiceGender.FEMALE, "Maria Russell", DrawableResources.drawable.ic_character_9),
                    ModelTextToSpeechConfig(359, "nb-NO", "nb-NO-Wavenet-D", SsmlVoiceGender.MALE, "Vivian Frost", DrawableResources.drawable.ic_character_1),
                    ModelTextToSpeechConfig(360, "nb-NO", "nb-NO-Wavenet-E", SsmlVoiceGender.FEMALE, "Humphrey Dolton", DrawableResources.drawable.ic_character_2),
                )

                // Romanian: 2 entries, ids 361 and 362, under ro-RO, Standard-A then Wavenet-A,
                // both FEMALE. Ids continue without a gap from Malay's 335 through Vietnamese's
                // 399 across branches written in different places, so the next free number after
                // this block is not found by reading neighbouring branches alone.
                LanguageVoice.Romanian -> listOf(
                    ModelTextToSpeechConfig(361, "ro-RO", "ro-RO-Standard-A", SsmlVoiceGender.FEMALE, "Jaylee Schuman", DrawableResources.drawable.ic_character_2),
                    ModelTextToSpeechConfig(362, "ro-RO", "ro-RO-Wavenet-A", SsmlVoiceGender.FEMALE, "Haven Davis", DrawableResources.drawable.ic_character_3),
                )

                // Polish: 10 entries, ids 144 to 153, under pl-PL, with Standard A to E at 144 to
                // 148 and Wavenet A to E at 149 to 153. Its ids sit right after Russian's 134 to
                // 143 and right before the Mandarin block at 154, although the Polish branch is
                // written far from both.
                LanguageVoice.Polish -> listOf(
                    ModelTextToSpeechConfig(144, "pl-PL", "pl-PL-Standard-A", SsmlVoiceGender.FEMALE, "Jaylee Schuman", DrawableResources.drawable.ic_character_2),
                    ModelTextToSpeechConfig(145, "pl-PL", "pl-PL-Standard-B", SsmlVoiceGender.MALE, "Haven Davis", DrawableResources.drawable.ic_character_17),
                    ModelTextToSpeechConfig(146, "pl-PL", "pl-PL-Standard-C", SsmlVoiceGender.MALE, "Trista Perkins", DrawableResources.drawable.ic_character_16),
                    ModelTextToSpeechConfig(147, "pl-PL", "pl-PL-Standard-D", SsmlVoiceGender.FEMALE, "Gary Adkins", DrawableResources.drawable.ic_character_8),
                    ModelTextToSpeechConfig(148, "pl-PL", "pl-PL-Standard-E", SsmlVoiceGender.FEMALE, "Maria Russell", DrawableResources.drawable.ic_character_14),
                    ModelTextToSpeechConfig(149, "pl-PL", "pl-PL-Wavenet-A", SsmlVoiceGender.FEMALE, "Alger Cooper", DrawableResources.drawable.ic_character_7),
                    ModelTextToSpeechConfig(150, "pl-PL", "pl-PL-Wavenet-B", SsmlVoiceGender.MALE, "Sirena Gregory", DrawableResources.drawable.ic_character_19),
                    ModelTextToSpeechConfig(151, "pl-PL", "pl-PL-Wavenet-C", SsmlVoiceGender.MALE, "Lark Abbott", DrawableResources.drawable.ic_character_4),
                    ModelTextToSpeechConfig(152, "pl-PL", "pl-PL-Wavenet-D", SsmlVoiceGender.FEMALE, "Halbert Ruiz", DrawableResources.drawable.ic_character_12),
                    ModelTextToSpeechConfig(153, "pl-PL", "pl-PL-Wavenet-E", SsmlVoiceGender.FEMALE, "Haley Badman", DrawableResources.drawable.ic_character_14),
                )

                // Portuguese: 19 entries under two locales. pt-BR takes ids 239 to 249 (Neural2 A
                // to C, Standard A to C, Studio B and C, Wavenet A to C) and pt-PT takes ids 252
                // to 259 (Standard A to D, Wavenet A to D); 250 and 251 appear in no list. The
                // blank line between the groups means nothing to listOf, so the pt-PT rows start
                // at index 11, e.g. index 11 is pt-PT-Standard-A with id 252.
                LanguageVoice.Portuguese -> listOf(
                    ModelTextToSpeechConfig(239, "pt-BR", "pt-BR-Neural2-A", SsmlVoiceGender.FEMALE, "Sabrina Poole", DrawableResources.drawable.ic_character_14),
                    ModelTextToSpeechConfig(240, "pt-BR", "pt-BR-Neural2-B", SsmlVoiceGender.MALE, "Vivian Frost", DrawableResources.drawable.ic_character_16),
                    ModelTextToSpeechConfig(241, "pt-BR", "pt-BR-Neural2-C", SsmlVoiceGender.FEMALE, "Humphrey Dolton", DrawableResources.drawable.ic_character_1),
                    ModelTextToSpeechConfig(242, "pt-BR", "pt-BR-Standard-A", SsmlVoiceGender.FEMALE, "Harper Haynes", DrawableResources.drawable.ic_character_14),
                    ModelTextToSpeechConfig(243, "pt-BR", "pt-BR-Standard-B", SsmlVoiceGender.MALE, "Maggie Bourn", DrawableResources.drawable.ic_character_15),
                    ModelTextToSpeechConfig(244, "pt-BR", "pt-BR-Standard-C", SsmlVoiceGender.FEMALE, "Brian Hargraves", DrawableResources.drawable.ic_character_8),
                    ModelTextToSpeechConfig(245, "pt-BR", "pt-BR-Studio-B", SsmlVoiceGender.MALE, "Maia Cox", DrawableResources.drawable.ic_character_4),
                    ModelTextToSpeechConfig(246, "pt-BR", "pt-BR-Studio-C", SsmlVoiceGender.FEMALE, "Tara Hammond", DrawableResources.drawable.ic_character_8),
                    ModelTextToSpeechConfig(247, "pt-BR", "pt-BR-Wavenet-A", SsmlVoiceGender.FEMALE, "Wanda Salazar", DrawableResources.drawable.ic_character_9),
                    ModelTextToSpeechConfig(248, "pt-BR", "pt-BR-Wavenet-B", SsmlVoiceGender.MALE, "Harmony Rodriquez", DrawableResources.drawable.ic_character_5),
                    ModelTextToSpeechConfig(249, "pt-BR", "pt-BR-Wavenet-C", SsmlVoiceGender.FEMALE, "Jesse Hargraves", DrawableResources.drawable.ic_character_6),

                    ModelTextToSpeechConfig(252, "pt-PT", "pt-PT-Standard-A", SsmlVoiceGender.FEMALE, "Alan Griffith", DrawableResources.drawable.ic_character_15),
                    ModelTextToSpeechConfig(253, "pt-PT", "pt-PT-Standard-B", SsmlVoiceGender.MALE, "Zelda Crawford", DrawableResources.drawable.ic_character_6),
                    ModelTextToSpeechConfig(254, "pt-PT", "pt-PT-Standard-C", SsmlVoiceGender.MALE, "Marvin Corbyn", DrawableResources.drawable.ic_character_16),
                    ModelTextToSpeechConfig(255, "pt-PT", "pt-PT-Standard-D", SsmlVoiceGender.FEMALE, "Madison Webster", DrawableResources.drawable.ic_character_14),
                    ModelTextToSpeechConfig(256, "pt-PT", "pt-PT-Wavenet-A", SsmlVoiceGender.FEMALE, "Fiona Shortle", DrawableResources.drawable.ic_character_20),
                    ModelTextToSpeechConfig(257, "pt-PT", "pt-PT-Wavenet-B", SsmlVoiceGender.MALE, "Robin Binder", DrawableResources.drawable.ic_character_17),
                    ModelTextToSpeechConfig(258, "pt-PT", "pt-PT-Wavenet-C", SsmlVoiceGender.MALE, "Rowena Chandler", DrawableResources.drawable.ic_character_16),
                    ModelTextToSpeechConfig(259, "pt-PT", "pt-PT-Wavenet-D", SsmlVoiceGender.FEMALE, "Elliot Woolery", DrawableResources.drawable.ic_character_17),
                )

                // Russian: 10 entries, ids 134 to 143, under ru-RU, with Standard A to E at 134 to
                // 138 and Wavenet A to E at 139 to 143. Its id block follows Dutch's, which ends
                // at 133, and Polish continues at 144.
                LanguageVoice.Russian -> listOf(
                    ModelTextToSpeechConfig(134, "ru-RU", "ru-RU-Standard-A", SsmlVoiceGender.FEMALE, "Jaylee Schuman", DrawableResources.drawable.ic_character_2),
                    ModelTextToSpeechConfig(135, "ru-RU", "ru-RU-Standard-B", SsmlVoiceGender.MALE, "Haven Davis", DrawableResources.drawable.ic_character_16),
                    ModelTextToSpeechConfig(136, "ru-RU", "ru-RU-Standard-C", SsmlVoiceGender.FEMALE, "Trista Perkins", DrawableResources.drawable.ic_character_7),
                    ModelTextToSpeechConfig(137, "ru-RU", "ru-RU-Standard-D", SsmlVoiceGender.MALE, "Gary Adkins", DrawableResources.drawable.ic_character_1),
                    ModelTextToSpeechConfig(138, "ru-RU", "ru-RU-Standard-E", SsmlVoiceGender.FEMALE, "Maria Russell", DrawableResources.drawable.ic_character_9),
                    ModelTextToSpeechConfig(139, "ru-RU", "ru-RU-Wavenet-A", SsmlVoiceGender.FEMALE, "Alger Cooper", DrawableResources.drawable.ic_character_8),
                    ModelTextToSpeechConfig(140, "ru-RU", "ru-RU-Wavenet-B", SsmlVoiceGender.MALE, "Sirena Gregory", DrawableResources.drawable.ic_character_17),
                    ModelTextToSpeechConfig(141, "ru-RU", "ru-RU-Wavenet-C", SsmlVoiceGender.FEMALE, "Lark Abbott", DrawableResources.drawable.ic_character_13),
                    ModelTextToSpeechConfig(142, "ru-RU", "ru-RU-Wavenet-D", SsmlVoiceGender.MALE, "Halbert Ruiz", DrawableResources.drawable.ic_character_5),
                    ModelTextToSpeechConfig(143, "ru-RU", "ru-RU-Wavenet-E", SsmlVoiceGender.FEMALE, "Haley Badman", DrawableResources.drawable.ic_character_14),
                )


                // Spanish, ids 49 to 79, 31 voices. Ids 49 to 64 send setLanguageCode "es-ES". From
                // id 65 on, setName carries an es-US prefix, and those entries send "es-US" so the
                // locale and the voice name name the same region.
                LanguageVoice.Spanish -> listOf(
                    ModelTextToSpeechConfig(49, "es-ES", "es-ES-Neural2-A", SsmlVoiceGender.FEMALE, "Sabrina Poole", DrawableResources.drawable.ic_character_14),
                    ModelTextToSpeechConfig(50, "es-ES", "es-ES-Neural2-B", SsmlVoiceGender.MALE, "Vivian Frost", DrawableResources.drawable.ic_character_4),
                    ModelTextToSpeechConfig(51, "es-ES", "es-ES-Neural2-C", SsmlVoiceGender.FEMALE, "Humphrey Dolton", DrawableResources.drawable.ic_character_22),
                    ModelTextToSpeechConfig(52, "es-ES", "es-ES-Neural2-D", SsmlVoiceGender.FEMALE, "Harper Haynes", DrawableResources.drawable.ic_character_3),
                    ModelTextToSpeechConfig(53, "es-ES", "es-ES-Neural2-E", SsmlVoiceGender.FEMALE, "Maggie Bourn", DrawableResources.drawable.ic_character_9),
                    ModelTextToSpeechConfig(54, "es-ES", "es-ES-Neural2-F", SsmlVoiceGender.MALE, "Brian Hargraves", DrawableResources.drawable.ic_character_5),
                    ModelTextToSpeechConfig(55, "es-ES", "es-ES-Polyglot-1", SsmlVoiceGender.MALE, "Maia Cox", DrawableResources.drawable.ic_character_15),
                    ModelTextToSpeechConfig(56, "es-ES", "es-ES-Standard-A", SsmlVoiceGender.FEMALE, "Tara Hammond", DrawableResources.drawable.ic_character_8),
                    ModelTextToSpeechConfig(57, "es-ES", "es-ES-Standard-B", SsmlVoiceGender.MALE, "Wanda Salazar", DrawableResources.drawable.ic_character_17),
                    ModelTextToSpeechConfig(58, "es-ES", "es-ES-Standard-C", SsmlVoiceGender.FEMALE, "Harmony Rodriquez", DrawableResources.drawable.ic_character_12),
                    ModelTextToSpeechConfig(59, "es-ES", "es-ES-Standard-D", SsmlVoiceGender.FEMALE, "Jesse Hargraves", DrawableResources.drawable.ic_character_22),
                    ModelTextToSpeechConfig(60, "es-ES", "es-ES-Studio-C", SsmlVoiceGender.FEMALE, "William Bourn", DrawableResources.drawable.ic_character_9),
                    ModelTextToSpeechConfig(61, "es-ES", "es-ES-Studio-F", SsmlVoiceGender.MALE, "Don Strickland", DrawableResources.drawable.ic_character_11),
                    ModelTextToSpeechConfig(62, "es-ES", "es-ES-Wavenet-B", SsmlVoiceGender.MALE, "Alan Griffith", DrawableResources.drawable.ic_character_15),
                    ModelTextToSpeechConfig(63, "es-ES", "es-ES-Wavenet-C", SsmlVoiceGender.FEMALE, "Zelda Crawford", DrawableResources.drawable.ic_character_8),
                    ModelTextToSpeechConfig(64, "es-ES", "es-ES-Wavenet-D", SsmlVoiceGender.FEMALE, "Marvin Corbyn", DrawableResources.drawable.ic_character_18),
                    ModelTextToSpeechConfig(65, "es-US", "es-US-Neural2-A", SsmlVoiceGender.FEMALE, "Madison Webster", DrawableResources.drawable.ic_character_14),
                    ModelTextToSpeechConfig(66, "es-US", "es-US-Neural2-B", SsmlVoiceGender.MALE, "Fiona Shortle", DrawableResources.drawable.ic_character_5),
                    ModelTextToSpeechConfig(67, "es-US", "es-US-Neural2-C", SsmlVoiceGender.MALE, "Robin Binder", DrawableResources.drawable.ic_character_1),
                    ModelTextToSpeechConfig(68, "es-US", "es-US-News-D", SsmlVoiceGender.MALE, "Rowena Chandler", DrawableResources.drawable.ic_character_10),
                    ModelTextToSpeechConfig(69, "es-US", "es-US-News-E", SsmlVoiceGender.MALE, "Elliot Woolery", DrawableResources.drawable.ic_character_17),
                    ModelTextToSpeechConfig(70, "es-US", "es-US-News-F", SsmlVoiceGender.FEMALE, "Addison Hodgson", DrawableResources.drawable.ic_character_19),
                    ModelTextToSpeechConfig(71, "es-US", "es-US-News-G", SsmlVoiceGender.FEMALE, "Sabrina Poole", DrawableResources.drawable.ic_character_22),
                    ModelTextToSpeechConfig(72, "es-US", "es-US-Polyglot-1", SsmlVoiceGender.MALE, "Vivian Frost", DrawableResources.drawable.ic_character_16),
                    ModelTextToSpeechConfig(73, "es-US", "es-US-Standard-A", SsmlVoiceGender.FEMALE, "Humphrey Dolton", DrawableResources.drawable.ic_character_3),
                    ModelTextToSpeechConfig(74, "es-US", "es-US-Standard-B", SsmlVoiceGender.MALE, "Harper Haynes", DrawableResources.drawable.ic_character_4),
                    ModelTextToSpeechConfig(75, "es-US", "es-US-Standard-C", SsmlVoiceGender.MALE, "Maggie Bourn", DrawableResources.drawable.ic_character_15),
                    ModelTextToSpeechConfig(76, "es-US", "es-US-Studio-B", SsmlVoiceGender.MALE, "Brian Hargraves", DrawableResources.drawable.ic_character_5),
                    ModelTextToSpeechConfig(77, "es-US", "es-US-Wavenet-A", SsmlVoiceGender.FEMALE, "Maia Cox", DrawableResources.drawable.ic_character_7),
                    ModelTextToSpeechConfig(78, "es-US", "es-US-Wavenet-B", SsmlVoiceGender.MALE, "Tara Hammond", DrawableResources.drawable.ic_character_19),
                    ModelTextToSpeechConfig(79, "es-US", "es-US-Wavenet-C", SsmlVoiceGender.MALE, "Tara Hammond", DrawableResources.drawable.ic_character_10),
                )

                // Korean: 11 entries, ids 80 to 90, under ko-KR: Neural2 A to C at 80 to 82,
                // Standard A to D at 83 to 86, Wavenet A to D at 87 to 90. These ids continue
                // directly from Spanish's last id, 79, and German picks up at 91. The last row has
                // no trailing comma, so adding a row means adding a comma after id 90 first.
                LanguageVoice.Korean -> listOf(
                    ModelTextToSpeechConfig(80, "ko-KR", "ko-KR-Neural2-A", SsmlVoiceGender.FEMALE, "Sabrina Poole", DrawableResources.drawable.ic_character_14),
                    ModelTextToSpeechConfig(81, "ko-KR", "ko-KR-Neural2-B", SsmlVoiceGender.FEMALE, "Vivian Frost", DrawableResources.drawable.ic_character_2),
                    ModelTextToSpeechConfig(82, "ko-KR", "ko-KR-Neural2-C", SsmlVoiceGender.MALE, "Humphrey Dolton", DrawableResources.drawable.ic_character_17),
                    ModelTextToSpeechConfig(83, "ko-KR", "ko-KR-Standard-A", SsmlVoiceGender.FEMALE, "Harper Haynes", DrawableResources.drawable.ic_character_12),
                    ModelTextToSpeechConfig(84, "ko-KR", "ko-KR-Standard-B", SsmlVoiceGender.FEMALE, "Maggie Bourn", DrawableResources.drawable.ic_character_13),
                    ModelTextToSpeechConfig(85, "ko-KR", "ko-KR-Standard-C", SsmlVoiceGender.MALE, "Brian Hargraves", DrawableResources.drawable.ic_character_5),
                    ModelTextToSpeechConfig(86, "ko-KR", "ko-KR-Standard-D", SsmlVoiceGender.MALE, "Maia Cox", DrawableResources.drawable.ic_character_19),
                    ModelTextToSpeechConfig(87, "ko-KR", "ko-KR-Wavenet-A", SsmlVoiceGender.FEMALE, "Tara Hammond", DrawableResources.drawable.ic_character_8),
                    ModelTextToSpeechConfig(88, "ko-KR", "ko-KR-Wavenet-B", SsmlVoiceGender.FEMALE, "Wanda Salazar", DrawableResources.drawable.ic_character_9),
                    ModelTextToSpeechConfig(89, "ko-KR", "ko-KR-Wavenet-C", SsmlVoiceGender.MALE, "Harmony Rodriquez", DrawableResources.drawable.ic_character_17),
                    ModelTextToSpeechConfig(90, "ko-KR", "ko-KR-Wavenet-D", SsmlVoiceGender.MALE, "Jesse Hargraves", DrawableResources.drawable.ic_character_6)
                )

                // Indonesian: 7 entries, ids 281 to 287, under id-ID: Standard A, B and D at 281
                // to 283, then Wavenet A to D at 284 to 287. Because the Standard letters skip C,
                // an entry's place in the Standard run does not give its letter, e.g. index 2 is
                // Standard-D. As the last branch of the when, it closes the expression whose value
                // getConfigLanguageVoice returns.
                LanguageVoice.Indonesian -> listOf(
                    ModelTextToSpeechConfig(281, "id-ID", "id-ID-Standard-A", SsmlVoiceGender.FEMALE, "Jaylee Schuman", DrawableResources.drawable.ic_character_2),
                    ModelTextToSpeechConfig(282, "id-ID", "id-ID-Standard-B", SsmlVoiceGender.MALE, "Haven Davis", DrawableResources.drawable.ic_character_10),
                    ModelTextToSpeechConfig(283, "id-ID", "id-ID-Standard-D", SsmlVoiceGender.FEMALE, "Gary Adkins", DrawableResources.drawable.ic_character_12),
                    ModelTextToSpeechConfig(284, "id-ID", "id-ID-Wavenet-A", SsmlVoiceGender.FEMALE, "Maria Russell", DrawableResources.drawable.ic_character_9),
                    ModelTextToSpeechConfig(285, "id-ID", "id-ID-Wavenet-B", SsmlVoiceGender.MALE, "Alger Cooper", DrawableResources.drawable.ic_character_4),
                    ModelTextToSpeechConfig(286, "id-ID", "id-ID-Wavenet-C", SsmlVoiceGender.MALE, "Sirena Gregory", DrawableResources.drawable.ic_character_15),
                    ModelTextToSpeechConfig(287, "id-ID", "id-ID-Wavenet-D", SsmlVoiceGender.FEMALE, "Lark Abbott", DrawableResources.drawable.ic_character_13)
                )

            }
        }
    }
}
