/*
 * Lists spelling words as styled rows that show the word followed by its transcription in slashes.
 * A tap on the row root goes to the ItemClickListener, while taps on the outer layout or the audio
 * button pulse the view and play the word's audio through the shared PlayAudio instance. Text size
 * comes from the preference font size, the fontBig factor and a frame size measured in
 * onCreateViewHolder. updateData swaps the list contents using a DiffUtil pass keyed on the word
 * name, and updateFont replaces the scale factors used by later binds.
 */
package com.dortarix.english15000wordwithpicture.english_sounds.american_sounds.adapters_spelling_word_list

import android.content.Context
import android.text.Html
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.dortarix.english15000wordwithpicture.e_books.common.reading_books.models.ModelFont
import com.dortarix.english15000wordwithpicture.english_sounds.american_sounds.databinding.ItemViewHorizontalSpellingWordOfModuleAmericanSoundsBinding
import com.dortarix.english15000wordwithpicture.english_sounds.american_sounds.models.SpellingWordList
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.custom_function.PlayAudio
import com.dortarix.english15000wordwithpicture.system_configuration.shared_preference.AppPreferences
import com.dortarix.english15000wordwithpicture.system_configuration.utils.bestFrameSizeView
import com.dortarix.english15000wordwithpicture.system_configuration.utils.pulse
import kotlin.properties.Delegates

class HorizontalSpellingWordAdapter(
    private var dataList: MutableList<SpellingWordList>,
    private val onClickListener: ItemClickListener
) : RecyclerView.Adapter<HorizontalSpellingWordAdapter.ViewHolder>() {

    /**
     * Set from the parent in onCreateViewHolder and used there to get the layout inflater.
     */
    private lateinit var mContext: Context
    private val playAudio = PlayAudio.sharedInstance

    private var closeFrameSizeView: Int by Delegates.notNull<Int>()
    private val modelFont: List<ModelFont> = ModelFont.modes
    private val fontStyle: Int = AppPreferences.fontStyle
    private val fontSize: Float = AppPreferences.fontSize
    private val textColor: Int = AppPreferences.textColor
    /**
     * These are vars so updateFont can replace them; applyTextStyle reads fontBig at bind time, so
     * new values only show on rows bound afterwards.
     */
    private var fontBig = 0.0005f
    private var fontMedium = 0.0004f
    private var fontSmall = 0.0003f


    /**
     * Compares two word lists for DiffUtil, treating the name as the item's identity.
     */
    class SpellingWordDiffCallback(
        private val oldList: List<SpellingWordList>,
        private val newList: List<SpellingWordList>
    ) : DiffUtil.Callback() {
        override fun getOldListSize(): Int = oldList.size
        override fun getNewListSize(): Int = newList.size

        override fun areItemsTheSame(
            oldItemPosition: Int,
            newItemPosition: Int
        ): Boolean {
            // Two rows are the same item when their names match, so duplicate names in one list
            // look like the same item to the diff.
            return oldList[oldItemPosition].name == newList[newItemPosition].name
        }

        override fun areContentsTheSame(
            oldItemPosition: Int,
            newItemPosition: Int
        ): Boolean {
            // Contents compare with SpellingWordList's equals, so any differing field makes
            // DiffUtil rebind that row.
            return oldList[oldItemPosition] == newList[newItemPosition]
        }
    }

    inner class ViewHolder(private val binding: ItemViewHorizontalSpellingWordOfModuleAmericanSoundsBinding) :
        RecyclerView.ViewHolder(binding.root) {

        private fun applyTextStyle(textView: TextView) {
            // For example, fontSize 40 with a frame size of 1000 gives 40 × 0.0005 × 1000 = 20 sp.
            val size = fontSize * fontBig * closeFrameSizeView
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size)
            val typeface = ResourcesCompat.getFont(textView.context, modelFont[fontStyle].raw)
            textView.typeface = typeface
            textView.setTextColor(textColor)

        }

        fun bind(item: SpellingWordList, position: Int) {
            // The name and transcription are parsed as HTML, so markup in either field is
            // rendered; name "cat" with transcription "kæt" shows as cat /kæt/.
            binding.tvName.text =
                Html.fromHtml(item.name + " /" + item.transcription + "/")
            applyTextStyle(binding.tvName)
            binding.root.setOnClickListener {
                onClickListener.onItemClickListener(item, position)
            }
            // The outer layout and the audio button both give the same pulse and play the same
            // file.
            binding.llOuter.setOnClickListener { view ->
                pulse(view)
                playAudio.playAudio(item.audioFileName)
            }
            binding.imbAudioEnUs.setOnClickListener { view ->
                pulse(view)
                playAudio.playAudio(item.audioFileName)
            }
        }
    }

    interface ItemClickListener {
        fun onItemClickListener(item: SpellingWordList, position: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        mContext = parent.context

        closeFrameSizeView = bestFrameSizeView(parent)
        val binding = ItemViewHorizontalSpellingWordOfModuleAmericanSoundsBinding.inflate(
            LayoutInflater.from(mContext),
            parent, false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(dataList[position], position)
    }

    override fun getItemCount(): Int = dataList.size

    fun updateData(newData: List<SpellingWordList>) {
        // The callback holds a reference to dataList itself, so the diff must be computed before
        // the list is cleared and refilled.
        val diffResult = DiffUtil.calculateDiff(SpellingWordDiffCallback(dataList, newData))
        dataList.clear()
        dataList.addAll(newData)
        // Sends the computed inserts, removals, moves and changes to RecyclerView instead of
        // redrawing every row.
        diffResult.dispatchUpdatesTo(this)
    }

    /**
     * Only stores the new factors and does not notify the adapter, so rows already on screen keep
     * their old size until they are bound again.
     */
    fun updateFont(fontBig: Float, fontMedium: Float, fontSmall: Float) {
        this.fontBig = fontBig
        this.fontMedium = fontMedium
        this.fontSmall = fontSmall
    }
}
