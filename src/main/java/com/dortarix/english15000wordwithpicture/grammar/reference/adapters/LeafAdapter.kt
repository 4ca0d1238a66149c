/*
 * Shows a list of Leaf entries as clickable text rows, each with a lock icon. onCreateViewHolder
 * records the parent's context and frame size before building a holder. The holder's init then
 * sizes the text from that frame size and sets the typeface from the saved preferences, once per
 * holder. Binding only fills in the name, the click callback and the lock visibility.
 */
package com.dortarix.english15000wordwithpicture.grammar.reference.adapters

import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.dortarix.english15000wordwithpicture.e_books.common.reading_books.models.ModelFont
import com.dortarix.english15000wordwithpicture.databinding.LayoutLeafBinding
import com.dortarix.english15000wordwithpicture.grammar.reference.models.Leaf
import com.dortarix.english15000wordwithpicture.system_configuration.utils.bestFrameSizeView
import com.dortarix.english15000wordwithpicture.settings.shared_preference.AppPreferences
import java.util.ArrayList
import kotlin.properties.Delegates

class LeafAdapter(
    private val isContentLocked: Boolean,
    private var dataList: ArrayList<Leaf>,
    val onItemClick: ItemClickListener
) :
    RecyclerView.Adapter<LeafAdapter.ItemViewHolder>() {

    private lateinit var mContext: Context
    private val modelFont = ModelFont.modes
    /**
     * Read once when the adapter is constructed, so preference changes made later do not reach an
     * existing adapter.
     */
    private var fontStyle = AppPreferences.fontStyle
    private var fontSize = AppPreferences.fontSize
    private var textColor = AppPreferences.textColor
    /**
     * Scale factor for the text size, for example fontSize 50 and frame 1000 give 50 × 0.0004 ×
     * 1000 = 20sp.
     */
    private val fontMedium = 0.0004f
    private val fontSmall = 0.00025f
    private val fontSmaller = 0.0002f

    // Frame size of the parent view, used to scale the text size
    private var closeFrameSizeView by Delegates.notNull<Int>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        mContext = parent.context
        // Must be assigned before the holder is constructed, because its init reads this value and
        // Delegates.notNull throws if it is still unset.
        closeFrameSizeView = bestFrameSizeView(parent)
        val binding = LayoutLeafBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item: Leaf = dataList[position]
        holder.bind(item, position)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    inner class ItemViewHolder(val binding: LayoutLeafBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Runs only when a holder is created, so recycled rows keep this size and typeface without
         * redoing the work on each bind.
         */
        init {
            binding.textLeaf.setTextSize(
                TypedValue.COMPLEX_UNIT_SP, fontSize * fontMedium * closeFrameSizeView
            )
            // fontStyle is used as an index into the font modes, so it must be within that list's
            // range.
            val font = ResourcesCompat.getFont(binding.root.context, modelFont[fontStyle].raw)
            binding.textLeaf.typeface = font
        }

        fun bind(item: Leaf, position: Int) {

            binding.textLeaf.text = item.name
            binding.textLeaf.setOnClickListener {
                // The position is captured at bind time, not looked up when the click happens.
                onItemClick.onItemClickListener(item, position)
            }

            // The flag applies to the whole adapter, so every row shows the same lock state;
            // INVISIBLE keeps the icon's space so the row layout does not shift.
            if (isContentLocked) {
                binding.ivLock.visibility = View.VISIBLE
            } else {
                binding.ivLock.visibility = View.INVISIBLE
            }
        }
    }

    interface ItemClickListener {
        fun onItemClickListener(leaf: Leaf, position: Int)
    }
}
