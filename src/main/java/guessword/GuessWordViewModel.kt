package guessword

import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.android.material.canvas.gswd.pesenion.ui.vel.WordPuzzle
import com.google.android.youtube.common.captions.model.Caption
import kotlin.random.Random

/**
 * The guess-the-word game over a video's captions: each caption hides one of its words, whose
 * letters are offered shuffled and must be tapped in order. It counts the captions played (playedCount),
 * hints, skips, wrong taps and the words guessed by length (easy up to 4 letters, medium up to 6,
 * hard longer). A game ends after the word limit or the last caption.
 */
class GuessWordViewModel : ViewModel() {
    val playedCount = MutableLiveData(0)
    val hintCount = MutableLiveData(0)
    val easyWordCount = MutableLiveData(0)
    val mediumWordCount = MutableLiveData(0)
    val hardWordCount = MutableLiveData(0)
    val selectedLetters = MutableLiveData<List<Char>>(emptyList())
    var skipCount = 0
        private set
    var wrongCount = 0
        private set
    var puzzle: WordPuzzle? = null
        private set
    var currentCaption: Caption? = null
        private set

    private var captions: List<Caption> = emptyList()
    private var index = -1
    private var easyMode = true
    private var mediumMode = false
    private var hardMode = false
    private var maxCharacters = 12
    private var wordLimit = 10

    val isSolved: Boolean
        get() = puzzle?.let { selectedLetters.value.orEmpty().size == it.correctAnswer.length } ?: false

    val isGameOver: Boolean
        get() = (playedCount.value ?: 0) >= wordLimit || (index + 1 until captions.size).none { puzzleAt(it) != null }

    fun start(captions: List<Caption>, easyMode: Boolean, mediumMode: Boolean, hardMode: Boolean,
              maxCharacters: Int, wordLimit: Int) {
        this.captions = captions
        this.easyMode = easyMode
        this.mediumMode = mediumMode
        this.hardMode = hardMode
        this.maxCharacters = maxCharacters
        this.wordLimit = wordLimit
        listOf(playedCount, hintCount, easyWordCount, mediumWordCount, hardWordCount).forEach { it.value = 0 }
        skipCount = 0
        wrongCount = 0
        index = -1
        puzzle = null
        currentCaption = null
        selectedLetters.value = emptyList()
    }

    /** Moves [step] captions on (or back) to the next one that hides a word; null when none is left. */
    fun moveTo(step: Int): WordPuzzle? {
        var i = index + step
        while (i in captions.indices) {
            val next = puzzleAt(i)
            if (next != null) {
                index = i
                puzzle = next
                currentCaption = captions[i]
                selectedLetters.value = emptyList()
                return next
            }
            i += step
        }
        return null
    }

    private fun puzzleAt(i: Int) = puzzleOf(captions[i].text, easyMode, mediumMode, hardMode, maxCharacters)

    /** A tapped letter is right only if it is the next letter of the hidden word. */
    fun select(letter: Char): Boolean {
        val answer = puzzle?.correctAnswer ?: return false
        val selected = selectedLetters.value.orEmpty()
        if (selected.size >= answer.length) return false
        if (answer[selected.size] != letter.lowercaseChar()) {
            wrongCount++
            return false
        }
        selectedLetters.value = selected + answer[selected.size]
        if (isSolved) solved(answer)
        return true
    }

    /** Gives the next letter as if tapped; null when the word is complete. */
    fun hint(): Char? {
        val answer = puzzle?.correctAnswer ?: return null
        val letter = answer.getOrNull(selectedLetters.value.orEmpty().size) ?: return null
        hintCount.value = (hintCount.value ?: 0) + 1
        select(letter)
        return letter
    }

    fun skip() {
        if (puzzle == null || isSolved) return
        skipCount++
        playedCount.value = (playedCount.value ?: 0) + 1
    }

    private fun solved(answer: String) {
        playedCount.value = (playedCount.value ?: 0) + 1
        val count = when {
            answer.length <= 4 -> easyWordCount
            answer.length <= 6 -> mediumWordCount
            else -> hardWordCount
        }
        count.value = (count.value ?: 0) + 1
    }

    companion object {
        private val WORD = Regex("[A-Za-z]+")

        /**
         * The word a caption hides: the longest word of the mode's length (easy 3-5 letters, medium
         * 4-7, hard 6 up to maxCharacters) whose letters are all different (the letter rows drop a
         * letter once it is picked, so a letter can stand only once), else the longest such word of
         * 3 letters or more; null if the caption has none.
         */
        fun puzzleOf(text: String, easyMode: Boolean, mediumMode: Boolean, hardMode: Boolean,
                     maxCharacters: Int, random: Random = Random.Default): WordPuzzle? {
            val range = when {
                hardMode -> 6..maxCharacters
                mediumMode -> 4..7
                else -> 3..5
            }
            val words = WORD.findAll(text).filter {
                it.value.length in 3..maxCharacters && it.value.lowercase().toSet().size == it.value.length
            }.toList()
            val word = words.filter { it.value.length in range }.maxByOrNull { it.value.length }
                ?: words.maxByOrNull { it.value.length } ?: return null
            val gap = "_".repeat(word.value.length)
            val sentenceWithGap = text.replaceRange(word.range, gap)
            val highlighted = SpannableString(sentenceWithGap).apply {
                setSpan(ForegroundColorSpan(Color.rgb(0xE6, 0x51, 0x00)), word.range.first, word.range.last + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                setSpan(StyleSpan(Typeface.BOLD), word.range.first, word.range.last + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            val answer = word.value.lowercase()
            return WordPuzzle(text, highlighted, sentenceWithGap, answer.toList().shuffled(random), answer)
        }
    }
}
