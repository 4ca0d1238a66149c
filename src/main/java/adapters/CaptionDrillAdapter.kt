/*
 * Renders one caption per page and sends every button on a page to the host activity. The activity
 * also supplies the display options, which are read on each bind. Assigning items redraws the
 * whole list, while selectPosition redraws only the old and new selected pages. Word links come
 * from stripping tags out of the caption and turning each run of letters into a link.
 */
package adapters

import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import captionsviewmodel.YouTubeCaptionsViewModel as CaptionsViewModel
import com.dortarix.english15000wordwithpicture.R
import com.dortarix.english15000wordwithpicture.dictionaries.common.dictionary.enum_class.DataDictionaryType
import com.google.android.apps.translate.cps.drill.ui.aces.CaptionDrillVideoActivity
import com.google.android.youtube.common.captions.model.Caption

/**
 * The caption drill's pages: one caption a page with its pronunciations (as the drill options
 * say) and its actions, handed to the screen. Each word opens the dictionary. In drill mode the
 * selected page is marked, and its text is hidden unless the "show the caption's text" option is on.
 */
class CaptionDrillAdapter(private val activity: CaptionDrillVideoActivity) :
    RecyclerView.Adapter<CaptionDrillAdapter.PageHolder>() {

    var captionsViewModel: CaptionsViewModel? = null
    var drillMode = false
    var items: List<Caption> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }
    var selectedPosition = -1
        private set

    fun selectPosition(position: Int) {
        val old = selectedPosition
        selectedPosition = position
        // The range checks skip the starting value of -1 and any position past the end. For
        // example, moving from -1 to 2 in a 5-page list redraws only page 2.
        if (old in items.indices) notifyItemChanged(old)
        if (position in items.indices) notifyItemChanged(position)
    }

    class PageHolder(view: View) : RecyclerView.ViewHolder(view) {
        val number: TextView = view.findViewById(R.id.drill_page_number)
        val badge: View = view.findViewById(R.id.drill_page_badge)
        val text: TextView = view.findViewById(R.id.drill_page_text)
        val ipaUs: TextView = view.findViewById(R.id.drill_page_ipa_us)
        val ipaUk: TextView = view.findViewById(R.id.drill_page_ipa_uk)
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        PageHolder(LayoutInflater.from(parent.context).inflate(R.layout.ytdrill_caption_page, parent, false))

    override fun onBindViewHolder(holder: PageHolder, position: Int) {
        val caption = items[position]
        // Setting drillMode does not notify the list, so pages change their mark only when they
        // are next bound.
        val drilled = drillMode && position == selectedPosition
        // Page numbers are 1-based; for example, the third of ten captions reads 3 / 10.
        holder.number.text = "${position + 1} / ${items.size}"
        holder.badge.visibility = if (drilled) View.VISIBLE else View.GONE
        if (drilled && !activity.showCaptionText) {
            holder.text.setText(R.string.ytdrill_hidden_text)
        } else {
            holder.text.text = wordLinks(caption.text)
            holder.text.movementMethod = LinkMovementMethod.getInstance()
        }
        // When its option is off, each pronunciation is shown as empty text, not hidden; a null
        // IPA also shows as empty.
        holder.ipaUs.text = if (activity.showUsPronunciation) caption.ipaUs.orEmpty() else ""
        holder.ipaUk.text = if (activity.showUkPronunciation) caption.ipaUk.orEmpty() else ""
        val page = holder.itemView
        page.findViewById<View>(R.id.drill_page_speaker).setOnClickListener { activity.onSpeakerClick(caption) }
        page.findViewById<View>(R.id.drill_page_gpt).setOnClickListener { activity.onGptClick(caption) }
        page.findViewById<View>(R.id.drill_page_drill).setOnClickListener {
            // bindingAdapterPosition is read at click time, so the selection follows the page even
            // if it has moved since binding. The mark is set before the activity is told about the
            // toggle.
            selectPosition(holder.bindingAdapterPosition)
            activity.onDrillModeToggled()
        }
        page.findViewById<View>(R.id.drill_page_record).setOnClickListener { activity.onSoundRecordClick(caption) }
        page.findViewById<View>(R.id.drill_page_bookmark).setOnClickListener {
            activity.onBookmarkClick(caption, holder.bindingAdapterPosition)
        }
        page.findViewById<View>(R.id.drill_page_share).setOnClickListener { activity.onShareClick(caption) }
        page.findViewById<View>(R.id.drill_page_feedback).setOnClickListener { activity.onFeedbackClick(caption) }
    }

    private fun wordLinks(text: String): SpannableString {
        // The non-greedy pattern removes each tag, from < to the nearest >. For example,
        // <i>Hello</i> there becomes Hello there, so span offsets match the text on screen.
        val plain = Regex("<.*?>").replace(text, "")
        val spannable = SpannableString(plain)
        // Words are runs of ASCII letters and apostrophes, so don't is one link, while digits and
        // accented letters get none. match.range.last is inclusive but the end of setSpan is
        // exclusive, hence the +1: a match at 0..4 spans 0 to 5.
        Regex("[A-Za-z']+").findAll(plain).forEach { match ->
            spannable.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    // The word is lowercased before lookup, so Hello and hello open the same
                    // entry.
                    activity.showDictionary(match.value.lowercase(), DataDictionaryType.EN_EN)
                }
            }, match.range.first, match.range.last + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return spannable
    }
}
