package puzzlemodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.android.material.card.pzle.psenion.ui.vel.LoadingState
import com.google.android.material.card.pzle.psenion.ui.vel.SentencePuzzle
import com.google.android.youtube.common.captions.model.Caption

/**
 * The captions puzzle's state: one puzzle per caption (its words shuffled), the puzzle on screen,
 * the words a hint or the answer revealed, and the counters the result dialog shows.
 */
class PuzzleViewModel : ViewModel() {
    val loadingState = MutableLiveData(LoadingState.LOADING)
    val puzzles = MutableLiveData<List<SentencePuzzle>>(emptyList())
    val current = MutableLiveData(0)
    val revealedLetters = MutableLiveData<List<String>>(emptyList())

    /** Sentences put in order right. */
    val correctCount = MutableLiveData(0)
    val hints = MutableLiveData(0)
    val points = MutableLiveData(0)
    /** Sentences played (checked right or given up). */
    val sentences = MutableLiveData(0)
    /** Lives spent: checks with the words out of order. */
    val lives = MutableLiveData(0)
    /** Times the answer was shown instead of solved. */
    val skippedCount = MutableLiveData(0)

    var captions: List<Caption> = emptyList()
        private set
    /** The puzzle on screen was solved or given up: a second check or answer counts nothing. */
    var finished = false
        private set

    val currentPuzzle: SentencePuzzle? get() = puzzles.value?.getOrNull(current.value ?: 0)
    val currentCaption: Caption? get() = captions.getOrNull(current.value ?: 0)
    val words: List<String> get() = currentPuzzle?.fullSentence?.split(" ") ?: emptyList()

    /** One puzzle per caption whose cleaned text is given (same order); its words are shuffled out of order. */
    fun setCaptions(captions: List<Caption>, texts: List<String>) {
        this.captions = captions
        puzzles.value = texts.map { SentencePuzzle(it, shuffle(it.split(" "))) }
        current.value = 0
        finished = false
        revealedLetters.value = emptyList()
        loadingState.value = if (texts.isEmpty()) LoadingState.ERROR else LoadingState.LOADED
    }

    fun shuffle(words: List<String>): List<String> {
        if (words.distinct().size < 2) return words
        var shuffled = words.shuffled()
        while (shuffled == words) shuffled = words.shuffled()
        return shuffled
    }

    /** True when [placed] is the sentence's words in order; a right order scores once, a wrong one spends a life. */
    fun check(placed: List<String>): Boolean {
        val right = placed == words
        if (finished) return right
        if (right) {
            finished = true
            correctCount.value = (correctCount.value ?: 0) + 1
            sentences.value = (sentences.value ?: 0) + 1
            points.value = (points.value ?: 0) + POINTS_PER_SENTENCE
        } else {
            lives.value = (lives.value ?: 0) + 1
        }
        return right
    }

    /** A hint reveals the next word of the sentence in its place. */
    fun revealNextWord() {
        val revealed = revealedLetters.value ?: emptyList()
        if (finished || revealed.size >= words.size) return
        hints.value = (hints.value ?: 0) + 1
        revealedLetters.value = words.take(revealed.size + 1)
    }

    /** The answer reveals the whole sentence; the sentence counts as played, not solved. */
    fun revealAnswer() {
        revealedLetters.value = words
        if (finished) return
        finished = true
        sentences.value = (sentences.value ?: 0) + 1
        skippedCount.value = (skippedCount.value ?: 0) + 1
    }

    /** Moves to the next puzzle; false after the last one. */
    fun next(): Boolean {
        val index = (current.value ?: 0) + 1
        if (index >= (puzzles.value?.size ?: 0)) return false
        current.value = index
        finished = false
        revealedLetters.value = emptyList()
        return true
    }

    /** Starts the puzzles over with the counters at zero. */
    fun restart() {
        listOf(correctCount, hints, points, sentences, lives, skippedCount).forEach { it.value = 0 }
        current.value = 0
        finished = false
        revealedLetters.value = emptyList()
    }

    companion object {
        const val POINTS_PER_SENTENCE = 10
    }
}
