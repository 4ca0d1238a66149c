/*
 * Builds the fixed catalogue of fifteen game cards, ids 0 to 14, in the form CardItemViewAdapter
 * renders. Each card pairs drawable resource ids for its banner and icon with an English title and
 * a description. The description comes from Translator, looked up by a FileNameTranslator file
 * name, and falls back to a built-in English sentence when that lookup returns null. Several cards
 * reuse the same banner, icon or translation key, so only id and title always differ between
 * entries. Each entry's id equals its index in the list.
 */
package com.dortarix.english15000wordwithpicture.activities.utils

import com.dortarix.english15000wordwithpicture.R
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.translation.FileNameTranslator
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.translation.Translator

/**
 * Holds one card. banner and icon are drawable resource ids that the adapter passes to
 * setImageResource, and title is a fixed label with no translation lookup. description is declared
 * nullable, but every entry in models gets a non-null value because of its English fallback. As a
 * data class, two cards with equal fields compare equal, and copy can derive a changed card
 * without touching the catalogue.
 */
data class GridViewCardItemModel(
        val id: Int,
        val banner: Int,
        val icon: Int,
        val title: String,
        val description: String?,
) {

    /**
     * Makes the catalogue reachable without an instance, as GridViewCardItemModel.models. Its only
     * member is a computed property, so it stores no state of its own.
     */
    companion object {
        /**
         * The custom getter has no backing field. Every read therefore builds a new list of
         * fifteen new objects and repeats all fifteen Translator lookups. A caller that keeps the
         * list sees the text as it was translated at that moment, and a fresh read picks up
         * whatever Translator returns then. For example, if the lookup for GuessTheSecretWord
         * yields null, card 2 gets "Guess the secret word." A non-null result replaces the
         * fallback completely. Since ids follow list order, models[n].id equals n for n from 0 to
         * 14.
         */
        val models: List<GridViewCardItemModel>
            get() = listOf(
                    GridViewCardItemModel(
                            id = 0,
                            banner = R.drawable.vocab_game_banner,
                            icon = R.drawable.vocab_game_icon,
                            title = "Image Puzzle",
                            description = Translator.getTranslator(FileNameTranslator.ListeningToTheWordsAndClickOnTheMatchingImages.fileName) ?: "Listening to the words and click on the matching images.",
                    ),
                    GridViewCardItemModel(
                            id = 1,
                            banner = R.drawable.monster_vocab_banner,
                            icon = R.drawable.ic_word_game,
                            title = "Word Game",
                            description = Translator.getTranslator(FileNameTranslator.LookAtTheImagesAndClickOnTheMatchingWords.fileName) ?: "Look at the images and click on the matching words.",
                    ),
                    GridViewCardItemModel(
                            id = 2,
                            banner = R.drawable.fast_english_banner,
                            icon = R.drawable.ic_guess_word,
                            title = "Guess Word",
                            description = Translator.getTranslator(FileNameTranslator.GuessTheSecretWord.fileName) ?: "Guess the secret word.",
                    ),
                    GridViewCardItemModel(
                            id = 3,
                            banner = R.drawable.listening_banner,
                            icon = R.drawable.listening_icon,
                            title = "Listening",
                            description = Translator.getTranslator(FileNameTranslator.ListenAndRepeatWhatYouHear.fileName) ?: "Listen and repeat what you hear.",
                    ),
                    GridViewCardItemModel(
                            id = 4,
                            banner = R.drawable.spelling_bee_banner,
                            icon = R.drawable.spelling_bee_icon,
                            title = "Spelling Bee",
                            description = Translator.getTranslator(FileNameTranslator.LookAtTheImageAndThenSpellTheWord.fileName) ?: "Look at the image and then spell the word.",
                    ),
                    GridViewCardItemModel(
                            id = 5,
                            banner = R.drawable.true_false_banner,
                            icon = R.drawable.true_false_icon,
                            title = "True False",
                            description = Translator.getTranslator(FileNameTranslator.LookAtThePictureAndChooseTheCorrectAnswer.fileName) ?: "Look at the picture and choose the correct answer.",
                    ),
                    GridViewCardItemModel(
                            id = 6,
                            banner = R.drawable.pop_quiz_banner,
                            icon = R.drawable.pop_quiz_icon,
                            title = "Pop Quiz",
                            description = Translator.getTranslator(FileNameTranslator.LookAtThePicturesAndChooseOneFromTheFourAnswers.fileName) ?: "Look at the picture and choose one from the four answers",
                    ),
                    GridViewCardItemModel(
                            id = 7,
                            banner = R.drawable.jobs_game_banner,
                            icon = R.drawable.jobs_game_icon,
                            title = "Jobs Game",
                            description = Translator.getTranslator(FileNameTranslator.ReadTheDescriptionAndClickOnTheMatchingImages.fileName) ?: "Reading the description and click on the matching image.",
                    ),
                    GridViewCardItemModel(
                            id = 8,
                            banner = R.drawable.concentration_banner,
                            icon = R.drawable.concentration_icon,
                            title = "MemoryGame",
                            description = Translator.getTranslator(FileNameTranslator.FindTheMatchingPairsOfImagesAndWords.fileName) ?: "Find the matching pairs of images and words.",
                    ),
                    GridViewCardItemModel(
                            id = 9,
                            banner =R.drawable.big_describer_banner,
                            icon = R.drawable.big_describer_icon,
                            title = "Big Describer",
                            description = Translator.getTranslator(FileNameTranslator.ReadTheDescriptionAndClickOnTheMatchingImages.fileName) ?: "Read the description and click on the matching image",
                    ),
                    GridViewCardItemModel(
                            id = 10,
                            banner =R.drawable.hangman_banner,
                            icon = R.drawable.hangman_icon,
                            title = "Hangman",
                            description = Translator.getTranslator(FileNameTranslator.GuessLettersToSpellOutAHiddenWord.fileName) ?: "Guess letters to spell out a hidden word.",
                    ),
                    GridViewCardItemModel(
                            id = 11,
                            banner =R.drawable.word_search_banner,
                            icon = R.drawable.word_search_icon,
                            title = "Word Search",
                            description = Translator.getTranslator(FileNameTranslator.FindTheWordsToMatchTheImagesPracticeSpelling.fileName) ?: "Find the words to match the images. Practice spelling.",
                    ),
                    GridViewCardItemModel(
                            id = 12,
                            banner =R.drawable.vocab_game_banner,
                            icon = R.drawable.vocab_game_icon,
                            title = "Vocab Game",
                            description = Translator.getTranslator(FileNameTranslator.RevealTheImagesAndClickOnTheWords.fileName) ?: "Reveal the images and click on the words.",
                    ),
                    GridViewCardItemModel(
                            id = 13,
                            banner =R.drawable.monster_vocab_banner,
                            icon = R.drawable.monster_vocab_icon,
                            title = "Monster Vocab",
                            description = Translator.getTranslator(FileNameTranslator.LookAtTheImagesAndClickOnTheMatchingWords.fileName) ?: "Look at the images and click on the matching words.",
                    ),
                    GridViewCardItemModel(
                            id = 14,
                            banner = R.drawable.fast_english_banner,
                            icon = R.drawable.fast_english_icon,
                            title = "Fast English",
                            description = Translator.getTranslator(FileNameTranslator.ListeningToTheWordsAndClickOnTheMatchingImages.fileName) ?: "Listen to the words and click on the images.",
                    ),
            )
    }
}
