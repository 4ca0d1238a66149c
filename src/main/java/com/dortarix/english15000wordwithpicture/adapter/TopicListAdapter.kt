/*
 * The topic rows of the older topics list (fragment/TopicsFragment), written from its calls and
 * laid out like BookListAdapter: a row per topic with its number, image, title in the saved
 * language (English under it), progress, a save star and, past the locked index, a lock icon.
 */
package com.dortarix.english15000wordwithpicture.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dortarix.english15000wordwithpicture.R
import com.dortarix.english15000wordwithpicture.adsadmodsettings.AdsPreferences
import com.dortarix.english15000wordwithpicture.customfun.SetImagesView
import com.dortarix.english15000wordwithpicture.database.FetchDatabase
import com.dortarix.english15000wordwithpicture.database.TopicElement
import com.dortarix.english15000wordwithpicture.databinding.RowItemTopicBinding
import com.dortarix.english15000wordwithpicture.sharepreference.AppPreferences

import unnamed.FirebaseConfigPreferences

class TopicListAdapter(private val objects: List<TopicElement?>?) : RecyclerView.Adapter<TopicListAdapter.ViewHolder>() {
    private var clickListener: ClickListener? = null
    private val codeLanguage: String = AppPreferences.codeLanguage ?: ""
    private val didAdsRemovalPurchased: Boolean = AdsPreferences.isAdsRemove()
    private val isTopicContentLocked: Boolean = FirebaseConfigPreferences.isTopicContentLocked
    private val indexPathRowTopicContentLocked: Int = FirebaseConfigPreferences.indexPathRowTopicContentLocked

    fun setOnItemClickListener(clickListener: ClickListener) {
        this.clickListener = clickListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(RowItemTopicBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount(): Int = objects?.size ?: 0

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val element = objects?.get(position) ?: return
        val row = holder.binding
        val english = element.topicTranslate["en"]
        row.textTopic.text = element.topicTranslate[codeLanguage].takeUnless { it.isNullOrEmpty() } ?: english
        row.textTopicTranslate.text = english
        row.idNumberRow.text = (position + 1).toString()
        // TOPIC_PROGRESS holds each topic's progress under its code (seeded by TopicActivity).
        val progress = row.root.context.getSharedPreferences("TOPIC_PROGRESS", Context.MODE_PRIVATE).getInt(element.code, 0)
        row.idProgressBar.progress = progress
        row.idTextProgress.text = progress.toString()
        row.buttonSave.setBackgroundResource(
            if (FetchDatabase.sharedInstance.savedTopic.contains(element.code)) R.drawable.icon_star_save else R.drawable.icon_star_un_save)
        if (!didAdsRemovalPurchased && position > indexPathRowTopicContentLocked && isTopicContentLocked) {
            row.ImageViewLockTopic.setBackgroundResource(R.drawable.icon_unlock_content)
        }
        SetImagesView.sharedInstance.setImagesViewTopic(element.image, row.imageViewTopic)
    }

    /** One view type per position, as in BookListAdapter, so a lock icon never moves to another row. */
    override fun getItemViewType(position: Int): Int = position

    fun getItem(position: Int): TopicElement? = objects?.get(position)

    inner class ViewHolder(val binding: RowItemTopicBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.setOnClickListener { clickListener?.onItemClick(it, adapterPosition) }
            binding.buttonSave.setOnClickListener { clickListener?.onButtonClick(it, adapterPosition) }
        }
    }

    interface ClickListener {
        fun onItemClick(v: View, position: Int)
        fun onButtonClick(v: View, position: Int)
    }
}
