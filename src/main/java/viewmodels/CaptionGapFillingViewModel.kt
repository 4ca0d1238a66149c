package viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.android.material.imageview.gaing.pesnon.ui.vel.SentenceCaptionGapFilling
import com.google.android.youtube.common.captions.model.Caption
import kotlin.random.Random

/**
 * The gap-filling game: each caption in turn loses some words (one in easy mode, two in medium,
 * three in hard) and the player picks them from the options, gap after gap. A right pick fills
 * the gap (10 points, the streak grows), a wrong one counts as a mistake and breaks the streak;
 * a hint fills the next gap for the player.
 */
class CaptionGapFillingViewModel : ViewModel() {
    val gapFilling = MutableLiveData<SentenceCaptionGapFilling>()
    val chosenOptions = MutableLiveData<List<String>>(emptyList())
    val score = MutableLiveData(0)
    val correctCount = MutableLiveData(0)
    val wrongCount = MutableLiveData(0)
    val totalCount = MutableLiveData(0)
    val hintCount = MutableLiveData(0)
    val bestStreak = MutableLiveData(0)

    var captions: List<Caption> = emptyList()
        private set
    var position = 0
        private set
    var gapsPerCaption = 1
    var random: Random = Random.Default
    private var streak = 0

    fun start(captions: List<Caption>, gapsPerCaption: Int) {
        this.captions = captions.filter { it.text.isNotBlank() }
        this.gapsPerCaption = gapsPerCaption
        listOf(score, correctCount, wrongCount, totalCount, hintCount, bestStreak).forEach { it.value = 0 }
        streak = 0
        moveTo(0)
    }

    fun hasNext(): Boolean = position + 1 < captions.size

    /** Shows the caption at [index] with fresh gaps; false when there is none. */
    fun moveTo(index: Int): Boolean {
        if (index !in captions.indices) return false
        position = index
        chosenOptions.value = emptyList()
        gapFilling.value = build(captions[index])
        return true
    }

    /** The player picks [word] for the next open gap; true when it is the right word. */
    fun choose(word: String): Boolean {
        val current = gapFilling.value ?: return false
        if (current.isComplete) return false
        if (!word.equals(current.gapWords[current.filled.size], ignoreCase = true)) {
            wrongCount.value = (wrongCount.value ?: 0) + 1
            streak = 0
            return false
        }
        correctCount.value = (correctCount.value ?: 0) + 1
        score.value = (score.value ?: 0) + 10
        streak++
        bestStreak.value = maxOf(bestStreak.value ?: 0, streak)
        fill(current, word)
        return true
    }

    /** Fills the next open gap with its word, as a hint; returns that word. */
    fun hint(): String? {
        val current = gapFilling.value ?: return null
        if (current.isComplete) return null
        val used = (chosenOptions.value ?: emptyList()).toMutableList()
        val word = current.allOptions.firstOrNull {
            !used.remove(it) && it.equals(current.gapWords[current.filled.size], ignoreCase = true)
        } ?: return null
        hintCount.value = (hintCount.value ?: 0) + 1
        fill(current, word)
        return word
    }

    /** Takes the last placed word out of its gap again. */
    fun removeLast() {
        val current = gapFilling.value ?: return
        if (current.filled.isEmpty()) return
        if (current.isComplete) totalCount.value = (totalCount.value ?: 0) - 1
        chosenOptions.value = (chosenOptions.value ?: emptyList()).dropLast(1)
        gapFilling.value = current.copy(filled = current.filled.dropLast(1))
    }

    private fun fill(current: SentenceCaptionGapFilling, word: String) {
        chosenOptions.value = (chosenOptions.value ?: emptyList()) + word
        val next = current.copy(filled = current.filled + SentenceCaptionGapFilling.core(word))
        // A caption whose gaps are all filled counts as one sentence learnt.
        if (next.isComplete) totalCount.value = (totalCount.value ?: 0) + 1
        gapFilling.value = next
    }

    private fun build(caption: Caption): SentenceCaptionGapFilling {
        val words = caption.text.trim().split(Regex("\\s+"))
        val candidates = words.indices.filter { SentenceCaptionGapFilling.core(words[it]).length >= 3 }
            .ifEmpty { words.indices.filter { SentenceCaptionGapFilling.core(words[it]).isNotEmpty() } }
        val gaps = candidates.shuffled(random).take(gapsPerCaption).sorted()
        val answers = gaps.map { SentenceCaptionGapFilling.core(words[it]) }
        // Other options come from the other captions' words, two for each gap.
        val others = captions.flatMap { it.text.split(Regex("\\s+")) }.map { SentenceCaptionGapFilling.core(it) }
            .filter { it.length >= 3 && answers.none { answer -> answer.equals(it, ignoreCase = true) } }
            .distinctBy { it.lowercase() }
            .shuffled(random).take(answers.size * 2)
        return SentenceCaptionGapFilling(caption, words, gaps, (answers + others).shuffled(random))
    }
}
