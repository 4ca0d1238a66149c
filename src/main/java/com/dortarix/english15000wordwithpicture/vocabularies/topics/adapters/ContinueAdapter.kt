/*
 * The "continue" row of the topics page: the topic last studied, read from
 * data_continue_items.json. Continue opens TopicVocabularyActivity when the topic's word list is
 * in the data folder, else the download sheet, as the topic rows of VerticalAdapter do.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.topics.adapters

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.dortarix.english15000wordwithpicture.activities.topic_vocabulary.CONSTANT_VOCABULARY
import com.dortarix.english15000wordwithpicture.activities.topic_vocabulary.TopicVocabularyActivity
import com.dortarix.english15000wordwithpicture.databinding.ItemCollectionContinueBinding
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.custom_function.SetImageViewTopic
import com.dortarix.english15000wordwithpicture.vocabularies.common.topic_categories.models.HorizontalModel
import com.dortarix.english15000wordwithpicture.vocabularies.download_bottom_sheet_dialog_fragment.DownloadBottomSheetDialogFragment
import java.io.File

/**
 * The adapter holds at most one row: model is the topic to continue, or null when there is none.
 * Both click paths cast mContext, to Activity to open the topic and to AppCompatActivity to show
 * the download sheet, so it must be an AppCompatActivity.
 */
class ContinueAdapter(private val mContext: Context, private val model: HorizontalModel?) :
    RecyclerView.Adapter<ContinueAdapter.ViewHolder>() {

    inner class ViewHolder(val binding: ItemCollectionContinueBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(get: HorizontalModel) = with(binding) {
            tvTitle.text = get.title
            // With no translation, the translation view is hidden instead of keeping whatever text
            // it had.
            get.titleTranslate?.let { tvTranslate.text = it } ?: run { tvTranslate.visibility = View.GONE }
            tvWordsCount.text = get.wordCount.toString().plus(" word")
            // completedPercentage is a Long (the ViewModel uses 0L when a topic has no
            // configuration file), so it is narrowed to the Int the progress bar takes.
            pbProgress.progress = get.completedPercentage.toInt()
            // The old drawable is cleared first, so a topic without an image does not keep the
            // picture from an earlier bind.
            ivTopic.setImageDrawable(null)
            get.image?.let { SetImageViewTopic.sharedInstance.setImageViewTopic(it, ivTopic) }
            btnContinue.setOnClickListener {
                CONSTANT_VOCABULARY = 0
                // The word list is looked up by the topic's elementWords file name inside
                // data_root/element_words under the app's data folder.
                val fileElementWords = File(
                    Environment.getDataDirectory().toString() +
                        "/data/com.dortarix.english15000wordwithpicture/data_root/element_words", get.elementWords
                )
                // If the file is present the topic opens at once. If it is missing, this topic's
                // download sheet is shown under the tag "Dialog".
                if (fileElementWords.exists()) openTopic(get)
                else DownloadBottomSheetDialogFragment.newInstanceTopic(get)
                    .show((mContext as AppCompatActivity).supportFragmentManager, "Dialog")
            }
        }
    }

    /**
     * Each HorizontalModel field goes into an extra of the same name. titleTranslate is only put
     * when it is non-null, so the receiving activity sees it as absent rather than null.
     */
    private fun openTopic(topic: HorizontalModel) {
        val intent = Intent(mContext as Activity, TopicVocabularyActivity::class.java)
        intent.putExtra("identification", topic.identification)
        intent.putExtra("image", topic.image)
        intent.putExtra("title", topic.title)
        topic.titleTranslate?.let { intent.putExtra("titleTranslate", it) }
        intent.putExtra("wordCount", topic.wordCount)
        intent.putExtra("elementWords", topic.elementWords)
        intent.putExtra("elementConfigurationTopics", topic.elementConfigurationTopics)
        intent.putExtra("completedPercentage", topic.completedPercentage)
        mContext.startActivity(intent)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(ItemCollectionContinueBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    /**
     * getItemCount returns 0 for a null model, so a bind only happens when a model is present and
     * the !! holds.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) = holder.bind(model!!)

    /**
     * One row when there is a topic to continue, none otherwise.
     */
    override fun getItemCount() = if (model == null) 0 else 1
}
