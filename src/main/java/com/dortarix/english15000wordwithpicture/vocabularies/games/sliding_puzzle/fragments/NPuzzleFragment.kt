/*
 * The board lives in tiles, read row by row with 0 as the blank, alongside size, the move count,
 * elapsed seconds and isPlaying. newBoard does all dealing: the first view setup, a different
 * spinner size and the shuffle button all go through it, and it resets the counters, redraws the
 * grid and restarts the one-second ticker. During play only slide changes tiles, whether from a
 * tap or from a swipe that points at the blank. Once the board is solved, onSolved stops the
 * ticker, stores the bests for that size and shows the result. Leaving through the exit sheet
 * removes the fragment and asks the host to rate.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.games.sliding_puzzle.fragments

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.BaseAdapter
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.translation.FileNameTranslator
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.translation.Translator
import com.dortarix.english15000wordwithpicture.system_configuration.shared_preference.AppPreferences
import com.dortarix.english15000wordwithpicture.vocabularies.common.activities.present_vocabulary_activity.viewmodel.PresentVocabularyViewModel
import com.dortarix.english15000wordwithpicture.vocabularies.common.contracts.VocabulariesContracts
import com.dortarix.english15000wordwithpicture.vocabularies.common.language_datasets.dataclass.LanguageDatasets
import com.dortarix.english15000wordwithpicture.vocabularies.common.words_dictionaries.dataclass.ObjectWordDictionaryManager
import com.dortarix.english15000wordwithpicture.vocabularies.games.helpers.audio.AudioEffectFiles
import com.dortarix.english15000wordwithpicture.vocabularies.games.helpers.audio.AudioGameSound
import com.dortarix.english15000wordwithpicture.vocabularies.games.helpers.konfetti.Presets
import com.dortarix.english15000wordwithpicture.vocabularies.games.sliding_puzzle.databinding.BottomSheetDialogShowExitOfModuleSlidingPuzzleBinding
import com.dortarix.english15000wordwithpicture.vocabularies.games.sliding_puzzle.databinding.FragmentPuzzleOfModuleSlidingPuzzleBinding
import com.dortarix.english15000wordwithpicture.vocabularies.games.sliding_puzzle.databinding.SpnPuzzleDropdownOfModuleSlidingPuzzleBinding
import com.dortarix.english15000wordwithpicture.vocabularies.games.sliding_puzzle.databinding.SpnPuzzleItemOfModuleSlidingPuzzleBinding
import com.dortarix.english15000wordwithpicture.vocabularies.games.sliding_puzzle.utils.GridViewGesture
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Sliding (N-)puzzle: the spinner picks the board size (3x3 to 5x5), shuffle deals a solvable board, a tap
 * or a swipe slides a tile next to the blank. Solving shows the moves and time taken with the fewest moves
 * and fastest time of this session; the trivia line shows a word of the topic.
 */
class NPuzzleFragment : Fragment() {

    private lateinit var binding: FragmentPuzzleOfModuleSlidingPuzzleBinding
    private val presentVocabularyViewModel: PresentVocabularyViewModel by activityViewModels()
    private val audioGameSound: AudioGameSound = AudioGameSound.getInstance()
    /**
     * Posts on the main thread, so the ticker may update views directly.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Null when the host activity does not implement OnRateApp; exit then skips the rating call.
     */
    private var onRateApp: VocabulariesContracts.OnRateApp? = null

    /**
     * The board's side length, and the key into the best-result maps.
     */
    private var size = 3
    /** Tile numbers by board position; 0 is the blank. */
    private var tiles = IntArray(0)
    private var moves = 0
    private var seconds = 0
    /**
     * False after solving until the next deal, so taps and swipes on a solved board do nothing.
     */
    private var isPlaying = false
    /**
     * Session bests keyed by board side, held in memory only and lost with the fragment instance.
     */
    private val fewestMoves = HashMap<Int, Int>()
    private val fastestTimes = HashMap<Int, Int>()

