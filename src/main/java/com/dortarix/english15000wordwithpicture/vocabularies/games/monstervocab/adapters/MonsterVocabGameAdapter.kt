/*
 * Holds its own copy of the round's items, which updateCards swaps whole before a full rebind.
 * Each row is a TButton built in code, full width with wrap-content height. bind sets the label
 * from the item's type and wires a click that reports the item and its adapter position as read at
 * tap time.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.games.monstervocab.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dortarix.english15000wordwithpicture.settings.helpers.customfun.TButton
import com.dortarix.english15000wordwithpicture.settings.shared_preference.AppPreferences
import com.dortarix.english15000wordwithpicture.vocabularies.language_datasets.LanguageDatasets
import com.dortarix.english15000wordwithpicture.vocabularies.language_datasets.ObjectWordAPI

/**
 * Monster vocab's answer buttons, one a word of the round (ObjectWordAPI or LanguageDatasets, in the
 * language being learnt); a tap goes to the listener with the tapped button.
 */
class MonsterVocabGameAdapter(
    private val context: Context,
    private val onClickListener: ItemClickListener
) : RecyclerView.Adapter<MonsterVocabGameAdapter.ViewHolder>() {

    interface ItemClickListener {
        /**
         * view is the tapped button itself, so the listener can change that button directly.
         */
        fun onItemClickListener(item: Any, position: Int, view: TButton)
    }

    private val dataList = ArrayList<Any>()

    @SuppressLint("NotifyDataSetChanged")
    fun updateCards(itemList: List<Any>) {
        dataList.clear()
        dataList.addAll(itemList)
        notifyDataSetChanged()
    }

    class ViewHolder(val button: TButton) : RecyclerView.ViewHolder(button)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val button = TButton(context)
        /**
         * The margins are raw pixels, 8 on each side.
         */
        button.layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            .apply { setMargins(8, 8, 8, 8) }
        return ViewHolder(button)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = dataList[position]
        // Unknown item types and missing translations give an empty label.
        holder.button.text = when (item) {
            is ObjectWordAPI -> item.word
            is LanguageDatasets -> item.translate[AppPreferences.codeLanguageLearn]
            else -> ""
        }
        // bindingAdapterPosition is read at tap time and is -1 (NO_POSITION) once the holder is
        // unbound.
        holder.button.setOnClickListener { onClickListener.onItemClickListener(item, holder.bindingAdapterPosition, holder.button) }
    }

    override fun getItemCount(): Int = dataList.size
}
