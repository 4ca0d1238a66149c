/*
 * Shows each saved caption sentence's text in a stock one-line row. The adapter only reads the
 * list it is given and never changes it.
 */
package sentences

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.youtube.common.sql_helper_save_sentence.YouTubeSentenceData

/**
 * The caption sentences to shadow, one text row each.
 */
class SentenceAdapter(private val items: List<YouTubeSentenceData>) : RecyclerView.Adapter<SentenceAdapter.ViewHolder>() {
    class ViewHolder(val text: TextView) : RecyclerView.ViewHolder(text)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_1, parent, false) as TextView)

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.text.text = items[position].text
    }

    override fun getItemCount() = items.size
}
