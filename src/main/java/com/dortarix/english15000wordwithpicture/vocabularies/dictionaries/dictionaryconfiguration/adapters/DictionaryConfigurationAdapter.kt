/*
 * Shows DictionaryModel entries as RecyclerView rows, each with an image looked up by name, a
 * title and an optional description, with text sizes scaled by the saved font size and a frame
 * size measured from the parent. onCreateViewHolder records the context and frame size that bind
 * later reads, so a holder must be created before it is bound, as RecyclerView does. Clicks on a
 * row or its switch go to an optional ClickListener, which must be set before holders are created.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.dictionaries.dictionaryconfiguration.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dortarix.english15000wordwithpicture.databinding.ItemDictionaryConfigurationBinding
import com.dortarix.english15000wordwithpicture.system_configuration.utils.bestFrameSizeView
import com.dortarix.english15000wordwithpicture.system_configuration.shared_preference.AppPreferences
import com.dortarix.english15000wordwithpicture.vocabularies.dictionaries.dictionary.models.DictionaryModel
import kotlin.properties.Delegates

class DictionaryConfigurationAdapter(private val dataList: ArrayList<DictionaryModel>) :
    RecyclerView.Adapter<DictionaryConfigurationAdapter.ViewHolder>() {
    private var fontSize = AppPreferences.fontSize
    /**
     * Text size in sp is fontSize × multiplier × closeFrameSizeView. For example, fontSize 20 in a
     * frame of 1000 gives 20 × 0.0006 × 1000 = 12 sp for the title and 10 sp for the description.
     */
    private var fontBig = 0.0006f
    private val fontMedium = 0.0005f
    /**
     * Reading this before onCreateViewHolder assigns it throws. Each new holder overwrites it with
     * the size measured from its own parent.
     */
    private var closeFrameSizeView by Delegates.notNull<Int>()

    private lateinit var mContext: Context
    /**
     * Codes of the dictionaries whose switch is on, so a recycled row shows its own dictionary's
     * switch and not the one its holder showed before.
     */
    private val checkedCodes = HashSet<String>()

    fun setOnItemClickListener(clickListener: ClickListener){
        this.clickListener = clickListener
    }
    override fun getItemCount() = dataList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        mContext = parent.context
        closeFrameSizeView = bestFrameSizeView(parent)
        val binding = ItemDictionaryConfigurationBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = dataList[position]
        holder.bind((data))
    }

    inner class ViewHolder(val binding: ItemDictionaryConfigurationBinding) : RecyclerView.ViewHolder(binding.root), View.OnClickListener{
        init {
            // The listener is checked only once, when the holder is built, so a listener set later
            // never reaches holders that already exist.
            if (clickListener != null){
                itemView.setOnClickListener(this)
                binding.swWordDetails.setOnClickListener(this)
            }
        }

        override fun onClick(v: View?) {
            if (v != null){
                // The row and the switch are separate views, so one click fires at most one
                // callback. layoutPosition is the row's position in the current layout.
                if (v == itemView){
                    clickListener?.onItemClick(itemView, layoutPosition)
                }
                if (v == binding.swWordDetails){
                    clickListener?.onSwitchClick(binding.swWordDetails, layoutPosition)
                }
            }
        }
        @SuppressLint("SetTextI18n")
        fun bind(dictionaryModel: DictionaryModel){
            // getIdentifier returns 0 when the package has no drawable with that name.
            val resId = mContext.resources.getIdentifier(
                dictionaryModel.dictionary.image,
                "drawable",
                "com.dortarix.english15000wordwithpicture"
            )
            binding.imgDictionary.setImageResource(resId)
            binding.tvWordKey.text = dictionaryModel.dictionary.name
            binding.tvWordKey.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize * fontBig * (closeFrameSizeView))
            // Both branches set visibility because holders are recycled, and a row without a
            // description must not keep an earlier row's visible text.
            if (dictionaryModel.dictionary.description != null){
                binding.tvDetails.text = dictionaryModel.dictionary.description
                binding.tvDetails.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize * fontMedium * (closeFrameSizeView))
                binding.tvDetails.visibility = View.VISIBLE
            }else{
                binding.tvDetails.visibility = View.GONE
            }
            binding.swWordDetails.setOnCheckedChangeListener(null)
            binding.swWordDetails.isChecked = dictionaryModel.dictionary.code in checkedCodes
            binding.swWordDetails.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) checkedCodes.add(dictionaryModel.dictionary.code) else checkedCodes.remove(dictionaryModel.dictionary.code)
            }

        }

    }

    /**
     * An item's id equals its position, so ids follow the slot and not the model that fills it.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    private var clickListener: ClickListener? = null
    interface ClickListener {
        fun onItemClick(v: View, position: Int)
        fun onSwitchClick(v: View, position: Int)
    }
}
