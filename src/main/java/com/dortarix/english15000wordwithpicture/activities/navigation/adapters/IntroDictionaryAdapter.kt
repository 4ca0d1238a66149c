/*
 * Shows dictionary entries as fixed-size cards in a RecyclerView, each with a banner image and a
 * styled title. onCreateViewHolder first measures the parent into fields. It then builds a
 * ViewHolder whose init sizes the card and styles the text from those fields and from font
 * preferences. bind only swaps the image and title for each position, and clicks reach the
 * registered ClickListener with the holder's layout position.
 */
package com.dortarix.english15000wordwithpicture.activities.navigation.adapters

import android.app.Activity
import android.util.TypedValue.COMPLEX_UNIT_SP
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.dortarix.english15000wordwithpicture.activities.navigation.model.IntroDictionaryModel
import com.dortarix.english15000wordwithpicture.e_books.common.reading_books.models.ModelFont
import com.dortarix.english15000wordwithpicture.databinding.ItemIntroDictionaryBinding
import com.dortarix.english15000wordwithpicture.system_configuration.utils.bestFrameSizeView
import com.dortarix.english15000wordwithpicture.system_configuration.utils.getScreenWidth
import com.dortarix.english15000wordwithpicture.settings.shared_preference.AppPreferences
import kotlin.properties.Delegates

class IntroDictionaryAdapter(private val dataList: List<IntroDictionaryModel>) :
    RecyclerView.Adapter<IntroDictionaryAdapter.ViewHolder>() {
    private var clickListener: ClickListener? = null
    /**
     * Set in onCreateViewHolder before each ViewHolder is built; reading it earlier throws because
     * of the notNull delegate, and the same holds for closeFrameSizeView.
     */
    private var screenWidth: Int by Delegates.notNull()
    private val modelFont = ModelFont.modes
    /**
     * Font style, size and colour are copied from AppPreferences once, at construction, so later
     * preference changes reach only a newly created adapter.
     */
    private var fontStyle = AppPreferences.fontStyle
    private var fontSize = AppPreferences.fontSize
    private var textColor = AppPreferences.textColor
    private var fontBig = 0.0004f
    private val fontMedium = 0.0003f
    private val fontSmall = 0.0002f
    private var closeFrameSizeView: Int by Delegates.notNull()


    /**
     * Must be called before view holders are created, because each holder attaches its click
     * handler in init only if a listener is already set.
     */
    fun setOnItemClickListener(clickListener: ClickListener) {
        this.clickListener = clickListener
    }

    interface ClickListener {
        fun onItemClick(v: View, position: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        closeFrameSizeView = bestFrameSizeView(parent)
        // The parent's context is cast to Activity, so the cast throws unless the RecyclerView
        // lives in an Activity.
        screenWidth = getScreenWidth(parent.context as Activity)
        val binding: ItemIntroDictionaryBinding =
            ItemIntroDictionaryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(dataList[position])
    }

    override fun getItemCount(): Int = dataList.size

    override fun getItemId(position: Int): Long = position.toLong()

    inner class ViewHolder(private val binding: ItemIntroDictionaryBinding) :
        RecyclerView.ViewHolder(binding.root), View.OnClickListener {

        init {
            if (clickListener != null) {
                itemView.setOnClickListener(this)
            }

            // The card is a quarter of the screen wide and 1.2 times that tall, so a width of 1080
            // gives 270 by 324, with integer division first.
            binding.cardViewOuter.layoutParams.width =
                (screenWidth) / 4
            binding.cardViewOuter.layoutParams.height =
                ((screenWidth / 4) * 1.2).toInt()

            // The size scales with both the preference and the frame size; for example, fontSize
            // 50 and frame 1080 give 50 × 0.0002 × 1080 = 10.8 sp.
            binding.tvDictionary.setTextSize(
                COMPLEX_UNIT_SP,
                (fontSize * fontSmall) * closeFrameSizeView
            )

            val typeface = ResourcesCompat.getFont(
                binding.root.context,
                modelFont[fontStyle].raw
            )
            binding.tvDictionary.typeface = typeface
            binding.tvDictionary.setTextColor(textColor)

        }

        override fun onClick(v: View?) {
            if (v != null && v == itemView) {
                clickListener?.onItemClick(itemView, layoutPosition)
            }
        }

        fun bind(get: IntroDictionaryModel) {
            binding.apply {
                imgDictionary.setImageResource(get.banner)
                tvDictionary.setText(get.title)
            }

        }
    }
}
