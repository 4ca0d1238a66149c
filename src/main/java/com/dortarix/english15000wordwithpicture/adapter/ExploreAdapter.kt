/*
 * Binds a list of Datum words to explore rows, each showing the English word, its translation in
 * the saved language and a picture; tapping the picture plays the chosen accent's audio. Binding a
 * row also sets the saved-star icon from FetchDatabase and asks DownloadManager to fetch that
 * row's data and the data after it. Button taps go through the ViewHolder to the ClickListener
 * with the row position. setOnItemClickListener must be called before the first holders are
 * created, or their buttons get no listener.
 */
package com.dortarix.english15000wordwithpicture.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dortarix.english15000wordwithpicture.R
import com.dortarix.english15000wordwithpicture.customfun.PlayAudio
import com.dortarix.english15000wordwithpicture.customfun.SetImagesView
import com.dortarix.english15000wordwithpicture.database.Datum
import com.dortarix.english15000wordwithpicture.database.FetchDatabase
import com.dortarix.english15000wordwithpicture.download.DownloadManager

import java.util.Locale

import com.dortarix.english15000wordwithpicture.sharepreference.AppPreferences

class ExploreAdapter(private val objects: List<Datum>?) :
    RecyclerView.Adapter<ExploreAdapter.ViewHolder>() {

    private var clickListener: ClickListener? = null
    /**
     * Read once when the adapter is built, so a later language or accent change in AppPreferences
     * only shows in a new adapter.
     */
    private val codeLanguage = AppPreferences.codeLanguage
    /**
     * Taken from FetchDatabase's whole data source rather than from objects; it bounds the
     * prefetch in onBindViewHolder.
     */
    private val dataCount = FetchDatabase.sharedInstance.dataSource?.size
    /**
     * This holds the position after the most recently bound row, so rebinding a row after
     * scrolling back requests the row that follows it.
     */
    private var nextCurrentPage = 0
    private val player = PlayAudio.sharedInstance
    private val isBritishAccentAudio = AppPreferences.isBritishAccentAudio

    fun setOnItemClickListener(clickListener: ClickListener) {
        this.clickListener = clickListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.row_item_explore, parent, false)
        return ViewHolder(view)
    }

    /**
     * A null list counts as empty, so no rows are shown.
     */
    override fun getItemCount(): Int {
        objects?.let {
            return objects.size
        }
        return 0
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        objects?.let {
            val currentData = objects[position]
            currentData?.let {
                // Only the first character is capitalised, so "apple" becomes "Apple"; a missing
                // language key yields null, which leaves the label empty.
                holder.lblVocabulary.text =
                    it.vocabularyTranslate["en"]?.replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }
                holder.lblVocabularyTranslate.text =
                    it.vocabularyTranslate[codeLanguage]?.replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }
                SetImagesView.sharedInstance.setImagesView(it.image, holder.imageViewData)
                // This replaces the holder's own listener on the picture, so a picture tap plays
                // audio here instead of reaching onClick.
                holder.imageViewData.setOnClickListener {
                    if (isBritishAccentAudio)
                        player.playAudio(currentData.britishAccentAudio)
                    else
                        player.playAudio(currentData.americanAccentAudio)
                }
                // The star shows whether the word's code is in savedData at bind time, and changes
                // only when the row is bound again.
                checkSavedDataDatabase(holder.btnSavedVocabulary, currentData.code)
                DownloadManager.sharedInstance.downloadCurrentData(currentData)
                nextCurrentPage = position + 1
                // Prefetch stops near the end. With dataCount 100, binding position 97 gives 98 <
                // 99 and downloads, while binding position 98 gives 99 and skips.
                if (nextCurrentPage < dataCount!! - 1)
                    DownloadManager.sharedInstance.downloadUpComingData(nextCurrentPage)
            }
        }

    }

    /**
     * Returns null only when the list itself is null; a position outside the list still throws.
     */
    fun getItem(position: Int): Datum? {
        objects?.let { return objects[position] } ?: return null
    }

    private fun checkSavedDataDatabase(imageView: ImageView, code: String) {
        if (FetchDatabase.sharedInstance.savedData.contains(code)) {
            imageView.setBackgroundResource(R.drawable.icon_star_save)
        } else {
            imageView.setBackgroundResource(R.drawable.icon_star_un_save)
        }
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Each position is its own view type, so RecyclerView reuses a holder only for the same
     * position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {

        val imageViewData = itemView.findViewById<View>(R.id.imageViewData) as ImageView
        var lblVocabulary = itemView.findViewById<View>(R.id.lblVocabulary) as TextView
        var lblVocabularyTranslate = itemView.findViewById<View>(R.id.lblVocabularyTranslate) as TextView
        var btnSavedVocabulary = itemView.findViewById<View>(R.id.btnSavedVocabulary) as ImageButton
        private var btnSpeak = itemView.findViewById<View>(R.id.btnSpeak) as ImageButton
        private var btnDescription = itemView.findViewById<View>(R.id.btnDescription) as ImageButton

        /**
         * Listeners are registered only if a ClickListener already exists when the holder is
         * built; holders made earlier never get them.
         */
        init {
            if (clickListener != null) {
                imageViewData.setOnClickListener(this)
                btnSavedVocabulary.setOnClickListener(this)
                btnSpeak.setOnClickListener(this)
                btnDescription.setOnClickListener(this)
            }
        }

        /**
         * Each button passes itself and the holder's adapter position at tap time to the matching
         * callback.
         */
        override fun onClick(v: View?) {
            if (v == btnSavedVocabulary) {
                clickListener?.apply {
                    onButtonSavedClick(btnSavedVocabulary, adapterPosition)
                }
            } else if (v == btnSpeak) {
                clickListener?.apply {
                    onButtonSpeakerClick(btnSpeak, adapterPosition)
                }
            } else if (v == btnDescription) {
                clickListener?.apply {
                    onButtonDescriptionsClick(btnDescription, adapterPosition)
                }
            }
        }
    }

    interface ClickListener {
        fun onButtonSavedClick(v: View, position: Int)
        fun onItemClick(v: View, position: Int)
        fun onButtonSpeakerClick(v: View, position: Int)
        fun onButtonDescriptionsClick(v: View, position: Int)
    }

}
