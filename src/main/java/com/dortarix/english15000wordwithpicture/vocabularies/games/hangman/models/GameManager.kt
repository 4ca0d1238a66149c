/*
 * Plays one hangman round over a single word. The constructor takes the word from the card, either
 * a dictionary entry or a language dataset chosen by the stored study type, or else a random
 * GameConstants word, and masks it. Each play call records a letter and either reveals its
 * positions or counts a miss. It then derives a GameState: Won once the mask matches the word,
 * Lost at 11 misses, otherwise Running with the picture for the miss count. startNewGame clears
 * letters and misses but keeps the word and its current mask.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.games.hangman.models

import com.dortarix.english15000wordwithpicture.system_configuration.shared_preference.AppPreferences
import com.dortarix.english15000wordwithpicture.vocabularies.common.language_datasets.dataclass.LanguageDatasets
import com.dortarix.english15000wordwithpicture.vocabularies.common.words_dictionaries.dataclass.ObjectWordDictionaryManager
import com.dortarix.english15000wordwithpicture.vocabularies.games.hangman.R
import kotlin.random.Random

class GameManager(val card: Any?) {

    private lateinit var wordToGuess: String
    private lateinit var underscoreWord: String
    var image: List<String>? = null
    private val codeLanguageLearn = AppPreferences.codeLanguageLearn

    private var lettersUsed = ""

    private var currentTries = 0
    private val maxTries = 11

    private var hangmenDrawable: Int = R.drawable.hangman0

    init {
        initializeGame()
    }

    private fun generateUnderscores(word: String) {
        // Every character except '/' is hidden, so "ab/c" becomes "__/_"; spaces are hidden too.
        underscoreWord = word.map { if (it != '/') '_' else '/' }.joinToString("")
    }

    private fun getGameState(): GameState {
        // The check ignores case because revealed letters are stored as typed, so a mask "cat"
        // wins against the word "Cat".
        return if (underscoreWord.equals(wordToGuess, true)) {
            GameState.Won(wordToGuess)
        } else if (currentTries >= maxTries) {
            GameState.Lost(wordToGuess)
        } else {
            // The cached drawable is refreshed only here, and play reuses it for repeated letters.
            hangmenDrawable = getHangmanDrawable()
            GameState.Running(lettersUsed, underscoreWord, hangmenDrawable)
        }
    }

    private fun getHangmanDrawable(): Int =
        when (currentTries) {
            0 -> R.drawable.hangman0
            1 -> R.drawable.hangman1
            2 -> R.drawable.hangman2
            3 -> R.drawable.hangman3
            4 -> R.drawable.hangman4
            5 -> R.drawable.hangman5
            6 -> R.drawable.hangman6
            7 -> R.drawable.hangman7
            8 -> R.drawable.hangman8
            9 -> R.drawable.hangman9
            10 -> R.drawable.hangman10
            else -> R.drawable.hangman10
        }

    private fun initializeGame() {
        // An unrecognised typeOfDataTypeStudy, or a null objectWordAPI, leaves wordToGuess unset
        // until the random fallback below picks one, without the card's pictures.
        card?.let {
            when (AppPreferences.typeOfDataTypeStudy) {
                "LEARN_ENGLISH" -> {
                    val wordItem = (it as ObjectWordDictionaryManager).objectWordAPI
                    wordItem?.let {
                        image = it.extensionWord?.imageEdited
                        wordToGuess = it.word
                    }
                }

                "LEARN_OTHER_LANGUAGES" -> {
                    val wordItem = it as LanguageDatasets
                    image = wordItem.imageEdited
                    // If the map has no entry for the learned language, wordToGuess is left for
                    // the random fallback.
                    wordItem.translate[codeLanguageLearn]?.toString()?.let { word -> wordToGuess = word }
                }
            }
        } ?: run {
            val randomIndex = Random.nextInt(GameConstants.words.size)
            wordToGuess = GameConstants.words[randomIndex]
        }
        // When the card gave no word, its pictures are dropped and a random word is picked.
        if (!::wordToGuess.isInitialized) {
            image = null
            wordToGuess = GameConstants.words[Random.nextInt(GameConstants.words.size)]
        }
        generateUnderscores(wordToGuess)
    }

    fun play(letter: Char): GameState {
        // A repeated letter, in either case, costs no try and returns the last Running view
        // unchanged.
        if (lettersUsed.contains(letter, true)) return GameState.Running(
            lettersUsed,
            underscoreWord,
            hangmenDrawable
        )

        lettersUsed += letter

        // These are the indices of every case-insensitive match; for example, 'l' in "level" gives
        // [0, 4], and an empty list means a miss.
        val positions = wordToGuess.mapIndexedNotNull { index, char ->
            if (char.equals(letter, true)) index else null
        }

        if (positions.isEmpty()) {
            currentTries++
        } else {
            positions.forEach {
                // Each slot is overwritten with the letter as typed, so the mask keeps its length.
                underscoreWord = underscoreWord.replaceRange(it, it + 1, letter.toString())
            }
        }

        return getGameState()
    }

    fun startNewGame(): GameState {
        lettersUsed = ""
        currentTries = 0
        hangmenDrawable = R.drawable.hangman0
        return getGameState()
    }
}
