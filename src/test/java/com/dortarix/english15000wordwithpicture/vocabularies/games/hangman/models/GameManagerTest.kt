/*
 * Exercises the hangman GameManager directly, without a view. Each play call takes one letter and
 * returns a GameState of Running, Won or Lost. setUp initialises AppPreferences on the test
 * application and sets the study type before building a manager on apple. The third test changes
 * that preference before building its own manager and gets a word from GameConstants.words, so the
 * order matters.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.games.hangman.models

import android.app.Application
import com.dortarix.english15000wordwithpicture.system_configuration.shared_preference.AppPreferences
import com.dortarix.english15000wordwithpicture.vocabularies.common.language_datasets.dataclass.LanguageDatasets
import com.dortarix.english15000wordwithpicture.vocabularies.common.words_api.dataclass.ObjectWordAPI
import com.dortarix.english15000wordwithpicture.vocabularies.common.words_dictionaries.dataclass.ObjectWordDictionaryManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GameManagerTest {
    private lateinit var game: GameManager

    @Before
    fun setUp() {
        AppPreferences.init(RuntimeEnvironment.getApplication())
        // The study type has to be set before a GameManager is built, because the third test shows
        // the manager's word depends on it.
        AppPreferences.typeOfDataTypeStudy = "LEARN_ENGLISH"
        game = GameManager(ObjectWordDictionaryManager(ObjectWordAPI("apple")))
    }

    @Test
    fun rightLettersRevealEveryPlaceAndWin() {
        // One letter fills every place it occurs, here both p's, leaving "_pp__".
        val state = game.play('p') as GameState.Running
        assertEquals("_pp__", state.underscoreWord)
        listOf('a', 'l').forEach { game.play(it) }
        // An uppercase E still completes the word, so letters match regardless of case.
        assertTrue(game.play('E') is GameState.Won)
    }

    @Test
    fun elevenWrongLettersLoseAndARepeatCostsNothing() {
        // z is played twice, then nine other wrong letters stay Running, then m loses. The
        // repeated z adds no miss, so the loss comes with the eleventh distinct wrong letter.
        game.play('z')
        game.play('z')
        "bcdfghijk".forEach { assertTrue(game.play(it) is GameState.Running) }
        // Lost carries the word that was hidden, here apple.
        assertEquals("apple", (game.play('m') as GameState.Lost).wordToGuess)
    }

    @Test
    fun aCardWithoutTheLearnedLanguagesWordPlaysAListedWord() {
        AppPreferences.typeOfDataTypeStudy = "LEARN_OTHER_LANGUAGES"
        val round = GameManager(LanguageDatasets("apple"))
        // Playing a to z must end the round one way or the other. The first Won or Lost state
        // gives the word that was played.
        val word = ('a'..'z').map { round.play(it) }
            .firstNotNullOf { (it as? GameState.Won)?.wordToGuess ?: (it as? GameState.Lost)?.wordToGuess }
        // The word is passed as the assertion message so a failure shows which word came up.
        assertTrue(word, word in GameConstants.words)
    }
}
