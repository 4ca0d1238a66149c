/*
 * Builds a word-search grid and word list from topic data in reset, and startCounter runs a
 * once-a-second clock on the main looper. Touches drive onSelectStart, onSelectMove and
 * onSelectEnd in that order, and these keep the selection over the current board. Selection and
 * found flags are set in place on the board's BoardCharacter objects, so whoever displays the
 * board sees the changes by redrawing the same cells. onDestroy stops the clock; otherwise the
 * ticker keeps reposting itself until time runs out.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.games.wordfindify.presenter.board

import android.os.Handler
import android.os.Looper
import com.dortarix.english15000wordwithpicture.settings.shared_preference.AppPreferences
import com.dortarix.english15000wordwithpicture.vocabularies.games.wordfindify.models.BoardCharacter
import com.dortarix.english15000wordwithpicture.vocabularies.games.wordfindify.models.WordAvailable
import com.dortarix.english15000wordwithpicture.vocabularies.language_datasets.LanguageDatasets
import com.dortarix.english15000wordwithpicture.vocabularies.language_datasets.ObjectWordAPI
import java.util.Locale
import kotlin.math.abs
import kotlin.math.max

/**
 * The word-search game: hides a topic's words in a letter grid (easy: across and down on 8 x 8; medium:
 * also diagonal on 10 x 10; hard: also backwards on 12 x 12), follows the player's straight-line
 * selection, strikes found words, and runs the clock (easy 5, medium 4, hard 3 minutes). All words found
 * before the time is up wins.
 */
class BoardPresenter(private val listener: BoardListener) {

    private var board = ArrayList<ArrayList<BoardCharacter>>()
    private var words = ArrayList<WordAvailable>()
    /**
     * The cell where the current drag began; it is null between drags, which makes onSelectMove
     * ignore moves.
     */
    private var selectionStart: BoardCharacter? = null
    private val selection = ArrayList<BoardCharacter>()
    private val handler = Handler(Looper.getMainLooper())
    private var secondsLeft = 0
    /**
     * Ticks down once a second, reporting the clock each time; at zero it reports a loss and stops
     * reposting itself.
     */
    private val ticker = object : Runnable {
        override fun run() {
            secondsLeft--
            listener.updateClockTime(clock())
            if (secondsLeft <= 0) listener.onLose() else handler.postDelayed(this, 1000)
        }
    }

    fun getBoard(): ArrayList<ArrayList<BoardCharacter>> = board

    fun setBoard(board: ArrayList<ArrayList<BoardCharacter>>) {
        this.board = board
    }

    fun getAllWords(): ArrayList<WordAvailable> = words

    fun buildEmptyBoard(size: Int = SIZE_EASY): ArrayList<ArrayList<BoardCharacter>> =
        ArrayList((0 until size).map { row -> ArrayList((0 until size).map { column -> BoardCharacter(' ', row, column) }) })

    /** Builds a new board for the difficulty from the topic's words (ObjectWordAPI or LanguageDatasets). */
    fun reset(difficulty: String, data: List<Any>) {
        // Any difficulty other than "hard" or "medium" falls back to easy.
        val size = when (difficulty) { "hard" -> SIZE_HARD; "medium" -> SIZE_MEDIUM; else -> SIZE_EASY }
        // The most words hidden; fewer are placed when candidates run out or placement fails.
        val count = when (difficulty) { "hard" -> 8; "medium" -> 6; else -> 4 }
        // Medium keeps only the directions with no negative step: right, down and the down-right
        // diagonal.
        val directions = when (difficulty) {
            "hard" -> ALL_DIRECTIONS
            "medium" -> ALL_DIRECTIONS.filter { it.first >= 0 && it.second >= 0 }
            else -> listOf(0 to 1, 1 to 0)
        }
        val grid = Array(size) { CharArray(size) { ' ' } }
        val placed = ArrayList<WordAvailable>()
        // Candidates are tried in random order, after dropping items that do not convert.
        for (candidate in data.mapNotNull { toWordAvailable(it) }.shuffled()) {
            if (placed.size == count) break
            val letters = candidate.word
            // Words under two letters, longer than the side, or already placed are skipped; on 8 x
            // 8 a nine-letter word never goes in.
            if (letters.length !in 2..size || placed.any { it.word == letters }) continue
            if (place(grid, letters, directions)) placed.add(candidate)
        }
        // Random letters fill the blanks; since onSelectEnd compares text only, a hidden word
        // spelled by chance elsewhere also counts.
        val alphabet = ('A'..'Z').toList()
        board = ArrayList((0 until size).map { row ->
            ArrayList((0 until size).map { column ->
                BoardCharacter(if (grid[row][column] == ' ') alphabet.random() else grid[row][column], row, column)
            })
        })
        words = placed
        // A new board drops the old selection, whose cells belong to the previous grid.
        selection.clear()
        selectionStart = null
    }

