/*
 * Keeps a growing list of pages in which a null entry is the loading row; getItemViewType picks
 * the row type from whether the entry is null, and onBindViewHolder fills only page rows. While
 * the next pages are fetched, the caller adds a loading row with addLoadingView and later removes
 * it with removeLoadingView. Pages are appended with addData, which drops any page whose index is
 * already shown. A click reports the page and its position in the adapter at the moment of the
 * click.
 */
package com.dortarix.english15000wordwithpicture.conversation.sentences_examples.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dortarix.english15000wordwithpicture.conversation.sentences_examples.models.SentencesExamplesModel
import com.dortarix.english15000wordwithpicture.conversations.common.databinding.ItemViewPageOfModuleConversationCommonBinding
import com.dortarix.english15000wordwithpicture.conversations.common.databinding.ItemViewProgressLoadingOfModuleConversationCommonBinding

/**
 * The horizontal strip of sentence-example pages: one button per page, and a null entry stands
 * for the loading row that the load-more scroll shows at the end.
 */
class SentencesExamplesPagesAdapter(
    private val context: Context,
    pages: List<SentencesExamplesModel>,
    private val onClickListener: ItemClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * A copy, so adding and removing rows never changes the list the caller passed in.
     */
    private val dataList: MutableList<SentencesExamplesModel?> = pages.toMutableList()

    interface ItemClickListener {
        fun onItemClickListener(item: SentencesExamplesModel, position: Int)
    }

    inner class ItemViewHolder(val binding: ItemViewPageOfModuleConversationCommonBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class LoadingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun getItemViewType(position: Int): Int =
        if (dataList[position] != null) VIEW_TYPE_ITEM else VIEW_TYPE_LOADING

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(context)
        return if (viewType == VIEW_TYPE_ITEM) {
            ItemViewHolder(ItemViewPageOfModuleConversationCommonBinding.inflate(inflater, parent, false))
        } else {
            LoadingViewHolder(
                ItemViewProgressLoadingOfModuleConversationCommonBinding.inflate(inflater, parent, false).root
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Loading rows have nothing to bind. The cast below holds because onCreateViewHolder gives
        // every non-null entry an ItemViewHolder.
        val model = dataList[position] ?: return
        (holder as ItemViewHolder).binding.btnPage.apply {
            text = model.sentence
            // The position is read at click time, so it reflects rows inserted or removed since
            // the row was bound.
            setOnClickListener { onClickListener.onItemClickListener(model, holder.bindingAdapterPosition) }
        }
    }

    override fun getItemCount(): Int = dataList.size

    /** Appends a page unless one with the same index is already shown. */
    fun addData(data: SentencesExamplesModel?) {
        // With pages of index 0 and 1 shown, adding another page of index 1 does nothing. The
        // check scans the whole list each time.
        if (data == null || dataList.any { it?.index == data.index }) return
        dataList.add(data)
        notifyItemInserted(dataList.size - 1)
    }

    /**
     * Call removeLoadingView before addData; otherwise new pages land after the loading row.
     */
    fun addLoadingView() {
        dataList.add(null)
        notifyItemInserted(dataList.size - 1)
    }

    fun removeLoadingView() {
        // Removes only a trailing loading row, so a second call, or a call on an empty list, does
        // nothing.
        if (dataList.isNotEmpty() && dataList.last() == null) {
            val position = dataList.size - 1
            dataList.removeAt(position)
            notifyItemRemoved(position)
        }
    }

    companion object {
        const val VIEW_TYPE_ITEM = 0
        const val VIEW_TYPE_LOADING = 1
    }
}
