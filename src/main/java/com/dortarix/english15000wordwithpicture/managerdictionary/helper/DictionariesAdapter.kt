/*
 * Shows a list of WordsDictionary items in a RecyclerView, one inflated row per item with its
 * name, description, image and a switch. onCreateViewHolder inflates the row layout, and the
 * ViewHolder looks up its views once. onBindViewHolder then fills those views from the item at
 * that position. Row clicks go from the ViewHolder to the single ClickListener stored on the
 * adapter, which receives the row view and its adapter position.
 */
package com.dortarix.english15000wordwithpicture.managerdictionary.helper

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.Switch
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dortarix.english15000wordwithpicture.R
import com.dortarix.english15000wordwithpicture.sharepreference.AppPreferences

class DictionariesAdapter(
    private val wordsDictionary: List<WordsDictionary>,
    val context: Context
) :
    RecyclerView.Adapter<DictionariesAdapter.ViewHolder>() {
    /**
     * Package in which getIdentifier looks up item images as drawables.
     */
    private val packageName = "com.dortarix.english15000wordwithpicture"
    private val codeLanguage = AppPreferences.codeLanguage

    private var clickListener: ClickListener? = null

    fun setOnItemClickListener(clickListener: DictionariesAdapter.ClickListener) {
        this.clickListener = clickListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DictionariesAdapter.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.row_item_dictionaries, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return wordsDictionary.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val wordsDictionary = wordsDictionary[position]
        holder.dictionaryTextView.text = wordsDictionary.name
        holder.dictionaryDescriptionTextView.text = wordsDictionary.description
        // Every bound row shows its switch checked; nothing in the item sets it.
        holder.dictionarySwitch.isChecked = true
        // Treats the item's image string as a drawable name in this package; getIdentifier returns
        // 0 when no drawable has that name.
        val drawableResourceId = context.resources.getIdentifier(
            wordsDictionary.image,
            "drawable",
            packageName
        )
        holder.dictionaryImageView.setImageResource(drawableResourceId)
        Log.d("drawableResourceId", drawableResourceId.toString())

    }

    /**
     * Indexes the list directly, so an id outside 0 until the item count throws
     * IndexOutOfBoundsException.
     */
    fun getItem(id: Int): WordsDictionary {
        return wordsDictionary[id]
    }

    /**
     * The id is the position itself, e.g. position 3 gives id 3.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getItemViewType(position: Int): Int {
        return position
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {

        val dictionaryImageView: ImageView
        var dictionaryTextView: TextView
        var dictionaryDescriptionTextView: TextView
        var dictionarySwitch: Switch

        init {
            dictionaryImageView = itemView.findViewById<View>(R.id.dictionaryImageView) as ImageView
            dictionaryTextView = itemView.findViewById<View>(R.id.dictionaryTextView) as TextView
            dictionaryDescriptionTextView =
                itemView.findViewById<View>(R.id.dictionaryDescriptionTextView) as TextView
            dictionarySwitch = itemView.findViewById<View>(R.id.dictionarySwitch) as Switch
            // Clicks are only wired when a listener was set before this holder was created
            if (clickListener != null) {
                itemView.setOnClickListener(this)
            }
        }

        override fun onClick(v: View?) {
            if (v != null && clickListener != null) {
                // adapterPosition is RecyclerView.NO_POSITION (-1) when the holder's item is no
                // longer in the adapter, and it is passed on as-is.
                clickListener!!.onItemClick(itemView, this.adapterPosition)
            }
        }


    }

    /**
     * Callback contract set through setOnItemClickListener; row clicks arrive at onItemClick with
     * the clicked row view and its position.
     */
    interface ClickListener {
        fun onItemClick(v: View, position: Int)
        fun onButtonClick(button: ImageButton, position: Int)
    }

}
