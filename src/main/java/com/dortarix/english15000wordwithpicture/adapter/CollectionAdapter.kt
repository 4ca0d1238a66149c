/*
 * Shows a list of Datum word entries as RecyclerView rows, each with a picture, English and
 * translated word, word class, pronunciations and a meaning/example description.
 * onCreateViewHolder inflates row_item_collection, and each ViewHolder finds its views and
 * forwards button and image clicks to the ClickListener. onBindViewHolder fills the row, reads the
 * item's JSON description file from the app's data directory, and starts downloads for the current
 * item and for up to four following indices. setOnItemClickListener must be called before rows are
 * created, because a holder attaches its click handlers only if a listener exists at construction.
 * The mutable nextCurrentPage field, shared across binds, records how far upcoming downloads have
 * already been requested.
 */
package com.dortarix.english15000wordwithpicture.adapter

import android.os.Environment
import android.util.Log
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
import com.dortarix.english15000wordwithpicture.database.Descriptions
import com.dortarix.english15000wordwithpicture.database.FetchDatabase
import com.dortarix.english15000wordwithpicture.download.DownloadManager
import java.io.File
import java.io.FileInputStream
import java.util.Locale
import com.dortarix.english15000wordwithpicture.sharepreference.AppPreferences

/**
 * A null list is treated as empty: getItemCount returns 0 and onBindViewHolder does nothing.
 */