    private fun toWordAvailable(item: Any): WordAvailable? {
        // A language dataset gives its learn-language translation (or its identification) as the
        // word and its speak-language translation as the translation.
        val (word, translate, image) = when (item) {
            is ObjectWordAPI -> Triple(item.word, null, item.extensionWord?.imageEdited?.firstOrNull())
            is LanguageDatasets -> Triple(item.translate[AppPreferences.codeLanguageLearn] ?: item.identification,
                item.translate[AppPreferences.codeLanguageSpeak], item.imageEdited.firstOrNull())
            else -> return null
        }
        // The root locale keeps the case change from depending on the device language, so "ice"
        // always becomes "ICE".
        val letters = word.uppercase(Locale.ROOT)
        // Only words of plain letters can be hidden in the grid.
        if (!letters.all { it in 'A'..'Z' }) return null
        return WordAvailable(letters, translate, image)
    }

    private fun place(grid: Array<CharArray>, word: String, directions: List<Pair<Int, Int>>): Boolean {
        val size = grid.size
        // Up to 100 random tries of start cell and direction; a false result leaves the grid
        // unchanged.
        repeat(100) {
            val (dr, dc) = directions.random()
            val row = (0 until size).random()
            val column = (0 until size).random()
            // The last letter's cell: five letters from (2, 6) going right end at column 10,
            // outside an 8 x 8 grid, so that try is dropped.
            val endRow = row + dr * (word.length - 1)
            val endColumn = column + dc * (word.length - 1)
            if (endRow !in 0 until size || endColumn !in 0 until size) return@repeat
            val fits = word.indices.all { i ->
                val c = grid[row + dr * i][column + dc * i]
                // Crossing words may share a cell only where their letters agree.
                c == ' ' || c == word[i]
            }
            if (fits) {
                word.indices.forEach { i -> grid[row + dr * i][column + dc * i] = word[i] }
                return true
            }
        }
        return false
    }

    fun startCounter(difficulty: String) {
        // Removing a pending tick first keeps a restart from running two clocks.
        handler.removeCallbacks(ticker)
        secondsLeft = when (difficulty) { "hard" -> 180; "medium" -> 240; else -> 300 }
        listener.updateClockTime(clock())
        handler.postDelayed(ticker, 1000)
    }

    /**
     * Minutes and seconds: 245 seconds shows as 04:05.
     */
    private fun clock() = String.format(Locale.ROOT, "%02d:%02d", secondsLeft / 60, secondsLeft % 60)

    /** A finger went down on a letter. */
    fun onSelectStart(character: BoardCharacter) {
        // The start cell alone becomes the selection until the finger moves.
        selectionStart = character
        select(character)
    }

    /** The finger moved onto a letter: the selection is the straight line from the first letter towards it. */
    fun onSelectMove(character: BoardCharacter) {
        val start = selectionStart ?: return
        val dr = character.row - start.row
        val dc = character.column - start.column
        // Only across, down and diagonal lines count.
        if (dr != 0 && dc != 0 && abs(dr) != abs(dc)) return
        selection.forEach { it.selected = false }
        selection.clear()
        // Cells from the start to the finger, both included; (1, 1) to (4, 4) gives steps = 3 and
        // four diagonal cells.
        val steps = max(abs(dr), abs(dc))
        for (i in 0..steps) {
            val row = start.row + Integer.signum(dr) * i
            val column = start.column + Integer.signum(dc) * i
            board[row][column].also { it.selected = true; selection.add(it) }
        }
        // The live list is passed, so the listener's reference changes with later moves.
        listener.updateSelectedWord(selection, false)
    }

    private fun select(character: BoardCharacter) {
        selection.forEach { it.selected = false }
        selection.clear()
        character.selected = true
        selection.add(character)
        listener.updateSelectedWord(selection, false)
    }

    /** The finger was lifted: a selection that spells a hidden word (either way) finds it. */
    fun onSelectEnd() {
        val text = selection.joinToString("") { it.char.toString() }
        // The selection may read either way; struck words are skipped so a word cannot be found
        // twice.
        val found = words.firstOrNull { !it.strikethrough && (it.word == text || it.word == text.reversed()) }
        selection.forEach { it.selected = false }
        if (found != null) {
            found.strikethrough = true
            selection.forEach { it.found = true }
            // A copy is sent because the live selection is cleared below.
            listener.updateSelectedWord(ArrayList(selection), true)
            listener.updateWordList(words)
            // Finding the last word stops the clock before victory is reported.
            if (words.all { it.strikethrough }) {
                handler.removeCallbacks(ticker)
                listener.onVictory()
            }
        } else {
            listener.updateSelectedWord(null, false)
        }
        selection.clear()
        selectionStart = null
    }

    fun onDestroy() {
        // Must be called when the screen goes away, or the ticker keeps running and can still
        // report a loss.
        handler.removeCallbacks(ticker)
    }

    companion object {
        const val SIZE_EASY = 8
        const val SIZE_MEDIUM = 10
        const val SIZE_HARD = 12
        private val ALL_DIRECTIONS = listOf(0 to 1, 1 to 0, 1 to 1, -1 to 1, 0 to -1, -1 to 0, -1 to -1, 1 to -1)
    }
}
