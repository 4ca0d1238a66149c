/*
 * Shows a list of WordDetailsModel rows, each with a word key, details, optional translations and
 * a switch, scaled by a stored font setting. onCreateViewHolder measures the parent and stores
 * that size, and bind then multiplies it into every text size. Clicks on the row or the switch are
 * passed to a ClickListener with the row's layout position.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.word_api.wordconfiguration.adapters

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dortarix.english15000wordwithpicture.databinding.ItemWordDetailsConfigurationBinding
import com.dortarix.english15000wordwithpicture.system_configuration.utils.bestFrameSizeView
import com.dortarix.english15000wordwithpicture.system_configuration.shared_preference.AppPreferences
import com.dortarix.english15000wordwithpicture.vocabularies.word_api.wordconfiguration.model.WordDetailsModel

import kotlin.properties.Delegates

class WordDetailsModelAdapter(private val dataList: ArrayList<WordDetailsModel>) :
    RecyclerView.Adapter<WordDetailsModelAdapter.ViewHolder>() {
    private var clickListener: ClickListener? = null
    /**
     * Read once when the adapter is built, so a later change to AppPreferences.fontSize only shows
     * in a new adapter.
     */
    private var fontSize = AppPreferences.fontSize
    private var fontBig = 0.0003F
    private val fontMedium = 0.0002F
    /**
     * Must be called before any ViewHolder is created, because each holder attaches its click
     * handlers only in init when a listener already exists.
     */
    fun setOnItemClickListener(clickListener: ClickListener) {
        this.clickListener = clickListener
    }

    inner class ViewHolder(val binding: ItemWordDetailsConfigurationBinding) :
        RecyclerView.ViewHolder(binding.root), View.OnClickListener {
        init {
            if (clickListener != null) {
                itemView.setOnClickListener(this)
                binding.swWordDetails.setOnClickListener(this)
            }
        }

        /**
         * Checks which view was clicked, so a row tap goes to onItemClick and a switch tap to
         * onSwitchClick, each with layoutPosition.
         */
        override fun onClick(v: View?) {
            if (v != null) {
                if (v === itemView && clickListener != null) {
                    clickListener!!.onItemClick(
                        itemView,
                        layoutPosition
                    )
                }
                if (v === binding.swWordDetails && clickListener != null) {
                    clickListener!!.onSwitchClick(
                        binding.swWordDetails,
                        layoutPosition
                    )
                }
            }
        }

        /**
         * Text size is fontSize × factor × closeFrameSizeView; with fontSize 100 and a frame size
         * of 500, the key gets 100 × 0.0003 × 500 = 15sp and the details get 10sp.
         */
        fun bind(get: WordDetailsModel) = with(binding) {
            tvWordKey.text = get.wordKey
            tvWordKey.setTextSize(TypedValue.COMPLEX_UNIT_SP,fontSize*fontBig*closeFrameSizeView)
            // Every branch sets visibility, so a recycled row never keeps a view shown or hidden
            // from its earlier item.
            if (get.wordKeyTranslate != null) {
                tvWordKeyTranslate.text = "(${get.wordKeyTranslate})"
                tvWordKeyTranslate.setTextSize(TypedValue.COMPLEX_UNIT_SP,fontSize*fontBig*closeFrameSizeView)
                tvWordKeyTranslate.visibility = View.VISIBLE
            } else tvWordKeyTranslate.visibility = View.GONE

            if (get.details != null) {
                tvDetails.text = get.details
                tvDetails.setTextSize(TypedValue.COMPLEX_UNIT_SP,fontSize*fontMedium*closeFrameSizeView)
                tvDetails.visibility = View.VISIBLE
            } else tvDetails.visibility = View.GONE

            if (get.detailsTranslate != null) {
                tvDetailsTranslate.text = "(${get.detailsTranslate})"
                tvDetailsTranslate.setTextSize(TypedValue.COMPLEX_UNIT_SP,fontSize*fontMedium*closeFrameSizeView)
                tvDetailsTranslate.visibility = View.VISIBLE
            } else tvDetailsTranslate.visibility = View.GONE

            // Only sets the switch from the model; a switch tap does not write back to the model
            // here.
            swWordDetails.isChecked = get.isChecked
        }
    }

    interface ClickListener {
        fun onItemClick(v: View?, position: Int)
        fun onSwitchClick(v: View?, position: Int)
    }
    /**
     * Throws if read before the first onCreateViewHolder, and it is overwritten with the parent's
     * current size on each holder creation.
     */
    private var closeFrameSizeView by Delegates.notNull<Int>()
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        closeFrameSizeView =parent.bestFrameSizeView()
        return ViewHolder(
            ItemWordDetailsConfigurationBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val getPosition = dataList[position]
        holder.bind(getPosition)
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }
}
