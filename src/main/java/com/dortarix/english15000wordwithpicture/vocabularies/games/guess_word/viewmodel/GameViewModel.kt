/*
 * Runs one round of a word-guessing game. setupData turns raw dictionary or language-dataset items
 * into QnA entries on a background coroutine and reports progress through
 * loadingStateGuessGameModel. getNextWord then draws unused entries at random from that pool and
 * publishes the scrambled word, its definition and the running count. Answers arrive either as a
 * whole string, checked by isUserWordCorrect, or letter by letter through pressLetter, which is
 * capped at the word's length and checked by isWordComplete. currentWord is lateinit, so
 * getNextWord must run before isUserWordCorrect or shuffleCurrentWord.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.games.guess_word.viewmodel

import android.text.Spannable
import android.text.SpannableString
import android.text.style.TtsSpan
import android.util.Log
import android.view.View
import android.widget.EditText

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope

import com.dortarix.english15000wordwithpicture.system_configuration.shared_preference.AppPreferences
import com.dortarix.english15000wordwithpicture.vocabularies.common.language_datasets.dataclass.LanguageDatasets
import com.dortarix.english15000wordwithpicture.vocabularies.common.words_dictionaries.dataclass.ObjectWordDictionaryManager

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class GameViewModel : ViewModel() {

    /**
     * Counts letters pressed for the current word; only resetPressedLetters sets it back to zero,
     * so it must be called between words.
     */
    private var pressCounter = 0
    private val _score = MutableLiveData(0)
    private val _hint = MutableLiveData(MAX_NO_OF_HINTS)
    private val _currentWordCount = MutableLiveData(0)
    private val _currentScrambledWord = MutableLiveData<String>()
    /**
     * Words already served this round, used by getNextWord both to avoid repeats and to stop once
     * every pooled word has been used.
     */
    private var wordsList: MutableList<QnA> = mutableListOf()
    lateinit var currentWord: QnA

    private val _currentWordQnA = MutableLiveData<QnA>()
    val currentWordQnA: LiveData<QnA>
        get() = _currentWordQnA

    val hint: LiveData<Int>
        get() = _hint

    val score: LiveData<Int>
        get() = _score

    private val _currentQuestion = MutableLiveData<String>()
    val currentQuestion: LiveData<String>
        get() = _currentQuestion

    // Marks the scrambled word so text-to-speech spells it out letter by letter
    val currentScrambledWord: LiveData<Spannable> =
        _currentScrambledWord.map { string ->
            val spannableString = SpannableString(string)
            val ttsSpan: TtsSpan = TtsSpan.VerbatimBuilder(string).build()
            spannableString.setSpan(
                ttsSpan,
                0,
                string.length,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
            spannableString
        }

    val currentWordCount: LiveData<Int>
        get() = _currentWordCount

    private val pressedLetters = mutableListOf<String>()

    /**
     * Read once when the view model is created, so a later change to the preference does not
     * affect items parsed afterwards.
     */
    internal val codeLanguageLearn = AppPreferences.codeLanguageLearn

    val loadingStateGuessGameModel = MutableLiveData<LoadingStateGuessGameModel>()

    /**
     * The pool filled by setupData; each added item replaces it with a new list rather than
     * mutating it.
     */
    private var allWordsList: List<QnA> = mutableListOf()

    fun getNextWord() {
        // With an empty pool, 0 >= 0 returns here, before random() is called on an empty list.
        if (wordsList.size >= allWordsList.size) return // Stop if there are no more words available

        currentWord = allWordsList.random()

        // Prevent duplicate words
        if (wordsList.contains(currentWord)) {
            // Each retry is a fresh random draw, so later words in a round tend to take more
            // attempts.
            getNextWord()
            return // Recursively fetch a new word if it's already in the list
        }

        val tempWord = currentWord.word.toCharArray()
        // The shuffle is repeated until the order differs from the answer, unless every letter
        // is the same.
        tempWord.shuffle()
        // For "ab", a shuffle that yields "ab" triggers another shuffle until "ba" appears; for
        // "aa" or a one-letter word the set size is 1, so the loop never runs.
        while (currentWord.word.toSet().size > 1 && String(tempWord) == currentWord.word) {
            tempWord.shuffle()
        }

        val shuffledWord = String(tempWord)

        // Update LiveData properties
        _currentWordQnA.value = currentWord
        _currentScrambledWord.value = shuffledWord
        // Starts at 0, so the first word shown makes the count 1.
        _currentWordCount.value = (_currentWordCount.value ?: 0) + 1
        _currentQuestion.value = currentWord.definition

        // Recorded only after publishing, so the size check at the top counts this word on the
        // next call.
        wordsList.add(currentWord)
    }

    fun setupData(listData: List<Any>) {
        // Items are parsed off the main thread; LOADING is posted again before each item.
        viewModelScope.launch(Dispatchers.IO) {
            listData.forEach { data ->

                withContext(Dispatchers.Main) {
                    loadingStateGuessGameModel.postValue(LoadingStateGuessGameModel.LOADING)
                }

                // The preference is read for every item, and any value other than the two handled
                // ones adds nothing.
                val newItem = when (AppPreferences.typeOfDataTypeStudy) {
                    "LEARN_ENGLISH" -> {
                        // The cast throws if the list holds a different type than the preference
                        // expects.
                        val objectWordDictionaryManager = data as ObjectWordDictionaryManager
                        val objectWordAPI = objectWordDictionaryManager.objectWordAPI
                        // Items without objectWordAPI are skipped, null definitions are dropped,
                        // and an empty definition list makes createQnAFromModel return null.
                        objectWordAPI?.let {
                            createQnAFromModel(
                                word = objectWordAPI.word,
                                images = objectWordAPI.extensionWord?.imageEdited,
                                definitions = objectWordAPI.results.mapNotNull { result -> result.definition }
                            )
                        }
                    }

                    "LEARN_OTHER_LANGUAGES" -> {
                        val languageDataset = data as LanguageDatasets
                        // A missing translation or definition becomes an empty string, and such
                        // items are skipped.
                        val translate = languageDataset.translate[codeLanguageLearn] ?: ""
                        val image = languageDataset.imageEdited
                        val definition = languageDataset.definition[codeLanguageLearn] ?: ""
                        if (translate.isEmpty() || definition.isEmpty()) null
                        else createQnAFromModel(word = translate, images = image, definitions = listOf(definition))
                    }

                    else -> null
                }

                // Add the new item to the list
                newItem?.let {
                    allWordsList = allWordsList + newItem
                }

                // This fires whenever the pool size is exactly two after an item, so a skipped
                // item that follows reaching two posts LOAD_MORE again.
                if (allWordsList.size == 2) {
                    withContext(Dispatchers.Main) {
                        loadingStateGuessGameModel.postValue(LoadingStateGuessGameModel.LOAD_MORE)
                    }
                }
            }
            // Posted after every item is processed, even if none produced a QnA.
            withContext(Dispatchers.Main) {
                loadingStateGuessGameModel.postValue(LoadingStateGuessGameModel.LOADED)
            }
        }
    }

    /**
     * Only the first definition is kept, and arrange holds one-character strings, e.g. "cat"
     * becomes ["c", "a", "t"].
     */
    internal fun createQnAFromModel(
        word: String,
        images: List<String>?,
        definitions: List<String>
    ): QnA? {
        return if (definitions.isNotEmpty()) {
            QnA(
                definition = definitions.first(),
                word = word,
                arrange = word.toList().map { it.toString() }, // Create arrange list
                images = images
            )
        } else {
            null // Return null if there are no definitions
        }
    }

    private fun decreaseHint() {
        // Starts at MAX_NO_OF_HINTS (3) and drops by HINT_DECREASE (1) with no floor here;
        // hintZero is what disables the hint view.
        _hint.value = (_hint.value ?: 0) - HINT_DECREASE
    }

    private fun increaseScore() {
        _score.value = (_score.value ?: 0) + SCORE_INCREASE
    }

    // check user's entered word with original word
    fun isUserWordCorrect(playerWord: String): Boolean {
        // The comparison ignores case, so "Cat" matches "cat", and each correct answer adds
        // SCORE_INCREASE (20).
        if (playerWord.equals(currentWord.word, ignoreCase = true)) {
            // user's word is correct, increase the score
            increaseScore()
            return true
        }
        return false
    }

    // re initialize the variables with initial value
    fun reinitializeData() {
        // pressCounter, pressedLetters and the word pool are left as they are.
        _score.value = 0
        _hint.value = MAX_NO_OF_HINTS
        _currentWordCount.value = 0
        wordsList.clear()
        getNextWord()
    }

    // user click hint button
    fun isHintUsed(view: View): Boolean {
        // The view's clickable state stands in for whether a hint may be taken.
        if (view.isClickable) {
            decreaseHint()
            return true
        }
        return false
    }

    // check if hint is zero then disable hint clickable
    fun hintZero(view: View): Boolean {
        // With 3 hints, two uses bring the value to 1 and the view is disabled.
        if (_hint.value!! <= 1) {
            view.isEnabled = false
            return true
        }
        view.isEnabled = true
        return false
    }

    // move to next word
    fun nextWord(): Boolean {
        // The count includes the word now on screen.
        if ((_currentWordCount.value ?: 0) < MAX_NO_OF_WORDS) {
            // With MAX_NO_OF_WORDS at 10, the call at count 9 loads the tenth word and the call at
            // count 10 returns false; true is returned even when getNextWord finds no unused word.
            getNextWord()
            return true
        }
        return false
    }

    private fun getMaxWordLength(): Int {
        // Before any word is published this is 0, so canPressLetter returns false.
        return _currentWordQnA.value?.word?.length ?: 0
    }

    fun canPressLetter(): Boolean {
        return pressCounter < getMaxWordLength()
    }

    fun pressLetter(letter: String, editText: EditText) {

        if (canPressLetter()) {
            editText.append(letter)
            pressedLetters.add(letter)
            pressCounter++
        } else {
            Log.d("GameViewModel", "Max letters reached!")
        }
    }

    fun resetPressedLetters() {
        pressCounter = 0
        pressedLetters.clear()
    }

    fun isWordComplete(): Boolean {
        val enteredWord = pressedLetters.joinToString("")
        // Unlike isUserWordCorrect, this check is case-sensitive and needs the letters in exact
        // order.
        return enteredWord == _currentWordQnA.value?.word
    }

    fun shuffleCurrentWord() {
        // Each call shuffles the original arrange from currentWord, because the shuffled copy goes
        // only to the LiveData.
        val shuffledLetters = currentWord.arrange.shuffled()
        _currentWordQnA.value = currentWord.copy(arrange = shuffledLetters)
    }
}