class CollectionAdapter(private val objects: List<Datum>?) :
    RecyclerView.Adapter<CollectionAdapter.ViewHolder>() {
    interface ClickListener {
        fun onItemClick(v: View?, position: Int)
        fun onButtonSavedClick(v: View?, position: Int)
        fun onButtonWebsiteSearch(v: View?, position: Int)
        fun onButtonRecorder(v: View?, position: Int)
    }

    /**
     * Read once when each ViewHolder is built, to decide whether to hook up clicks, and again on
     * every click.
     */
    private var clickListener: ClickListener? = null

    fun setOnItemClickListener(clickListener: ClickListener) {
        this@CollectionAdapter.clickListener = clickListener
    }

    inner class ViewHolder internal constructor(itemView: View) : RecyclerView.ViewHolder(itemView),
        View.OnClickListener {
        val imageViewData: ImageView
        var lblVocabulary: TextView
        var lblVocabularyTranslate: TextView
        var lblWordClasses: TextView
        var lblBritishAccentPronunciation: TextView
        var lblAmericanAccentPronunciation: TextView
        var btnAmericanAccentPronunciation: ImageButton
        var btnBritishAccentPronunciation: ImageButton
        var btnSaved: ImageButton
        var btnWebsiteSearch: ImageButton
        var btnRecorder: ImageButton
        var idTextMeaning: TextView
        var idTextExample:TextView
        var idExample:TextView
        var idMeaning:TextView
        /**
         * Views are matched by identity. A tap on the picture is reported through
         * onButtonSavedClick with the image view as v, so the listener must tell the two cases
         * apart by v. The pronunciation buttons are not handled here; onBindViewHolder gives them
         * their own listeners.
         */
        override fun onClick(v: View) {
            if (v === btnSaved) {
                clickListener?.onButtonSavedClick(btnSaved, adapterPosition)
            } else if (v === imageViewData) {
                clickListener?.onButtonSavedClick(imageViewData, adapterPosition)
            }
            else if (v === btnWebsiteSearch) {
                clickListener?.onButtonWebsiteSearch(btnWebsiteSearch, adapterPosition)
            }
            else if (v === btnRecorder) {
                clickListener?.onButtonRecorder(btnRecorder, adapterPosition)
                }
        }

        init {
            imageViewData = itemView.findViewById(R.id.imageViewData)
            lblVocabulary = itemView.findViewById(R.id.lblVocabulary)
            lblVocabularyTranslate = itemView.findViewById(R.id.lblVocabularyTranslate)
            lblWordClasses = itemView.findViewById(R.id.lblwordClasses)
            lblBritishAccentPronunciation = itemView.findViewById(R.id.lblBritishAccentPronunciation)
            lblAmericanAccentPronunciation = itemView.findViewById(R.id.lblAmericanAccentPronunciation)
            btnAmericanAccentPronunciation = itemView.findViewById(R.id.btnAmericanAccentPronunciation)
            btnBritishAccentPronunciation = itemView.findViewById(R.id.btnBritishAccentPronunciation)
            btnSaved = itemView.findViewById(R.id.btnSaved)
            btnWebsiteSearch = itemView.findViewById(R.id.btnWebsiteSearch)
            btnRecorder = itemView.findViewById(R.id.btnRecorder)
            idTextMeaning = itemView.findViewById(R.id.idTextMeaning)
            idTextExample = itemView.findViewById(R.id.idTextExample)
            idExample = itemView.findViewById(R.id.idExample)
            idMeaning = itemView.findViewById(R.id.idMeaning)

            // A listener set after a holder has been created has no effect on that holder, because
            // its views never got this click handler.
            if (clickListener != null) {
                imageViewData.setOnClickListener(this)
                btnSaved.setOnClickListener(this)
                btnWebsiteSearch.setOnClickListener(this)
                btnRecorder.setOnClickListener(this)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.row_item_collection, parent, false
        )
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return objects?.size ?: 0
    }

    /**
     * Captured once when the adapter is created, so a later change to the preference only shows up
     * in a new adapter.
     */
    private val codeLanguage: String? = AppPreferences.codeLanguage
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (objects != null)
        {
            if (objects[position] != null)
            {
                val item = objects.get(position)
                // Only the first character is title-cased, so "apple" becomes "Apple". A missing
                // "en" entry leaves the label with null text.
                holder.lblVocabulary.text = item.vocabularyTranslate["en"]?.replaceFirstChar { if (it.isLowerCase()) it.titlecase(
                    Locale.ROOT) else it.toString() }
                holder.lblVocabularyTranslate.text = item.vocabularyTranslate[codeLanguage]?.replaceFirstChar { if (it.isLowerCase()) it.titlecase(
                    Locale.ROOT) else it.toString() }
                holder.lblWordClasses.text = item.wordClasses.replaceFirstChar { if (it.isLowerCase()) it.titlecase(
                    Locale.ROOT) else it.toString() }
                holder.lblBritishAccentPronunciation.text = item.britishAccentPronunciation
                holder.lblAmericanAccentPronunciation.text = item.americanAccentPronunciation
                // The path is the data directory +
                // /data/<PACKAGE_NAME>/databases/data/<parentDirectory>/jsons, with item.json as
                // the file name.
                var getJsonFile = File(Environment.getDataDirectory().toString() + "/data/" + PACKAGE_NAME +
                        "/databases"+"/data/"+parentDirectory+"/jsons", item.json)
                if (getJsonFile.exists())
                {
                    var result = FileInputStream(getJsonFile).use { it.readBytes() }.toString(Charsets.UTF_8)
                    var jsonContent = Descriptions.fromJson(result)
                    // Only the English description is used, whatever codeLanguage is.
                    var workWrite = jsonContent["en"]?.replaceFirstChar { if (it.isLowerCase()) it.titlecase(
                        Locale.ROOT) else it.toString() }
                    if (workWrite!=null)
                    {
                        if (workWrite!="")
                        {
                            if (workWrite.contains("Example")) {
                                var parts = workWrite.split("Example")
                                holder.idTextMeaning.text =
                                    parts[0].replace("Meaning:", "").trim()
                                holder.idTextExample.text = parts[1].replace(":", "").trim()
                            } else {
                                holder.idTextMeaning.text = workWrite.trim()
                                holder.idExample.visibility = View.INVISIBLE
                            }
                        }
                    else
                        {
                            // Here workWrite is empty, so the meaning is cleared and the example
                            // heading is hidden.
                            holder.idTextMeaning.text = workWrite.trim()
                            holder.idExample.visibility = View.INVISIBLE
                        }
                    }
                }
                else
                {
                    // Without a description file, all four meaning and example views are hidden.
                    holder.idTextMeaning.visibility =View.INVISIBLE
                    holder.idTextExample.visibility =View.INVISIBLE
                    holder.idMeaning.visibility =View.INVISIBLE
                    holder.idExample.visibility =View.INVISIBLE
                }

                SetImagesView.sharedInstance.setImagesView(item.image,holder.imageViewData)

                // Shows the saved or unsaved star depending on whether item.code is in the loaded
                // saved set.
                checkSavedDataDatabase(holder.btnSaved,item.code)
                // The listeners are replaced on every bind, so a recycled row plays the audio of
                // the item it now shows.
                holder.btnBritishAccentPronunciation.setOnClickListener {
                    player.playAudio(item.britishAccentAudio)
                }
                holder.btnAmericanAccentPronunciation.setOnClickListener {
                    player.playAudio(item.americanAccentAudio)
                }
                // Requests download of the bound item's own data each time it is bound.
                DownloadManager.sharedInstance.downloadCurrentData(item)

                /**
                 * Download Up Coming Data
                 */
                if (nextCurrentPage <= position)
                {
                    // Moves the start of the look-ahead just past the bound row, so requests never
                    // go back to earlier indices.
                    nextCurrentPage = position + 1
                }
                // The range is inclusive. With nextCurrentPage 0 at position 10, it starts at 11
                // and requests 11 to 14, leaving it at 15. Binding position 11 next requests only
                // 15. Scrolling back to position 5 gives the empty range 16..9. An index must be
                // below dataCount - 1, so the last index is never requested here.
                for (index in (nextCurrentPage)..(position+4))
                {
                    if(index < (dataCount!! - 1))
                    {
                        DownloadManager.sharedInstance.downloadUpComingData(index)
                        Log.d("nextcurrentPage",nextCurrentPage.toString())
                        nextCurrentPage+=1
                    }
                }
            }
        }
    }

    /**
     * Returns null only when the list itself is null; a position outside the list still goes to
     * List.get.
     */
    fun getItem(position: Int) : Datum?
    {
        return objects?.get(position)
    }


    /**
     * The star is set as the button background, not as its image.
     */
    private fun checkSavedDataDatabase(imageButton: ImageView,datumCode: String) {
        if (FetchDatabase.sharedInstance.savedData.contains(datumCode))
        {
            imageButton.setBackgroundResource(R.drawable.icon_star_save)
        }
        else
        {
            imageButton.setBackgroundResource(R.drawable.icon_star_un_save)
        }
    }

    /*
     * STORE SOME REFERENCE
     */
    private var nextCurrentPage: Int = 0
    /**
     * This field and dataCount are read from FetchDatabase when the adapter is constructed, not on
     * each bind.
     */
    private val parentDirectory: String = FetchDatabase.sharedInstance.parentDirectory
    private val PACKAGE_NAME = "com.dortarix.english15000wordwithpicture"
    private val dataCount = FetchDatabase.sharedInstance.dataSource?.size
    private var player: PlayAudio = PlayAudio.sharedInstance
    /**
     * The ID is simply the position, so it follows the row's place in the list, not the Datum
     * shown there.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Each position gets its own view type, so RecyclerView only reuses a holder for the same
     * position it was created for.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }
}
