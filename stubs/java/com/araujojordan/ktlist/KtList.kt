package com.araujojordan.ktlist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Replacement for KtList (com.araujojordan:ktlist, JitPack only, not served here): a RecyclerView adapter
 * that inflates layoutResId for each item and hands item and view to viewHolder; setList swaps the items.
 */
class KtList<T>(
    list: List<T>,
    private val layoutResId: Int,
    private val viewHolder: (item: T, view: View) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val items = ArrayList<T>(list)

    fun setList(list: List<T>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(layoutResId, parent, false)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = viewHolder(items[position], holder.itemView)

    override fun getItemCount(): Int = items.size
}
