/*
 * Builds the fixed list of fifteen activity cards that the grid shows. Each card is an immutable
 * value holding an id, two drawable resource ids and two strings. getModels resolves every title
 * from string resources of the passed Context and hands each card to createModel. createModel
 * tries Translator for the description and falls back to a resource string when Translator returns
 * nothing. ItemCardViewAdapter then displays these values and reports clicks back by position.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.present_vocabulary.activity.card_grid_helpers

import android.content.Context

import com.dortarix.english15000wordwithpicture.system_configuration.helpers.translation.FileNameTranslator
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.translation.Translator
import com.dortarix.english15000wordwithpicture.vocabularies.present_vocabulary.activity.R

/**
 * As a data class, equals and hashCode compare all five fields. Because getModels gives every card
 * a distinct id, no two cards it returns are equal. That holds even when cards share banner and
 * icon, as ids 0 and 12 do, or share key and fallback text, as ids 7 and 9 do. banner and icon
 * hold drawable resource ids, not images, while title and description are already resolved text.
 */
data class GridViewCardItemModel(
    val id: Int,
    val banner: Int,
    val icon: Int,
    val title: String,
    val description: String,
) {
    companion object {
        /**
         * This is the only place in getModels where cards are built, so every card's description
         * goes through the same translation fallback. The description key and the fallback text
         * are separate inputs, so two cards may share a key yet carry different fallbacks. For
         * example, ids 0 and 14 use the same key but point at different string resources as
         * fallback.
         */
        private fun createModel(id: Int, banner: Int, icon: Int, title: String, descriptionKey: String, defaultDescription: String): GridViewCardItemModel {
            // The elvis operator falls back only on null, so any non-null string from Translator
            // is used as is. Traced for ids 0 and 14: if their shared key resolves, both cards
            // show the same translated text. If it yields null, id 0 shows the
            // listening_to_the_words resource and id 14 shows the listen_to_the_words resource, so
            // their descriptions can differ.
            val description = Translator.getTranslator(descriptionKey) ?: defaultDescription
            // The model keeps the chosen description text, not the key, so later code cannot tell
            // from a card whether the text came from Translator or from the fallback resource.
            return GridViewCardItemModel(id = id, banner = banner, icon = icon, title = title, description = description)
        }

        /**
         * A new list is built on each call, with titles and fallbacks read from the given Context,
         * so the text follows that Context's resources at call time. Translator is also queried
         * once per card, fifteen times in all. The ids run 0 to 14 in list order, so
         * getModels(ctx)[id] returns the card with that id. The position the adapter reports
         * equals the id when this list is passed to it unchanged. Adding a card with the next id
         * at the end keeps that match; inserting one in the middle breaks it.
         */
        fun getModels(context: Context): List<GridViewCardItemModel> {

            // Some cards share a banner, an icon or a translation key (ids 0 and 14 both use the
            // same key), so neither an image nor a key picks out one card. Only the id does that.
            return listOf(
                createModel(
                    id = 0,
                    banner = R.drawable.vocab_game_banner,
                    icon = R.drawable.vocab_game_icon,
                    title = context.getString(R.string.image_puzzle_of_module_present_vocabulary_activity),
                    descriptionKey = FileNameTranslator.ListeningToTheWordsAndClickOnTheMatchingImages.fileName,
                    defaultDescription = context.getString(R.string.listening_to_the_words_and_click_on_the_matching_images_of_module_present_vocabulary_activity)
                ),
                createModel(
                    id = 1,
                    banner = R.drawable.monster_vocab_banner,
                    icon = R.drawable.ic_word_game,
                    title = context.getString(R.string.word_game_of_module_present_vocabulary_activity),
                    descriptionKey = FileNameTranslator.LookAtTheImagesAndClickOnTheMatchingWords.fileName,
                    defaultDescription = context.getString(R.string.look_at_the_images_and_click_on_the_matching_words_of_module_present_vocabulary_activity)
                ),
                createModel(
                    id = 2,
                    banner = R.drawable.fast_english_banner,
                    icon = R.drawable.ic_guess_word,
                    title = context.getString(R.string.guess_word_of_module_present_vocabulary_activity),
                    descriptionKey = FileNameTranslator.GuessTheSecretWord.fileName,
                    defaultDescription = context.getString(R.string.guess_the_secret_word_of_module_present_vocabulary_activity)
                ),
                createModel(
                    id = 3,
                    banner = R.drawable.listening_banner,
                    icon = R.drawable.listening_icon,
                    title = context.getString(R.string.listening_of_module_present_vocabulary_activity),
                    descriptionKey = FileNameTranslator.ListenAndRepeatWhatYouHear.fileName,
                    defaultDescription = context.getString(R.string.listen_and_repeat_what_you_hear_of_module_present_vocabulary_activity)
                ),
                createModel(
                    id = 4,
                    banner = R.drawable.spelling_bee_banner,
                    icon = R.drawable.spelling_bee_icon,
                    title = context.getString(R.string.Spelling_bee_of_module_present_vocabulary_activity),
                    descriptionKey = FileNameTranslator.LookAtTheImageAndThenSpellTheWord.fileName,
                    defaultDescription = context.getString(R.string.look_at_the_image_and_then_spell_the_word_of_module_present_vocabulary_activity)
                ),
                createModel(
                    id = 5,
                    banner = R.drawable.true_false_banner,
                    icon = R.drawable.true_false_icon,
                    title = context.getString(R.string.true_false_of_module_present_vocabulary_activity),
                    descriptionKey = FileNameTranslator.LookAtThePictureAndChooseTheCorrectAnswer.fileName,
                    defaultDescription = context.getString(R.string.look_at_the_picture_and_choose_the_correct_answer_of_module_present_vocabulary_activity)
                ),
                createModel(
                    id = 6,
                    banner = R.drawable.pop_quiz_banner,
                    icon = R.drawable.pop_quiz_icon,
                    title = context.getString(R.string.pop_quiz_of_module_present_vocabulary_activity),
                    descriptionKey = FileNameTranslator.LookAtThePicturesAndChooseOneFromTheFourAnswers.fileName,
                    defaultDescription = context.getString(R.string.look_at_the_picture_and_choose_one_from_the_four_answers_of_module_present_vocabulary_activity)
                ),
                createModel(
                    id = 7,
                    banner = R.drawable.jobs_game_banner,
                    icon = R.drawable.jobs_game_icon,
                    title = context.getString(R.string.jobs_game_of_module_present_vocabulary_activity),
                    descriptionKey = FileNameTranslator.ReadTheDescriptionAndClickOnTheMatchingImages.fileName,
                    defaultDescription = context.getString(R.string.read_the_description_and_click_on_the_matching_images_of_module_present_vocabulary_activity)
                ),
                createModel(
                    id = 8,
                    banner = R.drawable.concentration_banner,
                    icon = R.drawable.concentration_icon,
                    title = context.getString(R.string.memory_game_of_module_present_vocabulary_activity),
                    descriptionKey = FileNameTranslator.FindTheMatchingPairsOfImagesAndWords.fileName,
                    defaultDescription = context.getString(R.string.find_the_matching_pairs_of_images_and_words_of_module_present_vocabulary_activity)
                ),
                createModel(
                    id = 9,
                    banner = R.drawable.big_describer_banner,
                    icon = R.drawable.big_describer_icon,
                    title = context.getString(R.string.big_describer_of_module_present_vocabulary_activity),
                    descriptionKey = FileNameTranslator.ReadTheDescriptionAndClickOnTheMatchingImages.fileName,
                    defaultDescription = context.getString(R.string.read_the_description_and_click_on_the_matching_images_of_module_present_vocabulary_activity)
                ),
                createModel(
                    id = 10,
                    banner = R.drawable.hangman_banner,
                    icon = R.drawable.hangman_icon,
                    title = context.getString(R.string.hangman_of_module_present_vocabulary_activity),
                    descriptionKey = FileNameTranslator.GuessLettersToSpellOutAHiddenWord.fileName,
                    defaultDescription = context.getString(R.string.guess_letters_to_spell_out_a_hidden_word_of_module_present_vocabulary_activity)
                ),
                createModel(
                    id = 11,
                    banner = R.drawable.word_search_banner,
                    icon = R.drawable.word_search_icon,
                    title = context.getString(R.string.word_search_of_module_present_vocabulary_activity),
                    descriptionKey = FileNameTranslator.FindTheWordsToMatchTheImagesPracticeSpelling.fileName,
                    defaultDescription = context.getString(R.string.find_the_words_to_match_the_images_practice_spelling_of_module_present_vocabulary_activity)
                ),
                createModel(
                    id = 12,
                    banner = R.drawable.vocab_game_banner,
                    icon = R.drawable.vocab_game_icon,
                    title = context.getString(R.string.vocab_game_of_module_present_vocabulary_activity),
                    descriptionKey = FileNameTranslator.RevealTheImagesAndClickOnTheWords.fileName,
                    defaultDescription = context.getString(R.string.reveal_the_images_and_click_on_the_words_of_module_present_vocabulary_activity)
                ),
                createModel(
                    id = 13,
                    banner = R.drawable.monster_vocab_banner,
                    icon = R.drawable.monster_vocab_icon,
                    title = context.getString(R.string.monster_vocab_of_module_present_vocabulary_activity),
                    descriptionKey = FileNameTranslator.LookAtTheImagesAndClickOnTheMatchingWords.fileName,
                    defaultDescription = context.getString(R.string.look_at_the_images_and_click_on_the_matching_words_of_module_present_vocabulary_activity)
                ),
                createModel(
                    id = 14,
                    banner = R.drawable.fast_english_banner,
                    icon = R.drawable.fast_english_icon,
                    title = context.getString(R.string.fast_english_of_module_present_vocabulary_activity),
                    descriptionKey = FileNameTranslator.ListeningToTheWordsAndClickOnTheMatchingImages.fileName,
                    defaultDescription = context.getString(R.string.listen_to_the_words_and_click_on_the_images_of_module_present_vocabulary_activity)
                ),
            )
        }

    }
}
