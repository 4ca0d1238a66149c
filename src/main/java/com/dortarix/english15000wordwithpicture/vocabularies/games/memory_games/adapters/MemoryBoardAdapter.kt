/*
 * Cards of the memory board: face down a plain back, face up the card's word; a found pair is
 * dimmed. A tap hands the card's position and word to the listener.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.games.memory_games.adapters

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dortarix.english15000wordwithpicture.system_configuration.shared_preference.AppPreferences
import com.dortarix.english15000wordwithpicture.vocabularies.common.language_datasets.dataclass.LanguageDatasets
import com.dortarix.english15000wordwithpicture.vocabularies.common.words_dictionaries.dataclass.ObjectWordDictionaryManager
import com.dortarix.english15000wordwithpicture.vocabularies.games.memory_games.models.BoardSize
import com.dortarix.english15000wordwithpicture.vocabularies.games.memory_games.models.MemoryCard

/**
 * cards is read on every bind but never changed here; whoever flips a card has to notify the
 * adapter for the change to show.
 */
class MemoryBoardAdapter(
    private val context: Context,
    private val boardSize: BoardSize,
    private val cards: List<MemoryCard>,
    private val cardClickListener: CardClickListener
) : RecyclerView.Adapter<MemoryBoardAdapter.ViewHolder>() {

    interface CardClickListener {
        /**
         * position is the one captured at bind time, and data is that card's own item.
         */
        fun onCardClicked(position: Int, data: Any)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val cardView = TextView(context).apply {
            gravity = Gravity.CENTER
            val margin = MARGIN_SIZE
            // Cell size is the parent's share per column or row minus both margins. Example: a
            // parent 1000 px wide with boardSize width 4 gives 250 − 20 = 230 px. Before
            // measuring, the negative result is clamped to 0.
            val params = ViewGroup.MarginLayoutParams(
                (parent.width / boardSize.width - 2 * margin).coerceAtLeast(0),
                (parent.height / boardSize.height - 2 * margin).coerceAtLeast(0)
            )
            params.setMargins(margin, margin, margin, margin)
            layoutParams = params
        }
        return ViewHolder(cardView)
    }

    override fun getItemCount() = cards.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) = holder.bind(position)

    inner class ViewHolder(private val cardView: TextView) : RecyclerView.ViewHolder(cardView) {
        fun bind(position: Int) {
            val card = cards[position]
            // The word is shown only while the card is face up, so a face-down card gives nothing
            // away.
            cardView.text = if (card.isFaceUp) wordOf(card.data) else ""
            cardView.setBackgroundColor(if (card.isFaceUp) Color.WHITE else Color.DKGRAY)
            // Dimming depends only on isMatched, whatever the face-up state.
            cardView.alpha = if (card.isMatched) 0.4f else 1.0f
            // Sends the item along with the position, so the listener need not look the card up
            // again.
            cardView.setOnClickListener { cardClickListener.onCardClicked(position, card.data) }
        }
    }

    private fun wordOf(data: Any): String = when (data) {
        is ObjectWordDictionaryManager -> data.objectWordAPI?.word ?: ""
        is LanguageDatasets -> data.translate[AppPreferences.codeLanguageLearn ?: ""] ?: ""
        else -> ""
    }

    companion object {
        /**
         * Raw pixels, not dp, applied on all four sides, so neighbouring cards end up 20 px apart.
         */
        private const val MARGIN_SIZE = 10
    }
}
