/*
 * Shows a list of Leaf items as clickable text rows in a RecyclerView. Each row shows a lock icon
 * when isContentLocked is true, and a tap reports the item and its position to ItemClickListener.
 * The text size, typeface and color come from AppPreferences values read once when the adapter is
 * built. onCreateViewHolder must run before any bind, because it sets the context and the frame
 * size that styling reads.
 */
package com.dortarix.english15000wordwithpicture.grammar.rules.reference.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dortarix.english15000wordwithpicture.e_books.common.reading_books.models.ModelFont
import com.dortarix.english15000wordwithpicture.grammar.rules.databinding.LayoutLeafOfModuleGrammarRulesBinding
import com.dortarix.english15000wordwithpicture.grammar.rules.reference.models.Leaf
import com.dortarix.english15000wordwithpicture.system_configuration.shared_preference.AppPreferences
import com.dortarix.english15000wordwithpicture.system_configuration.utils.bestFrameSizeView
import kotlin.properties.Delegates

@SuppressLint("NotifyDataSetChanged", "SetTextI18n")
class LeafAdapter(
    private val isContentLocked: Boolean,
    private val dataList: List<Leaf>,
    val onItemClick: ItemClickListener
) : RecyclerView.Adapter<LeafAdapter.ItemViewHolder>() {
    private lateinit var mContext : Context
    /**
     * These values are copied at construction, so preference changes made later only appear in a
     * new adapter.
     */
    private val modelFont = ModelFont.modes
    private val fontStyle = AppPreferences.fontStyle
    private val fontSize = AppPreferences.fontSize
    private val textColor = AppPreferences.textColor
    /**
     * This factor scales fontSize by the frame size; for example, fontSize 40 and a frame of 1000
     * give 40 × 0.0004 × 1000 = 16sp.
     */
    private val fontBig = 0.0004f
    private val fontMedium = 0.0003f
    private val fontSmall = 0.0002f
    /**
     * Reading this before onCreateViewHolder assigns it throws IllegalStateException.
     */
    private var closeFrameSizeView by Delegates.notNull<Int>()


    inner class ItemViewHolder(val binding: LayoutLeafOfModuleGrammarRulesBinding) : RecyclerView.ViewHolder(binding.root) {
        @SuppressLint("SetTextI18n")
        fun bind(item: Leaf, position: Int) = with(binding) {
            textLeaf.text = item.name
            // The position is captured when the row is bound, not when it is clicked.
            textLeaf.setOnClickListener {onItemClick.onItemClickListener(item,position)}
            // INVISIBLE keeps the icon's space, so the text does not shift between locked and
            // unlocked lists.
            ivLock.visibility = if (isContentLocked) View.VISIBLE else View.INVISIBLE
            applyFontAndSize(this)
            applyTypeface(this)
            applyTextColor(this)
        }
    }
    private fun applyFontAndSize(binding: LayoutLeafOfModuleGrammarRulesBinding) {
        binding.textLeaf.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize * fontBig * closeFrameSizeView)
    }
    private fun applyTypeface(binding: LayoutLeafOfModuleGrammarRulesBinding) {
        // fontStyle must be a valid index into modelFont.
        modelFont[fontStyle].setTypeface(mContext, binding.textLeaf)
    }
    private fun applyTextColor(binding: LayoutLeafOfModuleGrammarRulesBinding) {
        binding.textLeaf.setTextColor(textColor)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        mContext = parent.context
        // This is recomputed for each new holder, and the latest value applies to every row bound
        // afterward.
        closeFrameSizeView = bestFrameSizeView(parent)
        val binding = LayoutLeafOfModuleGrammarRulesBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = dataList[position]
        holder.bind(item,position)
    }

    override fun getItemCount(): Int  = dataList.size

    interface ItemClickListener {
        fun onItemClickListener(leaf: Leaf, position :Int)
    }
}
