/*
 * Flattens the presenter's board row by row into one list, which a GridLayoutManager with one
 * column per row lays out, and handles touches on the whole RecyclerView instead of per cell. A
 * touch is mapped to the cell under it, then forwarded to the presenter's onSelectStart,
 * onSelectMove and onSelectEnd. Because the presenter changes cell flags in place, the adapter
 * then rebinds every cell. updateGrid must be called with each new board, since the adapter keeps
 * its own flattened list.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.games.wordfindify.views.board

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dortarix.english15000wordwithpicture.vocabularies.games.wordfindify.models.BoardCharacter
import com.dortarix.english15000wordwithpicture.vocabularies.games.wordfindify.presenter.board.BoardPresenter

/**
 * Shows the word-search grid, one cell a letter (selected letters orange, found ones green), and turns a
 * drag across the grid into the presenter's selection. cellPadding is each cell's padding in pixels;
 * a readOnly board ignores touches.
 */
class BoardAdapter(
    private val context: Context,
    private val presenter: BoardPresenter,
    private val cellPadding: Int,
    private val readOnly: Boolean
) : RecyclerView.Adapter<BoardAdapter.CellHolder>() {

    class CellHolder(val textView: TextView) : RecyclerView.ViewHolder(textView)

    /**
     * Index is row * columns + column, so row 2, column 3 of an 8 x 8 board is 19; these are the
     * presenter's own cell objects.
     */
    private var cells: List<BoardCharacter> = emptyList()
    private var columns = 1
    private var recyclerView: RecyclerView? = null

    @SuppressLint("NotifyDataSetChanged")
    fun updateGrid(board: ArrayList<ArrayList<BoardCharacter>>) {
        cells = board.flatten()
        // A square board gives one column per row; the minimum of 1 keeps GridLayoutManager valid
        // for an empty board.
        columns = board.size.coerceAtLeast(1)
        // A new manager applies the new column count when the adapter is already attached.
        recyclerView?.layoutManager = GridLayoutManager(context, columns)
        notifyDataSetChanged()
    }

    @SuppressLint("ClickableViewAccessibility", "NotifyDataSetChanged")
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
        recyclerView.layoutManager = GridLayoutManager(context, columns)
        // On a readOnly board, false leaves the touch to the RecyclerView's own handling.
        recyclerView.setOnTouchListener { view, event ->
            if (readOnly) return@setOnTouchListener false
            val child = (view as RecyclerView).findChildViewUnder(event.x, event.y)
            // Touches between or outside cells give null; only down and move need a cell.
            val cell = child?.let { view.getChildLayoutPosition(it) }?.takeIf { it in cells.indices }?.let { cells[it] }
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> cell?.let { presenter.onSelectStart(it) }
                MotionEvent.ACTION_MOVE -> cell?.let { presenter.onSelectMove(it) }
                // Lifting always ends the selection, even off the grid.
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> presenter.onSelectEnd()
            }
            // Every touch event rebinds all cells, since any of them may have changed colour.
            notifyDataSetChanged()
            true
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CellHolder {
        val textView = TextView(context)
        textView.gravity = Gravity.CENTER
        textView.setPadding(cellPadding, cellPadding, cellPadding, cellPadding)
        textView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return CellHolder(textView)
    }

    override fun onBindViewHolder(holder: CellHolder, position: Int) {
        val cell = cells[position]
        holder.textView.text = cell.char.toString()
        holder.textView.setBackgroundColor(
            when {
                // Selected is checked before found, so a found cell under the finger shows orange.
                cell.selected -> Color.rgb(255, 183, 77)
                cell.found -> Color.rgb(129, 199, 132)
                else -> Color.TRANSPARENT
            }
        )
    }

    override fun getItemCount(): Int = cells.size
}
