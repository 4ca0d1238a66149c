/*
 * Pages of the lock-screen word pager: each page shows one stored word (LockFullScreenData) or
 * one word card from the topic file (ObjectWordAPI) with its translation, pronunciation,
 * description and first example, on the word-card page layout of the module version.
 */
package com.dortarix.english15000wordwithpicture.notifications.lockfullscreen.ui.adapter

import android.content.Context
import android.text.Html
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dortarix.english15000wordwithpicture.notifications.lockfullscreen.ui.data.LockFullScreenData
import com.dortarix.english15000wordwithpicture.notifications.lockfullscreen.ui.viewmodel.LockFullScreenViewModel
import com.dortarix.english15000wordwithpicture.notifications.notifications_on_lock_fullscreen.databinding.ItemViewFlashcardsEnglishDataOfModuleNotificationsOnLockFullscreenBinding
import com.dortarix.english15000wordwithpicture.vocabularies.language_datasets.ObjectWordAPI

/**
 * dataList is kept as given and grows through addData, so the caller's list and the pager share
 * one list.
 */
class LockFullScreenAdapter(
    private val mContext: Context,
    private val dataList: ArrayList<Any>,
    private val lockFullScreenViewModel: LockFullScreenViewModel?
) : RecyclerView.Adapter<LockFullScreenAdapter.ViewHolder>() {

    class ViewHolder(val binding: ItemViewFlashcardsEnglishDataOfModuleNotificationsOnLockFullscreenBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        ItemViewFlashcardsEnglishDataOfModuleNotificationsOnLockFullscreenBinding.inflate(LayoutInflater.from(mContext), parent, false)
    )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = dataList[position]
        with(holder.binding) {
            // The counter is 1-based: position 0 of three items shows 1/3.
            tvPages.text = "${position + 1}/${dataList.size}"
            when (item) {
                is LockFullScreenData -> {
                    tvWord.text = item.word
                    tvWordTranslate.text = item.translate
                    tvIpaUS.text = item.ipaEnUs
                    tvIpaUK.text = item.ipaEnUK
                    tvDescription.text = item.description
                    // Only the first stored example is shown, parsed as HTML so its markup
                    // renders. With no examples, the text is empty.
                    tvExample.text = Html.fromHtml(item.examples?.firstOrNull() ?: "", Html.FROM_HTML_MODE_LEGACY)
                }
                is ObjectWordAPI -> {
                    tvWord.text = item.word
                    // These fields are cleared because a recycled page may still show a stored
                    // word's translation and pronunciations.
                    tvWordTranslate.text = ""
                    tvIpaUS.text = ""
                    tvIpaUK.text = ""
                    // The definition and example come from the first result only. A missing
                    // result, definition or example leaves the text null, which shows as empty.
                    tvDescription.text = item.results?.firstOrNull()?.definition
                    tvExample.text = item.results?.firstOrNull()?.examples?.firstOrNull()
                }
            }
        }
    }

    override fun getItemCount() = dataList.size

    fun addData(item: Any) {
        dataList.add(item)
        // Only the appended position is notified, so pages already bound are not rebound.
        notifyItemInserted(dataList.size - 1)
    }

    /**
     * Returns null for a position outside the list instead of throwing.
     */
    fun getItemAtPosition(position: Int): Any? = dataList.getOrNull(position)
}