    private val ticker = object : Runnable {
        override fun run() {
            seconds++
            binding.tvTimeTaken.text = formatTime(seconds)
            // Re-posts itself each second and keeps counting until removeCallbacks stops it.
            handler.postDelayed(this, 1000)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentPuzzleOfModuleSlidingPuzzleBinding.inflate(inflater)
        onRateApp = activity as? VocabulariesContracts.OnRateApp
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvTitle.text = presentVocabularyViewModel.getTopicName()
        binding.tvTrivia.text = topicWord()
        val sizes = listOf(3, 4, 5)
        // Resource 0 is never used because both view methods are overridden.
        binding.spnPuzzle.adapter = object : ArrayAdapter<Int>(requireContext(), 0, sizes) {
            override fun getView(position: Int, convertView: View?, parent: ViewGroup): View =
                SpnPuzzleItemOfModuleSlidingPuzzleBinding.inflate(layoutInflater, parent, false).root
                    .apply { text = label(sizes[position]) }

            override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View =
                SpnPuzzleDropdownOfModuleSlidingPuzzleBinding.inflate(layoutInflater, parent, false).root
                    .apply { text = label(sizes[position]) }
        }
        binding.spnPuzzle.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, v: View?, position: Int, id: Long) {
                // The spinner reports its first selection after layout. Because onViewCreated has
                // already dealt a 3 x 3 board, that call only redeals when the size differs or no
                // board exists.
                if (sizes[position] != size || tiles.isEmpty()) newBoard(sizes[position])
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        binding.gvgPuzzle.setOnItemClickListener { _, _, position, _ -> slide(position) }
        // Finds the cell the swiped tile would move into and slides only if that cell is the
        // blank. Example on 4 x 4: a swipe LEFT on 6 targets 5. Targets off the board, such as -1
        // or 16, never equal the blank's index.
        binding.gvgPuzzle.onSwipeListener = { position, direction ->
            val blank = tiles.indexOf(0)
            val target = when (direction) {
                GridViewGesture.Direction.UP -> position - size
                GridViewGesture.Direction.DOWN -> position + size
                // Column checks keep a sideways swipe from wrapping into the next row.
                GridViewGesture.Direction.LEFT -> if (position % size > 0) position - 1 else -1
                GridViewGesture.Direction.RIGHT -> if (position % size < size - 1) position + 1 else -1
            }
            if (target == blank) slide(position)
        }
        binding.btnShuffle.setOnClickListener { newBoard(size) }
        binding.imbFinish.setOnClickListener { showExit() }
        newBoard(size)
    }

    private fun label(n: Int) = "$n x $n"

    private fun topicWord(): String {
        // An empty topic leaves the trivia line blank.
        val card = presentVocabularyViewModel.getAllData().randomOrNull() ?: return ""
        return when (card) {
            is ObjectWordDictionaryManager -> card.objectWordAPI?.word ?: ""
            is LanguageDatasets -> card.translate[AppPreferences.codeLanguageLearn] ?: card.identification
            else -> ""
        }
    }

    /** Deals a board by random legal moves from the solved one, so every board can be solved. */
    private fun newBoard(newSize: Int) {
        size = newSize
        // Solved order: position i holds i + 1 and the last position holds 0, so a 3 x 3 board
        // starts as 1 to 8 followed by the blank.
        tiles = IntArray(size * size) { (it + 1) % (size * size) }
        var blank = tiles.lastIndex
        var previous = -1
        // Walks the blank through size x size x 20 random moves, 180 on 3 x 3. Skipping the cell
        // it just left avoids undoing the last move at once. Every cell has at least two
        // neighbours, so the filtered list is never empty.
        repeat(size * size * 20) {
            val next = neighbours(blank).filter { it != previous }.random()
            tiles[blank] = tiles[next]
            tiles[next] = 0
            previous = blank
            blank = next
        }
        // A walk that lands back on the solved order is dealt again.
        if (isSolved()) return newBoard(size)
        moves = 0
        seconds = 0
        binding.tvMoveNumber.text = "0"
        binding.tvTimeTaken.text = formatTime(0)
        binding.tvSuccess.visibility = View.GONE
        // Columns are set before the new adapter, so the grid lays the tiles out at the new size.
        binding.gvgPuzzle.numColumns = size
        showBoard()
        // Removing first keeps a single ticker; a second post would make the clock count twice per
        // second.
        handler.removeCallbacks(ticker)
        handler.postDelayed(ticker, 1000)
        isPlaying = true
    }

    /**
     * Up, down, left and right, keeping only cells on the board. Example on 3 x 3: position 3 is
     * in column 0, so 2 is not its neighbour even though that index exists.
     */
    private fun neighbours(position: Int): List<Int> = listOfNotNull(
        (position - size).takeIf { it >= 0 },
        (position + size).takeIf { it < size * size },
        (position - 1).takeIf { position % size > 0 },
        (position + 1).takeIf { position % size < size - 1 }
    )

    private fun slide(position: Int) {
        val blank = tiles.indexOf(0)
        // Only tiles next to the blank move; tapping the blank itself does nothing because a cell
        // is not its own neighbour.
        if (!isPlaying || position !in neighbours(blank)) return
        tiles[blank] = tiles[position]
        tiles[position] = 0
        moves++
        binding.tvMoveNumber.text = moves.toString()
        showBoard()
        if (isSolved()) onSolved()
    }

    /**
     * True when each position holds its index + 1 and the last holds 0.
     */
    private fun isSolved() = tiles.indices.all { tiles[it] == (it + 1) % (size * size) }

    private fun onSolved() {
        isPlaying = false
        handler.removeCallbacks(ticker)
        // The first solve for a size records its own result; later solves keep the smaller value.
        fewestMoves[size] = minOf(fewestMoves[size] ?: moves, moves)
        fastestTimes[size] = minOf(fastestTimes[size] ?: seconds, seconds)
        binding.tvFewestMoves.text = fewestMoves[size].toString()
        binding.tvFastestTime.text = formatTime(fastestTimes[size] ?: seconds)
        binding.tvSuccess.text = "$moves / ${formatTime(seconds)}"
        binding.tvSuccess.visibility = View.VISIBLE
        binding.viewKonfetti.start(Presets.festive())
        audioGameSound.playSoundEffect(AudioEffectFiles.SoundWin.fileName)
    }

    /**
     * Minutes are not capped: 125 s gives 02:05 and 3725 s gives 62:05.
     */
    private fun formatTime(total: Int) = String.format("%02d:%02d", total / 60, total % 60)

    /**
     * A fresh adapter on every move redraws the whole grid. The blank is inflated but INVISIBLE,
     * so it keeps its slot in the grid.
     */
    private fun showBoard() {
        binding.gvgPuzzle.adapter = object : BaseAdapter() {
            override fun getCount() = tiles.size
            override fun getItem(position: Int) = tiles[position]
            override fun getItemId(position: Int) = position.toLong()
            override fun getView(position: Int, convertView: View?, parent: ViewGroup): View =
                SpnPuzzleItemOfModuleSlidingPuzzleBinding.inflate(layoutInflater, parent, false).root.apply {
                    text = if (tiles[position] == 0) "" else tiles[position].toString()
                    visibility = if (tiles[position] == 0) View.INVISIBLE else View.VISIBLE
                }
        }
    }

    private fun showExit() {
        val bottomSheetDialog = BottomSheetDialog(requireContext())
        val sheet = BottomSheetDialogShowExitOfModuleSlidingPuzzleBinding.inflate(LayoutInflater.from(requireContext()))
        // A null translation shows as empty text.
        sheet.tvTitle.text = Translator.getTranslator(FileNameTranslator.FinishYourHomeWork.fileName) ?: ""
        sheet.btnContinue.text = Translator.getTranslator(FileNameTranslator.Continue.fileName) ?: ""
        sheet.btnContinue.setOnClickListener { bottomSheetDialog.dismiss() }
        sheet.btnExit.setOnClickListener {
            bottomSheetDialog.dismiss()
            // The fragment is removed before the host is asked to rate.
            parentFragmentManager.beginTransaction().remove(this).commit()
            onRateApp?.onRateApp()
        }
        bottomSheetDialog.setContentView(sheet.root)
        bottomSheetDialog.show()
    }

    override fun onDestroyView() {
        // The handler outlives the view, so the ticker is stopped here before it can touch a
        // destroyed binding.
        handler.removeCallbacks(ticker)
        super.onDestroyView()
    }

    companion object {
        /**
         * Takes no arguments; the board state is built in onViewCreated.
         */
        fun newInstance(): NPuzzleFragment = NPuzzleFragment()
    }
}
