/*
 * Holds one inflated book row for a RecyclerView. Rows are created only through from(), because
 * the constructor is private. bind() then pushes a book and its click listener into the binding's
 * variables. buttonViewOptions is set inside bind(), so reading it before the first bind() throws
 * an uninitialized lateinit error.
 */
package com.dortarix.english15000wordwithpicture.audiobook.feature_mybooks.presentation.recyclerView

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dortarix.english15000wordwithpicture.audiobook.feature_mybooks.data.model.LocalBookDomainModel
import com.dortarix.english15000wordwithpicture.audiobook.feature_mybooks.databinding.MyBooksItemLayoutBinding

class LocalBookItemViewHolder private constructor(
    private val binding: MyBooksItemLayoutBinding
) : RecyclerView.ViewHolder(binding.root) {

    lateinit var buttonViewOptions: View
    fun bind(
        item: LocalBookDomainModel,
        itemClickedListener: ItemClickedListener
    ) {
        binding.book = item
        binding.clickListener = itemClickedListener
        val view: TextView = binding.ItemOptions
        buttonViewOptions = view
        // Applies the new variables now rather than on the next frame, so a recycled row never
        // briefly shows the previous book.
        binding.executePendingBindings()
    }

    companion object {
        fun from(parent: ViewGroup): LocalBookItemViewHolder {
            // attachToParent is false because RecyclerView attaches the row view itself.
            val binding = MyBooksItemLayoutBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )

            return LocalBookItemViewHolder(
                binding
            )
        }
    }
}
