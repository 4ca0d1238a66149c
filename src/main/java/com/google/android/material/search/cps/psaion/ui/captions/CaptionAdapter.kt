/*
 * Shows captions as RecyclerView rows whose words are tappable dictionary links, and highlights
 * the row at currentIndex. Each row button passes its tap to the host when the host implements the
 * matching listener. Setting captions rebinds every row, while setting currentIndex rebinds only
 * the old and new highlighted rows. Each button call goes through a nullable cast, so buttons
 * whose listener the host doesn't implement do nothing.
 */
package com.google.android.material.search.cps.psaion.ui.captions

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import captionsviewmodel.YouTubeCaptionsViewModel
import com.dortarix.english15000wordwithpicture.R
import com.dortarix.english15000wordwithpicture.dictionaries.common.dictionary.enum_class.DataDictionaryType
import com.google.android.youtube.common.captions.model.Caption
import com.google.android.youtube.common.contracts.YouTubeContracts
import com.google.android.material.search.cps.psaion.ui.captions.`Q2FdawdGlvbkFkYXB0ZXI$OnCaptionBookmarkClickListener` as BookmarkListener
import com.google.android.material.search.cps.psaion.ui.captions.`Q2FdawdGlvbkFkYXB0ZXI$OnCaptionFeedbackClickListener` as FeedbackListener
import com.google.android.material.search.cps.psaion.ui.captions.`Q2FdawdGlvbkFkYXB0ZXI$OnCaptionGptClickListener` as GptListener
import com.google.android.material.search.cps.psaion.ui.captions.`Q2FdawdGlvbkFkYXB0ZXI$OnCaptionShareClickListener` as ShareListener
import com.google.android.material.search.cps.psaion.ui.captions.`Q2FdawdGlvbkFkYXB0ZXI$OnCaptionSoundRecordClickListener` as SoundRecordListener
import com.google.android.material.search.cps.psaion.ui.captions.`Q2FdawdGlvbkFkYXB0ZXI$OnCaptionSpeakerClickListener` as SpeakerListener
import com.google.android.material.search.cps.psaion.ui.captions.`Q2FdawdGlvbkFkYXB0ZXI$OnCaptionSwitchDrillListener` as SwitchDrillListener

/**
 * The caption list of the captions screen: one row a caption, its words open the dictionary, its
 * buttons hand the caption to the screen (play from it, ask, bookmark, share, feedback, record).
 * The row the player is in is highlighted.
 */
open class CaptionAdapter(
    private val host: Any,
    private val dictionaryHandler: YouTubeContracts.DictionaryHandler
) : RecyclerView.Adapter<CaptionAdapter.CaptionViewHolder>() {

    /**
     * These nested interfaces extend the top-level ones imported under short names. The click
     * handlers cast to the top-level types, which hosts implementing either form satisfy.
     */
    interface OnCaptionSpeakerClickListener : SpeakerListener
    interface OnCaptionGptClickListener : GptListener
    interface OnCaptionSwitchDrillListener : SwitchDrillListener
    interface OnCaptionFeedbackClickListener : FeedbackListener
    interface OnCaptionSoundRecordClickListener : SoundRecordListener
    interface OnCaptionBookmarkClickListener : BookmarkListener
    interface OnCaptionShareClickListener : ShareListener

    var viewModel: YouTubeCaptionsViewModel? = null
    var captions: List<Caption> = emptyList()
        set(value) {
            field = value
            // Refreshes the whole list, since the new list may differ from the old one in size and
            // order.
            notifyDataSetChanged()
        }
    /**
     * -1 means no row is highlighted; any value outside captions.indices highlights nothing.
     */
    var currentIndex = -1
        set(value) {
            val old = field
            field = value
            // Indices are checked before notifying, so moving from -1, or to a value past the list
            // end, never notifies an invalid position.
            if (old in captions.indices) notifyItemChanged(old)
            if (value in captions.indices) notifyItemChanged(value)
        }

    class CaptionViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val text: TextView = view.findViewById(R.id.caption_row_text)
    }

    override fun getItemCount() = captions.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = CaptionViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.youtube_caption_row, parent, false)
    )

    /**
     * Click listeners are set again on each bind, replacing those of the caption that a recycled
     * row showed before.
     */
    override fun onBindViewHolder(holder: CaptionViewHolder, position: Int) {
        val caption = captions[position]
        holder.text.text = wordLinks(caption.text)
        // Without a link movement method, the ClickableSpans would not receive taps.
        holder.text.movementMethod = LinkMovementMethod.getInstance()
        // The current caption gets pale yellow, and every other row is set back to transparent
        // because a recycled row may still carry an earlier highlight.
        holder.itemView.setBackgroundColor(if (position == currentIndex) Color.parseColor("#FFF3C4") else Color.TRANSPARENT)
        val row = holder.itemView
        row.findViewById<View>(R.id.caption_row_speaker).setOnClickListener {
            (host as? SpeakerListener)?.onSpeakerClick(caption)
        }
        row.findViewById<View>(R.id.caption_row_gpt).setOnClickListener { (host as? GptListener)?.onGptClick(caption) }
        // Reads bindingAdapterPosition at click time rather than the bound position, so the
        // position stays right after items move. It can be RecyclerView.NO_POSITION while the row
        // is being removed.
        row.findViewById<View>(R.id.caption_row_bookmark).setOnClickListener {
            (host as? BookmarkListener)?.onBookmarkClick(caption, holder.bindingAdapterPosition)
        }
        row.findViewById<View>(R.id.caption_row_share).setOnClickListener { (host as? ShareListener)?.onShareClick(caption) }
        row.findViewById<View>(R.id.caption_row_feedback).setOnClickListener {
            (host as? FeedbackListener)?.onFeedbackClick(caption)
        }
        row.findViewById<View>(R.id.caption_row_record).setOnClickListener {
            (host as? SoundRecordListener)?.onSoundRecordClick(caption)
        }
    }

    /** Each word of the caption is a link that opens it in the dictionary. */
    private fun wordLinks(text: String): SpannableString {
        // Strips anything in angle brackets, so span ranges match the shown text: "<i>Hi</i>
        // there" becomes "Hi there".
        val plain = Regex("<.*?>").replace(text, "")
        val spannable = SpannableString(plain)
        // Words are runs of ASCII letters and apostrophes, so digits and accented letters are not
        // linked. In "don't stop" the spans cover 0 to 5 and 6 to 10, with the ends exclusive.
        Regex("[A-Za-z']+").findAll(plain).forEach { match ->
            spannable.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    // Lowercased so "Hello" is looked up as "hello", always in the English-English
                    // dictionary.
                    dictionaryHandler.showDictionary(match.value.lowercase(), DataDictionaryType.EN_EN)
                }
            }, match.range.first, match.range.last + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return spannable
    }
}
