package adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.youtube.common.sql_helper_save_sentence.YouTubeSentenceData
import databinding.ItemSavedSentenceBinding

/**
 * The saved caption sentences, one row each: its text and video title; a tap on the row opens the
 * sentence (onOpen), its button records it (onRecord).
 */
class SentenceAdapter(
    private val sentences: List<YouTubeSentenceData>,
    private val onOpen: (YouTubeSentenceData) -> Unit,
    private val onRecord: (YouTubeSentenceData) -> Unit
) : RecyclerView.Adapter<SentenceViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        SentenceViewHolder(ItemSavedSentenceBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: SentenceViewHolder, position: Int) {
        val sentence = sentences[position]
        holder.binding.sentenceText.text = sentence.text
        holder.binding.videoTitle.text = sentence.title
        holder.binding.root.setOnClickListener { onOpen(sentence) }
        holder.binding.actionButton.setOnClickListener { onRecord(sentence) }
    }

    override fun getItemCount() = sentences.size
}

class SentenceViewHolder(val binding: ItemSavedSentenceBinding) : RecyclerView.ViewHolder(binding.root)
